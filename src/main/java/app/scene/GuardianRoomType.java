/*
 * Defines room types as pairs of a numeric type id and a string resource for the room's name. At
 * class load it builds PRESETS, a SparseArray of sixteen presets keyed by type id: ids 1 through
 * 15 plus Integer.MAX_VALUE. Equality compares only type ids through StringHelpers.equalInts, and
 * hashCode returns the id. Two instances with the same id but different name resources therefore
 * act as one key in hashed collections.
 */
package app.scene;

import android.util.SparseArray;

import com.lorletix.guardiansetup.R;

public final class GuardianRoomType {
    public static final SparseArray<GuardianRoomType> PRESETS;
    public final int nameResId;
    public final int typeId;

    public GuardianRoomType(int typeId, int nameResId) {
        this.typeId = typeId;
        this.nameResId = nameResId;
    }

    static {
        // Keys are added in ascending order, 1 through 15 and then Integer.MAX_VALUE. Because of
        // that order, each SparseArray.append lands at the end instead of being inserted into the
        // middle.
        SparseArray<GuardianRoomType> presets = VectorFactory.newSparseArray();
        putPreset(presets, 1, R.string.guardian_room_capture_living_room_preset);
        putPreset(presets, 2, R.string.guardian_room_capture_family_room_preset);
        putPreset(presets, 3, R.string.guardian_room_capture_dining_room_preset);
        putPreset(presets, 4, R.string.guardian_room_capture_common_area_preset);
        putPreset(presets, 5, R.string.guardian_room_capture_primary_bedroom_preset);
        putPreset(presets, 6, R.string.guardian_room_capture_secondary_bedroom_preset);
        putPreset(presets, 7, R.string.guardian_room_capture_guest_room_preset);
        putPreset(presets, 8, R.string.guardian_room_capture_basement_preset);
        putPreset(presets, 9, R.string.guardian_room_capture_game_room_preset);
        putPreset(presets, 10, R.string.guardian_room_capture_fitness_room_preset);
        putPreset(presets, 11, R.string.guardian_room_capture_study_preset);
        putPreset(presets, 12, R.string.guardian_room_capture_office_preset);
        putPreset(presets, 13, R.string.guardian_room_capture_meeting_room_preset);
        putPreset(presets, 14, R.string.guardian_room_capture_studio_preset);
        putPreset(presets, 15, R.string.guardian_room_capture_other_room_preset);
        putPreset(presets, Integer.MAX_VALUE, R.string.guardian_room_capture_unnamed_room_preset);
        PRESETS = presets;
    }

    /**
     * Each preset stores its own id both as the SparseArray key and in the instance, so
     * PRESETS.get(id).typeId always equals id.
     */
    public static void putPreset(SparseArray<GuardianRoomType> presets, int typeId, int nameResId) {
        presets.append(typeId, new GuardianRoomType(typeId, nameResId));
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument is compared as -1001, and none of the preset ids is -1001.
        return StringHelpers.equalInts(this.typeId, obj != null ? ((GuardianRoomType) obj).typeId : -1001);
    }

    @Override
    public final int hashCode() {
        // Returning the raw type id keeps hash codes equal for any two instances that equals
        // matches on type id.
        return this.typeId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectFactory.newStringBuilder();
        builder.append("GuardianDialogRoomType(");
        builder.append(this.typeId);
        builder.append(',');
        builder.append(this.nameResId);
        return StringHelpers.finishString(builder);
    }
}
