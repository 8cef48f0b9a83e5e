/*
 * Layer options for a panel: z index, secure flag, filters and two optional object fields. Both
 * constructors leave every field null, zero or false.
 */
package app.scene;

public final class PanelLayerConfig {
    public PanelConfigBase colorScaleBias;
    public PanelLayoutBase alphaBlend;
    public int zIndex;
    public boolean secure;
    public int filters;

    public PanelLayerConfig() {
        this.alphaBlend = null;
        this.colorScaleBias = null;
        this.zIndex = 0;
        this.secure = false;
        this.filters = 0;
    }

    public PanelLayerConfig(int defaultMarker) {
    }


}
