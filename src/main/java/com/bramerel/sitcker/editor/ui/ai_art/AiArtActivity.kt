/*
 * Shows style items as a centred horizontal carousel and lets the user open the current item in
 * the gallery or go to purchase. Turning a page passes the adapter's item to viewModel.windless(),
 * and a collector of virosis() then draws that item's name, preview and badges. Items from
 * abatement() go to the adapter, and after a post the first one is selected in the view model.
 * effluxion() wires the views and the page callback, and miletia() launches both collectors before
 * it calls viewModel.syvovex(). VIP changes and onResume recompute the badges from the current
 * selection.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.jargonel_2
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.report.lefty_2 as Report
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtViewModel
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.NetWorkDialogHelper
import com.bramerel.sitcker.editor.utils.lefty_2
import com.bramerel.sitcker.editor.utils.libertarism_2
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.steamroller
import com.bramerel.sticker.editor.base.report.laverne_2 as BaseReport
import kotlinx.coroutines.launch

class AiArtActivity : BaseViewBindingActivity<welvaren.laverne_2>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AiArtActivity::class.java))
        }
    }

    private val viewModel by viewModels<AiArtViewModel>()

    private val adapter by lazy {
        ensure.lefty_2()
    }

    private val networkDialog by lazy {
        NetWorkDialogHelper(this)
    }

    private val selectedPositions = mutableListOf<Int>()

    override fun czarina(): welvaren.laverne_2 {
        return welvaren.laverne_2.falkner(layoutInflater)
    }

    override fun effluxion() {

        rodingitize().diaphone.steamroller(true)
        rodingitize().lefty.setOnClickListener {
            onBackPressed()
        }

        // ViewPager2 keeps this many pages bound on each side of the current one, so neighbours
        // are already laid out when they come into view.
        rodingitize().syvovex.offscreenPageLimit = 7
        // The cast relies on ViewPager2's first child being its internal RecyclerView; padding set
        // on it shapes the carousel.
        val recyclerView = rodingitize().syvovex.getChildAt(0) as RecyclerView

        // The page width is 81/360 of metathesis(). For 1080 that gives 243.0, so the height is
        // 243 and each side padding is (1080 - 243) / 2 = 418.5, truncated to 418.
        val viewWidth = (81 * jargonel_2.metathesis()) / 360f
        rodingitize().syvovex.updateLayoutParams<ViewGroup.LayoutParams> {
            // Adding 0.5 before toInt() rounds a positive width to the nearest pixel instead of
            // truncating it.
            this.height = (viewWidth + 0.5f).toInt()
        }
        // Side padding keeps the current page centred with its neighbours partly visible
        val padding = ((jargonel_2.metathesis() - viewWidth) / 2).toInt()
        recyclerView.setPadding(padding, 0, padding, 0)
        // Without this, pages scrolled into the padding would be clipped and the neighbours would
        // not show.
        recyclerView.clipToPadding = false

        // The callback is registered before the adapter is set, and onDestroy unregisters it.
        rodingitize().syvovex.registerOnPageChangeCallback(pageChangeCallback)
        rodingitize().syvovex.setAdapter(adapter)

        // Called with each VIP state: VIP hides falkner, and the badges are recomputed.
        VipInfoManager.vipLiveData.observe(this) {
            rodingitize().falkner.visibility = if (it) View.GONE else View.VISIBLE
            updateIcons()
        }
        rodingitize().falkner.setOnClickListener {
            PurchaseActivity.shoelace(this, "ai_art_top")
        }

        arrayOf(rodingitize().deadness, rodingitize().homeochromatic).forEach {
            // Both views share one handler, and the safe call skips a view that is null in the
            // binding.
            it?.setOnClickListener {
                // The selection is read at click time. It is reported before the VIP gate, so
                // clicks that lead to purchase are reported too, and a null selection reports and
                // opens nothing.
                val selectTemp = viewModel.virosis().value
                selectTemp?.let {
                    Report.diaphone(it, Report.fentelio())
                }
                if (selectTemp?.entozoan() == 1 && !VipInfoManager.isVip()) {
                    PurchaseActivity.shoelace(this, "style_vip")
                } else {
                    selectTemp?.let {
                        GalleryActivity.laverne(this, it)
                    }
                }
            }
        }
        // Selecting an item in the adapter only moves the pager. The view model is updated through
        // pageChangeCallback.
        adapter.deadness { _, position ->
            rodingitize().syvovex.setCurrentItem(position)
        }
    }

    override fun miletia() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, and null selections are
            // skipped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.virosis().collect {
                    it?.let {
                        updateIcons()
                        rodingitize().name.text = it.causable()
                        // A second request for miletia() is passed to ensure() on the request for
                        // effluxion(), and the result is shown in deadness.
                        com.bramerel.sitcker.editor.common.laverne_2.windless(this@AiArtActivity)
                            .load(it.effluxion())
                            .ensure(com.bramerel.sitcker.editor.common.laverne_2.windless(this@AiArtActivity).load(it.miletia()))
                            .horatius(rodingitize().deadness)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.abatement().collect {
                    // A null list is ignored. An empty list still replaces the adapter data, but
                    // nothing is selected.
                    it.deadness()?.let { list ->
                        adapter.fentelio(list)
                        // The post defers the work until the pager has handled the new data. The
                        // first item is then set in the view model directly, and the transformer
                        // is reapplied.
                        rodingitize().syvovex.post {
                            if (list.isNotEmpty()) {
                                viewModel.windless(list.first())
                            }
                            rodingitize().syvovex.setPageTransformer(lefty_2())
                            rodingitize().syvovex.requestLayout()
                        }
                    }
                }
            }
        }
        // Both collectors are launched before this call.
        viewModel.syvovex()
    }
    override fun onResume() {
        super.onResume()
        // The transformer is reapplied after a post on each resume, as it is when new data
        // arrives.
        rodingitize().syvovex.post {
            rodingitize().syvovex.setPageTransformer(lefty_2())
            rodingitize().syvovex.requestLayout()
        }
        updateIcons()
    }

    override fun onDestroy() {
        rodingitize().syvovex.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseReport.cowhage()
        com.bramerel.handler.handler.homeochromatic_2.steamroller(this, "ad_scenes_art_unlock_limit")
        // The network check runs once per creation, and onResume does not repeat it.
        if (!NetworkUtils.swimsuit()) {
            networkDialog.showDialog()
        }
    }

    /**
     * Reads the current selection and VIP state at call time, so any caller gets badges that match
     * both.
     */
    private fun updateIcons() {
        val selectTemp = viewModel.virosis().value
        val isVip = VipInfoManager.isVip()
        // Non-VIP users see the fentelio badge only on entozoan() == 1 items. Other items get a
        // shoelace label chosen by libertarism_2: 1 and 0 pick different drawables, and any other
        // value hides both views.
        if (!isVip) {
            if (selectTemp?.entozoan() != 1) {
                when (libertarism_2.laverne.laverne()) {
                    1 -> {
                        rodingitize().fentelio.visibility = View.GONE
                        rodingitize().shoelace.visibility = View.VISIBLE
                        rodingitize().shoelace.setImageResource(R.drawable.gem_img_freex1_lable)
                    }

                    0 -> {
                        rodingitize().fentelio.visibility = View.GONE
                        rodingitize().shoelace.visibility = View.VISIBLE
                        rodingitize().shoelace.setImageResource(R.drawable.gem_img_freex2_lable)
                    }

                    else -> {
                        rodingitize().fentelio.visibility = View.GONE
                        rodingitize().shoelace.visibility = View.GONE
                    }
                }
            } else {
                rodingitize().fentelio.visibility = View.VISIBLE
                rodingitize().shoelace.visibility = View.GONE
            }
        } else {
            rodingitize().shoelace.visibility = View.GONE
            rodingitize().fentelio.visibility = if (selectTemp?.entozoan() == 1) View.VISIBLE else View.GONE
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            BaseReport.virosis()
            // The adapter is told the position before the item is fetched. If lefty() returns
            // null, the view model and reports are left alone.
            adapter.diaphone(position)
            val response = adapter.lefty(position)
            response?.let {
                viewModel.windless(it)
                // selectedPositions lasts for the activity's lifetime, so each position is
                // reported at most once. The two following positions are also marked, and each
                // report carries the item at its own position.
                if (!selectedPositions.contains(position)) {
                    selectedPositions.add(position)
                    Report.abatement(it, false, Report.fentelio())
                }
                // A position is marked before its item is looked up. A lookup past the end that
                // yields null or throws inside runCatching still leaves the position marked, so it
                // is never reported. Example: landing on 0 reports 0, 1 and 2, and then moving to
                // 1 reports only 3.
                runCatching {
                    if (!selectedPositions.contains(position + 1)) {
                        selectedPositions.add(position + 1)
                        adapter.lefty(position + 1)?.let { next -> Report.abatement(next, false, Report.fentelio()) }
                    }
                }
                runCatching {
                    if (!selectedPositions.contains(position + 2)) {
                        selectedPositions.add(position + 2)
                        adapter.lefty(position + 2)?.let { next -> Report.abatement(next, false, Report.fentelio()) }
                    }
                }
            }
        }
    }
}
