/*
 * Displays the signed-in user's profile fetched from /set/getUserInfo and lets the user change
 * each field through popups, a date dialog, a child activity for identity and industry, and an
 * event-bus callback for hometown. Loaded values live in infoBean, which drives the initial
 * display and pre-fills the text inputs. Each edit writes only into editInfoBean, which is sent
 * whole to /set/changeUserInfo on save. Every edit path except the head photo sets isEdit, and
 * that flag decides whether leaving asks for confirmation and whether the right title button saves
 * or simply closes. The head photo follows its own path: it is picked, compressed, shown and
 * uploaded at once, independent of saving.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.entity.AddressInfoBean;
import com.belvotix.jinong.ui.mine.entity.UserEditInfoBean;
import com.belvotix.jinong.utils.AddressPopNewWindow;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.LuBanUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.photo.ImagePickerUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

import top.zibin.luban.OnCompressListener;

/**
 * desc  : 个人信息
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cl_user_photo)
    ConstraintLayout clUserPhoto;
    @BindView(R.id.cl_user_nickname)
    ConstraintLayout clUserNickname;
    @BindView(R.id.cl_user_sex)
    ConstraintLayout clUserSex;
    @BindView(R.id.cl_user_birthday)
    ConstraintLayout clUserBirthday;
    @BindView(R.id.cl_user_introduction)
    ConstraintLayout clUserIntroduction;
    @BindView(R.id.cl_user_identity)
    ConstraintLayout clUserIdentity;
    @BindView(R.id.cl_user_industry)
    ConstraintLayout clUserIndustry;
    @BindView(R.id.cl_user_hometown)
    ConstraintLayout clUserHometown;

    @BindView(R.id.iv_user_photo)
    RoundedImageView ivUserPhoto;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.tv_user_introduction)
    TextView tvUserIntroduction;
    @BindView(R.id.tv_user_identity)
    TextView tvUserIdentity;
    @BindView(R.id.tv_user_industry)
    TextView tvUserIndustry;
    @BindView(R.id.tv_user_hometown)
    TextView tvUserHometown;

    /**
     * Set to true by the nickname, sex, birthday, introduction, identity, industry and hometown
     * edits, and never reset. Back, the left title button and the right title button all read it
     * to choose between closing, confirming or saving.
     */
    private boolean isEdit;
    // 上传的数据
    private UserEditInfoBean.DataBean editInfoBean = new UserEditInfoBean.DataBean();
    /**
     * Replaced by the server response in getUserInfo and never updated by edits. Reopening the
     * nickname or introduction input therefore pre-fills the loaded value, not an unsaved edit.
     */
    private UserEditInfoBean.DataBean infoBean = new UserEditInfoBean.DataBean();
    /**
     * Holds the code of the last hometown received from addressBack. The same value is also copied
     * into editInfoBean so it is part of the saved JSON.
     */
    private String longCode;

    /**
     * Returning true opts this activity into the event bus, so addressBack can receive hometown
     * choices.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Called on the main thread for any AddressInfoBean.DataBean posted on the bus while the
     * activity is subscribed. Hometown is the only field edited this way rather than through a
     * local callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressBack(AddressInfoBean.DataBean addressBean) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        tvUserHometown.setText("" + addressBean.getName());
        // Grey replaces the orange placeholder colour that setUserInfo applies when no hometown
        // was loaded.
        tvUserHometown.setTextColor(getResources().getColor(R.color.text_999999));
        longCode = addressBean.getLongcode();
        editInfoBean.setLongCode(longCode);
        isEdit = true;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // With no edits, both title buttons just finish. With edits, the left button asks before
        // discarding, and the right button saves.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (isEdit) {
                    showConfirmFinish();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                if (isEdit) {
                    // saveUserInfo finishes only after a successful response, so a failed save
                    // keeps the page and its pending edits open.
                    saveUserInfo();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Until the response arrives, the rows show whatever the layout defines.
        getUserInfo();
    }

    private void getUserInfo() {
        // The result is observed on the main thread so setUserInfo can touch views. A non-success
        // response or null data leaves infoBean and the screen unchanged. A network error only
        // shows its message as a toast.
        RxHttp.get("/set/getUserInfo")
                .asClass(UserEditInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData() != null) {
                            infoBean = bean.getData();
                            setUserInfo();
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * For each field, a non-empty value is shown as is. An empty value shows a please-choose or
     * please-input placeholder in orange. Text colour is only set on the placeholder path, so
     * loaded values keep the layout's colour.
     */
    private void setUserInfo() {
        if (infoBean == null) {
            return;
        }
        // 头像
        if (infoBean.getHeadPhoto() != null) {
            // When no photo URL is present, the layout's default image stays.
            GlideLoadUtil.getInstance().glideLoad(this, infoBean.getHeadPhoto(), ivUserPhoto);
        }
        // 昵称
        tvUserNickname.setText(infoBean.getNickName());
        // 性别 0、男 1、女
        switch (infoBean.getGender()) {
            // The gender codes are 0 for man and 1 for woman. Any other value, for example 2 or
            // -1, falls to the default branch and shows the orange placeholder.
            case 0:
                tvUserSex.setText(getString(R.string.str_man));
                break;
            case 1:
                tvUserSex.setText(getString(R.string.str_woman));
                break;
            default:
                tvUserSex.setText(getString(R.string.str_please_choose));
                tvUserSex.setTextColor(getResources().getColor(R.color.text_F59A23));
                break;
        }
        // 出生年月
        if (!TextUtils.isEmpty(infoBean.getBirthday())) {
            tvUserBirthday.setText(infoBean.getBirthday());
        } else {
            tvUserBirthday.setText(getString(R.string.str_please_choose));
            tvUserBirthday.setTextColor(getResources().getColor(R.color.text_F59A23));
        }
        // 出生年月
        if (!TextUtils.isEmpty(infoBean.getBirthday())) {
            tvUserBirthday.setText(infoBean.getBirthday());
        } else {
            tvUserBirthday.setText(getString(R.string.str_please_choose));
            tvUserBirthday.setTextColor(getResources().getColor(R.color.text_F59A23));
        }
        // 个人简介
        if (!TextUtils.isEmpty(infoBean.getIndividualResume())) {
            tvUserIntroduction.setText(infoBean.getIndividualResume());
        } else {
            tvUserIntroduction.setText(getString(R.string.str_please_input));
            tvUserIntroduction.setTextColor(getResources().getColor(R.color.text_F59A23));
        }
        // 身份
        if (!TextUtils.isEmpty(infoBean.getIdentity())) {
            tvUserIdentity.setText(infoBean.getIdentity());
        } else {
            tvUserIdentity.setText(getString(R.string.str_please_choose));
            tvUserIdentity.setTextColor(getResources().getColor(R.color.text_F59A23));
        }
        // 行业
        if (!TextUtils.isEmpty(infoBean.getIndustryInvolved())) {
            tvUserIndustry.setText(infoBean.getIndustryInvolved());
        } else {
            tvUserIndustry.setText(getString(R.string.str_please_choose));
            tvUserIndustry.setTextColor(getResources().getColor(R.color.text_F59A23));
        }
        // 家乡
        if (!TextUtils.isEmpty(infoBean.getHome())) {
            tvUserHometown.setText(infoBean.getHome());
        } else {
            tvUserHometown.setText(getString(R.string.str_please_choose));
            tvUserHometown.setTextColor(getResources().getColor(R.color.text_F59A23));
        }
    }

    // 上传头像
    private void uploadHeadPhoto(File file) {
        // Sends the compressed file as the multipart part "headImg". A success response only shows
        // a toast, and a non-success response is silent. This upload does not touch isEdit or
        // editInfoBean, so the new photo does not depend on pressing save.
        RxHttp.postForm("/set/changeHeadImg")
                .addFile("headImg", file)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        MyToastUtils.showShort(getString(R.string.str_upload_success));
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    // 修改个人信息
    private void saveUserInfo() {
        // The JSON holds whatever the edit paths have set on editInfoBean, including longCode from
        // addressBack. addAll then adds the serialized object's members to the request body.
        String gson = GsonUtil.toJson(editInfoBean);
        RxHttp.postJson("/set/changeUserInfo")
                .addAll(gson)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        MyToastUtils.showShort(getString(R.string.str_save_success));
                        finish();
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * A single handler serves all eight rows. Identity and industry share toChooseIdentity and are
     * told apart by the dict type, which also becomes the request code.
     */
    @OnClick({R.id.cl_user_photo, R.id.cl_user_nickname, R.id.cl_user_sex, R.id.cl_user_birthday,
            R.id.cl_user_introduction, R.id.cl_user_identity, R.id.cl_user_industry, R.id.cl_user_hometown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_user_photo:
                //头像
                showChoosePhotoPop();
                break;
                case R.id.cl_user_nickname:
                //昵称
                showInputNickNamePop();
                break;
                case R.id.cl_user_sex:
                //性别
                showChooseSexPop();
                break;
                case R.id.cl_user_birthday:
                //出生年月
                showChooseBirthdayDialog();
                break;
                case R.id.cl_user_introduction:
                //个人简介
                showInputIntroductionPop();
                break;
                case R.id.cl_user_identity:
                //身份
                toChooseIdentity(1);
                break;
                case R.id.cl_user_industry:
                //行业
                toChooseIdentity(2);
                break;
                case R.id.cl_user_hometown:
                //家乡
                showChooseCityPop();
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片弹窗
     */
    private void showChoosePhotoPop() {
        // Position 0 takes a photo and position 1 picks from the album. The -1 passed below leaves
        // no entry pre-checked.
        String[] strings = {"拍摄", "从手机相册选择"};
        new XPopup.Builder(mContext)
                .asBottomList("", strings, null, -1,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        // Camera path: take and crop a photo, compress it into the
                                        // external cache directory, then show and upload it once
                                        // compression succeeds. Only the first picked item is
                                        // used.
                                        ImagePickerUtils.takePhotoAndCrop(UserInfoActivity.this, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                // 压缩图片
                                                LuBanUtils.luBan(UserInfoActivity.this, items.get(0).getPath(), UserInfoActivity.this.getExternalCacheDir() + "/", new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        // 显示图片
                                                        GlideLoadUtil.getInstance().glideLoad(mContext, items.get(0).path, ivUserPhoto);
                                                        // The upload starts immediately, with no save step
                                                        // and no change to isEdit.
                                                        uploadHeadPhoto(file);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // If compression fails, only the error message is
                                                        // shown and nothing is uploaded.
                                                        MyToastUtils.showShort(e.getMessage());
                                                    }
                                                });
                                            }
                                        });
                                        break;
                                    case 1:
                                        // Below SDK level 20 the album is refused and the user is
                                        // pointed to the camera. Otherwise the album result goes
                                        // through the same compress, show and upload steps as the
                                        // camera branch.
                                        if (Build.VERSION.SDK_INT < 20) {
                                            MyToastUtils.showShort("此手机不支持相册，请使用相机");
                                        } else {
                                            ImagePickerUtils.takeAlbumAndCrop(UserInfoActivity.this, new OnImagePickCompleteListener() {
                                                @Override
                                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                    // 压缩图片
                                                    LuBanUtils.luBan(UserInfoActivity.this, items.get(0).getPath(), UserInfoActivity.this.getExternalCacheDir() + "/", new OnCompressListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            // 显示图片
                                                            GlideLoadUtil.getInstance().glideLoad(mContext, items.get(0).path, ivUserPhoto);
                                                            uploadHeadPhoto(file);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            MyToastUtils.showShort(e.getMessage());
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * 输入昵称
     */
    private void showInputNickNamePop() {
        // The input is pre-filled with the loaded nickname, or with an empty string when there is
        // none.
        new XPopup.Builder(mContext)
                .asInputConfirm("请输入昵称", "",
                        TextUtils.isEmpty(infoBean.getNickName()) ? "" : infoBean.getNickName(), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Confirming an empty text is ignored, so the nickname cannot be
                                // cleared and isEdit stays unchanged.
                                if (!TextUtils.isEmpty(text)) {
                                    // Unlike the other fields, no colour is set here, because
                                    // setUserInfo never gives the nickname a placeholder colour.
                                    tvUserNickname.setText(text);
                                    editInfoBean.setNickName(text);
                                    isEdit = true;
                                }
                            }
                        })
                .show();

    }

    /**
     * 选择性别,0、男 1、女
     */
    private void showChooseSexPop() {
        String[] strings = {"男", "女"};
        new XPopup.Builder(mContext)
                .asBottomList("", strings,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Any position other than 0 is shown as woman. The position itself
                                // is stored as the gender, which matches the 0 and 1 codes that
                                // setUserInfo reads.
                                if (position == 0) {
                                    tvUserSex.setText(getString(R.string.str_man));
                                } else {
                                    tvUserSex.setText(getString(R.string.str_woman));
                                }
                                editInfoBean.setGender(position);
                                isEdit = true;
                            }
                        })
                .show();
    }

    /**
     * 选择生日
     */
    private void showChooseBirthdayDialog() {
        new CardDatePickerDialog.Builder(this)
                .setTitle("选择生日")
                .setDisplayType(0, 1, 2)
                .showBackNow(false).showFocusDateInfo(false).setThemeColor(getResources().getColor(R.color.text_F59A23))
                .setOnChoose("确定", millis -> {
                    // The picked millis are formatted twice in the device's default time zone. For
                    // example, a pick of 5 March 1990 sends "1990-03-05" to the server and shows
                    // "1990年03月05日" on screen. A birthday loaded from the server is shown in its
                    // raw form instead.
                    Date date = new Date(millis);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");

                    editInfoBean.setUserBirthday(sdf1.format(date));
                    tvUserBirthday.setText(sdf2.format(date));
                    tvUserBirthday.setTextColor(getResources().getColor(R.color.text_999999));
                    isEdit = true;

                    // The callback must return a value, and nothing uses it, so null is returned.
                    return null;
                }).build().show();
    }

    /**
     * 输入简介
     */
    private void showInputIntroductionPop() {
        new XPopup.Builder(mContext)
                .asInputConfirm("请输入个人简介", "",
                        TextUtils.isEmpty(infoBean.getIndividualResume()) ? "" : infoBean.getIndividualResume(), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // An empty confirmation is ignored, exactly as in the nickname
                                // input. A non-empty one also replaces the orange placeholder
                                // colour with grey.
                                if (!TextUtils.isEmpty(text)) {
                                    tvUserIntroduction.setText(text);
                                    tvUserIntroduction.setTextColor(getResources().getColor(R.color.text_999999));
                                    editInfoBean.setIndividualResume(text);
                                    isEdit = true;
                                }
                            }
                        })
                .show();
    }


    /**
     * 选择身份
     */
    private void toChooseIdentity(int dictType) {
        // 1:身份, 2:行业
        Bundle bundle = new Bundle();
        // The same dictType value, 1 for identity and 2 for industry, is both the extra read by
        // the chooser and the request code that onActivityResult uses to pick the row.
        bundle.putInt("dictType", dictType);
        startActivityForResult(ChooseUserIdentityActivity.class, bundle, dictType);
    }

    /**
     * 选择身份、行业的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is used only when data is present and resultCode equals 1. The chosen text is
        // read from the "chooseTag" extra.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 1) {
                Bundle bundle = data.getExtras();
                String chooseTag = bundle.getString("chooseTag");
                // Request code 1 updates identity and request code 2 updates industry.
                if (requestCode == 1) {
                    tvUserIdentity.setText(chooseTag);
                    tvUserIdentity.setTextColor(getResources().getColor(R.color.text_999999));
                    editInfoBean.setIdentity(chooseTag);
                } else if (requestCode == 2) {
                    tvUserIndustry.setText(chooseTag);
                    tvUserIndustry.setTextColor(getResources().getColor(R.color.text_999999));
                    editInfoBean.setIndustryInvolved(chooseTag);
                }
                // This flag is set for any request code once resultCode is 1 and data is present,
                // even if neither row was updated.
                isEdit = true;
            }
        }
    }

    /**
     * 选择地区
     */
    private void showChooseCityPop() {
        // Each tap fetches the top-level area list with pid 1 and anchors the popup at the
        // hometown row. An unsuccessful response or an empty list shows nothing, and the final
        // choice arrives later through addressBack.
        RxHttp.get("/area/getAreaList")
                .add("pid", 1)
                .asClass(AddressInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressInfoBean -> {
                    if (addressInfoBean.isSuccess() && addressInfoBean.getData().size() > 0) {
                        new AddressPopNewWindow(mContext, addressInfoBean.getData()).showPopupWindow(clUserHometown);
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 按下返回键时调用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so that pending edits trigger a confirmation. Returning without
        // calling super stops the default back behaviour from also closing the page. All other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEdit) {
                showConfirmFinish();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Confirming finishes the activity and drops editInfoBean unsaved. Cancelling leaves the page
     * and the pending edits as they are.
     */
    private void showConfirmFinish() {
        new XPopup.Builder(mContext)
                .asConfirm("确定放弃此次编辑吗？", "",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        })
                .show();
    }

}
