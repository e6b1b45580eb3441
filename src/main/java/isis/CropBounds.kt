/*
 * Records a crop edit as four float edges: left, top, right, bottom.
 */
package isis

class CropBounds(val left: Float, val top: Float, val right: Float, val bottom: Float) :
    EditAction()
