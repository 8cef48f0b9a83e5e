/*
 * Defines one-bit flags for ten microgestures, bits 0 to 4 for the left hand and 5 to 9 for the
 * right, plus masks that combine them.
 */
package app.scene;

public final class MicrogestureMasks
{
    public static final MicrogestureMasks INSTANCE = new MicrogestureMasks(0);
    
    public static final int LeftMicrogestureSwipeLeft = 1;
    public static final int LeftMicrogestureSwipeRight = 1 << 1;
    /**
     * This is the sum of bits 0 to 4, 1+2+4+8+16 = 31. Adding acts like OR here only because each
     * term is a distinct bit.
     */
    public static final int LeftMicrogestures = LeftMicrogestureSwipeLeft + LeftMicrogestureSwipeRight + (1 << 2) + (1 << 3) + (1 << 4);
    public static final int LeftMicrogestureSwipeForward = 1 << 2;
    public static final int LeftMicrogestureSwipeBack = 1 << 3;
    public static final int LeftMicrogestureTapThumb = 1 << 4;
    public static final int RightMicrogestureSwipeLeft = 1 << 5;
    public static final int RightMicrogestureSwipeRight = 1 << 6;
    /**
     * This is the sum of bits 5 to 9, 32+64+128+256+512 = 992.
     */
    public static final int RightMicrogestures = RightMicrogestureSwipeLeft + RightMicrogestureSwipeRight + (1 << 7) + (1 << 8) + (1 << 9);
    public static final int RightMicrogestureSwipeForward = 1 << 7;
    public static final int RightMicrogestureSwipeBack = 1 << 8;
    public static final int RightMicrogestureTapThumb = 1 << 9;
    /**
     * 31 + 992 = 1023, the low ten bits, so flags & AllMicrogesturesMask drops anything above bit
     * 9.
     */
    public static final int AllMicrogesturesMask = LeftMicrogestures + RightMicrogestures;

    public MicrogestureMasks() {}

    public MicrogestureMasks(int marker) {}
}
