/*
 * List adapter that fills each row with a TicketBean's title, guide title and coupon price, and
 * picks one of two styles by the bean's available count.
 */
package com.quaririx.guoguoyy.module.user.vip.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.user.vip.bean.TicketBean;

import java.util.List;

public class TicketAdpter extends BaseQuickAdapter<TicketBean, BaseViewHolder> {
    public TicketAdpter(int layoutResId, List<TicketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketBean item) {
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.msg, item.getGuideTitle())
                .setText(R.id.num, item.getCouponPrice() + "");
        // Only exactly 1 selects the first style; 0, negative and larger counts all get the
        // second. Both branches set the same four attributes, so a recycled row never keeps the
        // previous item's style.
        if (item.getAvailableNum() == 1) {//为1表示可用
            helper.setBackgroundResource(R.id.bkg, R.mipmap.icon_ticket1)
                    .setTextColorRes(R.id.name, R.color.tic1)
                    .setTextColorRes(R.id.msg, R.color.tic2)
                    .setBackgroundResource(R.id.img, R.mipmap.icon1234);
        } else {
            helper.setBackgroundResource(R.id.bkg, R.mipmap.icon_ticket2)
                    .setTextColorRes(R.id.name, R.color.tic3)
                    .setTextColorRes(R.id.msg, R.color.tic3)
                    .setBackgroundResource(R.id.img, R.mipmap.icon1235);
        }
    }
}
