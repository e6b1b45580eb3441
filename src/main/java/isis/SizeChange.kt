package isis

import com.bramerel.sitcker.editor.ui.editor.model.ImageSize

/**
 * Canvas size before and after a change; either may be null (the image's own size).
 */
class SizeChange(val oldSize: ImageSize?, val newSize: ImageSize?) : EditAction()
