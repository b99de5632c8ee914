/*
 * Gson body that carries a device command wrapped in an action string, with the target
 * registration ID kept alongside it.
 */
package com.jalbebex.sdk.model.vo.request.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishCommand {

    public static final String COMMAND_FORMAT = "action=command&command=%s";

    @Expose(serialize = false)
    public String registrationID;

    @SerializedName("command")
    public String command;

    public String getCommand() {
        return command;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    /**
     * Wraps the argument in COMMAND_FORMAT, so setCommand("reboot") stores
     * "action=command&command=reboot". Calling it on an already wrapped value wraps it a second
     * time.
     */
    public void setCommand(String command) {
        this.command = String.format(COMMAND_FORMAT, command);
    }

    public void setRegistrationID(String registrationId) {
        registrationID = registrationId;
    }

}
