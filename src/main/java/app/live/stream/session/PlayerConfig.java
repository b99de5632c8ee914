/*
 * Mutable holder for a title, a subtitle and a page position, exposed both as public fields and
 * through getters and setters. The setters do no checks, so currentPage is not kept within
 * totalPages.
 */
package app.live.stream.session;

public class PlayerConfig {

    /**
     * Title and subtitle start as a single space, so their getters return non-null until a caller
     * sets null.
     */
    public String title = " ";
    public String subtitle = " ";

    public int totalPages;
    public int currentPage;

    public int getTotalPages() {
        return totalPages;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;

    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
