/*
 * Records an edit that added a layer, carrying the LayerItem involved.
 */
package isis

import com.bramerel.sitcker.editor.ui.editor.model.LayerItem

class LayerAdded(val layerItem: LayerItem) : EditAction()
