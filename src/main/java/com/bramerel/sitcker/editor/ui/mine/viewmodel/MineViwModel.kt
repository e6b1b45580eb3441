/*
 * Keeps a fixed list of eight work tabs, each pairing a string resource with a folder name, and
 * exposes it as a read-only StateFlow. The file lists start empty and are filled only when refresh
 * or getTabFiles runs. That call lists each tab's folder in a coroutine and emits a new list.
 */
package com.bramerel.sitcker.editor.ui.mine.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ixtenix.MyWorkTab as TabItem
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.utils.WorkFolders as FileUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MineViwModel : ViewModel() {

    /**
     * The list order is the tab order, and refreshing keeps it, since map preserves order.
     */
    private val tabs = MutableStateFlow(
        listOf(
            TabItem(R.string.photots, "template", listOf()),
            TabItem(R.string.collage, "collage", listOf()),
            TabItem(R.string.ai_photo, "aiPhoto", listOf()),
            TabItem(R.string.art_style, "artStyle", listOf()),
            TabItem(R.string.future_baby, "ai_baby", listOf()),
            TabItem(R.string.oldage, "oldAge", listOf()),
            TabItem(R.string.hair_salon, "hairSalon", listOf()),
            TabItem(R.string.enhancer, "enhancer", listOf())
        )
    )

    val tabList: StateFlow<List<TabItem>> = tabs.asStateFlow()

    // The names the mine tab reads the works and reloads them by.
    val workListFlow: StateFlow<List<TabItem>> get() = tabList
    fun refresh() = getTabFiles()

    // Refreshes every tab with the plain files (no directories) found in its folder.
    fun getTabFiles() {
        viewModelScope.launch {
            // Each tab is rebuilt with the same name and folder and a new file list. A folder
            // whose listFiles returns null gets an empty list.
            val updateList = tabs.value.map { item ->
                TabItem(item.name, item.dirName,
                        FileUtils.dirFor(
                            item.dirName
                        ).listFiles()?.filter { !it.isDirectory }?.toList() ?: listOf())
            }
            // Emits the whole rebuilt list at once, so collectors never see a partly refreshed set
            // of tabs.
            tabs.emit(updateList)
        }
    }
}
