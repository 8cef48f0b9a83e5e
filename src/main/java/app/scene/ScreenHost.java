package app.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * What a dialog shows besides its title and its primary and secondary buttons. OCDialog.mutate
 * edits it, and the dialog shows it again.
 */
public final class ScreenHost {
    public CharSequence body;
    /** Shown under the body; a ViewProvider's view. */
    public ProviderKey content;
    public List<ListItem> items = new ArrayList<>();
    /** Hears clicks on the list items. */
    public ItemClickListener itemClickListener;
    public ActionHolder tertiaryButton;
    public ActionHolder backButton;
}
