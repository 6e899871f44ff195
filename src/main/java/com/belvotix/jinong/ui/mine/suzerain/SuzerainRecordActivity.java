/*
 * Fetches the owner's purchase history and shows it as a vertical list, or shows a no-data panel
 * instead. initView wires the back button and attaches an adapter that holds beanList. initData
 * issues the GET, and the reply either fills beanList and hands it to the adapter or switches to
 * the empty panel. A failure, whether reported by the server or thrown, ends on the empty panel
 * with a toast.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.adapter.SuzerainRecordAdapter;
import com.belvotix.jinong.ui.home.entity.SuzerainRecordBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainRecordActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rec_record)
    RecyclerView recRecord;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private SuzerainRecordAdapter recordAdapter;
    /**
     * The adapter receives this list when it is built. Records from each successful reply are
     * appended here before setList refreshes the view.
     */
    public List<SuzerainRecordBean.DataBean> beanList = new ArrayList<>();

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

        recRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new SuzerainRecordAdapter(beanList);
        recRecord.setAdapter(recordAdapter);
    }

    @Override
    public void initData() {
        getVipRecord();
    }

    private void getVipRecord() {
        // The reply is delivered on the main thread, so the subscriber can change views directly.
        RxHttp.get("ownerOrder/buyHistory")
                .asClass(SuzerainRecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(suzerainRecordBean -> {
                    if (suzerainRecordBean.isSuccess()) {
                        // A success with a null or zero-length list counts as empty: data = []
                        // shows the no-data panel without a toast.
                        if (suzerainRecordBean.getData() != null && suzerainRecordBean.getData().size() > 0) {
                            showEmptyView(false);
                            beanList.addAll(suzerainRecordBean.getData());
                            recordAdapter.setList(beanList);
                        } else {
                            showEmptyView(true);
                        }
                    } else {
                        // When the server reports failure, the empty panel is shown and the
                        // server's message is toasted.
                        showEmptyView(true);
                        MyToastUtils.showShort(suzerainRecordBean.getMessage());
                    }
                }, throwable -> {
                    // Thrown errors, such as network or parsing errors, take the same path and
                    // toast the exception's message.
                    showEmptyView(true);
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Keeps the list and the no-data panel mutually exclusive, so exactly one is visible after
     * each call. GONE is used rather than INVISIBLE so the hidden view takes no layout space.
     */
    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            recRecord.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        } else {
            recRecord.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_record;
    }
}
