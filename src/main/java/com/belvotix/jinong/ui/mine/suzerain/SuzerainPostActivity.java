/*
 * Lists the application records of the owner whose id is stored in shared preferences. initData
 * starts the list request and then sets up the RecyclerView and adapter over one shared list. The
 * response fills that list, and showEmptyView switches between the list and the empty-state
 * layout. Tapping a row sends that row's record, as a serialized extra, to
 * SuzerainPostRecordActivity.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.adapter.SuzerainPostAdapter;
import com.belvotix.jinong.ui.mine.entity.PostRecordBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainPostActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.rec_post)
    RecyclerView recPost;

    private SuzerainPostAdapter postAdapter;
    /**
     * The same list instance is held by the adapter and read by the click handler, so a tapped
     * position indexes into it directly. Results are appended to it, never replaced.
     */
    private List<PostRecordBean.DataBean.ListBean> beanList = new ArrayList<>();
    private int suzerainId;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_post;
    }

    @Override
    public void initView() {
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

            }
        });

    }

    @Override
    public void initData() {

        // The stored value is cast to int, so it must be an Integer in preferences. The default 0
        // applies when the key is missing.
        suzerainId = (int) SpUtils.get(this, "suzerainId", 0);
        // The request starts before the adapter exists. Its result is delivered through the
        // main-thread scheduler after initData returns, and by then postAdapter is already set.
        getPostRecord(suzerainId);

        recPost.setLayoutManager(new LinearLayoutManager(this));
        postAdapter = new SuzerainPostAdapter(beanList);
        recPost.setAdapter(postAdapter);

        // i is the adapter position and is used as the index into beanList. The whole record is
        // passed under "postBean", the key SuzerainPostRecordActivity reads.
        postAdapter.setOnItemClickListener((AdapterView, view, i) -> {
            Intent intent = new Intent(SuzerainPostActivity.this, SuzerainPostRecordActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("postBean", beanList.get(i));
            intent.putExtras(bundle);
            startActivity(intent);


        });

    }

    //查询申请记录列表
    private void getPostRecord(int ownerId) {
        // Sends a GET with ownerId and parses the body into PostRecordBean. Every outcome ends
        // with either the list or the empty layout shown.
        RxHttp.get("apply/applyListByOwnerId")
                .add("ownerId", ownerId)
                .asClass(PostRecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())//请求结果在主线程
                .doOnSubscribe(disposable -> {//在请求前处理其它事件
                })
                .doFinally(() -> {//请求完成事件,无论是成功还是失败
                })
                .subscribe(postRecordBean -> {//请求成功回调事件
                    if (postRecordBean.isSuccess()) {
                        // A null or empty list counts the same as no data. For example, a
                        // successful reply with zero rows shows the empty layout.
                        if (postRecordBean.getData().getList() != null && postRecordBean.getData().getList().size() > 0) {
                            showEmptyView(false);
                            beanList.addAll(postRecordBean.getData().getList());
                            postAdapter.setList(beanList);
                        } else {
                            showEmptyView(true);
                        }
                    } else {
                        // On a failure flag, the server's message is toasted and the empty layout
                        // shown. A thrown error does the same with the throwable's message.
                        MyToastUtils.showShort(postRecordBean.getMessage());
                        showEmptyView(true);
                    }

                }, throwable -> {
                    showEmptyView(true);
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    // 隐藏显示无数据页面
    private void showEmptyView(boolean showEmpty) {
        // Keeps exactly one of the list and the empty-state layout visible.
        if (showEmpty) {
            recPost.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        } else {
            recPost.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        }
    }
}
