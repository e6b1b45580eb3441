// Small working replacement for StickerView (com.xiaopo.flying.sticker) (not served by the registries here); only the members this app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The editor canvas that holds movable stickers over its children. This first version only lets
 * layouts inflate it.
 */
public class StickerView extends FrameLayout {

    public StickerView(@NonNull Context context) {
        super(context);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
