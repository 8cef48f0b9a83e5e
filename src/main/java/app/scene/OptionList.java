package app.scene;

import java.util.ArrayList;
import java.util.List;

/** Extra list rows a dialog offers, in order. */
public final class OptionList {
    public final List<ListItem> items = new ArrayList<>();
}
