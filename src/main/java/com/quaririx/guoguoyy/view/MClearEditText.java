/*
 * The clear button lives in the end slot of the relative compound drawables. init takes the
 * drawable from that slot, sizes it and installs a text watcher. From then on updateClearButton
 * puts the button into that slot or empties it on every text change and every focus change.
 * onTouchEvent counts an ACTION_UP within the button's width of the end edge as a tap on it. The
 * start, top and bottom drawables are passed back unchanged each time.
 */
package com.quaririx.guoguoyy.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end, shown while it has focus and text; tapping the
 * button empties the field. The button is the end drawable set in the layout, or the system's
 * clear icon.
 */
public class MClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public MClearEditText(Context context) {
        super(context);
        init();
    }

    public MClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Relative drawables come in the order start, top, end, bottom, so index 2 is the end
        // slot.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The bounds are a square as wide as the text size in pixels; a text size of 42 px gives a
        // 42x42 button.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // This hides a drawable the layout put in the end slot while the field is still empty or
        // unfocused.
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        // init() runs after the superclass constructor, which may already call here.
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the button is hidden the end slot is null, so taps go straight to the normal
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            int width = getCompoundDrawablesRelative()[2].getBounds().width();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // In a right-to-left layout the end is the left edge. Example: a field 1000 px wide
            // with 20 px of right padding and a 42 px button counts x >= 938 as a tap on the
            // button.
            boolean onButton = rtl
                    ? event.getX() <= getPaddingLeft() + width
                    : event.getX() >= getWidth() - getPaddingRight() - width;
            if (onButton) {
                // Emptying the text fires onTextChanged, which hides the button again. Returning
                // true consumes the up event.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
