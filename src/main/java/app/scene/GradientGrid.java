/*
 * Keeps a 4x4 table of 2D gradients, all zero at first, and dots a point's offset from a grid
 * corner with that corner's gradient.
 */
package app.scene;

import com.meta.spatial.core.Vector2;

public final class GradientGrid {
    public boolean dirty;
    public final Vector2[] gradients;
    
    public GradientGrid()
    {
        // 4x4 grid
        Vector2[] grid = new Vector2[16];
        int index = 0;
        do {
            grid[index] = new Vector2(0f, 0f);
        } while ((++index) < 16);
        gradients = grid;
    }
    
    /**
     * Non-negative x and y wrap every 4, so pos (5.5, 2.25) with x=5, y=2 reads slot 2*4+1=9 with
     * offset (0.5, 0.25). Java's % keeps the sign, so y=-1, x=0 gives index -4 and throws.
     */
    public static final float dotGridGradient(Vector2 pos, Vector2[] gradients, int x, int y)
    {
        float x0 = pos.x - x;
        float y0 = pos.y - y;
        Vector2 dist = new Vector2(x0, y0);
        Vector2 gradient = gradients[(y % 4) * 4 + (x % 4)];
        return gradient.x * dist.x + gradient.y * dist.y;
    }
}
