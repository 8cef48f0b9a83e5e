/*
 * Builds the whole dialog view tree in code inside the constructor; each view is appended to the
 * card in turn, so the order of the statements is the order on screen. The fields are final and
 * public so DialogHost can set text, visibility and listeners afterwards. text adds its view to
 * cardView itself, which is why the card is made before the title and body.
 */
package app.scene;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of an OC dialog: a full-size root that holds a card with the back button, title, body,
 * content, list and the tertiary, secondary and primary buttons.
 */
public final class DialogViews {
    private static final int TEXT_COLOR = 0xFF1C1E21;

    public final FrameLayout rootView;
    public final LinearLayout cardView;
    public final Button backButton;
    public final TextView titleView;
    public final TextView bodyView;
    public final FrameLayout contentView;
    public final LinearLayout listView;
    public final Button tertiaryButton;
    public final Button secondaryButton;
    public final Button primaryButton;
    public final DialogActionListener dialogActionListener;

    public DialogViews(Context context, DialogActionListener dialogActionListener) {
        this.dialogActionListener = dialogActionListener;
        // 24 dp in pixels, used both as the card's padding and as its margin inside the root; at
        // density 2.0 it is 48 px.
        int margin = dp(context, 24);

        rootView = new FrameLayout(context);
        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.VERTICAL);
        cardView.setBackgroundColor(Color.WHITE);
        cardView.setPadding(margin, margin, margin, margin);
        // Full width less the margins, the height of its contents, centred in the root.
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        cardParams.setMargins(margin, margin, margin, margin);
        rootView.addView(cardView, cardParams);

        backButton = new Button(context);
        // The back button and content start hidden; the list and buttons stay visible until
        // DialogHost binds them.
        backButton.setVisibility(View.GONE);
        cardView.addView(backButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Title then body, both after the back button and before content, list and buttons.
        titleView = text(context, 22);
        bodyView = text(context, 16);
        contentView = new FrameLayout(context);
        contentView.setVisibility(View.GONE);
        cardView.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        cardView.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Right-aligned in left-to-right layouts, since END follows layout direction; primary is
        // added last, so it sits at the end.
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setGravity(Gravity.END);
        cardView.addView(buttonRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tertiaryButton = new Button(context);
        secondaryButton = new Button(context);
        primaryButton = new Button(context);
        buttonRow.addView(tertiaryButton);
        buttonRow.addView(secondaryButton);
        buttonRow.addView(primaryButton);
    }

    private TextView text(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        cardView.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The cast truncates: 24 dp at density 1.33 is 31.92, giving 31 px.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
