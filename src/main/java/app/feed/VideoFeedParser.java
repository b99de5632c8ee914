/*
 * Turns an XML feed of entry elements, given as one string, into Video objects and hands the
 * finished list to any registered Observer. parseFeed walks the pull events once, filling
 * currentVideo from tags inside an entry and moving it into videos when the entry closes. Both
 * fields are shared between calls, and videos is not cleared here, so a second parse adds to the
 * earlier results.
 */
package app.feed;

import com.jalbebex.android.app.parser.Video;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Observable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class VideoFeedParser extends Observable {
    public ArrayList<Video> videos = new ArrayList<>();
    public Video currentVideo = new Video();

    public void parseFeed(String xml) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespaces off, prefixed names arrive as written, which is why the tests below
        // match full strings such as yt:videoId.
        factory.setNamespaceAware(false);
        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(xml));
        int eventType = xpp.getEventType();
        boolean isEntry = false;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String text;
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (xpp.getName().equalsIgnoreCase("entry")) {
                        isEntry = true;
                    } else if (xpp.getName().equalsIgnoreCase("title")) {
                        // The isEntry guard ignores elements outside an entry, such as the feed's
                        // own title.
                        if (isEntry) {
                            // nextText leaves the parser on this element's end tag, so the next()
                            // at the loop bottom steps past it.
                            text = xpp.nextText();
                            currentVideo.setTitle(text);
                        }
                    } else if (xpp.getName().equalsIgnoreCase("yt:videoId")) {
                        if (isEntry) {
                            text = xpp.nextText();
                            currentVideo.setThumbnailUrl(text);
                        }
                    } else if (xpp.getName().equalsIgnoreCase("name")) {
                        if (isEntry) {
                            text = xpp.nextText();
                            currentVideo.setDuration(text);
                        }
                    } else if (xpp.getName().equalsIgnoreCase("media:thumbnail")) {
                        if (isEntry) {
                            text = xpp.getAttributeValue(null, "url");
                            currentVideo.setUrl(text);
                        }
                    } else if (xpp.getName().equalsIgnoreCase("media:statistics")) {
                        if (isEntry) {
                            text = xpp.getAttributeValue(null, "views");
                            currentVideo.setDate(text);
                        }
                    } else if (xpp.getName().equalsIgnoreCase("updated")) {
                    }
                    break;

                case XmlPullParser.END_TAG:
                    if (xpp.getName().equalsIgnoreCase("entry")) {
                        isEntry = false;
                        // The finished item is stored and a fresh Video started, so later entries
                        // never write into an object already in the list.
                        videos.add(currentVideo);
                        currentVideo = new Video();
                    }
            }
            eventType = xpp.next();
        }

        // Observable only notifies after setChanged; without it notifyObservers would do nothing.
        setChanged();
        notifyObservers(videos);
    }
}
