// Small working replacement for EasyPhotos' puzzle views (com.huantansheng.easyphotos) (not served by the registries here); only the members this app calls.
package com.huantansheng.easyphotos.models.puzzle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link PuzzleView} that is always square: its height follows its width (the layout previews
 * in the collage list).
 */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(@NonNull Context context) {
        super(context);
    }

    public SquarePuzzleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePuzzleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = getMeasuredWidth();
        setMeasuredDimension(side, side);
    }
}
