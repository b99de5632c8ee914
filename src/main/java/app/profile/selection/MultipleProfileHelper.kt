/*
 * Holds one profile, its latest reading text and whether it is currently selected, as a mutable
 * row model. Equality, hashing and the text form all use these three fields, so two helpers are
 * equal only when selection state, profile and reading all match.
 */
package app.profile.selection

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse

/**
 * Multiple Profile Helper class to maintain the selection of a particular profile
 */
class MultipleProfileHelper {

    /**
     * The getter is exposed to Java as isSelected() rather than getSelected().
     */
    @get:JvmName("isSelected")
    var selected: Boolean = false
    var profile: ProfileRegistrationResponse? = null
    var latestReading: String? = null

    /**
     * Changing selected changes equality, so a helper stored in a hash-based set or map can no
     * longer be found after toggling it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleProfileHelper) return false

        if (selected != other.selected) return false
        if (profile != other.profile) return false
        if (latestReading != other.latestReading) return false

        return true
    }

    /**
     * Uses 31-multiplier mixing over the same fields as equals, with 0 for null, so equal helpers
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = if (selected) 1 else 0
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (latestReading?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MultipleProfileHelper(selected=$selected, profile=$profile, latestReading=$latestReading)"
    }

}
