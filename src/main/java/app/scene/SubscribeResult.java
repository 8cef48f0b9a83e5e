/*
 * The three subscription states: JustSubscribing, AlreadySubscribing and Succeeded.
 */
package app.scene;

public enum SubscribeResult {
    JustSubscribing,
    AlreadySubscribing,
    Succeeded,
}
