// Small working replacement for IndicatorSeekBar (com.warkiz.widget) (not served by the registries here); only the members this app calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A seek bar with a float progress. This first version only lets layouts inflate it.
 */
public class IndicatorSeekBar extends View {

    public IndicatorSeekBar(@NonNull Context context) {
        super(context);
    }

    public IndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
