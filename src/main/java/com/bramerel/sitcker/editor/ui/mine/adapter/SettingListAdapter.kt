/*
 * Binds a list of lefty_2 settings to rows of R.layout.item_setting, reusing recycled rows through
 * a ViewHolder kept in each view's tag. abatement() picks one of two row forms for each setting. A
 * switch row passes each toggle to the setting's virosis() callback. A tappable row shows an end
 * view and a hint, and calls virosis() with true on tap. Turning a switch on while isVip is false
 * is undone, and the purchase screen opens instead.
 */
package com.bramerel.sitcker.editor.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity

import repose.lefty_2

class SettingListAdapter(val settings: List<lefty_2>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row already carries its ViewHolder in the tag, so only a freshly inflated row
        // builds one.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_setting, null, false).apply { tag = ViewHolder(this) }
        val holder by lazy { view.tag as ViewHolder }
        getItem(position).apply {
            holder.icon.setImageResource(syvovex())
            holder.title.setText(czarina())
            if (abatement()){
                holder.endView.visibility  = View.GONE
                holder.switchBtn.visibility = View.VISIBLE
                // Clears the listener left from the row's earlier binding first, so setting
                // isChecked below cannot fire that old callback.
                holder.switchBtn.setOnCheckedChangeListener(null)
                holder.switchBtn.isChecked = windless()
                // Replaces any click action left on a recycled row that was last bound as a
                // tappable row.
                holder.container.setOnClickListener {  }
                // Switching on requires VIP; otherwise revert the switch and open the purchase page
                holder.switchBtn.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked && !isVip){
                        holder.switchBtn.isChecked = false
                        // The list's parent must have an Activity context, or this cast fails.
                        PurchaseActivity.advolution.shoelace(parent.context as Activity,"mine_home_fragment")
                    }else{
                        virosis().invoke(isChecked)
                    }
                }
            }else{
                holder.endView.visibility = View.VISIBLE
                holder.switchBtn.visibility = View.GONE
                holder.container.setOnClickListener { virosis().invoke(true) }
                // A null or empty hint is shown as an empty string.
                holder.hint.setText(metathesis()?.takeIf { it.isNotEmpty() }?:"")
            }
        }

        return view
    }

    override fun getItem(position: Int): lefty_2 {
        return settings.get(position)
    }

    /**
     * The row position doubles as its id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return settings.size
    }

    inner class ViewHolder(itemView: View) {
        val container: View
        val icon: ImageView
        val title: TextView
        val endView: View
        val hint: TextView
        val switchBtn: Switch

        init {
            container = itemView.findViewById(R.id.itemView)
            icon = itemView.findViewById(R.id.ivSetting)
            title = itemView.findViewById(R.id.tvTitle)
            endView = itemView.findViewById(R.id.endView)
            hint = itemView.findViewById(R.id.tvHint)
            switchBtn = itemView.findViewById(R.id.switchBtn)
        }

    }

    var isVip: Boolean = false
}
