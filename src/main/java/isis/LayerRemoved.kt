/*
 * Records an edit that removed a layer, carrying the removed LayerItem.
 */
package isis

import com.bramerel.sitcker.editor.ui.editor.model.LayerItem

class LayerRemoved(val layerItem: LayerItem) : EditAction()
