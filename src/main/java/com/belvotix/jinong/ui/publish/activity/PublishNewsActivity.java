/*
 * Composes and publishes a post in one category, made of text, uploaded pictures and optional
 * subject labels. Each picked picture is compressed by LuBanUtils off the main thread and then
 * uploaded, and the address the server returns is appended to imageList for the grid. Choosing a
 * subject opens PublishChooseTagActivity with fromType 1. Its answer comes back as a
 * ChooseSubjectEvent that updates labelIds and the subject text. The title bar's right action
 * sends the category, the trimmed text, the joined picture addresses and labelIds in one form
 * post.
 */
package com.belvotix.jinong.ui.publish.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.ui.home.tabfragment.adapter.NewsGridPicAdapter;
import com.belvotix.jinong.ui.home.tabfragment.event.ChooseSubjectEvent;
import com.belvotix.jinong.utils.LuBanUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.photo.ImagePickerUtils;
import com.belvotix.jinong.widget.MyGridView;
import com.belvotix.jinong.widget.PopPublishSuccess;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import top.zibin.luban.OnCompressListener;

/**
 * 发布动态: 文字, 图片(压缩后上传), 主题标签, 发布到所选分类
 */
public class PublishNewsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_publish_content)
    EditText editPublishContent;
    @BindView(R.id.grid_publish_pic)
    MyGridView gridPublishPic;
    @BindView(R.id.tv_choose_subject)
    TextView tvChooseSubject;
    private NewsGridPicAdapter picAdapter;
    /**
     * Addresses of the uploaded pictures, in the order they were added; the grid shows this list.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Read from the launching intent. It is sent with the post, passed to the tag picker, and used
     * to filter subject events.
     */
    private String categoryId;
    private String title;
    /**
     * Starts as an empty string, so a post with no subject sends an empty labels value. Each
     * matching subject event replaces it.
     */
    private String labelIds = "";

    @Override
    public int initLayout() {
        return R.layout.activity_publish_news;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseSubjectEvent(ChooseSubjectEvent event) {
        // Only answers from this screen's picker (fromType 1) for the same category count.
        // String.valueOf turns the event's category id into text for the comparison, so a category
        // of 12 matches '12'.
        if (event.getFromType() == 1 && String.valueOf(event.getCategoryId()).equals(categoryId)) {
            labelIds = event.getLabels();
            // An empty name means nothing was checked, so the prompt text comes back.
            tvChooseSubject.setText(!TextUtils.isEmpty(event.getLabelName()) ? event.getLabelName() : getString(R.string.str_choose_subject));
        }
    }

    @Override
    public void initView() {
        // categoryId comes as a String extra from PublishPopup.
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                publishNews();
            }
        });
        // imageList is handed to the adapter; uploadImage appends to the list and then notifies
        // the adapter.
        picAdapter = new NewsGridPicAdapter(mContext, imageList);
        gridPublishPic.setAdapter(picAdapter);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_add_pic, R.id.tv_choose_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_pic:
                choosePicture();
                break;
            case R.id.tv_choose_subject:
                // fromType 1 marks the request as coming from here, which onChooseSubjectEvent
                // checks. labelIds is passed along so the earlier choices start checked.
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                bundle.putString("title", title);
                bundle.putInt("fromType", 1);
                bundle.putString("labelIds", labelIds);
                startActivity(PublishChooseTagActivity.class, bundle);
                break;
        }
    }

    private void choosePicture() {
        ImagePickerUtils.takeAlbumAndCrop(this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // 压缩后上传
                LuBanUtils.luBan(mContext, items.get(0).getPath(), getExternalCacheDir() + "/", new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // LuBanUtils calls back on the main thread, and each compressed file is
                        // uploaded at once.
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
            }
        });
    }

    private void uploadImage(File file) {
        RxHttp.postForm(Constants.UPLOAD_IMG)
                .addFile("file", file)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // data is the address of the uploaded picture.
                    if (bean.isSuccess()) {
                        // Addresses are appended as uploads finish, so with several uploads
                        // running at the same time the grid follows finish order.
                        imageList.add(bean.getData());
                        picAdapter.notifyDataSetChanged();
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void publishNews() {
        // The text is trimmed first, so whitespace alone is rejected, and pictures or labels
        // without text cannot be published.
        String content = editPublishContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToastUtils.showShort(getString(R.string.str_please_input_publish_content));
            return;
        }
        RxHttp.postForm(Constants.PUBLISH_NEWS)
                .add("categoryId", categoryId)
                .add("content", content)
                .add("images", TextUtils.join(",", imageList))
                .add("labels", labelIds)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // The notice shows for 2 s, then the editor closes.
                        new XPopup.Builder(mContext)
                                .asCustom(new PopPublishSuccess(mContext))
                                .show()
                                .delayDismiss(2000);
                        // The finish is posted separately on the activity's handler with the same
                        // 2000 ms delay as the popup.
                        getHandler().postDelayed(this::finish, 2000);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
}
