/*
 * The style setters here only store their values and no code in this stub reads them, whereas
 * TUIKit's MessageLayout applies them when it draws each message; this stub also has no adapter.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for TUIKit's message list (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout): a
 * vertical RecyclerView that keeps the look (avatar, name, bubbles, text and time styles) it is given.
 */
public class MessageLayout extends RecyclerView {
    private int mAvatar;
    private int mAvatarRadius;
    private int[] mAvatarSize;
    private int mNameFontSize;
    private int mNameFontColor;
    private Drawable mRightBubble;
    private Drawable mLeftBubble;
    private int mChatContextFontSize;
    private int mRightChatContentFontColor;
    private int mLeftChatContentFontColor;
    private int mChatTimeFontSize;
    private int mChatTimeFontColor;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAvatar(int resId) {
        mAvatar = resId;
    }

    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        mAvatarSize = size;
    }

    public void setNameFontSize(int size) {
        mNameFontSize = size;
    }

    public void setNameFontColor(int color) {
        mNameFontColor = color;
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
    }

    public void setChatContextFontSize(int size) {
        mChatContextFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        mRightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftChatContentFontColor = color;
    }

    public void setChatTimeFontSize(int size) {
        mChatTimeFontSize = size;
    }

    public void setChatTimeFontColor(int color) {
        mChatTimeFontColor = color;
    }
}
