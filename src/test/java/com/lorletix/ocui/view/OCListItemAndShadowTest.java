package com.lorletix.ocui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OCListItemAndShadowTest {

    @Test
    public void listItemShowsItsLabelAndCheckedIndicator() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OCDialogListItemView item = new OCDialogListItemView(activity);
        ViewGroup container = item.findViewById(R.id.oc_dialog_list_item_indicator_container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(16, item.getPaddingLeft());
        assertEquals(12, item.getPaddingTop());

        RadioButton indicator = new RadioButton(activity);
        indicator.setId(R.id.oc_dialog_list_item_indicator);
        indicator.setText("Living room");
        indicator.setChecked(true);
        item.addView(indicator);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(container, indicator.getParent());
        assertEquals("Living room", indicator.getText().toString());
        assertTrue(indicator.isChecked());

        // Only a checkable child with the indicator id is taken.
        assertThrows(IllegalArgumentException.class, () -> item.addView(new TextView(activity)));
        assertThrows(IllegalArgumentException.class, () -> item.addView(new RadioButton(activity)));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void dropShadowDrawsAndItsConstantStateMakesACopy() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OCDropShadowDrawable shadow = new OCDropShadowDrawable();
        shadow.applyTheme(activity.getTheme());
        shadow.setBounds(20, 20, 120, 70);
        shadow.setBorderRadius(8f);
        Bitmap drawn = render(shadow);
        // The bottom shadow lies 16 px lower than the shape, so it shows under it.
        assertNotEquals(0, Color.alpha(drawn.getPixel(70, 80)));
        assertEquals(0, Color.alpha(drawn.getPixel(70, 140)));

        Drawable copy = shadow.getConstantState().newDrawable();
        copy.setBounds(20, 20, 120, 70);
        assertTrue(render(copy).sameAs(drawn));
    }

    private static Bitmap render(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
