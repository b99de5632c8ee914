/*
 * Callbacks for a schedule that was added, changed with a boolean status, or deleted; each
 * receives the affected DndSessionInfo.
 */
package app.account.login;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

public interface DndSessionListener {

    void onScheduleAdded(DndSessionInfo scheduleInfo);

    void onScheduleChanged(DndSessionInfo scheduleInfo, boolean status);

    void onScheduleDeleted(DndSessionInfo scheduleInfo);
}
