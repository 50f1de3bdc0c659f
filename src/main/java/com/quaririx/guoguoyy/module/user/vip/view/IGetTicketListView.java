package com.quaririx.guoguoyy.module.user.vip.view;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.user.vip.bean.TicketBean;

import java.util.ArrayList;

/**
 * Callbacks of WmTicketPresenter: the ticket list, and the consultation url as in IHomeView.
 */
public interface IGetTicketListView extends XBaseView {
    void showOK(ArrayList<TicketBean> bean);
    void showFail(String msg);

    void showWeiMaiSuccess(String url);
    void showWeiMaiFailed(String code,String msg);
}
