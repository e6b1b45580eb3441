package com.bramerel.sitcker.editor.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bramerel.cache.storage.StorageManager
import com.bramerel.networklibrary.common.util.DeviceInfoUtils
import com.bramerel.sitcker.editor.ui.contact.repository.ContactUsRepository
import kotlinx.coroutines.launch
import profitable.ContactStatusParams
import ixtenix.SettingItem
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.browser.BrowserActivity
import com.bramerel.sitcker.editor.ui.contact.ContactUsActivity
import com.bramerel.sitcker.editor.ui.mine.adapter.MineMenuAdapter as SettingAdapter
import com.bramerel.sitcker.editor.ui.mine.viewmodel.RemoveLogoViewModel as SettingViewModel
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.utils.MarketUtils
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.adjustStatusBarHeight
import databinding.ActivitySettingListBinding as SettingListBinding

class SettingListAcitvity : BaseViewBindingActivity<SettingListBinding> () {


    /** The settings row as this screen names its parts: icon, name, switch, state, version hint, action. */
    private fun SettingItem(
        iconId: Int, itemName: String, enableSwitch: Boolean = false, initialState: Boolean = false,
        version: String? = null, onClickListener: (Boolean) -> Unit,
    ) = ixtenix.SettingItem(iconId, itemName, enableSwitch, initialState, version, onClickListener)

    companion object{
        fun start(context: Context) {
            context.startActivity(Intent(context,SettingListAcitvity::class.java))
        }
    }

    /**
     * Scoped to this activity, so the remove-logo flag survives configuration changes along with
     * the view model.
     */
    private val viewModel by viewModels<SettingViewModel>()

    /**
     * Created on first use, so the dialog is only built once it is shown or dismissed.
     */
    private val dialog:RateUsDialog by lazy{
        RateUsDialog(this)
    }



    /**
     * Built on first access, from initData, because getString needs the activity's resources. The
     * remove-logo switch reads viewModel.removeLogEnabled only once, when the list is built, and
     * each toggle writes the new state back to it. Item order here is the order shown on screen.
     */
    private val settings  by lazy{

        val removeLogeItemName = getString(R.string.setting_title_remove_log)
        val rateItemName = getString(R.string.setting_title_rete_us)
        val contectUsItemName = getString(R.string.setting_title_contact_us)
        val termsItemName = getString(R.string.setting_title_terms_of_service)
        val privacyItemName = getString(R.string.setting_title_privacy_policy)
        val appUpgrade = getString(R.string.setting_title_app_upgrade)

        // remove log 状态切换
        mutableListOf<SettingItem>(
            SettingItem(
                R.drawable.photoedit_icon_remove_logo,
                removeLogeItemName,
                enableSwitch = true,
                initialState =  viewModel.removeLogEnabled,
                onClickListener = { viewModel.removeLogEnabled = it },
            ),
            SettingItem(
                iconId = R.drawable.photoedit_icon_collect,
                itemName =rateItemName,
                onClickListener = {
                  dialog.show()
                }
            ),
            SettingItem(
                iconId = R.drawable.photoedit_icon_contact_us,
                itemName = contectUsItemName,
                onClickListener = {
                    ContactUsActivity.start(this@SettingListAcitvity)
                }
            ),
            SettingItem(
                iconId = R.drawable.photoedit_icon_terms_of_service,
                itemName = termsItemName,
                onClickListener = {
                    BrowserActivity.start(this@SettingListAcitvity,getString(R.string.setting_title_terms_of_service),"https://photo-editor.example/photo-api/static/legal/user_agreement.html")
                }
            ),
            SettingItem(
                iconId = R.drawable.photoedit_icon_privacy_policy,
                itemName = privacyItemName,
                onClickListener = {
                    BrowserActivity.start(this@SettingListAcitvity,getString(R.string.setting_title_privacy_policy),"https://photo-editor.example/photo-api/static/legal/privacy-policy.html")
                }
            ),
            SettingItem(
                iconId = R.drawable.photoedit_ic_upgrade,
                itemName = appUpgrade,
                enableSwitch = false,
                initialState = false,
                version = "1.1.96",
                onClickListener = {
                    MarketUtils.openMarket(this,"com.bramerel.sitcker.editor")
                }
            ),
        )
    }
    private val adapter:SettingAdapter by lazy {
        SettingAdapter()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun inflateBinding(): SettingListBinding {
       return SettingListBinding.inflate(layoutInflater)
    }

    /**
     * The whole list is handed over once. Later changes to an item's state come through its own
     * listener, not through a new list.
     */
    override fun initData() {
        adapter.submitList(settings)
        // The contact row's hint counts the support answers that came since the chat was last read.
        lifecycleScope.launch {
            val since = StorageManager.getLong("sp_key_contact_last_message_time", 0L)
            val params = ContactStatusParams(DeviceInfoUtils.getDeviceId(this@SettingListAcitvity), since)
            ContactUsRepository().fetchFeedbackUnreadCount(params).collect {
                val unread = it.data?.unread ?: 0
                settings[2].hint = if (unread > 0) unread.toString() else null
                adapter.notifyItemChanged(2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the rate dialog from outliving the activity's window.
        dialog.dismiss()
    }

    override fun initView() {
        binding.toolBarSpace.adjustStatusBarHeight(true)
        binding.back.setOnClickListener {
            onBackClick(it)
        }
        binding.lvSetting.adapter = adapter
    }
}
