package app.scene;

/**
 * The autostationary ring's 8 x 2 texture, row by row: alpha rises from the inner edge to the
 * outer one, in white.
 */
public final class RingTextureData {
    public static final int[] params = {
        0x00FFFFFF, 0x24FFFFFF, 0x49FFFFFF, 0x6DFFFFFF, 0x92FFFFFF, 0xB6FFFFFF, 0xDBFFFFFF, 0xFFFFFFFF,
        0x00FFFFFF, 0x24FFFFFF, 0x49FFFFFF, 0x6DFFFFFF, 0x92FFFFFF, 0xB6FFFFFF, 0xDBFFFFFF, 0xFFFFFFFF
    };

    private RingTextureData() {
    }
}
