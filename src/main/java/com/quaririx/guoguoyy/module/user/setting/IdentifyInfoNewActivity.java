/*
 * Shows and edits the signed-in user's profile: nickname, photo, gender, height, weight and
 * birthday. initView fills the views from values in ISpUtil storage. Each row opens a dialog or
 * wheel picker that updates both the visible text and a pending field (nickStr, headStr, sexIndex,
 * heigStr, bithStr). A chosen photo is uploaded first through presenter.uploadPicture, and
 * showPicUrlSuccess swaps headStr for the returned URL. The save button builds a SaveUserMsgBean
 * from those fields and views and calls presenter.saveData; on success the photo URL is stored, a
 * UserMsgChangeEvent is posted and the screen closes.
 */
package com.quaririx.guoguoyy.module.user.setting;

import android.Manifest;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.UserMsgChangeEvent;
import com.quaririx.guoguoyy.module.user.setting.bean.SaveUserMsgBean;
import com.quaririx.guoguoyy.module.user.setting.iview.IExpectedDateView;
import com.quaririx.guoguoyy.module.user.setting.presenter.ExpectedDatePresenter;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.SelectDialog;
import com.quaririx.guoguoyy.view.photoselect.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for both presenter calls: the save result arrives in showIExpectedDate* and
 * the upload result in showPicUrl*. The TextWatcher methods it implements do nothing.
 */
public class IdentifyInfoNewActivity extends XBaseActivity<ExpectedDatePresenter> implements IExpectedDateView, TextWatcher {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.gender)
    TextView gender;

    @BindView(R.id.weight)
    EditText weight;

    @BindView(R.id.height)
    TextView height;

    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.huiyuan)
    TextView huiyuan;
    @BindView(R.id.user_id)
    TextView userId;
    /**
     * Nickname dialog. Kept in a field so opening it again cancels the earlier instance first.
     */
    private CusDialog dialog;
    /**
     * Gender confirmation dialog, replaced the same way as dialog on each open.
     */
    private CusDialog dialogSex;

    /**
     * Trimmed text of the nickname dialog, updated on every keystroke and copied into nickName
     * only when the dialog's confirm button is pressed.
     */
    private String nickStr;
    /**
     * Starts as the stored photo URL, so saving without a new photo resends it. A successful
     * upload replaces it, but it is written back to storage only after the save succeeds.
     */
    private String headStr;
    /**
     * Height in cm without the unit, taken from storage or the picker. It stays null if neither
     * set it and is sent as it is.
     */
    private String heigStr;
    private String weigStr;
    /**
     * Gender code sent on save: "1" for the first option and "2" for the second. initView always
     * sets it, so it is never null when saving.
     */
    private String sexIndex;
    private String sexStr;
    /**
     * Null until the date picker confirms a date; the save then falls back to the stored birthday.
     */
    private String bithStr;
    /**
     * Height wheel values "140" to "190", filled by initHeight.
     */
    private ArrayList<String> optionHeight = new ArrayList<>();
    /**
     * Gender wheel labels; index 0 maps to code "1" and index 1 to "2".
     */
    private ArrayList<String> optionSex = new ArrayList<>();


    @Override
    protected ExpectedDatePresenter createPresenter() {
        return new ExpectedDatePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identifyinfo_new;
    }

    /**
     * Fills the screen from stored values. The option lists are built first so the pickers opened
     * later have data.
     */
    @Override
    protected void initView() {

        setBack(null);
        setBarIsLight(true);
        setHeadColor(R.color.main_background);
        setTitle("我的资料");

        initHeight();
        initSex();
        setProDigCanCancel(false);
        // Seeds headStr from storage, which keeps the current photo URL if the user saves without
        // picking a new one.
        headStr = ISpUtil.getString("user_photo_url");

        // Any stored gender other than "2", including an empty value, shows the first option and
        // uses code "1".
        if (ISpUtil.getString("user_gender").equals("2")) {
            sexIndex = "2";
            gender.setText("女");
        } else {
            sexIndex = "1";
            gender.setText("男");
        }


        if (!ISpUtil.getString("user_phone_easy").isEmpty()) {
            phone.setText(ISpUtil.getString("user_phone_easy"));
        }

        // Height is stored without a unit and "cm" is added only for display. For example, "170"
        // shows as "170cm" while heigStr stays "170".
        if (ISpUtil.getString("user_hight").length() > 0) {
            heigStr = ISpUtil.getString("user_hight");
            height.setText(ISpUtil.getString("user_hight") + "cm");

        }

        if (ISpUtil.getString("user_nick_name").length() > 0) {
            nickName.setText(ISpUtil.getString("user_nick_name"));
            nickStr = ISpUtil.getString("user_nick_name");

        }
        // The id is stored as an int; concatenating with "" turns it into text, so 123 shows as
        // "123".
        userId.setText(ISpUtil.getInt("user_id") + "");

        // The literal text "null" counts as no membership and shows the placeholder. Any other
        // value, even an empty one, is shown as is.
        if (ISpUtil.getString("user_vip_id").equals("null")) {
            huiyuan.setText("暂无");
        } else {
            huiyuan.setText(ISpUtil.getString("user_vip_id"));
        }
        // TextUtils.isEmpty is true for both null and "", so either shows the "not set" label.
        if (TextUtils.isEmpty(ISpUtil.getString("user_birthday"))) {
            birth.setText("未设置");

        } else {
            birth.setText(ISpUtil.getString("user_birthday"));
        }
        if (ISpUtil.getString("user_weight").length() > 0) {
            weight.setText(ISpUtil.getString("user_weight"));
        }
        setHead();
        // The weight text is read and set again in lower case with this activity removed as a
        // watcher, so that reset does not reach the watcher callbacks.
        Editable editable = weight.getText();
        String s = editable.toString();
        weight.removeTextChangedListener(this);
        weight.getSelectionStart();
        // 替换EditText中的内容
        weight.setText(s.toString().toLowerCase());
    }

    /**
     * Glide decodes the stored photo at 200x200 px and center-crops it before rounding the corners
     * with a 40 dp radius. Cropping first puts the rounded corners on the final square. The
     * default head icon is shown if the load fails.
     */
    private void setHead() {
        Glide.with(IdentifyInfoNewActivity.this).load(MyUtils.forMartImgUrl(ISpUtil.getString("user_photo_url"))).override(200, 200).error(R.mipmap.icon_head).transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(IdentifyInfoNewActivity.this, 40))).into(imgHead);

    }

    /**
     * 140 inclusive to 191 exclusive gives 51 entries. A picker index of 0 is "140" and an index
     * of 30 is "170".
     */
    private void initHeight() {
        for (int i = 140; i < 191; i++) {
            optionHeight.add(String.valueOf(i));
        }
    }

    private void initSex() {
        optionSex.add("男");
        optionSex.add("女");
    }


    @Override
    protected void initData() {
    }

    /**
     * Opens a confirm dialog in front of the gender wheel: its confirm button opens
     * ShowSexPickView and its cancel button dismisses the dialog.
     */
    private void ShowSexDialog() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure:
                        ShowSexPickView();
                        break;
                    case R.id.cancel:
                        dialogSex.cancel();
                        break;
                    default:
                        break;
                }
            }
        };
        // Cancelling any earlier instance before building a new one keeps only one gender dialog
        // referenced.
        if (null != dialogSex) {
            dialogSex.cancel();
        }
        dialogSex = new CusDialog(this);
        dialogSex.setLayoutId(R.layout.dialog_modify_sex).setOnClickListener(R.id.sure, click)
                .setOnClickListener(R.id.cancel, click).setCanCanceloutSide(true).show();


    }


    /**
     * Nickname editor. The text field updates nickStr live, and confirm copies nickStr into the
     * nickName row. Nothing is persisted until the page's own save button is pressed.
     */
    private void ShowModifyNickDialog() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure:
                        XUtil.closeSoftKeyboard();
                        nickName.setText(nickStr);
                        break;
                    case R.id.close:
                        dialog.cancel();
                        XUtil.closeSoftKeyboard();
                        break;

                    default:
                        break;
                }
            }
        };

        if (null != dialog) {
            dialog.cancel();
        }
        dialog = new CusDialog(this);
        dialog.setLayoutId(R.layout.dialog_modify_nickname).setOnClickListener(R.id.sure, click)
                .setOnClickListener(R.id.close, click).setCanCanceloutSide(true).show();
        TextView textView = (TextView) dialog.getView(R.id.limit);
        EditText editText = (EditText) dialog.getView(R.id.nickname);
        // Prefilled from storage rather than from the nickName row. An edit that was confirmed but
        // not saved is not shown on reopening.
        editText.setText(ISpUtil.getString("user_nick_name"));
        // Counter shows current length out of 12; for example, a 5-character stored name shows
        // "5/12".
        textView.setText(editText.length() + "/12");
        TextView txt = (TextView) dialog.getView(R.id.txt);
        // Hint text is visible only while the field is empty, both here and on every change below.
        txt.setVisibility(editText.length() == 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                txt.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                nickStr = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates while the text has at most 12 characters. From 13 on, a
                // toast is shown and the counter keeps its last value, for example "12/12".
                if (editText.length() < 13) {
                    textView.setText(s.length() + "/12");
                } else {
                    ToastUtil.showToast("最多能输入12个字符");
                }
            }
        });
    }


    /**
     * Only the photo URL is written to storage here. UserMsgChangeEvent is posted for any
     * subscribers before the activity closes.
     */
    @Override
    public void showIExpectedDateSuccess(String body) {
        ToastUtil.showToast("修改成功");
        ISpUtil.setString("user_photo_url", headStr);
        EventBus.getDefault().post(new UserMsgChangeEvent());
        finish();
    }

    /**
     * The server message is shown as is and the screen stays open with the edits in place.
     */
    @Override
    public void showIExpectedDateFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * Only the first returned URL is used. A null or empty list leaves headStr and the image
     * unchanged.
     */
    @Override
    public void showPicUrlSuccess(ArrayList<String> bean) {
        if (bean != null) {
            if (bean.size() > 0) {
                headStr = bean.get(0);
                Glide.with(IdentifyInfoNewActivity.this).load(MyUtils.forMartImgUrl(headStr)).override(200, 200).transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(IdentifyInfoNewActivity.this, 40))).error(R.mipmap.icon_head).into(imgHead);
            }
        }
        // The picture cache is cleared whether or not a URL came back. Any exception is printed
        // and not rethrown.
        try {
            // 如果是压缩处理，可以删除缓存
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPicUrlFailed(String code, String errorMessage) {
    }


    /**
     * Single-level wheel over optionSex, so only options1 matters. The chosen label sets both the
     * gender text and sexIndex.
     */
    private void ShowSexPickView() {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sexStr = optionSex.get(options1);
                gender.setText(sexStr);
                if (sexStr.equals("男")) {
                    sexIndex = "1";
                } else {
                    sexIndex = "2";
                }
            }
        }).setTitleText("").setTitleSize(20).setContentTextSize(16)
                .setSelectOptions(20).setCancelText("取消").setSubmitText("确定")
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true).setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(optionSex);//添加数据
        pvOptions.show();

    }

    /**
     * Single-level wheel over optionHeight. The display gets the "cm" suffix and heigStr keeps the
     * bare number.
     */
    private void ShowHighPickView() {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                height.setText(optionHeight.get(options1) + "cm");
                heigStr = optionHeight.get(options1);
            }
        }).setTitleText("").setTitleSize(20).setContentTextSize(16)
                .setSelectOptions(20).setCancelText("取消").setSubmitText("确定")
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true).setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvOptions.setPicker(optionHeight);//添加数据
        pvOptions.show();
    }

    /**
     * c holds today and now holds the wheel's initial date. The selectable range runs from 1
     * January fifty years before the current year to today's month and day sixteen years ago.
     */
    private void ShowBirthView() {

        Calendar c = Calendar
                .getInstance();
        Calendar now = Calendar
                .getInstance();


        String birthday = ISpUtil.getString("user_birthday");
        // The stored birthday is read by fixed positions for a yyyy-MM-dd shape: year from chars
        // 0-3, month from 5-6, day from 8 to the end. A text shorter than 8 characters or with
        // non-digits at those positions makes substring or parseInt throw.
        if (birthday.length() > 0) {
            int year = Integer
                    .parseInt(birthday.substring(
                            0, 4));
            int month = Integer
                    .parseInt(birthday.substring(
                            5, 7));
            int day = Integer
                    .parseInt(birthday.substring(8));
            // Calendar months are zero-based, so the parsed month is reduced by one.
            now.set(year, month - 1, day);
        } else {


            // With no stored birthday, the wheel opens at the latest allowed date, today sixteen
            // years ago.
            now.set(c.get(Calendar.YEAR) - 16,
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
        }
        Calendar startDate = Calendar
                .getInstance();
        Calendar endDate = Calendar
                .getInstance();
        startDate.set(c.get(Calendar.YEAR) - 50,
                0, 1);
        endDate.set(c.get(Calendar.YEAR) - 16, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // The boolean array shows only year, month and day, so the hour, minute and second labels
        // never appear. The chosen date is formatted by TimeUtils.dateToStr1 for both the display
        // and bithStr.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birth.setText(TimeUtils.dateToStr1(date));
                bithStr = TimeUtils.dateToStr1(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setContentTextSize(16)
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true).setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)
                .setDate(now)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    /**
     * Position 0 opens the camera and position 1 the gallery; any other position does nothing.
     */
    private void GetPhoto() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // 拍照
                    case 0:
                        takePhoto();
                        break;
                    // 从相册选择
                    case 1:
                        choosePhoto();
                        break;
                }
            }
        }, names);

    }

    /**
     * The dialog is shown only while the activity is not finishing, which avoids putting a window
     * on a closing screen. It is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names) {
        SelectDialog dialog = new SelectDialog(
                IdentifyInfoNewActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * RxPermissions emits true only if all three permissions are granted. The gallery then allows
     * one image, cropped to a fixed 1:1 frame, and compresses files over 100 KB at quality 90.
     * Refusal opens the permission explanation dialog.
     */
    private void choosePhoto() {
        RxPermissions permissions = new RxPermissions(this);
        //请求权限全部结果
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(
                granted -> {
                    if (granted) {
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_style)
                                .isCompress(true)
                                .maxSelectNum(1)
                                .synOrAsy(true)
                                .maxSelectNum(1)
                                .minimumCompressSize(100)// kb
                                .compressQuality(90)// 图片压缩后输出质量 0~ 100
                                .isEnableCrop(true)// 是否裁剪
                                .withAspectRatio(1, 1)// 裁剪比例
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .isCompress(true)// 是否压缩
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        if (result.size() > 0) {
                                            MultipartBody.Part[] parts = new MultipartBody.Part[1];

                                            // The compressed file is used when compression ran,
                                            // and otherwise the Android Q copy path.
                                            File mfile = new File(result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getAndroidQToPath());
                                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), mfile);
                                            // The single part is named "files" with a timestamp
                                            // file name. The returned URL arrives in
                                            // showPicUrlSuccess, which sets headStr.
                                            MultipartBody.Part part = MultipartBody.Part.createFormData("files", System.currentTimeMillis() + ".jpg", requestFile);
                                            parts[0] = part;
                                            presenter.uploadPicture(parts);

                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });
                    } else {
                        MyUtils.showAskPermissionDialog("相机和存储", this);
                    }
                }
        );

    }


    /**
     * Needs only the camera permission. It shoots one photo without cropping, compresses above 200
     * KB, and uploads it in the same single "files" part as choosePhoto.
     */
    private void takePhoto() {
        RxPermissions permissions = new RxPermissions(this);
        //请求权限全部结果
        permissions.request(Manifest.permission.CAMERA).subscribe(
                granted -> {
                    if (granted) {
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .isCompress(true)
                                .maxSelectNum(1)
                                .synOrAsy(true)
                                .maxSelectNum(1)
                                .minimumCompressSize(200)// kb
                                .compressQuality(90)// 图片压缩后输出质量 0~ 100
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (result.size() > 0) {
                                            MultipartBody.Part[] parts = new MultipartBody.Part[1];
                                            File mfile = new File(result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getAndroidQToPath());
                                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), mfile);
                                            MultipartBody.Part part = MultipartBody.Part.createFormData("files", System.currentTimeMillis() + ".jpg", requestFile);
                                            parts[0] = part;
                                            presenter.uploadPicture(parts);


                                        }
                                    }

                                    @Override
                                    public void onCancel() {


                                    }
                                });
                    }
                });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @OnClick({2131297297, 2131297299, 2131297300, 2131297302, 2131297298, 2131297296, 2131297521})
    public void onViewClicked(View    view) {
        switch (view.getId()) {
            case R.id.r_nick:
                ShowModifyNickDialog();
                break;
            case R.id.r_head:
                GetPhoto();
                break;

            case R.id.r_sex:
                ShowSexDialog();
                break;
            // The soft keyboard is closed before the wheel picker appears.
            case R.id.r_birth:
                XUtil.closeSoftKeyboard();
                ShowBirthView();
                break;
            case R.id.r_height:
                ShowHighPickView();
                break;
            case R.id.sure:
                // Nickname and weight come from the visible text, while photo, height, gender and
                // birthday come from fields or storage. The weight is trimmed before sending.
                SaveUserMsgBean saveUserMsgBean = new SaveUserMsgBean();
                saveUserMsgBean.setNickName(nickName.getText().toString());
                saveUserMsgBean.setPhotoUrl(headStr);
                saveUserMsgBean.setWeight(weight.getText().toString().trim());
                // heigStr is null here if height was neither stored nor picked, and is passed on
                // unchanged.
                saveUserMsgBean.setHeight(heigStr);
                // A birthday picked on this screen wins; otherwise the stored value is resent,
                // which may be empty.
                saveUserMsgBean.setBirthday(bithStr != null ? bithStr : ISpUtil.getString("user_birthday"));
                saveUserMsgBean.setOperation(2);
                saveUserMsgBean.setGender(sexIndex);
                // The reply comes back through showIExpectedDateSuccess or
                // showIExpectedDateFailed.
                presenter.saveData(saveUserMsgBean);

                break;
        }
    }
}
