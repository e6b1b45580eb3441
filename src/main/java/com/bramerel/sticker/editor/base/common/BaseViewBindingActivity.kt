package com.bramerel.sticker.editor.base.common

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass hook that runs before edge-to-edge is enabled and before the content view is
        // set.
        onBeforeContentView()
        enableEdgeToEdge()
        window?.let {
            // Content draws behind the status bar, so dark status-bar icons are requested.
            WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = true
        }
        initStatusBar()
        binding = inflateBinding()
        setContentView(binding.root)
        // Only the bottom system-bar inset becomes padding; the top stays zero, so content sits
        // under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applySystemBarPadding(v, insets)
        }
        // Runs after binding and setContentView, so both hooks can use binding.
        initUI()
        initData()
    }

    open fun onBeforeContentView() {}

    /**
     * The binding hook. Screens implement one of inflateBinding, createBinding, getViewBinding or
     * createViewBinding; each default hands on to the next.
     */
    open fun inflateBinding(): T = createBinding()

    open fun createBinding(): T = getViewBinding()

    open fun getViewBinding(): T = createViewBinding()

    open fun createViewBinding(): T =
        throw IllegalStateException("${javaClass.name} implements no binding hook")

    /** The binding, for callers written against a getter. */
    @JvmName("requireBinding")
    fun getBinding(): T = binding

        companion object {
        private fun applySystemBarPadding(
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                0,
                0,
                0,
                systemBars.bottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            return insets
        }
    }

    /**
     * 初始化视图组件（在 setContentView 后调用）. Screens implement one of initUI, initView,
     * setupViews or initViews; each default hands on to the next.
     */
    open fun initUI() = initView()

    open fun initView() = setupViews()

    open fun setupViews() = initViews()

    open fun initViews() {}

    /**
     * 加载数据（在 initView 后调用）. Screens implement one of initData, onReady, loadData or
     * showDemoIfNeeded, or none.
     */
    open fun initData() = onReady()

    open fun onReady() = loadData()

    open fun loadData() = showDemoIfNeeded()

    open fun showDemoIfNeeded() {}
}
