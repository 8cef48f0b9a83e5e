/*
 * Tests two custom view parts in Robolectric: a dialog list row that moves an indicator child into
 * its own container, and a drop-shadow drawable whose drawing is read back from the canvas shadow.
 * The row test adds views to the row and watches the container's visibility and child count. The
 * shadow test draws the original and a copy made from its constant state and compares the recorded
 * path colours and bounds.
 */
package com.lorletix.ocui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorletix.guardiansetup.R;
import com.lorletix.ocui.view.dialog.list.OCDialogListItemView;
import com.lorletix.ocui.view.drawable.OCDropShadowDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class OCListItemAndShadowTest {

    @Test
    public void listItemShowsItsLabelAndCheckedIndicator() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OCDialogListItemView item = new OCDialogListItemView(activity);
        ViewGroup container = item.findViewById(R.id.oc_dialog_list_item_indicator_container);
        // A new row starts with its indicator container hidden and with padding of 16 left and 12
        // top pixels.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(16, item.getPaddingLeft());
        assertEquals(12, item.getPaddingTop());

        RadioButton indicator = new RadioButton(activity);
        indicator.setId(R.id.oc_dialog_list_item_indicator);
        indicator.setText("Living room");
        indicator.setChecked(true);
        // The indicator is added to the row itself, not to the container; the row is expected to
        // reparent it and show the container.
        item.addView(indicator);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(container, indicator.getParent());
        assertEquals("Living room", indicator.getText().toString());
        assertTrue(indicator.isChecked());

        // Only a checkable child with the indicator id is taken.
        assertThrows(IllegalArgumentException.class, () -> item.addView(new TextView(activity)));
        // A RadioButton without the indicator id is refused as well, and after both failures the
        // container still holds only the first indicator.
        assertThrows(IllegalArgumentException.class, () -> item.addView(new RadioButton(activity)));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void dropShadowDrawsAndItsConstantStateMakesACopy() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OCDropShadowDrawable shadow = new OCDropShadowDrawable();
        // The theme is applied before drawing because the path colours checked below come from it.
        shadow.applyTheme(activity.getTheme());
        shadow.setBounds(20, 20, 120, 70);
        // Bounds are 100 by 50 at (20, 20); the radius is set, but the checks compare only path
        // bounds, so rounding does not change them.
        shadow.setBorderRadius(8f);
        assertShadowDrawn(shadow);

        // The copy never gets applyTheme, yet it must draw the same two colours, so the themed
        // colours travel through the constant state.
        Drawable copy = shadow.getConstantState().newDrawable();
        assertTrue(copy instanceof OCDropShadowDrawable);
        copy.setBounds(20, 20, 120, 70);
        assertShadowDrawn(copy);
        // The dirty bounds compare equal, so the copy draws over the same area as the original.
        assertEquals(shadow.getDirtyBounds(), copy.getDirtyBounds());
    }

    /** The shape in the theme's top colour, and the same shape 16 px lower in its bottom colour. */
    private static void assertShadowDrawn(Drawable drawable) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        drawable.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly two paths are drawn, the top one first and the lower one second.
        assertEquals(2, drawn.getPathPaintHistoryCount());
        assertEquals(0x33000000, drawn.getDrawnPathPaint(0).getColor());
        assertEquals(new RectF(20, 20, 120, 70), bounds(drawn.getDrawnPath(0)));
        assertEquals(0x55000000, drawn.getDrawnPathPaint(1).getColor());
        // The second path is the first moved down 16 px: top 20 + 16 = 36 and bottom 70 + 16 = 86,
        // with left and right unchanged.
        assertEquals(new RectF(20, 36, 120, 86), bounds(drawn.getDrawnPath(1)));
    }

    private static RectF bounds(Path path) {
        RectF bounds = new RectF();
        // With exact set to true, computeBounds measures the path's real extent, not just its
        // control points.
        path.computeBounds(bounds, true);
        return bounds;
    }
}
