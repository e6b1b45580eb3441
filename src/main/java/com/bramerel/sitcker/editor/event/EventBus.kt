/*
 * Broadcasts any object to every current collector of sharedFlow, posting each event from its own
 * background coroutine so callers never suspend.
 */
package com.bramerel.sitcker.editor.event

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object EventBus {

    /**
     * With no replay or buffer, an event sent while nobody collects is dropped, and emit waits
     * until every collector has taken it.
     */
    private val mutableFlow = MutableSharedFlow<Any>()
    val sharedFlow: SharedFlow<Any> = mutableFlow.asSharedFlow()

    @OptIn(DelicateCoroutinesApi::class)
    fun send(event: Any) {
        GlobalScope.launch {
            mutableFlow.emit(event)
        }
    }

    /** The name the posters use for [send]. */
    fun post(event: Any) = send(event)

    /** The name the listeners use for [sharedFlow]. */
    fun getEventFlow(): SharedFlow<Any> = sharedFlow
}
