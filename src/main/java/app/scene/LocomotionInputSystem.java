package app.scene;

/**
 * The locomotion's input step, which LocomotionController runs before when both are registered.
 * The controllers it would read come into the data model through ControllerSystem, so its tick has
 * no work of its own.
 */
public final class LocomotionInputSystem extends NoOpSystem {
}
