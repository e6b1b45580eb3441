package isis

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout as falkner_2

/**
 * Holds both layouts, so undo restores the old one and redo reapplies the new one.
 */
class LayoutChange(
    private val oldLayout: falkner_2,
    private val newLayout: falkner_2
) : EditAction() {

    fun getUndoLayout() = oldLayout
    fun getRedoLayout() = newLayout
}
