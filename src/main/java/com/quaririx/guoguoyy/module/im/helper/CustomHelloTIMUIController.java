/*
 * Entry point for drawing parsed custom messages; onDraw has an empty body, so nothing is added to
 * the parent group.
 */
package com.quaririx.guoguoyy.module.im.helper;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomHelloTIMUIController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data) {
        // 暂不绘制自定义消息
    }

}
