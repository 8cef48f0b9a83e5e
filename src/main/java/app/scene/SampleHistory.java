/*
 * Three parallel 30-slot arrays for start times, end times and envelopes, plus an int count.
 */
package app.scene;

public final class SampleHistory {

    public int count;

    public final long[] startTimes = new long[30];

    public final long[] endTimes = new long[30];

    public final Envelope[] envelopes = new Envelope[30];
}
