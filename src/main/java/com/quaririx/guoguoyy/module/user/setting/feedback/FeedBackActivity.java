/*
 * Feedback form: the user picks one of four problem types, writes a description, attaches up to
 * nine pictures and submits. Pictures are chosen with PictureSelector once runtime permissions are
 * granted, sent to FeedBackPresenter for upload right after they are picked, and the returned URLs
 * rebuild the picture grid. imgAllList backs that grid and holds the URLs followed by an empty
 * string for the add cell while there are fewer than nine. selectList follows the picker's
 * selection, so the picker reopens with it checked and deletes stay matched by position. On submit
 * the non-empty URLs are joined with commas and sent with the description and the chosen type.
 */
package com.quaririx.guoguoyy.module.user.setting.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.fun.report.bean.SPBean;
import com.quaririx.guoguoyy.module.user.setting.feedback.adapter.FeedBackAdapter;
import com.quaririx.guoguoyy.module.user.setting.feedback.adapter.ImgGridAdpter;
import com.quaririx.guoguoyy.module.user.setting.feedback.bean.FeedBackReqBody;
import com.quaririx.guoguoyy.module.user.setting.feedback.iview.IFeedBackView;
import com.quaririx.guoguoyy.module.user.setting.feedback.presenter.FeedBackPresenter;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.photoselect.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * describe:问题反馈
 **/
public class FeedBackActivity extends XBaseActivity<FeedBackPresenter> implements IFeedBackView {
    private List<SPBean> list = new ArrayList<>();
    private FeedBackAdapter dialogAdpter;
    /**
     * -1 means no type is chosen; onViewClicked refuses to submit while it is still -1.
     */
    private int selectposition = -1;
    private ImgGridAdpter madapter;
    @BindView(R.id.edit)
    EditText edit;
    private PictureSelector pictureSelector;
    private int maxImgCount = 9;
    private List<File> filelist = new ArrayList<>();
    private List<String> imgStrList = new ArrayList<>();
    private ArrayList<String> imgList;
    private List<String> imgAllList = new ArrayList<>();
    private String lastTime = "";
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //新增加图片
    public static final int IMAGE_ITEM_ADD = -1;
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("问题与反馈");

    }

    @Override
    protected void initData() {
        initRecy();
        initWidget();
    }

    private void initRecy() {
        setData();
        // Three columns with vertical scrolling turned off, so the four type items lay out as a
        // row of three plus one inside the page and do not scroll on their own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle.setLayoutManager(gridLayoutManager);
        dialogAdpter = new FeedBackAdapter(R.layout.item_dialog_project_select, list);
        recycle.setAdapter(dialogAdpter);
        dialogAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes list, and the type of that item is read at submit time.
                selectposition = position;
                dialogAdpter.changeItem(position);

            }
        });
    }

    private void setData() {
        // data and type are parallel arrays: index i gives label data[i] with type i+1, so the
        // second item, "首页", sends type 2.
        String[] data = new String[]{"硬件故障", "首页", "健康检测", "我的"};
        int[] type = new int[]{1, 2, 3, 4};
        for (int i = 0; i < data.length; i++) {
            SPBean bean = new SPBean();
            bean.setTxt(data[i]);
            bean.setSelect(false);
            bean.setType(type[i]);
            list.add(bean);
        }
    }

    //设置图片
    private void initWidget() {

        // The grid starts with one empty string, which is the add cell.
        imgAllList.add("");

        madapter = new ImgGridAdpter(R.layout.item_events_pic, imgAllList);
        // Both child views must be registered here, or onItemChildClick is never called for them.
        madapter.addChildClickViewIds(R.id.bg_lay, R.id.img_delete);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(madapter);
        madapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.bg_lay) {//选择照片
                    GetPhoto();
                } else if (id == R.id.img_delete) {//删除图片
                    // When the grid is full, meaning nine entries with an image in the last slot
                    // and no add cell, a delete frees a slot, so an empty string is appended to
                    // bring the add cell back. Example: nine images, delete position 3, and the
                    // grid becomes eight images plus the add cell. In the other case the add cell
                    // is already last.
                    if (imgAllList.size() == 9 && imgAllList.get(8) != "") {//判断是否有添加按钮
                        // Removing the same position from selectList and imgAllList assumes the
                        // uploaded URLs come back in the picker's order.
                        selectList.remove(position);
                        imgAllList.remove(position);
                        imgAllList.add("");
                    } else {
                        selectList.remove(position);
                        imgAllList.remove(position);
                    }
                    madapter.deletImage();
                }
            }
        });
    }

    /***
     * 获取照片
     */
    private void GetPhoto() {
        // Asks for camera and both storage permissions in one request; granted is true only if all
        // three are granted, and otherwise a dialog asks the user to allow them.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // selectionData pre-checks the current picks, so the result holds the whole set.
                // The cap of 9 matches the grid, and the request code must match onActivityResult.
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_style)
                        .selectionData(selectList)
                        .isCompress(true)
                        .maxSelectNum(9)
                        .imageEngine(GlideEngine.createGlideEngine()).forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                MyUtils.showAskPermissionDialog("存储和相机", FeedBackActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    try {
                        // Builds one part per selected item; because the picker was seeded with
                        // selectList, this covers the whole selection, including pictures uploaded
                        // earlier.
                        MultipartBody.Part[] parts = new MultipartBody.Part[result.size()];
                        for (int i = 0; i < result.size(); i++) {
                            // Uses the compressed file when the picker compressed the item, and
                            // otherwise the Android Q copy path.
                            File mfile = new File(result.get(i).isCompressed() ? result.get(i).getCompressPath() : result.get(i).getAndroidQToPath());
                            RequestBody mbody = RequestBody.create(MediaType.parse("multipart/form-data"), mfile);
                            // Each part uses the form field "files" and a file name made from the
                            // current millisecond time plus ".jpg".
                            MultipartBody.Part Imagefile = MultipartBody.Part.createFormData("files", System.currentTimeMillis() + ".jpg", mbody);
                            parts[i] = Imagefile;
                        }
                        // selectList is replaced only after every part has been built; if building
                        // throws, the old selection stays and a failure toast is shown.
                        selectList = result;
                        presenter.uploadPicture(parts);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast("图片上传失败");
                    }
                    break;
            }
        }
    }

    @Override
    public void showFeedBackSuccess(String bean) {
        ToastUtil.showToast("提交成功！");
        finish();
    }

    @Override
    public void showFeedBackFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showPicUrlSuccess(ArrayList<String> bean) {
        // Rebuilds imgAllList from the server's URLs: each URL takes the place of the trailing add
        // cell, and a new add cell is appended while there are fewer than nine entries. Example:
        // two URLs give [u1, ""] and then [u1, u2, ""]; nine URLs end with nine entries and no add
        // cell.
        imgAllList.clear();
        madapter.setImages();
        madapter.notifyDataSetChanged();
        for (String item : bean) {
            if (imgAllList.size() == 0) {
                imgAllList.add(MyUtils.forMartImgUrl(item));
            } else {
                imgAllList.remove(imgAllList.size() - 1);
                imgAllList.add(MyUtils.forMartImgUrl(item));
            }
            if (imgAllList.size() < 9) {
                imgAllList.add("");
            }
        }
        madapter.setImages();
        madapter.notifyDataSetChanged();
    }

    @Override
    public void showPicUrlFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Both a chosen type and a non-empty description are required before anything is sent.
        if (selectposition == -1 || edit.getText().toString().isEmpty()) {
            ToastUtil.showToast("请选择问题类型或者填写问题描述");
            return;
        }
        String url = "";
        // An entry gets a trailing comma only when the next entry is not empty, so the add cell
        // adds no comma. Examples: [a, b, ""] gives "a,b", [a] gives "a", and [""] gives "".
        for (int i = 0; i < imgAllList.size(); i++) {
            if (i < imgAllList.size() - 1 && !imgAllList.get(i + 1).equals("")) {
                if (!imgAllList.get(i).equals("")) {
                    url += imgAllList.get(i) + ",";
                }
            } else {
                if (!imgAllList.get(i).equals("")) {
                    url += imgAllList.get(i);
                }
            }

        }
        FeedBackReqBody body = new FeedBackReqBody();
        body.setDescription(edit.getText().toString());
        // The numeric type is sent as a string.
        body.setType("" + list.get(selectposition).getType());
        body.setUrls(url);
        // On success showFeedBackSuccess shows a toast and closes this screen; on failure the
        // error message is shown and the form stays open.
        presenter.feedBack(body);

    }
}
