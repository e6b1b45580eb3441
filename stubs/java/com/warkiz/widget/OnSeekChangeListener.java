// Small working replacement for IndicatorSeekBar (com.warkiz.widget) (not served by the registries here); only the members this app calls.
package com.warkiz.widget;

/**
 * Told when an {@link IndicatorSeekBar} moves and when a finger starts and stops dragging it.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
