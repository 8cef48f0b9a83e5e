package app.scene;

/** A captured room of a space: its id, its room type, and whether the lists leave it out. */
public final class RoomEntry {
    public final long id;
    public final GuardianRoomType roomType;
    public final boolean isHidden;

    public RoomEntry(long id, GuardianRoomType roomType, boolean isHidden) {
        this.id = id;
        this.roomType = roomType;
        this.isHidden = isHidden;
    }
}
