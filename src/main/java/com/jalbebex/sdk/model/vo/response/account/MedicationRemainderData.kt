/*
 * A reminder record that serves both as a Room entity and as a Gson model, so each SerializedName
 * maps a JSON key while Room stores the same properties as columns.
 */
package com.jalbebex.sdk.model.vo.response.account

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class MedicationRemainderData : Serializable {
    @SerializedName("RemindAbout")
    var remindMe: String? = null

    @SerializedName("Time")
    var time: String? = null

    @SerializedName("Date")
    var date: String? = null

    @SerializedName("RepeatStatus")
    var repeatStatus: String? = null

    @SerializedName("tagName")
    var tag: String? = null

    @SerializedName(value = "_id")
    @PrimaryKey(autoGenerate = true)
    var rId = 0

    /**
     * With no SerializedName, Gson reads this from the key "id"; it defaults to -1.
     */
    var id = -1

    @SerializedName("UserRemainder")
    var otherRemainder: String? = null

    @SerializedName(value = "hoursDiff")
    var hoursDiff = 0

    @SerializedName("profileId")
    var profileId: String? = null

    @SerializedName("RemainderState")
    var reminderState: Boolean? = false


    @SerializedName("restrictedStartTime")
    var restrictedStartTime: String =""

    @SerializedName("restrictedEndTime")
    var restrictedEndTime: String =""

    @SerializedName("tillDate")
    var tillDate: String = ""


}
