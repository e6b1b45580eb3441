package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramerel.sitcker.editor.R

/**
 * The onboarding guide's pages, one per guide title (guide_title1..3), each an item_guide_lottie
 * frame. The guide's own animations are not among the app's assets, so each frame shows a
 * placeholder picture.
 */
class GuidePagerAdapter : RecyclerView.Adapter<GuidePagerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_lottie, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    override fun getItemCount(): Int = 3
}
