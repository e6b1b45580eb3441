// Small working replacement for uCrop (com.yalantis.ucrop) (not served by the registries here); only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The crop area of the crop screens: a container for the image being cropped and the crop frame
 * drawn over it. This first version only lets layouts inflate it.
 */
public class UCropView extends FrameLayout {

    public UCropView(@NonNull Context context) {
        super(context);
    }

    public UCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UCropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
