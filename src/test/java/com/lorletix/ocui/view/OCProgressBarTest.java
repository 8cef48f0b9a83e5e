/*
 * Checks a progress bar view in percentage mode and in step mode by reading its percentage text
 * and the level of the fill layer in the inner ProgressBar's LayerDrawable. Switching to steps is
 * expected to swap the fill and background layers for step drawables, and setting zero steps
 * resets both the text and the level.
 */
package com.lorletix.ocui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorletix.guardiansetup.R;
import com.lorletix.ocui.view.drawable.OCClipProgressDrawable;
import com.lorletix.ocui.view.drawable.OCStepProgressDrawable;
import com.lorletix.ocui.view.performance.OCProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OCProgressBarTest {

    @Test
    public void stepsAndPercentageShowTheirFillAndText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OCProgressBar bar = new OCProgressBar(activity);
        ProgressBar progress = bar.findViewById(R.id.ocui_progress_bar);
        TextView text = bar.findViewById(R.id.percentage_text);

        bar.setProgress(40);
        assertEquals("40%", text.getText().toString());
        Drawable fill = fill(progress);
        assertTrue(fill instanceof OCClipProgressDrawable);
        // Drawable levels run from 0 to 10000, so 40 percent reads as 4000.
        assertEquals(4000, fill.getLevel());

        bar.setNumOfSteps(4);
        // Steps are set before the completed count; 3 of 4 gives 75%, which is level 7500.
        bar.setCompletedSteps(3);
        assertEquals("75%", text.getText().toString());
        fill = fill(progress);
        assertTrue(fill instanceof OCStepProgressDrawable);
        assertEquals(7500, fill.getLevel());
        assertTrue(((LayerDrawable) progress.getProgressDrawable()).findDrawableByLayerId(android.R.id.background)
                instanceof OCStepProgressDrawable);

        // With no steps there is nothing to fill.
        bar.setNumOfSteps(0);
        // The completed count of 3 is still set, yet both the text and the level drop to zero.
        assertEquals("0%", text.getText().toString());
        assertEquals(0, fill(progress).getLevel());
    }

    private static Drawable fill(ProgressBar progress) {
        // getProgressDrawable returns the whole layer stack, and android.R.id.progress picks out
        // its fill layer.
        return ((LayerDrawable) progress.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
    }
}
