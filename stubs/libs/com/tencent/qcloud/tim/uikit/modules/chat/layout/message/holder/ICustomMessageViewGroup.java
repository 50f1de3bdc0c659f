package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

/**
 * Stand-in for TUIKit's ICustomMessageViewGroup, the container a custom message draws into. The app uses no member.
 */
public interface ICustomMessageViewGroup {
}
