/*
 * Lists the tracking records for one shipment. initView reads postId from the intent, sets up a
 * vertical list with a TimeLineItemDecoration, and immediately posts that id to the tracking
 * endpoint. A successful reply's nested data list is appended to beanList and pushed to the
 * adapter. An unsuccessful reply leaves the list empty without a message, while a thrown error
 * shows its message as a toast.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.adapter.SuzerainLogisticsAdapter;
import com.belvotix.jinong.ui.mine.entity.LogisticsBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainLogisticsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rec_log)
    RecyclerView recLog;

    private int postId;
    private SuzerainLogisticsAdapter logisticsAdapter;
    public List<LogisticsBean.DataBeanX.DataBean> beanList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_logistics;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // A missing extra yields 0, which is still sent as the id.
        postId = getIntent().getIntExtra("postId", 0);
        recLog.setLayoutManager(new LinearLayoutManager(this));
        recLog.addItemDecoration(new TimeLineItemDecoration());
        // The adapter is created over beanList, the same list the response later fills.
        logisticsAdapter = new SuzerainLogisticsAdapter(beanList);
        recLog.setAdapter(logisticsAdapter);

        getPostRecord();
    }

    @Override
    public void initData() {

    }

    private void getPostRecord() {
        RxHttp.postForm("apply/queryTrackApi")
                .add("id", postId)
                .asClass(LogisticsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                })
                .doFinally(() -> {
                })
                .subscribe((bean) -> {
                    if (bean.isSuccess()) {
                        // The records sit two levels deep: getData() gives the outer object, and
                        // that object's own getData() is the list.
                        beanList.addAll(bean.getData().getData());
                        logisticsAdapter.setList(beanList);
                    }
                }, (throwable -> MyToastUtils.showShort(throwable.getMessage())));
    }

}
