package app.scene;

/** An observer of a LightLiveData, told on the main thread that its value changed. */
public interface LiveDataObserver {
    void onChanged();
}
