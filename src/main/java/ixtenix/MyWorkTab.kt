/*
 * Pairs a directory name with its list of files; the Int name defaults to zero.
 */
package ixtenix

import java.io.File

data class MyWorkTab(
    val name: Int = 0,
    val dirName: String,
    var datas: List<File>
)
