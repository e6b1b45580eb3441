/*
 * Plain RecyclerView adapter that builds each row's ViewBinding from a factory and hands position,
 * binding and item to the onBind callback. Items live in a private list that submitData replaces
 * in full, followed by a full refresh.
 */
package com.bramerel.sitcker.editor.common

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.functions.Function3

class BindingAdapter<Data, VB : androidx.viewbinding.ViewBinding>(
    private val viewBindingCreator: (ViewGroup) -> VB,
    private val onBind: Function3<Int, VB, Data, Unit>
) : RecyclerView.Adapter<BindingAdapter<Data, VB>.BindingHolder>() {

    private val items = ArrayList<Data>()

    inner class BindingHolder(
        val binding : VB
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        onBind.invoke(position, holder.binding, itemAt(position))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the elements in, so later changes to the caller's list don't reach the adapter; every
     * row rebinds.
     */
    fun submitData(data: List<Data>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns a snapshot; changing it doesn't change the adapter.
     */
    fun currentItems(): List<Data> {
        return items.toList()
    }

    fun itemAt(position: Int): Data {
        return items[position]
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return BindingHolder(
            viewBindingCreator.invoke(parent)
        )
    }

}
