/*
 * Hook for supplying an MCC, tried by MccCountry.getMcc before the device value.
 */
package com.bramerel.networklibrary.common.util

interface ICreateMcc {
    fun getMcc():String
}
