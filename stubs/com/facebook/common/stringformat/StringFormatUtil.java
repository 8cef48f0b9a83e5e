// Stand-in for the maker's string-format helper (com.facebook.common.stringformat): formats the
// same way on every device, whatever its default locale.
package com.facebook.common.stringformat;

import java.util.Locale;

public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    public static String formatStrLocaleSafe(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
