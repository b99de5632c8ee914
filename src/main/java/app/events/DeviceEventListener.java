/*
 * Callbacks a device event list uses to report download, selection with its position, share and
 * full-screen requests.
 */
package app.events;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

public interface DeviceEventListener {

    void onEventDownload(DeviceEventList.Events events);

    void onEventSelected(DeviceEventList.Events events, int position);

    void onEventShare(DeviceEventList.Events events);

    void onEventFullScreen(DeviceEventList.Events events);
}
