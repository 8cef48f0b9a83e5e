package app.scene;

import java.util.function.Consumer;

/** Parses items out of a byte range, handing each one on as it is found. */
public interface ByteRangeParser {

    void parse(Consumer<Object> sink, byte[] data, int offset, int length);
}
