/*
 * Checks that DrawableBinder.bindImage gives an ImageView a FrescoDrawable that decodes a file URI
 * into its bitmap, records the exception when the file is absent, and ties loading to whether the
 * view is attached. Each test starts an activity under Robolectric, writes or names a file in a
 * TemporaryFolder, and binds it through the shared bind helper. The main looper must be idled
 * after a view is attached so that posted attach work runs before the test binds or asserts.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrawableBinderTest {
    /**
     * New directory for each test; newFile fails if the name already exists, so a test may call
     * redPng at most once.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns a view already set as a running activity's content, with the main looper drained so
     * its attach callbacks have run.
     */
    private ImageView attachedImageView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private Uri redPng() throws Exception {
        File png = folder.newFile("red.png");
        // A 6x4 opaque ARGB image with every pixel the same; boundUriShowsTheDecodedImage checks
        // these dimensions and this colour after decoding.
        BufferedImage image = new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, 0xFFFF0000);
            }
        }
        ImageIO.write(image, "png", png);
        return Uri.fromFile(png);
    }

    private static void bind(ImageView view, Uri uri) {
        // Empty header map and fixed origin and caller labels; only the view and the URI vary
        // between tests.
        DrawableBinder.bindImage(view, new ImageOrigin("test"), new UriImageSource(uri, Collections.emptyMap()), "caller");
    }

    @Test
    public void boundUriShowsTheDecodedImage() throws Exception {
        ImageView view = attachedImageView();
        bind(view, redPng());
        // No looper idle runs between binding and this read, so an attached view is expected to be
        // loaded by the time bind returns.
        Bitmap shown = ((FrescoDrawable) view.getDrawable()).bitmap;
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());
        // (2, 2) lies inside the 6x4 image, and every pixel was written as 0xFFFF0000, which
        // equals Color.RED.
        assertEquals(Color.RED, shown.getPixel(2, 2));
    }

    @Test
    public void failedLoadReportsItsError() {
        ImageView view = attachedImageView();
        bind(view, Uri.fromFile(new File(folder.getRoot(), "missing.png")));
        FrescoDrawable drawable = (FrescoDrawable) view.getDrawable();
        assertNull(drawable.bitmap);
        assertTrue(drawable.failure instanceof FileNotFoundException);
        // Only the first log entry under this tag is checked, and it must name the missing file.
        assertTrue(ShadowLog.getLogsForTag("FrescoController2Impl").get(0).msg.contains("missing.png"));
    }

    @Test
    public void viewBoundBeforeAttachLoadsWhenShownAndReleasesOnDetach() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        bind(view, redPng());
        FrescoDrawable drawable = (FrescoDrawable) view.getDrawable();
        // An unattached view gets its drawable at once, but no bitmap until it is attached.
        assertNull(drawable.bitmap);

        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, drawable.bitmap.getWidth());

        ((ViewGroup) view.getParent()).removeView(view);
        // Removing the view detaches it, and the bitmap is released without any looper idle.
        assertNull(drawable.bitmap);
    }
}
