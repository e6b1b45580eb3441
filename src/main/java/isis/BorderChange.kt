package isis

/**
 * Collage border before and after a change: the cell padding and the corner radius.
 */
class BorderChange(
    val oldPadding: Float,
    val newPadding: Float,
    val oldRadian: Float,
    val newRadian: Float
) : EditAction()
