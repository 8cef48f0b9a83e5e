/*
 * Drives a dialog through its whole life inside a Robolectric activity and checks both the views
 * it puts on screen and the telemetry reports it records. Each test clears the logger's report
 * list first, so the count and order checks at the end cover only that test's dialogs. Showing is
 * deferred: the views appear only after the main looper is idled, so each test idles after show()
 * before it searches. The find helper walks the view tree and matches only shown text views, so
 * dismissed or hidden content counts as absent.
 */
package com.lorletix.ocui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.scene.ActionHolder;
import app.scene.DialogAnalytics;
import app.scene.ItemType;
import app.scene.ListItem;
import app.scene.ScreenHost;
import com.lorletix.ocui.view.dialog.OCDialog;
import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import scene.DialogApi;

@RunWith(RobolectricTestRunner.class)
public class OCDialogTest {

    @Test
    public void showsActsOnClicksMutatesAndDismisses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout hostView = new FrameLayout(activity);
        activity.setContentView(hostView);
        // The list is read from the logger and cleared here, so the final size of 2 counts only
        // this dialog's reports.
        List<UnifiedTelemetryLogger.Report> reports = UnifiedTelemetryLogger.getInstance(activity).reports;
        reports.clear();

        List<String> handled = new ArrayList<>();
        List<DialogApi> dismissed = new ArrayList<>();
        // Both button actions and the item listener append the item key to handled, so the order
        // of that list records which callback fired.
        ActionHolder confirm = new ActionHolder(new ListItem(null, "confirm", "Confirm", null), item -> handled.add(item.key));
        ActionHolder cancel = new ActionHolder(new ListItem(null, "cancel", "Cancel", null), item -> handled.add(item.key));
        ScreenHost config = new ScreenHost();
        config.body = "Where are you?";
        ListItem livingRoom = new ListItem(ItemType.GLYPH, "living", "Living room", null);
        // The item starts checked so the test can see that state carried into its row view.
        livingRoom.checked = true;
        config.items.add(livingRoom);
        config.itemClickListener = item -> handled.add(item.key);
        // The two booleans here are true then false; the second test swaps them to build a dialog
        // that ignores a touch outside.
        OCDialog dialog = new OCDialog(hostView, confirm, true, false, cancel, dismissed::add, config,
                new DialogAnalytics(activity, "room_picker", Map.of()), "Choose a room");

        // show() alone is not enough: right after it the title is not found, and idling the main
        // looper runs the pending work that builds the views.
        dialog.show();
        assertNull(find(hostView.getRootView(), "Choose a room"));
        shadowOf(Looper.getMainLooper()).idle();
        View root = hostView.getRootView();
        assertNotNull(find(root, "Choose a room"));
        assertNotNull(find(root, "Where are you?"));
        assertEquals("Confirm", dialog.getPrimaryButtonText().toString());
        assertEquals("Cancel", dialog.getSecondaryButtonText().toString());
        // No tertiary action is passed to the constructor, so the third button is expected to stay
        // hidden.
        assertEquals(View.GONE, dialog.getTertiaryButtonVisibility());
        TextView item = find(root, "Living room");
        // The row's text view must also be Checkable; otherwise the cast throws and the test
        // fails.
        assertTrue(((android.widget.Checkable) item).isChecked());

        // The primary button is clicked through the dialog's own method and the row through its
        // view; handled then reads confirm, living, so the cancel action never ran.
        dialog.clickPrimaryButton();
        item.performClick();
        assertEquals(List.of("confirm", "living"), handled);

        // mutate edits the holder's config in place; the lambda returns Unit.INSTANCE because the
        // parameter is a Kotlin function type, and the asserts after it need no looper idle.
        dialog.mutate(holder -> {
            holder.config.body = "Name your room";
            // An empty list removes the living-room row entirely, not just its check.
            holder.config.items = new ArrayList<>();
            return Unit.INSTANCE;
        });
        assertNull(find(root, "Where are you?"));
        assertNull(find(root, "Living room"));
        assertNotNull(find(root, "Name your room"));

        dialog.dismiss();
        assertNull(find(root, "Name your room"));
        // The dismiss callback received this exact dialog, and only once.
        assertEquals(List.of(dialog), dismissed);

        // Two reports only: one when shown and one for the primary action; the row click, the
        // mutate and the dismiss add none.
        assertEquals(2, reports.size());
        AnalyticsEvent shown = reports.get(0).event;
        assertEquals("oculus_systemux_dialog_shown", shown.getName());
        assertEquals("room_picker", shown.getExtras().getString("dialog_id"));
        AnalyticsEvent action = reports.get(1).event;
        assertEquals("oculus_systemux_dialog_action", action.getName());
        assertEquals("primary", action.getExtras().getString("action"));
    }

    @Test
    public void backButtonReportsBackAndATouchOutsideCancelsOnlyACancelableDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout hostView = new FrameLayout(activity);
        activity.setContentView(hostView);
        List<UnifiedTelemetryLogger.Report> reports = UnifiedTelemetryLogger.getInstance(activity).reports;
        reports.clear();
        List<String> handled = new ArrayList<>();
        ScreenHost config = new ScreenHost();
        // The back action lives in the config, not the constructor, yet it is still rendered as a
        // clickable Back text.
        config.backButton = new ActionHolder(new ListItem(null, "back", "Back", null), item -> handled.add(item.key));

        // No primary, secondary or dismiss callback is given; only the title and the back button
        // are shown.
        OCDialog modal = new OCDialog(hostView, null, false, true, null, null, config,
                new DialogAnalytics(activity, "modal", Map.of()), "Stay");
        modal.show();
        shadowOf(Looper.getMainLooper()).idle();
        View root = hostView.getRootView();
        find(root, "Back").performClick();
        assertEquals(List.of("back"), handled);
        // Two parents above the title's text view is the view whose click the test uses as a touch
        // outside.
        ViewGroup modalRoot = (ViewGroup) find(root, "Stay").getParent().getParent();
        modalRoot.performClick();
        // The title is still shown, so this dialog ignored the outside click.
        assertNotNull(find(root, "Stay"));
        // An explicit dismiss records no report, as the final list shows.
        modal.dismiss();

        // With the booleans set to true then false, the same outside click now closes the dialog,
        // so Go is no longer found.
        OCDialog cancelable = new OCDialog(hostView, null, true, false, null, null, new ScreenHost(),
                new DialogAnalytics(activity, "cancelable", Map.of()), "Go");
        cancelable.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) find(root, "Go").getParent().getParent()).performClick();
        assertNull(find(root, "Go"));

        List<String> actions = new ArrayList<>();
        // Each report becomes dialog_id:action; a shown event has no action extra, so getString
        // gives null and the entry reads modal:null.
        for (UnifiedTelemetryLogger.Report report : reports) {
            actions.add(report.event.getExtras().getString("dialog_id") + ":" + report.event.getExtras().getString("action"));
        }
        assertEquals(List.of("modal:null", "modal:back", "cancelable:null", "cancelable:cancel"), actions);
    }

    /** The shown text view with this text under root, or null. */
    private static TextView find(View root, String text) {
        // A match needs a TextView, equal text by contentEquals so spans and string types do not
        // matter, and isShown, which is false if the view or any ancestor is not visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched in index order and the first match wins, so a duplicate text
            // later in the tree is never reached.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
