/*
 * Builds two tables once, when the class initializes: a 32x32 gradient-noise texture and a
 * 16-entry color palette. The static block fills a 4x4 grid of random unit vectors, blends them
 * bilinearly at each texel, rescales so the lowest sample becomes 0 and the highest about 255, and
 * packs the results into ARGB ints. The vectors come from an unseeded Random, so the texture
 * differs on each run while the palette stays fixed.
 */
package app.scene;

import android.graphics.Color;
import android.os.Trace;

import com.meta.spatial.core.Vector2;

import java.util.Random;

public abstract class GradientTables {
    public static final int[] gradientPixels;
    public static final int[] palette;

    static {
        GradientGrid grid = new GradientGrid();
        // The section ends just before gradientPixels is assigned, so it times only texture
        // generation and not the palette.
        Trace.beginSection("generateGradientTextureData");
        // Fill the 4x4 grid with random unit gradient vectors once.
        if (!grid.dirty) {
            Random random = new Random();
            int i = 0;
            do {
                int j = 0;
                do {
                    int idx = i * 4 + j;
                    // nextInt is signed, so value lies roughly between -0.5 and 0.5, and the angle
                    // spans a full turn from -π to π.
                    double value = (double)random.nextInt() / (double)4294967295L;
                    double angle = 2.0 * Math.PI * value;
                    Vector2 gradient = grid.gradients[idx];
                    gradient.x = (float)Math.cos(angle);
                    gradient.y = (float)Math.sin(angle);
                    j++;
                } while (j < 4);
                i++;
            } while (i < 4);
            grid.dirty = true;
        }
        // Sample gradient noise into a 32x32 grayscale texture.
        int[] pixels = new int[1024];
        int row = 0;
        // maxValue starts at Float.MIN_VALUE, the smallest positive float; that is enough because
        // clamped samples are never negative.
        float minValue = Float.MAX_VALUE;
        float maxValue = Float.MIN_VALUE;
        do {
            float y = (float)row / 31.0F;
            int col = 0;
            do {
                float x = (float)col / 31.0F;
                Vector2[] gradients = grid.gradients;
                Preconditions.checkNotNullParameter(gradients, 0);
                // Moves the texel into grid space. For example, col 10 gives x = 10/31 ≈ 0.323 and
                // grid x ≈ 1.29, so the left corner is column 1 and cellX ≈ 0.29.
                Vector2 cellCoord = new Vector2(x * 4.0F, 4.0F * y);
                Vector2 topLeftCoord = new Vector2((float)Math.floor(cellCoord.x), (float)Math.floor(cellCoord.y));
                float cellX = cellCoord.x - topLeftCoord.x;
                float cellY = cellCoord.y - topLeftCoord.y;
                float topLeft = GradientGrid.dotGridGradient(cellCoord, gradients, (int)topLeftCoord.x, (int)topLeftCoord.y);
                float topRight = GradientGrid.dotGridGradient(cellCoord, gradients, (int)topLeftCoord.x + 1, (int)topLeftCoord.y);
                float bottomLeft = GradientGrid.dotGridGradient(cellCoord, gradients, (int)topLeftCoord.x, (int)topLeftCoord.y + 1);
                float bottomRight = GradientGrid.dotGridGradient(cellCoord, gradients, (int)topLeftCoord.x + 1, (int)topLeftCoord.y + 1);
                // Plain linear blending with no smoothing curve: first along x on the top and
                // bottom edges, then along y.
                float mixTop = topLeft + (topRight - topLeft) * cellX;
                float mixBottom = bottomLeft + (bottomRight - bottomLeft) * cellX;
                // Maps the blended value from about -1..1 to 0..1; the clamp pins anything outside
                // 0..1 to the nearer bound.
                float avgPixel = (mixTop + (mixBottom - mixTop) * cellY + 1.0F) * 0.5F;
                avgPixel = avgPixel < 0.0F ? 0.0F : (avgPixel > 1.0F ? 1.0F : avgPixel);
                minValue = Math.min(avgPixel, minValue);
                maxValue = Math.max(avgPixel, maxValue);
                pixels[row * 32 + col] = (int)(255.0F * avgPixel);
                col++;
            } while (col < 32);
            row++;
        } while (row < 32);
        // Stretch the sampled values to the full 0..255 range.
        float valueScale = 1.0F / (maxValue - minValue);
        row = 0;
        do {
            int col = 0;
            do {
                int index = row * 32 + col;
                int pix = pixels[index] & 255;
                float v = (float)pix - 255.0F * minValue;
                pixels[index] = (int)(v * valueScale);
                col++;
            } while (col < 32);
            row++;
        } while (row < 32);
        int[] rgbaPixels = new int[1024];
        int index = 0;
        do {
            // Puts the 0..255 value in bits 16-23 and sets the top byte to 0xFF, which is full
            // alpha in Android's ARGB int layout.
            rgbaPixels[index] = pixels[index] << 16 | -16777216;
            index++;
        } while (index < 1024);
        Trace.endSection();
        gradientPixels = rgbaPixels;
        // The palette is independent of the noise: 16 fixed colors parsed from hex strings by
        // Color.parseColor.
        int[] colors = new int[16];
        colors[0] = Color.parseColor("#ffd4d4");
        colors[1] = Color.parseColor("#ffe7d5");
        colors[2] = Color.parseColor("#fffbd3");
        colors[3] = Color.parseColor("#e5ffd6");
        colors[4] = Color.parseColor("#d3f1ff");
        colors[5] = Color.parseColor("#d4e3ff");
        colors[6] = Color.parseColor("#e4d7ff");
        colors[7] = Color.parseColor("#ffdcf8");
        colors[8] = Color.parseColor("#f27f74");
        colors[9] = Color.parseColor("#f2be70");
        colors[10] = Color.parseColor("#f0e36e");
        colors[11] = Color.parseColor("#7bda8b");
        colors[12] = Color.parseColor("#49baed");
        colors[13] = Color.parseColor("#2445f2");
        colors[14] = Color.parseColor("#be77fb");
        colors[15] = Color.parseColor("#f276e0");
        palette = colors;
    }
}
