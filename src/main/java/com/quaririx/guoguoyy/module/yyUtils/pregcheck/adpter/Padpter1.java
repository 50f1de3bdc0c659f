/*
 * Lists check items from PregDtiBean, showing each title with surrounding whitespace removed.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregDtiBean;

import java.util.List;

public class Padpter1 extends BaseQuickAdapter<PregDtiBean.CheckListBean, BaseViewHolder> {
    public Padpter1(int layoutResId, @Nullable List<PregDtiBean.CheckListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder hleper, PregDtiBean.CheckListBean checkListBean) {
        // Trimming needs a non-null title, since trim is called on it directly.
        hleper.setText(R.id.txt, checkListBean.getTitle().trim());
    }
}
