/*
 * Item-click listener that dispatches the flight-mode action's key, always flightModeFromLtd, to
 * the presenter; a null clicked item throws before dispatch.
 */
package app.scene;

public final class FlightModeButtonAction implements ItemClickListener {
    public final FlightModeAction button;
    public final BaseComponent presenter;

    public FlightModeButtonAction(FlightModeAction flightModeAction, BaseComponent baseComponent) {
        this.presenter = baseComponent;
        this.button = flightModeAction;
    }

    @Override
    public final void onItemClick(ListItem listItem) {
        Preconditions.checkNotNullParameter(listItem, 0);
        BaseComponent.dispatchAction(this.presenter, this.button.actionKey);
    }
}
