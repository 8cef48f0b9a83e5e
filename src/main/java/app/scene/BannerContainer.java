package app.scene;

/**
 * A tracking banner: a message dialog without buttons that stays up while the condition lasts.
 */
public abstract class BannerContainer extends BaseComponent {
    public BannerContainer(DialogModel dialogModel) {
        super(dialogModel);
    }
}
