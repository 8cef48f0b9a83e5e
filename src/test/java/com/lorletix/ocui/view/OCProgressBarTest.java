package com.lorletix.ocui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorletix.guardiansetup.R;
import com.lorletix.ocui.view.performance.OCProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OCProgressBarTest {
    private static final int PROGRESS = 0xFF0064E0;
    private static final int TRACK = 0xFFD0D4DA;

    @Test
    public void stepsAndPercentageShowTheirFillAndText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OCProgressBar bar = new OCProgressBar(activity);
        ProgressBar progress = bar.findViewById(R.id.ocui_progress_bar);
        TextView text = bar.findViewById(R.id.percentage_text);

        bar.setProgress(40);
        assertEquals(40, progress.getProgress());
        assertEquals("40%", text.getText().toString());
        Bitmap plain = render(progress.getProgressDrawable(), 400, 8);
        assertEquals(PROGRESS, plain.getPixel(150, 4));
        assertEquals(TRACK, plain.getPixel(200, 4));

        // Four steps 4 px apart are 97 px wide; three completed fill up to x 299.
        bar.setNumOfSteps(4);
        bar.setCompletedSteps(3);
        assertEquals(75, progress.getProgress());
        assertEquals("75%", text.getText().toString());
        Bitmap steps = render(progress.getProgressDrawable(), 400, 12);
        assertEquals(PROGRESS, steps.getPixel(250, 6));
        assertEquals(0, steps.getPixel(300, 6));
        assertEquals(TRACK, steps.getPixel(350, 6));

        bar.setNumOfSteps(0);
        assertEquals(0, progress.getProgress());
        assertEquals("0%", text.getText().toString());
    }

    private static Bitmap render(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
