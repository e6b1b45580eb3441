/*
 * Records a layer item edit: the old item is returned for undo, the new one for redo.
 */
package isis

import com.bramerel.sitcker.editor.ui.editor.model.LayerItem

class LayerItemChange(
    private val oldLayerItem: LayerItem,
    private val newLayerItem: LayerItem
) : EditAction() {

    fun getUndoLayerItem() = oldLayerItem
    fun getRedoLayerItem() = newLayerItem
}
