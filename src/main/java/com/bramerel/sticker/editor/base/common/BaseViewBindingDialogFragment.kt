/*
 * Base dialog fragment that builds its view from a ViewBinding and runs two separate data hooks.
 * onCreateView sets binding through the inflateBinding chain. onViewCreated then runs the
 * initView(Bundle?) chain, which ends in initData(Bundle?). Each onResume may run the no-argument
 * initData chain, which ends in initListener. The isFirstResume flag makes that hook run on the
 * first resume and afterwards only while shouldRefresh returns false. The show helpers add the
 * dialog in a transaction committed with state loss allowed.
 */
package com.bramerel.sticker.editor.base.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingDialogFragment<T : ViewBinding> : DialogFragment() {
    lateinit var binding: T

    // 刷新
    private var isFirstResume = true

    /**
     * commitAllowingStateLoss does not throw after the host has saved its state, but the added
     * dialog can then be lost if that state is restored.
     */
    fun showSafely(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    fun showDialog(manager: FragmentManager, tag: String?) = showSafely(manager, tag)

    fun safeShow(manager: FragmentManager, tag: String?) = showSafely(manager, tag)

    fun showWithSharedElement(manager: FragmentManager, tag: String?, view: View, transitionName: String) {
        // The view is paired with transitionName so the fragment transition can animate it as a
        // shared element.
        manager.beginTransaction().add(this, tag).addSharedElement(view, transitionName).commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A subclass must override one of inflateBinding, createBinding or createViewBinding, or
        // the chain reaches createViewBinding and throws IllegalStateException.
        binding = inflateBinding()
        return binding.root
    }

    /** 创建 ViewBinding（在 onCreateView 中调用） */
    open fun inflateBinding(): T = createBinding()

    open fun createBinding(): T = createViewBinding()

    open fun createViewBinding(): T =
        throw IllegalStateException("${javaClass.name} implements no binding hook")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This chain takes the saved state and is separate from the no-argument initData that
        // onResume triggers.
        initView(savedInstanceState)
    }

    /** 初始化视图组件（在 onViewCreated 中调用） */
    open fun initView(savedInstanceState: Bundle?) = init(savedInstanceState)

    open fun init(savedInstanceState: Bundle?) = initData(savedInstanceState)

    open fun initData(savedInstanceState: Bundle?) {}

    /** 在 onResume 时按需加载数据 */
    private fun refreshIfNeeded() {
        // With no view there is nothing to fill, so the first-resume flag stays set until a view
        // exists.
        if (view == null) return
        if (isFirstResume) {
            // 第一次 resume 一定调用，并标记
            initData()
            isFirstResume = false
        } else {
            // 后面的 resume：shouldRefresh() 返回 false 时才加载
            if (!shouldRefresh()) {
                // With the default shouldRefresh of true, this branch never runs, so data loads
                // only on the first resume.
                initData()
            }
        }
    }

    /** 返回 true 时跳过后续 onResume 的加载 */
    protected open fun shouldRefresh(): Boolean = true

    /** 加载数据（在 onResume 时按需调用） */
    open fun initData() = initListener()

    open fun initListener() {}
    override fun onResume() {
        super.onResume()
        refreshIfNeeded()
    }
}
