// Small working replacement for EasyPhotos' puzzle views (com.huantansheng.easyphotos) (not served by the registries here); only the members this app calls.
package com.huantansheng.easyphotos.models.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows photos in the cells of a collage layout. This first version only lets layouts inflate
 * it.
 */
public class PuzzleView extends View {

    public PuzzleView(@NonNull Context context) {
        super(context);
    }

    public PuzzleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
