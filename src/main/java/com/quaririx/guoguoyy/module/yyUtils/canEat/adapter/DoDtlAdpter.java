/*
 * Binds PjBean.WikiBaseListBean rows into a layout with a title, content text, an icon view img
 * and a text view yue, choosing between the last two from the constructor's type and each row's
 * mateDesc and doFlag.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;

import java.util.List;

public class DoDtlAdpter extends BaseQuickAdapter<PjBean.WikiBaseListBean, BaseViewHolder> {

    /**
     * Fixed at construction; only the value 10 enables the branch that can show mateDesc text in
     * place of an icon.
     */
    private int type;

    public DoDtlAdpter(int layoutResId, @Nullable List<PjBean.WikiBaseListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, PjBean.WikiBaseListBean bean) {
        helper.setText(R.id.title, bean.getTitle()).setText(R.id.content, bean.getContent());
        // With type 10 and a mateDesc, yue shows mateDesc followed by 个月能吃 and img is hidden.
        // Otherwise img is shown with a doFlag icon, taken from the eat_ set for type 10 and from
        // the do_ set for any other type. A doFlag outside 1 to 3 sets no background.
        if (type == 10) {
            if (bean.getMateDesc() == null) {
                helper.setGone(R.id.yue, true).setVisible(R.id.img, true);
                if (bean.getDoFlag() == 1) {
                    helper.setBackgroundResource(R.id.img, R.mipmap.eat_ok);
                } else if (bean.getDoFlag() == 2) {
                    helper.setBackgroundResource(R.id.img, R.mipmap.eat_less);
                } else if (bean.getDoFlag() == 3) {
                    helper.setBackgroundResource(R.id.img, R.mipmap.eat_no);
                }
            } else {
                helper.setText(R.id.yue, bean.getMateDesc() + "个月能吃").setGone(R.id.img, true).setVisible(R.id.yue, true);
            }
        } else {
            helper.setGone(R.id.yue, true).setVisible(R.id.img, true);
            if (bean.getDoFlag() == 1) {
                helper.setBackgroundResource(R.id.img, R.mipmap.do_ok);
            } else if (bean.getDoFlag() == 2) {
                helper.setBackgroundResource(R.id.img, R.mipmap.do_less);
            } else if (bean.getDoFlag() == 3) {
                helper.setBackgroundResource(R.id.img, R.mipmap.do_no);
            }
        }
    }
}
