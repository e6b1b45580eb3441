/*
 * Empty open base class that the crop, layer, sticker, layout and index records extend.
 */
package isis

open class EditAction
