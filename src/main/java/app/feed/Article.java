/*
 * Holds one feed item as public fields that callers may set directly or through the accessors.
 * Only categories has any logic, being built up one name at a time. No field is checked, so any of
 * them may be null, and toString prints most of them for logging.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Article {

    public String title;

    public String author;

    public String link;

    public Date pubDate;

    public String description;

    public String content;

    public String image;

    /**
     * Stays null until the first addCategory call, so a reader must treat an item with no
     * categories as null rather than as an empty list.
     */
    public List<String> categories;

    public String source;

    public String summary;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Creates the list on first use and appends without checking for duplicates, so adding the
     * same name twice stores it twice.
     */
    public void addCategory(String category) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.add(category);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Leaves out source and summary; a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "Article{"
                + "title='"
                + title
                + '\''
                + ", author='"
                + author
                + '\''
                + ", link='"
                + link
                + '\''
                + ", pubDate="
                + pubDate
                + ", description='"
                + description
                + '\''
                + ", content='"
                + content
                + '\''
                + ", image='"
                + image
                + '\''
                + ", categories="
                + categories
                + '}';
    }
}
