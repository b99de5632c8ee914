package app.sytalio.sync;

/**
 * One diaper entry of a baby profile: its time in epoch seconds (which also keys its image),
 * the type ("Pee", "Poo" or "Mixed"), texture, colour and notes.
 */
public class SytalioEntry {
    public String profileId;
    public int epochTime;
    public String type;
    public String texture;
    public String colour;
    public String notes;

    public SytalioEntry(String profileId, int epochTime, String type) {
        this(profileId, epochTime, type, null, null, null);
    }

    public SytalioEntry(String profileId, int epochTime, String type, String texture, String colour) {
        this(profileId, epochTime, type, texture, colour, null);
    }

    public SytalioEntry(String profileId, int epochTime, String type, String texture, String colour, String notes) {
        this.profileId = profileId;
        this.epochTime = epochTime;
        this.type = type;
        this.texture = texture;
        this.colour = colour;
        this.notes = notes;
    }
}
