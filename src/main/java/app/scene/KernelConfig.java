package app.scene;

/** The player kernel's settings. */
public class KernelConfig {
}
