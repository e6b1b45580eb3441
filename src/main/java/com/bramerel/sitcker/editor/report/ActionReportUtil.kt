/*
 * Builds template action records and uploads them in background batches. report() puts an action
 * on a bounded queue, counts it and starts a send loop if none is running. Each round waits two
 * seconds, drains a batch, posts it through ApiClient with common request fields, then schedules
 * the next round. A round that finds nothing pending clears running under the object lock, which
 * ends the loop.
 */
package com.bramerel.sitcker.editor.report

import com.blankj.utilcode.util.GsonUtils
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ActionReportUtil {

    var vipEnabled: Boolean = false

    /**
     * Raised after each put and lowered only on a successful poll, so it can briefly lag the
     * queue; it steers batch size but is not exact.
     */
    private val pending = AtomicInteger()

    /**
     * Holds at most 5000 actions, and put() blocks the caller while it is full.
     */
    private val queue: BlockingQueue<ActionInfo> = LinkedBlockingQueue(5000)

    /**
     * Changed only inside synchronized(this), so concurrent report() calls never start two loops.
     */
    @Volatile
    private var running: Boolean = false
    private val scope = CoroutineScope(Dispatchers.IO)

    private fun takeNext(): ActionInfo? {
        val next = queue.poll()
        if (next != null) pending.getAndDecrement()
        return next
    }

    // Sends queued actions in batches every two seconds until nothing more is sent.
    private fun startActionReport() {
        scope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                delay(2000L)
                if (running && pending.get() > 0) {
                    val actions = mutableListOf<ActionInfo>()
                    if (pending.get() >= 20) {
                        // With 20 or more pending, this polls 21 times; for example, 30 pending
                        // sends 21 now and leaves 9 for the next round.
                        repeat(21) {
                            takeNext()?.let { actions.add(it) }
                        }
                    } else {
                        // The inclusive range polls pending+1 times; with 5 pending that is six
                        // polls, and any null result is skipped.
                        for (i in 0..pending.get()) {
                            takeNext()?.let { actions.add(it) }
                        }
                    }
                    if (actions.size > 0) {
                        // Send failures are swallowed; the batch was already removed from the
                        // queue, so it is not retried.
                        runCatching {
                            val actionParams = ActionParams(actions)
                            ApiClient.service.action(RequestContent.withCommon(actionParams))
                        }
                        // Launches a fresh coroutine instead of nesting, so each round sends at
                        // most one batch and then waits again.
                        startActionReport()
                    }
                } else {
                    // Rechecks under the lock so that an action queued just after the check above
                    // is picked up by a restart here, or starts its own loop once running is
                    // false.
                    synchronized(this@ActionReportUtil) {
                        if (pending.get() > 0) startActionReport() else running = false
                    }
                }
            }
        }
    }

    fun report(action: ActionInfo) {
        queue.put(action)
        pending.getAndIncrement()
        synchronized(this) {
            if (!running) {
                running = true
                startActionReport()
            }
        }
    }

    fun createPictureAction(
        template: PictureTemplate,
        actionType: String,
        source: String?,
    ): ActionInfo {
        val actionInfo = ActionInfo()
        actionInfo.templateId = template.id
        actionInfo.actionType = actionType
        actionInfo.time = System.currentTimeMillis()
        val extraInfo = ActionExtraInfo()
        extraInfo.tagId = "${template.tagId}"
        extraInfo.vipEnabled = vipEnabled
        extraInfo.type = "template"
        extraInfo.module = source ?: "default"
        extraInfo.vipStatus = VipInfoManager.isVip()
        // The module, tag and VIP flags travel as one JSON string, and the module falls back to
        // "default" when source is null.
        actionInfo.extra = GsonUtils.toJson(extraInfo).toString()
        return actionInfo
    }

    fun createAiArtAction(
        template: AiArtTemplateResponse,
        actionType: String,
        source: String?,
    ): ActionInfo {
        val actionInfo = ActionInfo()
        actionInfo.templateId = template.id
        actionInfo.actionType = actionType
        actionInfo.time = System.currentTimeMillis()
        val extraInfo = ActionExtraInfo()
        extraInfo.tagId = template.tagId
        extraInfo.vipEnabled = vipEnabled
        extraInfo.type = "template"
        extraInfo.module = source ?: "default"
        extraInfo.vipStatus = VipInfoManager.isVip()
        actionInfo.extra = GsonUtils.toJson(extraInfo).toString()
        return actionInfo
    }


    object TemplateAction {
        const val SHOW = "tpl_show"
        const val CLICK = "tpl_click"
        const val USE = "tpl_use"
        const val SHOW_CACHE = "tpl_show_cache"
        const val EXPORT = "tpl_export"

        const val LAST_TPL_BEFORE_VIP = "last_tpl_before_vip"
    }

}
