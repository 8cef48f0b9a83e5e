package app.scene;

import kotlin.jvm.functions.Function1;

/** Appends one element to a joined string: through transform when given, else as its text. */
public final class ElementAppender {
    private ElementAppender() {
    }

    public static void appendElement(StringBuilder builder, Object element, Function1 transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else {
            builder.append(String.valueOf(element));
        }
    }
}
