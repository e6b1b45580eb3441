/*
 * Exposes a VIP flag and a count as read-only LiveData, both starting with no value; only the flag
 * has a setter, which must run on the main thread.
 */
package com.bramerel.sitcker.editor.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object VipLiveDataHolder {

    private var vipStateMutable = MutableLiveData<Boolean>()
    private var countMutable = MutableLiveData<Int>()

    fun setVipState(value: Boolean) {
        vipStateMutable.setValue(value)
    }

    fun getVipStateLiveData(): LiveData<Boolean> = vipStateMutable
    fun getCountLiveData(): LiveData<Int> = countMutable
}
