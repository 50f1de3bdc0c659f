package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.adapter;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.MomDynamicBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.MomMultiEntity;

import java.util.List;

/**
 * Pregnancy timeline. Header rows (bean type 100, MomMultiEntity.WEEK) show the group title and
 * date; every other bean is a record row (MomMultiEntity.NOMOL).
 */
public class MomAdpter extends BaseDelegateMultiAdapter<MomMultiEntity, BaseViewHolder> {

    public MomAdpter(List<MomMultiEntity> data) {
        super(data);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MomMultiEntity>() {
            @Override
            public int getItemType(List<? extends MomMultiEntity> data, int position) {
                if (data.get(position).getBean().getType() == MomMultiEntity.WEEK) {
                    return MomMultiEntity.WEEK;
                }
                return MomMultiEntity.NOMOL;
            }
        });
        getMultiTypeDelegate()
                .addItemType(MomMultiEntity.NOMOL, R.layout.item_mom_dynamic)
                .addItemType(MomMultiEntity.WEEK, R.layout.item_mom_week);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomMultiEntity entity) {
        MomDynamicBean.MomDynamicListBean item = entity.getBean();
        switch (helper.getItemViewType()) {
            case MomMultiEntity.WEEK:
                // The header's recordTime is already cut to yyyy-MM-dd, or null when the group
                // had no usable time.
                helper.setText(R.id.week, item.getTitle())
                        .setText(R.id.date, item.getRecordTime() == null ? "" : item.getRecordTime());
                break;
            case MomMultiEntity.NOMOL:
                // Same labels as the home card: type 1 is a measurement, otherwise measureType 1
                // is a check-up clock-in and anything else a report.
                if (item.getType() == 1) {
                    helper.setText(R.id.type, "检测");
                } else if (item.getMeasureType() == 1) {
                    helper.setText(R.id.type, "打卡");
                } else {
                    helper.setText(R.id.type, "报告");
                }
                String time = item.getRecordTime();
                // Keeps the HH:mm part of a yyyy-MM-dd HH:mm:ss string; a shorter one is shown
                // as it is.
                if (time != null && time.length() >= 16) {
                    time = time.substring(11, 16);
                }
                helper.setText(R.id.title, item.getTitle())
                        .setText(R.id.time, time == null ? "" : time);
                break;
        }
    }
}
