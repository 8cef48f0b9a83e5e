package app.scene;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rooms of one space as the room dialogs see them. Each space remembers, in the order they
 * were named, the rooms the engine has named: a label code "roomType_" plus a preset id names the
 * type of the room given by roomId. Other label codes name no type.
 */
public final class RoomCaptureState {
    private static final Map<Long, Map<Long, RoomEntry>> SPACES = new HashMap<>();

    public final List<RoomEntry> rooms;
    public final RoomEntry currentRoom;
    public final String labelCode;

    public RoomCaptureState(Context context, Long spaceId, Long roomId, String labelCode) {
        this.labelCode = labelCode;
        GuardianRoomType type = null;
        if (labelCode.startsWith("roomType_")) {
            try {
                type = GuardianRoomType.PRESETS.get(Integer.parseInt(labelCode.substring(9)));
            } catch (NumberFormatException e) {
                type = null;
            }
        }
        synchronized (SPACES) {
            Map<Long, RoomEntry> space = SPACES.computeIfAbsent(spaceId, id -> new LinkedHashMap<>());
            if (type != null) {
                space.put(roomId, new RoomEntry(roomId, type, false));
            }
            this.currentRoom = space.get(roomId);
            this.rooms = new ArrayList<>(space.values());
        }
    }

    /** The current room's own name, offered beside the free room types; none without a current room. */
    public OptionList getPresetOptions(Context context) {
        OptionList options = new OptionList();
        if (currentRoom != null) {
            options.items.add(new ListItem(ItemType.GLYPH, "roomType_" + currentRoom.roomType.typeId,
                    context.getResources().getString(currentRoom.roomType.nameResId), null));
        }
        return options;
    }
}
