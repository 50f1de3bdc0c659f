/*
 * Builds a Dialog from a layout resource and routes clicks on views registered by id to their
 * listeners. After a registered listener runs, the dialog dismisses itself. The layout id and
 * outside-touch flag must be set before the first create or show, because they are only read when
 * the Dialog is first built. The view getters and cancel search or act on that built Dialog, so
 * they need create or show to have run first.
 */
package com.quaririx.guoguoyy.view;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaririx.guoguoyy.R;

public class CusDialog implements View.OnClickListener{

    private TextView textView;
    private Dialog mDialog;
    /**
     * Defaults to true; changing it after the Dialog exists has no effect, since it is applied
     * only while building.
     */
    private boolean canCancelOutside=true;
    private int mLayoutId;
    /**
     * Keyed by view id; the CusDialog itself is installed as each view's listener and dispatches
     * through this map in onClick.
     */
    private SparseArray<View.OnClickListener> mClickMaps;
    private Context mContext;

    public CusDialog(Context context) {
        this.mContext = context;
        mClickMaps = new SparseArray<>();
    }

    public CusDialog setLayoutId(int _layoutId){
        mLayoutId = _layoutId;
        return this;
    }

    public CusDialog setCanCanceloutSide(boolean ball){
        canCancelOutside=ball;
        return this;
    }

    public CusDialog setOnClickListener(int _id, View.OnClickListener clizener) {
        mClickMaps.put(_id, clizener);
        return this;
    }

    public TextView getText(int _id){
        TextView textView=mDialog.findViewById(_id);
        return textView;
    }
    public EditText getEditText(int _id){
        EditText textView=mDialog.findViewById(_id);
        return textView;
    }

    public View getView(int _id){
        View view =mDialog.findViewById(_id);
        return view;
    }

    /**
     * Returns the trimmed text, so an input of "  abc " gives "abc"; the id must name an EditText
     * inside the built dialog.
     */
    public String getContent(int _id){
        EditText editText = mDialog.findViewById(_id);
        return editText.getText().toString().trim();
    }
    public ImageView getImageView(int _id){
        ImageView imageView=mDialog.findViewById(_id);
        return imageView;
    }


    public Dialog create(boolean isAtBottom){
        if (mDialog == null) {
            // Built only once; later create calls reuse this Dialog and skip the style, gravity
            // and width setup.
            mDialog = new Dialog(mContext , R.style.botttom_menu_dialog);
            mDialog.setContentView(mLayoutId);
            mDialog.setCancelable(false);
            //外部是否可以点击 false 不能 true 可以
            mDialog.setCanceledOnTouchOutside(canCancelOutside);
            Window window = mDialog.getWindow();
            if (isAtBottom) {
                window.setGravity(Gravity.BOTTOM);
            } else {
                window.setGravity(Gravity.CENTER);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretches the window to the full width, so only the vertical placement differs
            // between the bottom and center cases.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.gc_bottom_dialog_anim);
        }
        // Runs on every create call, even when the Dialog already exists, so listeners registered
        // later are attached when create is called again. A registered view is forced visible, and
        // ids not found in the layout are skipped.
        for (int i = 0, len = mClickMaps.size(); i < len; i++) {
            int key = mClickMaps.keyAt(i);
            View v = mDialog.findViewById(key);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
                v.setOnClickListener(this);
            }
        }
        return mDialog;
    }

    public Dialog show() {
        // When no Dialog exists yet, it is built centered; once built, its gravity is not changed
        // by later show calls.
        if (mDialog == null)
            create(false);
        mDialog.show();
        return mDialog;
    }

    public Dialog show(boolean isAtBottom) {
        // isAtBottom only matters on the first build, and an existing Dialog keeps its original
        // placement.
        if (mDialog == null)
            create(isAtBottom);
        mDialog.show();
        return mDialog;
    }

    public void cancel() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Runs the listener registered for this id, if any, then always dismisses, so every wired
        // view closes the dialog.
        int id = v.getId();
        View.OnClickListener clickListener = mClickMaps.get(id);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        mDialog.dismiss();
    }
}
