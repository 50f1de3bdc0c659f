/*
 * Recycler adapter for the home screen's latest-measurement list, choosing between two row layouts
 * by each record's measure type. The type delegate picks the layout; convert then fills the row
 * from the wrapped CheckListBean, using styled HTML text to enlarge the value.
 */
package com.quaririx.guoguoyy.module.home.adpter;

import android.text.Html;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.home.bean.CheckListBean;
import com.quaririx.guoguoyy.module.home.bean.CheckListMutiEntity;

import java.util.List;

public class CheckListAdpter extends BaseDelegateMultiAdapter<CheckListMutiEntity, BaseViewHolder> {
    public CheckListAdpter(List<CheckListMutiEntity> data) {
        super(data);
        // Measure type "bp" maps to view type 2 and every other type to 1; the measure type must
        // be non-null, since equals is called on it.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<CheckListMutiEntity>() {
            @Override
            public int getItemType(List<? extends CheckListMutiEntity> data, int position) {
                if(data.get(position).getCheckListBean().getMeasureTyp().equals("bp")){
                    return 2;
                }else {
                    return 1;
                }
            }


        });
        getMultiTypeDelegate().addItemType(1, R.layout.item_home_check_msg1).addItemType(2, R.layout.item_home_check_msg2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListMutiEntity bean) {
      CheckListBean item = bean.getCheckListBean();
        switch (helper.getItemViewType()){
            case 1:
                // If the measure type is none of the four codes below, the row keeps resource 0
                // and empty name and unit strings.
                int imgUrl=0;
                String typeName ="";
                String unit ="";
                switch (item.getMeasureTyp()){
                    case "tp"://体温
                        imgUrl = R.mipmap.icon_tiwen;
                        typeName ="体温";
                        unit =" ℃";
                        break;
                    case "wg"://体重
                        imgUrl = R.mipmap.icon_tizhong;
                        typeName ="体重";
                        unit =" kg";
                        break;
                    case "fhr"://胎心
                        imgUrl = R.mipmap.icon_taixin;
                        typeName ="胎心";
                        unit =" BPM";
                        break;
                    case "bs"://血糖
                        imgUrl = R.mipmap.icon_xuetang;
                        typeName ="血糖";
                        unit =" mmol/L";
                        break;
                }
                helper
                        .setText(R.id.name,typeName)
                        .setBackgroundResource(R.id.img,imgUrl)
                        .setText(R.id.time,"测量时间"+item.getRecordTime().substring(11,16))
                        .setText(R.id.num, Html.fromHtml("最新记录 <strong><font color='#333333'><big><big>"+item.getValue()+"</big></big></font></strong>"+unit));
                break;
            case 2:
                // Blood pressure rows show the getSp and getDsp values joined by a slash in one
                // line and the heart rate in another, each emphasized the same way as single
                // values.
                helper
                        .setText(R.id.time,"测量时间"+item.getRecordTime().substring(11,16))
                        .setBackgroundResource(R.id.img,R.mipmap.icon_xueya)
                        .setText(R.id.num1, Html.fromHtml("最新血压 <strong><font color='#333333'><big><big>"+item.getSp()+"/"+item.getDsp()+"</big></big></font></strong> mmHg"))
                        .setText(R.id.num2, Html.fromHtml("最新心率 <strong><font color='#333333'><big><big>"+item.getHeartRate()+"</big></big></font></strong> 次/分"));
                break;
        }
    }
}
