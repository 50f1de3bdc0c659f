/*
 * Fills a single-layout list of BsuperBean rows, choosing which text views to set by the bean's
 * type.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BsuperBean;

import java.util.List;

public class BsuperAdpeter extends BaseQuickAdapter<BsuperBean, BaseViewHolder> {
    public BsuperAdpeter(int layoutResId, @Nullable List<BsuperBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BsuperBean bsuperBean) {
        // Type 2 rows set only the txt view; every other type sets name to the title and num to
        // the redirect value.
        if (bsuperBean.getType() == 2) {
            helper.setText(R.id.txt, bsuperBean.getTitle());
        } else {
            helper.setText(R.id.name, bsuperBean.getTitle());
            helper.setText(R.id.num, bsuperBean.getRedirectValue());
        }
    }
}
