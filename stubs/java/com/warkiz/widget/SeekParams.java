// Small working replacement for IndicatorSeekBar (com.warkiz.widget) (not served by the registries here); only the members this app calls.
package com.warkiz.widget;

/**
 * What an {@link IndicatorSeekBar} reports while it moves.
 */
public class SeekParams {
    /** The bar that moved. */
    public IndicatorSeekBar seekBar;
    /** The progress rounded to a whole number. */
    public int progress;
    /** The progress as it is. */
    public float progressFloat;
    /** True when a finger moved the bar, false when code set the progress. */
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
