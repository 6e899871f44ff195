/*
 * Shows a list of messages fetched from /message/messageList and opens a tapped one as a web page
 * in WebViewActivity. The list reloads in onResume each time the screen returns to the foreground,
 * so initData stays empty. A successful response replaces messageList, which both the adapter and
 * the click handler read by position. A tap sends a detail request and starts the web page for the
 * same id without waiting for that request. showEmptyLayout switches between the list and the
 * no-data panel when a load comes back empty, unsuccessful or failed.
 */
package com.belvotix.jinong.ui.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.adapter.MessageListAdapter;
import com.belvotix.jinong.ui.home.entity.MessageDetailBean;
import com.belvotix.jinong.ui.home.entity.MessageListBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/*
消息列表
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recyclerView_message)
    RecyclerView recyclerViewMessage;

    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    /**
     * Starts empty and is reassigned rather than edited when a load succeeds; the click handler
     * indexes it with the adapter's position, so it must hold the records last passed to setList.
     */
    private List<MessageListBean.DataBean.RecordsBean> messageList = new ArrayList<>();
    private MessageListAdapter messageListAdapter;

    /**
     * 返回当前页面xml界面
     *
     * @return 布局xml
     */
    @Override
    public int initLayout() {
        return R.layout.activity_message_list;
    }

    /**
     * 相关*View控件处理
     */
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewMessage.setLayoutManager(linearLayoutManager);//RecyclerView setAdapter
        // The adapter starts over the still empty list; records arrive later through setList in
        // getMessageList.
        messageListAdapter = new MessageListAdapter(messageList);
        recyclerViewMessage.setAdapter(messageListAdapter);

        messageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returns without doing anything unless AppUtils.isFastClick(false) returns true,
                // so both the detail request and the page launch depend on that check.
                if (!AppUtils.isFastClick(false)) return;
                //1. 获取消息详情
                getMessageDetail(String.valueOf(messageList.get(position).getId()));
                //2. 跳转展示消息详情页面
                Bundle bundle = new Bundle();
                // The page address carries the record id as its id query parameter; the same id,
                // read from messageList at the same position, also goes to getMessageDetail above.
                bundle.putString("url", "http://ok.app-host.example/h5//message.html?id=" + messageList.get(position).getId());
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    /**
     * 获取数据
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list after every return to this
        // screen, for example after closing the web page a tap opened.
        getMessageList();
    }

    private void getMessageList() {
        // Results are observed on the main thread because both callbacks change view visibility or
        // show a toast; the empty doOnSubscribe and doFinally hooks add no behaviour.
        RxHttp.get("/message/messageList")
                .asClass(MessageListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(messageListBean -> {
                    if (messageListBean.isSuccess()) {
                        // A records list of any size above 0 shows the list; a size of 0 shows the
                        // no-data panel and leaves the adapter with whatever it held before, now
                        // hidden.
                        if (messageListBean.getData().getRecords().size() > 0) {
                            showEmptyLayout(false);
                            messageList = messageListBean.getData().getRecords();
                            // The null check guards the case where the adapter from initView has
                            // not been created yet.
                            if (messageListAdapter != null) messageListAdapter.setList(messageList);
                        } else {
                            showEmptyLayout(true);
                        }
                    } else {
                        showEmptyLayout(true);
                    }
                }, throwable -> {
                    // A failed request shows the no-data panel and toasts the throwable's message.
                    showEmptyLayout(true);
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void getMessageDetail(String id) {
        // The id is sent as a query parameter named id.
        RxHttp.get("/message/messageDetail")
                .add("id", id)
                .asClass(MessageDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(messageDetailBean -> {
                    messageDetailBean.isSuccess();
                }, throwable -> {
                    showEmptyLayout(true);
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * After each call exactly one of the two views is visible: true shows clNoData and takes the
     * list out of layout with GONE, and false does the reverse.
     */
    private void showEmptyLayout(boolean isEmpty) {
        if (isEmpty) {
            clNoData.setVisibility(View.VISIBLE);
            recyclerViewMessage.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            recyclerViewMessage.setVisibility(View.VISIBLE);
        }
    }
}
