/*
 * Styles a Tencent IM UIKit ChatLayout and interprets custom messages. customizeChatLayout sets up
 * the title bar, the message list and the input area in one pass. The inner CustomMessageDraw
 * listener parses a custom element's bytes as JSON into a CustomHelloMessage. It logs through
 * IMLog when parsing fails or the version is not supported, and otherwise hands the data to
 * CustomHelloTIMUIController.
 */
package com.quaririx.guoguoyy.module.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.gson.Gson;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.im.base.IMLog;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    /**
     * Used to resolve the colors and drawables in customizeChatLayout.
     */
    private Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * Changes only the title bar, message layout and input layout of the given ChatLayout.
     */
    public void customizeChatLayout(ChatLayout layout) {
        TitleBarLayout titleBar = layout.getTitleBar();
        titleBar.setLeftIcon(R.mipmap.icon_back);
        // The right icon takes a color resource, and with the listener set to null the right side
        // has no click action.
        titleBar.setRightIcon(R.color.trans);
        titleBar.setOnRightClickListener(null);
        titleBar.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // 设置消息列表背景色
        MessageLayout messageLayout = layout.getMessageLayout();
        // The color ints here are ARGB values with alpha 0xFF, so each one is fully opaque.
        messageLayout.setBackground(new ColorDrawable(0xFFF6F6F6));

        // 设置头像
        messageLayout.setAvatar(R.mipmap.icon_head);
        // The radius of 41 matches the 41 by 41 avatar size set on the next line.
        messageLayout.setAvatarRadius(41);
        messageLayout.setAvatarSize(new int[]{41, 41});

        // 设置昵称
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0xFF666666);

        // 设置聊天气泡背景图
        messageLayout.setRightBubble(mContext.getDrawable(R.drawable.im_right));

        messageLayout.setLeftBubble(mContext.getDrawable(R.drawable.im_left));

        // 设置聊天文字大小
        messageLayout.setChatContextFontSize(14);

        // 设置聊天文字颜色
        messageLayout.setRightChatContentFontColor(0xFFFFFFFF);
        messageLayout.setLeftChatContentFontColor(0xFF333333);


        // 设置聊天时间字体大小
        messageLayout.setChatTimeFontSize(12);

        // 设置聊天时间字体颜色
        messageLayout.setChatTimeFontColor(0xFF999999);

        //获取输入区域
        InputLayout inputLayout = layout.getInputLayout();
        // 设置输入框背景色
        inputLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        // 禁用发送文件
        inputLayout.disableSendFileAction(true);
        // 禁用发送视频
        inputLayout.disableVideoRecordAction(true);
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing helper, for example
     * helper.new CustomMessageDraw().
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {

            // 开发者可以根据自己的定义ICustomMessageViewGroup，CustomHelloMessage，CustomHelloTIMUIController的逻辑展示自定义消息UI
            // 此处"text_link"，"version"等只是一个示例，开发者可以替换成自己的
            // 2 为自定义消息类型
            if (messageInfo.getTimMessage().getElemType() != 2) {
                return;
            }
            // new String(elem.getData()) decodes the bytes with the platform default charset, and
            // it does so the same way in each log line below.
            V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();
            // data stays null when Gson throws, so a bad payload reaches the null branch below as
            // well.
            CustomHelloMessage data = null;
            try {
                // 自定义消息
                data = new Gson().fromJson(new String(elem.getData()), CustomHelloMessage.class);
            } catch (Exception e) {
                IMLog.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            // A parse failure therefore logs twice, first the warning in the catch block and then
            // this error.
            if (data == null) {
                IMLog.e(TAG, "No Custom Data: " + new String(elem.getData()));
            } else if (data.version == 1 || (data.version == 4 && data.businessID.equals("text_link"))) {
                // Reached for version 1 with any businessID, or version 4 with businessID
                // text_link. Gson builds the object through its default constructor, so absent
                // keys keep the field defaults; {"version":4}, for example, is drawn.
                CustomHelloTIMUIController.onDraw(parent, data);
            } else {
                // Any other version ends here, including the default 0 when the JSON has no
                // version key.
                IMLog.w(TAG, "unsupported version: " + data);
            }
        }
    }

}
