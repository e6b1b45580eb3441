/*
 * ListAdapter form of BindingAdapter: the supplied DiffUtil callback works out row changes when
 * lists are submitted. Each row's ViewBinding comes from the factory and is filled by onBind with
 * the position, the binding and the item.
 */
package com.bramerel.sitcker.editor.common

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.functions.Function3

class BindingListAdapter<Data, VB : androidx.viewbinding.ViewBinding>(
    diff: DiffUtil.ItemCallback<Data>,
    private val viewBindingCreator: (ViewGroup) -> VB,
    private val onBind: Function3<Int, VB, Data, Unit>
) : ListAdapter<Data, BindingListAdapter<Data, VB>.BindingHolder>(diff) {

    inner class BindingHolder(
        val binding : VB
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        /**
         * getItem reads from the list last submitted to the ListAdapter.
         */
        onBind.invoke(position, holder.binding, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return BindingHolder(
            viewBindingCreator.invoke(parent)
        )
    }
}
