/*
 * Task lifecycle states, each with an integer code. Negative codes cover the idle, uploading and
 * requesting steps, and 0 to 5 cover the queue, processing and end states.
 */
package com.bramerel.sitcker.editor.mode

enum class SDTaskStatus(val code: Int) {
    IDLE(-3),//空闲状态
    UPLOADING_PIC(-2),//上传图片中
    REQUESTING(-1),//请求中
    IN_QUEUE(0),
    PROCESSING(1),
    FINISH(2),//正常结束
    CANCELED(3),//取消结束
    FAILURE(4),//异常结束
    FINISH_BUT_CANCEL(5);//指点了取消，但是还是完成了

    companion object {
        /**
         * Maps a code back to its state and returns null for a null or unknown code; for example,
         * fromCode(1) is PROCESSING and fromCode(6) is null.
         */
        fun fromCode(code: Int?): SDTaskStatus? =
            when (code) {
                IDLE.code -> IDLE
                UPLOADING_PIC.code -> UPLOADING_PIC
                REQUESTING.code -> REQUESTING
                IN_QUEUE.code -> IN_QUEUE
                PROCESSING.code -> PROCESSING
                FINISH.code -> FINISH
                CANCELED.code -> CANCELED
                FAILURE.code -> FAILURE
                FINISH_BUT_CANCEL.code -> FINISH_BUT_CANCEL
                else -> null
            }
    }
}
