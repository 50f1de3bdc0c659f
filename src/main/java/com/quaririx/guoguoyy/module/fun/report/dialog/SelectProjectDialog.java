/*
 * Builds a bottom-anchored, full-width dialog that shows six labelled items in a three-column
 * grid. Each item carries a numeric type code and a selected flag. Callers register click handlers
 * by view id and then call create() or show(). The dialog wires every registered id it finds in
 * its layout to onClick, which forwards the click to that id's handler. The SPBean list is filled
 * once and kept across calls, so selections survive reopening until reSet() clears them;
 * getSelectList(), getSelectStr() and refresh() read the current selection back.
 */
package com.quaririx.guoguoyy.module.fun.report.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.adpter.DialogAdpter;
import com.quaririx.guoguoyy.module.fun.report.bean.SPBean;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectDialog implements View.OnClickListener {
    private Dialog mDialog;
    private Context mContext;
    /**
     * Maps a view id in the dialog layout to its handler, one handler per id; a later put for the
     * same id replaces the earlier one.
     */
    private SparseArray<View.OnClickListener> mClickMaps;
    private DialogAdpter dialogAdpter;
    private int mLayoutId;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private List<SPBean> list = new ArrayList<>();
    StringBuffer buffer;
    /**
     * Result list of getSelectList(); the same instance is cleared and refilled on each call, so
     * earlier results change with it.
     */
    List<Integer> typeList = new ArrayList<>();
    public SelectProjectDialog(Context context){
        this.mContext = context;
        mClickMaps = new SparseArray<View.OnClickListener>();
    }


    /**
     * Only ids registered before the first create() or show() get wired automatically, because
     * show() calls create() only while the dialog is null; a later registration needs another
     * create() call.
     */
    public SelectProjectDialog setOnClickListener(int id,View.OnClickListener listener){
        mClickMaps.put(id,listener);
        return this;
    }


    public Dialog create() {
        // The dialog and its views are built only once, and the ButterKnife binding must happen
        // before initRecy() below uses recycle.
        if(mDialog==null) {
            mDialog = new Dialog(mContext, R.style.botttom_menu_dialog);
            View root = View.inflate(mContext, R.layout.dialog_select_project, null);
            mDialog.setContentView(root);
            ButterKnife.bind(this,root);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.gc_bottom_dialog_anim);//添加动画
        }

        // Runs on every create() call: each registered id found in the layout is made visible and
        // routed through onClick, and ids absent from this layout are skipped.
        for (int i = 0; i < mClickMaps.size(); i++) {
            int key = mClickMaps.keyAt(i);
            View view = mDialog.findViewById(key);
            if(view!=null){
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(this);
            }
        }
        // Also runs on every call, replacing the adapter but keeping the same list and its
        // selection flags.
        initRecy();

        return mDialog;
    }



    public Dialog show(){
        if(mDialog==null){
            create();
        }
        mDialog.show();
        return mDialog;
    }


    /**
     * Needs create() or show() to have run first, since mDialog is null until then.
     */
    public void cancel(){
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        View.OnClickListener listener = mClickMaps.get(id);
        if(listener!=null){
            listener.onClick(v);
        }
    }


    private void setData() {

        String[] s = new String[]{"体重", "体温", "心率", "胎心", "血压", "血糖"};
        // Pairs each label with the code at the same index, so the first label gets type 5 and the
        // second gets 2; all start unselected.
        int[] typeInt = new int[]{5, 2, 8, 1, 3, 4};
        for (int i = 0; i < s.length; i++) {
            SPBean bean = new SPBean();
            bean.setTxt(s[i]);
            bean.setSelect(false);
            bean.setType(typeInt[i]);
            list.add(bean);
        }
    }


    private void initRecy() {

        // Fills the list only the first time, so an adapter rebuilt by a later create() keeps
        // earlier selections.
        if (list.isEmpty()) {
            setData();
        }
        // Three columns for six items gives two rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycle.setLayoutManager(manager);
        dialogAdpter = new DialogAdpter(R.layout.item_dialog_project_select, list);
        recycle.setAdapter(dialogAdpter);
        dialogAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dialogAdpter.changeItem(position);
            }
        });
    }


    /**
     * Needs initRecy() to have run so that dialogAdpter exists.
     */
    public void reSet() {
        for (SPBean bean : list) {
            bean.setSelect(false);
        }
        dialogAdpter.notifyDataSetChanged();
    }


    /**
     * Collects the codes of selected items in list order; for example, selecting the second and
     * fourth labels returns [2, 1].
     */
    public List getSelectList() {
        typeList.clear();
        for (SPBean bean : list) {
            if (bean.isSelect()) {
                typeList.add(bean.getType());
            }
        }
        return typeList;
    }

    /**
     * Joins the selected labels with 、 and strips the trailing separator: two selections A and B
     * give A、B, and no selection gives an empty string.
     */
    public String getSelectStr() {
        buffer = new StringBuffer();
        for (SPBean bean : list) {
            if (bean.isSelect()) {
                buffer.append(bean.getTxt() + "、");
            }
        }
        if (buffer.toString().endsWith("、")) {
            return buffer.substring(0, buffer.length() - 1);
        } else {
            return buffer.toString();
        }
    }


    /**
     * True when at least one item is selected; it also refills typeList as a side effect of
     * getSelectList().
     */
    public boolean  refresh(){
       return getSelectList().size() > 0;

    }

}
