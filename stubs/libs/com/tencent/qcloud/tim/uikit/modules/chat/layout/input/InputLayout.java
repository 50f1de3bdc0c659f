package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for TUIKit's chat input area (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout): a
 * text field, plus the switches that turn off sending files and recording videos.
 */
public class InputLayout extends LinearLayout {
    private final EditText mTextInput;
    private boolean mSendFileDisable;
    private boolean mVideoRecordDisable;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTextInput = new EditText(context);
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
    }
}
