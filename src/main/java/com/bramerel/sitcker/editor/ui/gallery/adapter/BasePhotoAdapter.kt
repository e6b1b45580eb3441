/*
 * Abstract base for gallery photo lists built on ListAdapter. Each subclass must accept a
 * PictureSelectListener for clicks and a list of already selected results, which it uses to mark
 * its rows.
 */
package com.bramerel.sitcker.editor.ui.gallery.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.gallery.fragment.PictureSelectListener
import com.bramerel.sitcker.editor.ui.gallery.model.PictureResult as PhotoItem

abstract class BasePhotoAdapter<T, VH : RecyclerView.ViewHolder> :
    ListAdapter<T, VH> {

    constructor(diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback)

    abstract fun setSelectListener(listener: PictureSelectListener)
    abstract fun setSelectedItems(items: List<PhotoItem>)
}
