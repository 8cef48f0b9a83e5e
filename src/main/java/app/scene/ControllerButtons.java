/*
 * Holds the bit assignments for controller buttons as int constants, plus masks that combine
 * groups of them. Every per-button constant is a distinct single bit, and together they cover bits
 * 0 to 29; ButtonEventListener compares single bits against them. The per-button values are set in
 * the static initializer. The group masks are written as plain numbers, and each equals the sum of
 * the bits named in its comment.
 */
package app.scene;

public final class ControllerButtons {
    public static final int AllButtonClickMask;
    /**
     * 2^30 − 1, which is bits 0 to 29, so every button bit is included. LeftButtonMask and
     * RightButtonMask split it with no overlap: 365245276 + 708496547 = 1073741823.
     */
    public static final int AllButtonMask = 1073741823;
    public static final int ButtonA;
    public static final int ButtonATouch;
    public static final int ButtonB;
    public static final int ButtonBTouch;
    public static final int ButtonMenu;
    public static final int ButtonSqueezeL;
    public static final int ButtonSqueezeR;
    public static final int ButtonSystem;
    public static final int ButtonThumbLClick;
    public static final int ButtonThumbLD;
    public static final int ButtonThumbLL;
    public static final int ButtonThumbLR;
    public static final int ButtonThumbLRest;
    public static final int ButtonThumbLTouch;
    public static final int ButtonThumbLU;
    public static final int ButtonThumbRClick;
    public static final int ButtonThumbRD;
    public static final int ButtonThumbRL;
    public static final int ButtonThumbRR;
    public static final int ButtonThumbRRest;
    public static final int ButtonThumbRTouch;
    public static final int ButtonThumbRU;
    public static final int ButtonTriggerL;
    public static final int ButtonTriggerLTouch;
    public static final int ButtonTriggerR;
    public static final int ButtonTriggerRTouch;
    public static final int ButtonX;
    public static final int ButtonXTouch;
    public static final int ButtonY;
    public static final int ButtonYTouch;
    /**
     * X, Y, TriggerL, SqueezeL and ThumbLClick: 4 + 8 + 16 + 64 + 65536 = 65628.
     */
    public static final int LeftButtonClickMask = 65628;
    public static final int LeftButtonMask;
    /**
     * XTouch, YTouch, TriggerLTouch and ThumbLTouch: 4194304 + 8388608 + 16777216 + 262144.
     */
    public static final int LeftButtonTouchMask = 29622272;
    /**
     * The left thumb directions LL, LR, LU and LD (256 + 512 + 4096 + 8192) plus ThumbLRest
     * (67108864).
     */
    public static final int LeftThumbMotionMask = 67121920;
    /**
     * A, B, TriggerR, SqueezeR and ThumbRClick: 1 + 2 + 32 + 128 + 131072 = 131235.
     */
    public static final int RightButtonClickMask = 131235;
    public static final int RightButtonMask;
    /**
     * ATouch, BTouch, TriggerRTouch and ThumbRTouch: 1048576 + 2097152 + 33554432 + 524288.
     */
    public static final int RightButtonTouchMask = 37224448;
    /**
     * The right thumb directions RL, RR, RU and RD (1024 + 2048 + 16384 + 32768) plus ThumbRRest
     * (134217728).
     */
    public static final int RightThumbMotionMask = 134269952;
    public static final ControllerButtons INSTANCE;

    static {
        // LeftButtonClickMask plus RightButtonClickMask: 65628 + 131235.
        AllButtonClickMask = 196863;
        ButtonA = 1;
        ButtonATouch = 0x100000;
        ButtonB = 2;
        ButtonBTouch = 0x200000;
        ButtonMenu = 268435456;
        ButtonSqueezeL = 64;
        ButtonSqueezeR = 128;
        ButtonSystem = 536870912;
        ButtonThumbLClick = 65536;
        ButtonThumbLD = (1 << 13);
        ButtonThumbLL = 0x00100;
        ButtonThumbLR = (1 << 9);
        ButtonThumbLRest = 67108864;
        ButtonThumbLTouch = 262144;
        ButtonThumbLU = (1 << 12);
        ButtonThumbRClick = 131072;
        ButtonThumbRD = (1 << 15);
        ButtonThumbRL = (1 << 10);
        ButtonThumbRR = 2048;
        ButtonThumbRRest = 134217728;
        ButtonThumbRTouch = 524288;
        ButtonThumbRU = (1 << 14);
        ButtonTriggerL = (1 << 4);
        ButtonTriggerLTouch = 16777216;
        ButtonTriggerR = (1 << 5);
        ButtonTriggerRTouch = 33554432;
        ButtonX = (1 << 2);
        ButtonXTouch = 4194304;
        ButtonY = (1 << 3);
        ButtonYTouch = 8388608;
        // The left click, touch and thumb-motion masks plus ButtonMenu: 65628 + 29622272 +
        // 67121920 + 268435456.
        LeftButtonMask = 365245276;
        // The right counterparts plus ButtonSystem: 131235 + 37224448 + 134269952 + 536870912.
        RightButtonMask = 708496547;
        // Built through the int constructor, which ignores its argument.
        INSTANCE = new ControllerButtons(0);
    }

    public ControllerButtons() {
    }

    public ControllerButtons(int i) {
    }
}
