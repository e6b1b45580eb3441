/*
 * Holds one mutable, process-wide channel string, defaulting to "gp".
 */
package com.bramerel.networklibrary.http.constants

/*
*@Description 渠道配置
*/


class ChannelConfig {
    companion object{
        var channel: String = "gp"
   }
}
