package com.bramerel.editor.listener;

import java.io.Serializable;

/**
 * Serializable, so an instance can be stored in an Intent or Bundle if everything it references is
 * serializable too.
 */
public interface YoAdxShowListener extends Serializable {

    /**
     * 展示广告
     */
    void onShow();

    /**
     * 点击广告
     * @param  type 广告点击的地方
     */
    void onAdClick(int type);

    /**
     * 关闭广告
     */
    void onDismiss();
}
