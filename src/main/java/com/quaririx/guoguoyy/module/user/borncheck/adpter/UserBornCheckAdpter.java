/*
 * List adapter that shows each UserBornCheckBean as one row: the name and unit text, plus an icon
 * chosen by the type field, which one adapter-wide value sets for every row.
 */
package com.quaririx.guoguoyy.module.user.borncheck.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.user.borncheck.bean.UserBornCheckBean;

import java.util.List;

public class UserBornCheckAdpter extends BaseQuickAdapter<UserBornCheckBean, BaseViewHolder> {


    /**
     * Only 1 selects icon_usercheck_false; 0, the default, and any other value select
     * icon_usercheck_true, for all rows at once.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserBornCheckAdpter(int layoutResId, List<UserBornCheckBean>
            data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserBornCheckBean item) {
        helper.setText(R.id.name, item.getBcName() + "   " + item.getBcUnit())
                .setBackgroundResource(R.id.img,type==1?R.mipmap.icon_usercheck_false:R.mipmap.icon_usercheck_true);
    }
}
