/*
 * Forwards controller input on a scene object to the ECS as events on one fixed entity, using
 * DataModel.sendEvent. A hit becomes a "buttonclick" event, and hover enter and exit both become
 * "hover" events that differ only in a boolean. onInput splits the changed-button bitmask into
 * presses and releases. It maps each set bit to a ButtonId through the ControllerButtons constants
 * and sends one "buttondown" or "buttonrelease" event per bit, then a "hover_move" event. The
 * HitInfo of the call is passed into every event, and onEntityChanged ignores its arguments.
 */
package app.scene;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.SceneObject;

/**
 * {@link InputListener} that sends UI events as ECS events based on controller input.
 */
public final class ButtonEventListener implements InputListener {
    /**
     * Target of every sendEvent call, and also passed into each event object it creates.
     */
    public final DataModel dataModel;
    /**
     * Final, so every event this listener sends, whatever its name, goes to this one entity.
     */
    public final Entity entity;

    /**
     * Events go to the entity given here. The controller argument of onInput is never used to
     * address them.
     */
    public ButtonEventListener(DataModel dataModel, Entity entity) {
        this.dataModel = dataModel;
        this.entity = entity;
    }

    /**
     * Empty, so a change of entity or scene object does not retarget events. They keep going to
     * the entity given to the constructor.
     */
    @Override
    public void onEntityChanged(Entity entity, SceneObject sceneObject) {
    }

    @Override
    public void onHit(HitInfo hitInfo) {
        // One "buttonclick" per hit, carrying only the raw HitInfo and no button state.
        dataModel.sendEvent(entity, "buttonclick", new ButtonClickEvent(dataModel, hitInfo));
    }

    @Override
    public void onHoverEnter() {
        // Enter sends true and exit sends false under the same "hover" name, so handlers must read
        // the flag to tell them apart.
        dataModel.sendEvent(entity, "hover", new HoverEvent(dataModel, true));
    }

    @Override
    public void onHoverExit() {
        dataModel.sendEvent(entity, "hover", new HoverEvent(dataModel, false));
    }

    /**
     * All presses are sent before any release. Within each group, bits go from lowest to highest,
     * so with A (bit 0) and B (bit 1) pressed in one call, A's buttondown goes out first. The
     * method returns false in every case.
     */
    @Override
    public boolean onInput(
            Entity controller,
            HitInfo hitInfo,
            SceneObject sceneObject,
            int changedButtons,
            int buttonState,
            long downTime) {
        // Bits that changed and are now set are presses. Example: changedButtons = 0b101 and
        // buttonState = 0b001 give pressed = 0b001 (A). The X bit (0b100) changed but is now
        // clear, so the loop below reports it as a release.
        int pressed = (buttonState & changedButtons);
        // Each pass takes the lowest set bit, sends its event and clears it, so the loop runs once
        // per set bit. For pressed = 0b110, the passes see 0b010 (B) and then 0b100 (X).
        while (pressed != 0) {
            int value = Integer.lowestOneBit(pressed);
            ButtonId eventName;
            // The ControllerButtons constants are distinct single bits that together cover bits 0
            // to 29, so exactly one branch matches unless the bit is 30 or 31.
            if (value == ControllerButtons.ButtonA) {
                eventName = ButtonId.A;
            } else if (value == ControllerButtons.ButtonB) {
                eventName = ButtonId.B;
            } else if (value == ControllerButtons.ButtonX) {
                eventName = ButtonId.X;
            } else if (value == ControllerButtons.ButtonY) {
                eventName = ButtonId.Y;
            } else if (value == ControllerButtons.ButtonTriggerL) {
                eventName = ButtonId.LeftTrigger;
            } else if (value == ControllerButtons.ButtonTriggerR) {
                eventName = ButtonId.RightTrigger;
            } else if (value == ControllerButtons.ButtonSqueezeL) {
                eventName = ButtonId.LeftSqueeze;
            } else if (value == ControllerButtons.ButtonSqueezeR) {
                eventName = ButtonId.RightSqueeze;
            } else if (value == ControllerButtons.ButtonThumbLL) {
                eventName = ButtonId.LeftThumbLeft;
            } else if (value == ControllerButtons.ButtonThumbLR) {
                eventName = ButtonId.LeftThumbRight;
            } else if (value == ControllerButtons.ButtonThumbRL) {
                eventName = ButtonId.RightThumbLeft;
            } else if (value == ControllerButtons.ButtonThumbRR) {
                eventName = ButtonId.RightThumbRight;
            } else if (value == ControllerButtons.ButtonThumbLU) {
                eventName = ButtonId.LeftThumbUp;
            } else if (value == ControllerButtons.ButtonThumbLD) {
                eventName = ButtonId.LeftThumbDown;
            } else if (value == ControllerButtons.ButtonThumbRU) {
                eventName = ButtonId.RightThumbUp;
            } else if (value == ControllerButtons.ButtonThumbRD) {
                eventName = ButtonId.RightThumbDown;
            } else if (value == ControllerButtons.ButtonThumbLClick) {
                eventName = ButtonId.LeftThumbClick;
            } else if (value == ControllerButtons.ButtonThumbRClick) {
                eventName = ButtonId.RightThumbClick;
            } else if (value == ControllerButtons.ButtonThumbLTouch) {
                eventName = ButtonId.LeftThumbTouch;
            } else if (value == ControllerButtons.ButtonThumbRTouch) {
                eventName = ButtonId.RightThumbTouch;
            } else if (value == ControllerButtons.ButtonATouch) {
                eventName = ButtonId.ATouch;
            } else if (value == ControllerButtons.ButtonBTouch) {
                eventName = ButtonId.BTouch;
            } else if (value == ControllerButtons.ButtonXTouch) {
                eventName = ButtonId.XTouch;
            } else if (value == ControllerButtons.ButtonYTouch) {
                eventName = ButtonId.YTouch;
            } else if (value == ControllerButtons.ButtonTriggerLTouch) {
                eventName = ButtonId.LeftTriggerTouch;
            } else if (value == ControllerButtons.ButtonTriggerRTouch) {
                eventName = ButtonId.RightTriggerTouch;
            } else if (value == ControllerButtons.ButtonThumbLRest) {
                eventName = ButtonId.LeftThumbRest;
            } else if (value == ControllerButtons.ButtonThumbRRest) {
                eventName = ButtonId.RightThumbRest;
            } else if (value == ControllerButtons.ButtonMenu) {
                eventName = ButtonId.MenuButton;
            } else if (value == ControllerButtons.ButtonSystem) {
                eventName = ButtonId.SystemButton;
            } else {
                // Reached only for bit 30 or 31, which no constant uses. The throw ends the call:
                // buttondown events already sent for lower bits stay sent, and no release or
                // hover_move event goes out.
                throw Preconditions.notImplemented(StringUtils.concat("An operation is not implemented: ",
                        ObjectFactory.appendInt(StringUtils.builderOf("unhandled changed value "), value),
                        ObjectFactory.newStringBuilder()));
            }
            // Every event from one call carries the same hitInfo, whichever bit it reports.
            dataModel.sendEvent(entity, "buttondown", new ButtonDownEvent(dataModel, eventName, hitInfo));
            // Clearing the handled bit is what moves the loop on. Without it, lowestOneBit would
            // return the same value forever.
            pressed &= ~value;
        }

        // A bit can never be in both pressed and released, because the two masks use opposite
        // values of buttonState.
        int released = changedButtons & ~buttonState;
        while (released != 0) {
            // Same lowest-bit-first walk and the same mapping as the press loop.
            int value = Integer.lowestOneBit(released);
            ButtonId eventName;
            if (value == ControllerButtons.ButtonA) {
                eventName = ButtonId.A;
            } else if (value == ControllerButtons.ButtonB) {
                eventName = ButtonId.B;
            } else if (value == ControllerButtons.ButtonX) {
                eventName = ButtonId.X;
            } else if (value == ControllerButtons.ButtonY) {
                eventName = ButtonId.Y;
            } else if (value == ControllerButtons.ButtonTriggerL) {
                eventName = ButtonId.LeftTrigger;
            } else if (value == ControllerButtons.ButtonTriggerR) {
                eventName = ButtonId.RightTrigger;
            } else if (value == ControllerButtons.ButtonSqueezeL) {
                eventName = ButtonId.LeftSqueeze;
            } else if (value == ControllerButtons.ButtonSqueezeR) {
                eventName = ButtonId.RightSqueeze;
            } else if (value == ControllerButtons.ButtonThumbLL) {
                eventName = ButtonId.LeftThumbLeft;
            } else if (value == ControllerButtons.ButtonThumbLR) {
                eventName = ButtonId.LeftThumbRight;
            } else if (value == ControllerButtons.ButtonThumbRL) {
                eventName = ButtonId.RightThumbLeft;
            } else if (value == ControllerButtons.ButtonThumbRR) {
                eventName = ButtonId.RightThumbRight;
            } else if (value == ControllerButtons.ButtonThumbLU) {
                eventName = ButtonId.LeftThumbUp;
            } else if (value == ControllerButtons.ButtonThumbLD) {
                eventName = ButtonId.LeftThumbDown;
            } else if (value == ControllerButtons.ButtonThumbRU) {
                eventName = ButtonId.RightThumbUp;
            } else if (value == ControllerButtons.ButtonThumbRD) {
                eventName = ButtonId.RightThumbDown;
            } else if (value == ControllerButtons.ButtonThumbLClick) {
                eventName = ButtonId.LeftThumbClick;
            } else if (value == ControllerButtons.ButtonThumbRClick) {
                eventName = ButtonId.RightThumbClick;
            } else if (value == ControllerButtons.ButtonThumbLTouch) {
                eventName = ButtonId.LeftThumbTouch;
            } else if (value == ControllerButtons.ButtonThumbRTouch) {
                eventName = ButtonId.RightThumbTouch;
            } else if (value == ControllerButtons.ButtonATouch) {
                eventName = ButtonId.ATouch;
            } else if (value == ControllerButtons.ButtonBTouch) {
                eventName = ButtonId.BTouch;
            } else if (value == ControllerButtons.ButtonXTouch) {
                eventName = ButtonId.XTouch;
            } else if (value == ControllerButtons.ButtonYTouch) {
                eventName = ButtonId.YTouch;
            } else if (value == ControllerButtons.ButtonTriggerLTouch) {
                eventName = ButtonId.LeftTriggerTouch;
            } else if (value == ControllerButtons.ButtonTriggerRTouch) {
                eventName = ButtonId.RightTriggerTouch;
            } else if (value == ControllerButtons.ButtonThumbLRest) {
                eventName = ButtonId.LeftThumbRest;
            } else if (value == ControllerButtons.ButtonThumbRRest) {
                eventName = ButtonId.RightThumbRest;
            } else if (value == ControllerButtons.ButtonMenu) {
                eventName = ButtonId.MenuButton;
            } else if (value == ControllerButtons.ButtonSystem) {
                eventName = ButtonId.SystemButton;
            } else {
                // Same unmapped-bit case as for presses, but here every buttondown of this call
                // has already been sent when it throws.
                throw Preconditions.notImplemented(StringUtils.concat("An operation is not implemented: ",
                        ObjectFactory.appendInt(StringUtils.builderOf("unhandled changed value "), value),
                        ObjectFactory.newStringBuilder()));
            }
            // Uses the same ButtonId values as buttondown, so a handler can match a release to its
            // press by button.
            dataModel.sendEvent(entity, "buttonrelease", new ButtonReleaseEvent(dataModel, eventName, hitInfo));
            released &= ~value;
        }

        // Sent on every call, including calls where changedButtons is 0.
        dataModel.sendEvent(entity, "hover_move", new HoverMoveEvent(dataModel, hitInfo));
        return false;
    }
}
