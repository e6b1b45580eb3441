/*
 * Holds one constant name string for the in-app purchase package.
 */
package com.bramerel.iap

object IapBase {
    const val baseName = "yolo_iap_base"
}
