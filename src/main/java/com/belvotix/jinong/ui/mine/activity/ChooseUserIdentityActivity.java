/*
 * Lets the user pick one entry from a server dictionary list and returns its label to the caller.
 * initView sets up the adapter first, then reads dictType from the extras to choose the title and
 * the dictionary to fetch; the fetched entries are appended to the list the adapter shows. Tapping
 * a row sets result code 1 with the label under chooseTag and closes the screen.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.adapter.ChooseIdentityAdapter;
import com.belvotix.jinong.ui.mine.entity.IdentityListBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * 选择用户身份、从事行业
 */
public class ChooseUserIdentityActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_choose)
    RecyclerView recyclerViewChoose;

    private ChooseIdentityAdapter identityAdapter;
    private List<IdentityListBean.DataBean> identityList = new ArrayList<>();
    /**
     * 1 selects the identity dictionary; any other value, including 0 when the extra is missing
     * from a non-null bundle, selects the industry dictionary.
     */
    private int dictType;

    @Override
    public int initLayout() {
        return R.layout.activity_choose_user_identity;
    }

    @Override
    public void initView() {
        // The adapter must exist before the request starts, since the response only notifies it;
        // without extras no request is made and the list stays empty.
        initIdentityList();
        if (getIntent().getExtras() != null) {
            dictType = getIntent().getExtras().getInt("dictType");
            if (dictType == 1) {
                titleBar.setTitle(getString(R.string.str_identity));
            } else {
                titleBar.setTitle(getString(R.string.str_industry_involved));
            }
            getChooseIdentityList();
        }
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    private void getChooseIdentityList() {
        RxHttpNoBodyParam param = RxHttp.get("/dict/dictDataList")
                .add("dictType", dictType == 1 ? "identity_type" : "involved_type");
        param.asClass(IdentityListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData().size() > 0) {
                        // Entries are appended, not replaced, so each call adds to whatever is
                        // already listed; a failed or empty result leaves the list unchanged and
                        // shows no message.
                        identityList.addAll(bean.getData());
                        if (identityAdapter != null) {
                            identityAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void initIdentityList() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        recyclerViewChoose.setLayoutManager(linearLayoutManager1);
        identityAdapter = new ChooseIdentityAdapter(identityList);
        recyclerViewChoose.setAdapter(identityAdapter);
        identityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                intent.putExtra("chooseTag", identityList.get(i).getDictLabel());
                // Result code 1 is a custom value rather than RESULT_OK (-1), so the caller has to
                // test for 1 to read chooseTag.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
