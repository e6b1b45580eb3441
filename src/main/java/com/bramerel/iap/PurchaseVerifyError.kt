package com.bramerel.iap

/**
 * value is the code passed to onPayResult: 0 for success, negative for failures.
 */
enum class PurchaseVerifyError(val value: Int) {
    SUCCESS(0),
    PRODUCT_NULL(-1001),  //商品为null
    NO_NETWORK(-1002),  //无网络
    IAP_TOKEN_ERROR(-1003),  //iap token有误
    ERROR(-1004), //其他错误

    ;
}
