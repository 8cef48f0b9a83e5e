package app.scene;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the maker's image library (Fresco-like): reads and decodes an image, scaled down by powers of two to about the size it is shown at. */
public final class ImageLoader {
    public Bitmap load(ContentResolver resolver, ResolvedRequest request, ViewportSize viewport) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(resolver, request, bounds);
        int targetWidth = viewport.width > 0 ? viewport.width : request.resizeOptions;
        int targetHeight = viewport.height > 0 ? viewport.height : request.resizeOptions;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = request.decodeOptions;
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= targetWidth && bounds.outHeight / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(resolver, request, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + request.source);
        }
        return bitmap;
    }

    private static Bitmap decode(ContentResolver resolver, ResolvedRequest request, BitmapFactory.Options options) throws IOException {
        try (InputStream in = resolver.openInputStream(request.source)) {
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(request.source));
            }
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
