package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for TUIKit's MessageInfo (com.tencent.qcloud.tim.uikit.modules.message.MessageInfo): a chat message
 * wrapping the IM SDK's V2TIMMessage.
 */
public class MessageInfo {
    private V2TIMMessage mTimMessage;

    public V2TIMMessage getTimMessage() {
        return mTimMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        mTimMessage = timMessage;
    }
}
