/*
 * Bottom sheet that loads the publish categories from the server and lets the user pick one to
 * open the publishing screen. onCreate wires the close button and the list, then requests the
 * categories; the response is appended to publishTypeList, the same list object the adapter was
 * built on, and the adapter is told to redraw. Picking a row starts PublishNewsActivity with that
 * category's name and id and closes the sheet.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.publish.activity.PublishNewsActivity;
import com.belvotix.jinong.ui.publish.adapter.PublishTypeListAdapter;
import com.belvotix.jinong.ui.publish.entity.PublishNewsTypeBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PublishPopup extends BottomPopupView {

    /**
     * Kept as an Activity rather than a plain Context because it is used to start the next
     * activity.
     */
    private Activity mContext;
    private RecyclerView recyclerViewPublishType;
    private PublishTypeListAdapter publishTypeListAdapter;

    /**
     * Shared by reference with the adapter, so any change here must be followed by
     * notifyDataSetChanged for the list to redraw.
     */
    private List<PublishNewsTypeBean.DataBean> publishTypeList = new ArrayList<>();

    public PublishPopup(Activity context) {
        super(context);

        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerViewPublishType = findViewById(R.id.recyclerView_publish_type);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewPublishType.setLayoutManager(layoutManager);
        publishTypeListAdapter = new PublishTypeListAdapter(publishTypeList);
        recyclerViewPublishType.setAdapter(publishTypeListAdapter);

        publishTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, PublishNewsActivity.class);
                // The position indexes publishTypeList directly, which holds because the adapter
                // shows that list unchanged; the id is sent as a String extra, not an int.
                intent.putExtra("title", publishTypeList.get(position).getName());
                intent.putExtra("categoryId", String.valueOf(publishTypeList.get(position).getId()));
                mContext.startActivity(intent);
                dismiss();
            }
        });

        // Requested after the adapter is attached, so the data lands in a list the RecyclerView
        // already displays.
        getNewsTypeList();
    }

    private void getNewsTypeList() {
        RxHttp.
                get("/articleCategory/getArticleCategoryList")
                .asClass(PublishNewsTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(response -> {
                    // A failed or empty response leaves the list as it was. Items are appended,
                    // not replaced, so a second successful call would list each category twice.
                    if (response.isSuccess() && response.getData().size() > 0) {
                        publishTypeList.addAll(response.getData());
                        if (publishTypeListAdapter != null) {
                            publishTypeListAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center_publish;
    }
}
