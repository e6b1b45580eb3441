package com.bramerel.sticker.editor.base.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<T : ViewBinding> : Fragment() {
    protected lateinit var binding: T

    /** The binding, for screens written against this name. */
    protected val viewBinding: T get() = binding

    // 首次加载数据
    private var isFirstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed so subclasses can inflate with the parent's layout params.
        binding = inflateBinding(container)
        return binding.root
    }

    /** The binding, for pages written against a getter. */
    fun requireBinding(): T = binding

    /** 创建 ViewBinding（在 onCreateView 中调用） */
    open fun inflateBinding(container: ViewGroup?): T = createBinding(container)

    open fun createBinding(container: ViewGroup?): T = createViewBinding(container)

    open fun createViewBinding(parent: ViewGroup?): T =
        throw IllegalStateException("${javaClass.name} implements no binding hook")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and initData run every time a view is created, while loadData runs on the first
        // resume only.
        initUI()
        initListener()
        initData()
    }

    /**
     * 初始化视图组件（在 onViewCreated  中调用）. Pages implement one of initUI, initView or
     * setupToolbar; each default hands on to the next.
     */
    open fun initUI() = initView()

    open fun initView() = setupToolbar()

    open fun setupToolbar() {}

    /** Sets the click and other listeners, after the view hook. */
    open fun initListener() {}

    /** 加载数据（在 initView 后调用）. Pages implement initData or bindData, or neither. */
    open fun initData() = bindData()

    open fun bindData() {}

    /** 加载数据（在 onResume 中首次调用，页面初始化时自动获取） */
    open fun loadData() {}

    override fun onResume() {
        super.onResume()
        loadDataOnFirstResume()
    }

    private fun loadDataOnFirstResume() {
        if (view == null) return
        // The flag is never reset when the view is recreated, so loadData runs once per fragment
        // instance.
        if (isFirstResume) {
            loadData()
            isFirstResume = false
        }
    }

    open fun pageTitle(): String = ""
}
