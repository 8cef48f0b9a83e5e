package com.meta.spatial.core;

/**
 * An RGBA colour with float components, 0 to 1 when in range. The int constructor unpacks an
 * ARGB colour.
 */
public class Color4 {
    public float red;
    public float green;
    public float blue;
    public float alpha;

    public Color4(int argb) {
        this.alpha = ((argb >>> 24) & 0xFF) / 255.0f;
        this.red = ((argb >> 16) & 0xFF) / 255.0f;
        this.green = ((argb >> 8) & 0xFF) / 255.0f;
        this.blue = (argb & 0xFF) / 255.0f;
    }

    public Color4(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** A component clamped to the 0..1 range a platform colour takes. */
    public static float clamp01(float component) {
        return Math.max(0.0f, Math.min(1.0f, component));
    }

    /** Sets alpha. */
    public void setAlpha(float value) {
        this.alpha = value;
    }

    /** Sets red. */
    public void setRed(float value) {
        this.red = value;
    }

    /** Sets green. */
    public void setGreen(float value) {
        this.green = value;
    }

    /** Sets blue. */
    public void setBlue(float value) {
        this.blue = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Color4 && ((Color4) other).red == red && ((Color4) other).green == green
                && ((Color4) other).blue == blue && ((Color4) other).alpha == alpha);
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(red) * 31 + Float.hashCode(green)) * 31 + Float.hashCode(blue)) * 31 + Float.hashCode(alpha);
    }

    @Override
    public String toString() {
        return "Color4(" + red + ", " + green + ", " + blue + ", " + alpha + ")";
    }
}
