/*
 * Binds each family entry to a list row. The row shows the family name, its member count, the
 * current user's family role, and an icon that depends on whether this family is the current one.
 */
package com.quaririx.guoguoyy.module.tab.me_tab.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;

import java.util.List;

public class FamListAdpter extends BaseQuickAdapter<UserMsgBean.FamilyListBean, BaseViewHolder> {

    public FamListAdpter(int layoutResId, List<UserMsgBean.FamilyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMsgBean.FamilyListBean item) {
        helper.setText(R.id.name, item.getFamilyName())
                .setText(R.id.num, item.getItemList().size() + "人");
        // Scans every member for the one with self equal to 1. If several match, the last one
        // wins. If none matches, msg is not set during this call.
        for (UserMsgBean.FamilyListBean.ItemListBean listBean : item.getItemList()) {
            if (listBean.getSelf() == 1) {
                helper.setText(R.id.msg, "家庭身份：" + listBean.getUserCallName());
            }
        }
        if (item.getCurrentFlag() == 1) {
            helper.setImageResource(R.id.img, R.mipmap.icon_1631r);
        } else {
            helper.setImageResource(R.id.img, R.mipmap.icon_1630r);
        }
    }
}
