/* Stand-in for VerificationCodeView (com.jyn.vcview): a row of one-digit boxes that reports the code as it changes and when every box is filled. */
package com.jyn.vcview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The number of boxes comes from the layout attribute vcv_et_number (default 4), an attr the app
 * declares. Digits typed or pasted flow into the boxes in order; delete on an empty box clears
 * the one before it.
 */
public class VerificationCodeView extends LinearLayout implements View.OnFocusChangeListener {
    private final EditText[] boxes;
    private OnCodeFinishListener onCodeFinishListener;
    private boolean spreading;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int number = 4;
        // Only vcv_et_number is read. The library's other vcv_et_ attributes, such as box width,
        // text size, text colour and input type, are ignored here, and the fixed values below are
        // used instead.
        int attr = context.getResources().getIdentifier("vcv_et_number", "attr", context.getPackageName());
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            number = a.getInt(0, number);
            a.recycle();
        }
        float density = getResources().getDisplayMetrics().density;
        boxes = new EditText[Math.max(1, number)];
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!spreading) spread();
            }
        };
        for (int i = 0; i < boxes.length; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.addTextChangedListener(watcher);
            box.setOnFocusChangeListener(this);
            final int index = i;
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && index > 0 && boxes[index].length() == 0) {
                    boxes[index - 1].setText("");
                    return true;
                }
                return false;
            });
            LayoutParams lp = new LayoutParams((int) (40 * density), LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            addView(box, lp);
            boxes[i] = box;
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    /** Moves focus to the box the next digit goes into and opens the keyboard. */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        EditText target = currentBox();
        if (target != v) {
            target.requestFocus();
        }
        target.setSelection(target.length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private EditText currentBox() {
        for (EditText box : boxes) {
            if (box.length() == 0) return box;
        }
        return boxes[boxes.length - 1];
    }

    /** Puts the entered characters one per box, in order, then reports the code. */
    private void spread() {
        StringBuilder all = new StringBuilder();
        for (EditText box : boxes) {
            all.append(box.getText());
        }
        String code = all.length() > boxes.length ? all.substring(0, boxes.length) : all.toString();
        spreading = true;
        for (int i = 0; i < boxes.length; i++) {
            String digit = i < code.length() ? code.substring(i, i + 1) : "";
            if (!digit.contentEquals(boxes[i].getText())) {
                boxes[i].setText(digit);
            }
        }
        spreading = false;
        EditText target = currentBox();
        if (!target.hasFocus() && hasFocus()) {
            target.requestFocus();
        }
        target.setSelection(target.length());
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(this, code);
            if (code.length() == boxes.length) {
                onCodeFinishListener.onComplete(this, code);
            }
        }
    }
}
