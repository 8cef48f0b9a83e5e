package app.scene;

/** A headset, with its display's pixels per degree at the centre of the view. */
public enum HeadsetModel {
    Quest2(20.0f),
    Quest3(25.0f),
    QuestPro(22.0f);

    public final float value;

    HeadsetModel(float value) {
        this.value = value;
    }
}
