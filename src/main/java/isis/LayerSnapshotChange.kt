/*
 * Holds two optional layer snapshots, returned for undo (first) and redo (second); either may be
 * null.
 */
package isis

import com.bramerel.sitcker.editor.ui.editor.model.LayerSnapshot

class LayerSnapshotChange(
    private val first: LayerSnapshot? = null,
    private val second: LayerSnapshot? = null
) : EditAction() {

    fun getUndoSnapshot() = first
    fun getRedoSnapshot() = second
}
