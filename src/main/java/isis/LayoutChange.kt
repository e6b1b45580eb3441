/*
 * Records a puzzle layout switch, returning the old layout for undo and the new one for redo.
 */
package isis

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout

class LayoutChange(
    private val oldLayout: PuzzleLayout,
    private val newLayout: PuzzleLayout
) : EditAction() {

    fun getUndoLayout() = oldLayout
    fun getRedoLayout() = newLayout
}
