/*
 * A ConstraintLayout subclass that adds no fields or behaviour. Each of its four constructors
 * passes its arguments unchanged to the matching ConstraintLayout constructor, so it can be
 * created from code or inflated from XML, with or without a default style attribute or resource.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class StickerConstraintLayout extends ConstraintLayout {

    public StickerConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public StickerConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StickerConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
