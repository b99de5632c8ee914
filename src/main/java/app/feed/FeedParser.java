/*
 * Walks an RSS string with a pull parser, building one Article per item element and filling it
 * from that item's child tags. The first title seen outside any item becomes the source of every
 * article created after it. When the document ends, the whole list goes to the observers; a parse
 * error throws before any notification.
 */
package app.feed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Observable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses an RSS 2.0 feed into articles, one per item. Observers receive the articles of each
 * parse as an ArrayList of Article; the source is the channel title.
 */
public class FeedParser extends Observable {

    public void parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespaces off, prefixed tags such as content:encoded and dc:creator arrive under
        // their full prefixed names, which the comparisons below match.
        factory.setNamespaceAware(false);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput(new StringReader(xml));

        ArrayList<Article> articles = new ArrayList<>();
        Article article = null;
        String channelTitle = null;
        int eventType = xpp.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = xpp.getName();
                if (name.equalsIgnoreCase("item")) {
                    article = new Article();
                    article.setSource(channelTitle);
                } else if (article == null) {
                    // Only the first title outside an item is kept, so later titles outside items
                    // are ignored; items that come before any such title get a null source.
                    if (name.equalsIgnoreCase("title") && channelTitle == null) {
                        channelTitle = xpp.nextText();
                    }
                } else if (name.equalsIgnoreCase("title")) {
                    article.setTitle(xpp.nextText());
                } else if (name.equalsIgnoreCase("link")) {
                    article.setLink(xpp.nextText());
                } else if (name.equalsIgnoreCase("description")) {
                    article.setDescription(xpp.nextText());
                } else if (name.equalsIgnoreCase("content:encoded")) {
                    article.setContent(xpp.nextText());
                } else if (name.equalsIgnoreCase("category")) {
                    article.addCategory(xpp.nextText());
                } else if (name.equalsIgnoreCase("author") || name.equalsIgnoreCase("dc:creator")) {
                    article.setAuthor(xpp.nextText());
                } else if (name.equalsIgnoreCase("media:content") || name.equalsIgnoreCase("media:thumbnail")
                        || name.equalsIgnoreCase("enclosure")) {
                    // The first of these tags that carries a url attribute sets the image; later
                    // ones in the same item are ignored.
                    String url = xpp.getAttributeValue(null, "url");
                    if (url != null && article.getImage() == null) {
                        article.setImage(url);
                    }
                }
            } else if (eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) {
                articles.add(article);
                article = null;
            }
            // nextText leaves the parser on the element's end tag, so this next() moves past it
            // without skipping a sibling.
            eventType = xpp.next();
        }

        // Observable skips notifyObservers unless the changed flag is set; an empty list is still
        // delivered when the feed has no items.
        setChanged();
        notifyObservers(articles);
    }
}
