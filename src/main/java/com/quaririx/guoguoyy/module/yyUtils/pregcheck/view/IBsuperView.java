/*
 * Callbacks for the two requests in BsuperPresneter: week numbers, or the entries for one week, on
 * success, and an error message on failure.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BsuperBean;

import java.util.ArrayList;

public interface IBsuperView extends XBaseView {
    /**
     * 功能描述：显示新生周数集合
     */
    void showWeekSuccess(ArrayList<Integer> weekSruvey);

    void showWeekFail(String msg);
    void showBsuperSuccess(ArrayList<BsuperBean> data);
    void showBsuperFail(String msg);
}
