/*
 * Renders a SecondBSNode as a grid of up to six rows, one for each pair of time type (1 to 3) and
 * bsType (1 or 2). Each row holds a value, a time and a state badge. The method first hides every
 * row, then walks the node's beans and reveals the row that each bean matches, while it records
 * each bean's time type in a buffer. That buffer then decides which of the group views cons1 to
 * cons3 are shown, and whether topR is shown at all.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.SecondBSNode;

public class C_SecondProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_md_lev2c;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SecondBSNode entity = (SecondBSNode) data;
        StringBuffer buffer = new StringBuffer();
        // All six rows start hidden because view holders are reused. Without this step, a row
        // revealed for an earlier node would stay visible for a node that has no bean for it.
        helper.setGone(R.id.r1, true).setGone(R.id.r2, true).setGone(R.id.r3, true)
                .setGone(R.id.r4, true).setGone(R.id.r5, true).setGone(R.id.r6, true);

        for (SecondBSNode.BSbean bSbean : entity.getbSbeans()) {
            // bsType is stored as a string and must parse as an integer, or parseInt throws
            // NumberFormatException while the row is being bound.
            int bsType = Integer.parseInt(bSbean.getBsType());
            int timetype = bSbean.getTimeType();
            String qu = bSbean.getQuality();
            // Each bean's time type is appended, even when it matches no row, so the group checks
            // below still see it. For example, beans with time types 1, 1 and 3 leave the buffer
            // as "113".
            buffer.append(timetype);
            // The row number is (timetype - 1) * 2 + bsType: time type 1 uses r1 and r2, type 2
            // uses r3 and r4, and type 3 uses r5 and r6. For example, time type 2 with bsType 2
            // fills r4. A bean whose pair matches no row leaves the grid unchanged, and a later
            // bean with the same pair overwrites an earlier one.
            if (timetype == 1) {
                if (bsType == 1) {
                    helper.setGone(R.id.r1, false)
                            .setText(R.id.value1, bSbean.getValue()).setText(R.id.time1, bSbean.getRecordTime().substring(11, 16));
                    // Quality "1" gives the normal badge, "2" gives the high badge, and any other
                    // value gives the low badge. The same three-way choice repeats for each of the
                    // six rows.
                    if (qu.equals("1")) {
                        helper.setBackgroundResource(R.id.state1, R.drawable.md_10_midd)
                                .setText(R.id.state1, "正常");
                    } else if (qu.equals("2")) {
                        helper.setBackgroundResource(R.id.state1, R.drawable.md_10_hig)
                                .setText(R.id.state1, "偏高");
                    } else {
                        helper.setBackgroundResource(R.id.state1, R.drawable.md_10_low)
                                .setText(R.id.state1, "偏低");
                    }

                } else if (bsType == 2) {
                    helper.setGone(R.id.r2, false)
                            .setText(R.id.value2, bSbean.getValue()).setText(R.id.time2, bSbean.getRecordTime().substring(11, 16));
                    if (qu.equals("1")) {
                        helper.setBackgroundResource(R.id.state2, R.drawable.md_10_midd)
                                .setText(R.id.state2, "正常");
                    } else if (qu.equals("2")) {
                        helper.setBackgroundResource(R.id.state2, R.drawable.md_10_hig)
                                .setText(R.id.state2, "偏高");
                    } else {
                        helper.setBackgroundResource(R.id.state2, R.drawable.md_10_low)
                                .setText(R.id.state2, "偏低");
                    }
                }


            } else if (timetype == 2) {
                if (bsType == 1) {
                    helper.setGone(R.id.r3, false)
                            .setText(R.id.value3, bSbean.getValue()).setText(R.id.time3, bSbean.getRecordTime().substring(11, 16));
                    if (qu.equals("1")) {
                        helper.setBackgroundResource(R.id.state3, R.drawable.md_10_midd)
                                .setText(R.id.state3, "正常");
                    } else if (qu.equals("2")) {
                        helper.setBackgroundResource(R.id.state3, R.drawable.md_10_hig)
                                .setText(R.id.state3, "偏高");
                    } else {
                        helper.setBackgroundResource(R.id.state3, R.drawable.md_10_low)
                                .setText(R.id.state3, "偏低");
                    }
                } else if (bsType == 2) {
                    helper.setGone(R.id.r4, false)
                            .setText(R.id.value4, bSbean.getValue()).setText(R.id.time4, bSbean.getRecordTime().substring(11, 16));
                    if (qu.equals("1")) {
                        helper.setBackgroundResource(R.id.state4, R.drawable.md_10_midd)
                                .setText(R.id.state4, "正常");
                    } else if (qu.equals("2")) {
                        helper.setBackgroundResource(R.id.state4, R.drawable.md_10_hig)
                                .setText(R.id.state4, "偏高");
                    } else {
                        helper.setBackgroundResource(R.id.state4, R.drawable.md_10_low)
                                .setText(R.id.state4, "偏低");
                    }
                }
            }else if (timetype==3){
                if (bsType == 1){
                    helper.setGone(R.id.r5,false)
                            .setText(R.id.value5, bSbean.getValue()).setText(R.id.time5, bSbean.getRecordTime().substring(11, 16));
                    if (qu.equals("1")){
                        helper.setBackgroundResource(R.id.state5, R.drawable.md_10_midd)
                                .setText(R.id.state5, "正常");
                    }else if (qu.equals("2")){
                        helper.setBackgroundResource(R.id.state5, R.drawable.md_10_hig)
                                .setText(R.id.state5, "偏高");
                    }else {
                        helper.setBackgroundResource(R.id.state5, R.drawable.md_10_low)
                                .setText(R.id.state5, "偏低");
                    }

                }else if (bsType == 2){
                    helper.setGone(R.id.r6,false)
                            .setText(R.id.value6, bSbean.getValue()).setText(R.id.time6, bSbean.getRecordTime().substring(11, 16));
                    if (qu.equals("1")){
                        helper.setBackgroundResource(R.id.state6, R.drawable.md_10_midd)
                                .setText(R.id.state6, "正常");
                    }else if (qu.equals("2")){
                        helper.setBackgroundResource(R.id.state6, R.drawable.md_10_hig)
                                .setText(R.id.state6, "偏高");
                    }else {
                        helper.setBackgroundResource(R.id.state6, R.drawable.md_10_low)
                                .setText(R.id.state6, "偏低");
                    }
                }
            }
        }
        // With the buffer "113" from the example above, cons1 and cons3 are shown and cons2 is
        // hidden.
        if (buffer.toString().contains("1")) {
            helper.setGone(R.id.cons1, false);
        } else {
            helper.setGone(R.id.cons1, true);
        }

        if (buffer.toString().contains("2")) {
            helper.setGone(R.id.cons2, false);
        } else {
            helper.setGone(R.id.cons2, true);
        }

        if (buffer.toString().contains("3")) {
            helper.setGone(R.id.cons3, false);
        } else {
            helper.setGone(R.id.cons3, true);
        }

        // An empty buffer means the node had no beans, so the whole topR block is hidden. Any
        // bean, even one that matches no row, keeps topR visible.
        if (buffer.length() == 0) {
            helper.setGone(R.id.topR, true);
        } else {
            helper.setGone(R.id.topR, false);
        }
    }
}
