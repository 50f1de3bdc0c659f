/*
 * Renders question-and-answer rows, with the title as plain text and the content parsed as HTML.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter;

import android.os.Build;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregDtiBean;

import java.util.List;

public class Padpetr2 extends BaseQuickAdapter<PregDtiBean.QaListBean, BaseViewHolder> {
    public Padpetr2(int layoutResId, @Nullable List<PregDtiBean.QaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder hleper, PregDtiBean.QaListBean qaListBean) {
        hleper.setText(R.id.wen_tx, qaListBean.getTitle());
        //富文本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the flagged fromHtml overload is used with compact mode; older devices
            // fall back to the one-argument form, which lacks the flag.
            hleper.setText(R.id.da_tx, Html.fromHtml(qaListBean.getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            hleper.setText(R.id.da_tx, Html.fromHtml(qaListBean.getContent()));
        }
    }
}
