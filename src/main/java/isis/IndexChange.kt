/*
 * Records an edit that moves something from one integer index to another.
 */
package isis

class IndexChange(val fromIndex: Int, val toIndex: Int) : EditAction()
