package com.quaririx.guoguoyy.module.yyUtils.pregReport.view;

import com.quaririx.guoguoyy.base.XBaseView;

import java.util.ArrayList;

/**
 * Callbacks of UploadImgPresenter. On success the view gets the urls of the uploaded pictures.
 */
public interface IUploadImgView extends XBaseView {
    void showPicUrlSuccess(ArrayList<String> list);

    void showPicUrlFailed(String code,String msg);
}
