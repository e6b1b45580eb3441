/*
 * Checks the hook order of BaseViewBindingActivity with two subclasses that record each hook call
 * in their calls list. One overrides inflateBinding, initUI and initData, the other createBinding,
 * initView and loadData. In both, the binding comes first, then the view hook, then the data hook.
 * HookActivity's initUI also records whether binding.startContent is the view findViewById finds,
 * which holds only once the binding's root is the content view.
 */
package com.bramerel.sticker.editor.base.common

import com.bramerel.sitcker.editor.R
import databinding.ActivitySplashBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class HookActivity : BaseViewBindingActivity<ActivitySplashBinding>() {
    val calls = mutableListOf<String>()

    override fun inflateBinding(): ActivitySplashBinding {
        calls += "inflateBinding"
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initUI() {
        calls += "initUI:" + (findViewById<android.view.View>(R.id.startContent) === binding.startContent)
    }

    override fun initData() {
        calls += "initData"
    }
}

/** A screen written against the other hook names that subclasses use. */
class OtherHookActivity : BaseViewBindingActivity<ActivitySplashBinding>() {
    val calls = mutableListOf<String>()

    override fun createBinding(): ActivitySplashBinding {
        calls += "createBinding"
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initView() {
        calls += "initView"
    }

    override fun loadData() {
        calls += "loadData"
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseViewBindingActivityTest {

    @Test
    fun bindingIsSetBeforeTheViewAndDataHooks() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()

        assertEquals(listOf("inflateBinding", "initUI:true", "initData"), activity.calls)
        // The binding's root must be the first child of the content frame, the view setContentView
        // was given.
        assertSame(activity.binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    @Test
    fun otherHookNamesRunInTheSameOrder() {
        val activity = Robolectric.buildActivity(OtherHookActivity::class.java).setup().get()

        assertEquals(listOf("createBinding", "initView", "loadData"), activity.calls)
    }
}
