package com.bramerel.networklibrary.http.constants

/**
 * 网络请求日志识别规则
 *
 */
internal object HttpLogPatterns {
    /** HTTP 请求标识 tag。 */
    const val yoloHttpTag: String = "yolo_http_tag"

    /** HTTP 配置 key。 */
    const val yoloHttpKey: String = "yolo_http_key"

    /** 业务 HTTP 配置 key。 */
    const val businessHttpKey: String = "yolo_business_http_key"

    /** 请求签名 Header。 */
    const val authorizationHeader: String = "Authorization"

    /** 会话 token Header。 */
    const val xTokenHeader: String = "x-token"

    /** 携带加密向量的 Header。 */
    const val yoloAuthHeader: String = "X-Yolo-Auth"

    /**
     * 请求方法正则，日志识别规则时使用
     */
    private const val methodPattern =
        "(GET|POST|HEAD|DELETE|PUT|PATCH|MOVE|REPORT|PROPPATCH)"

    /**
     * 数字正则，日志开始识别规则时使用
     */
    private const val digitsPattern = "[0-9]+"

    /**
     * 判断日志结束
     *
     * @param message 日志消息
     * @return 是否结束
     */
    fun isLogEnd(message: String): Boolean {
        // Matches "--> END <METHOD>" after a request or "<-- END HTTP" after a response. The Regex
        // is compiled again on every call.
        return Regex("--> END $methodPattern").containsMatchIn(message)
                || message.contains("<-- END HTTP")
    }

    /**
     * 日志开始判断
     *
     * @param message 日志消息
     * @return 是否开始
     */
    fun isLogStart(message: String): Boolean {
        // "--> END POST" is not a start because "END " sits between the arrow and the method. "<--
        // " followed by digits is the first line of a response.
        return Regex("--> $methodPattern").containsMatchIn(message)
                || Regex("<-- $digitsPattern").containsMatchIn(message)
    }
}
