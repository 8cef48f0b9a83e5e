package app.scene

/** The three colours of an animated progress gradient; a null stop falls back to the bar colour. */
data class GradientColorStops(val start: Int?, val middle: Int?, val end: Int?)
