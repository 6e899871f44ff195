/*
 * Shows the other coupons that share the current coupon's name so several can be picked together,
 * then hands the picks back to the caller. initData reads the caller's extras, seeds chooseList
 * with earlier picks and requests the same-name coupons. The response fills beanList, which the
 * adapter displays, and rows matching an earlier pick by id are pre-marked. Each tap toggles a
 * row's select flag and keeps chooseList in step with it. The confirm button returns chooseList as
 * the activity result under the key "list".
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.adapter.CardVoucherCanUseAdapter;
import com.belvotix.jinong.ui.mine.entity.SelectCouponsBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CardVoucherCanUseActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rec_can_user)
    RecyclerView recCanUse;
    @BindView(R.id.btn_sure_choose)
    Button btnSureChoose;
    /**
     * The adapter is built on this same list, so changing it and then calling a notify method
     * redraws rows without handing the adapter a new list.
     */
    private List<SelectCouponsBean.DataBean> beanList = new ArrayList<>();
    private CardVoucherCanUseAdapter canUseAdapter;
    private SelectCouponsBean.DataBean chooseBean;
    /**
     * Picks to return. It starts with the caller's earlier picks, and entries are matched to rows
     * by id, not by object identity.
     */
    private List<SelectCouponsBean.DataBean> chooseList = new ArrayList<>();
    /**
     * Limit sent by the caller. -1, which is also the default when the extra is absent, means no
     * limit.
     */
    private int canUseNum;
    private String couponsCode;
    private int suzerainId;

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
        recCanUse.setLayoutManager(new LinearLayoutManager(this));
        canUseAdapter = new CardVoucherCanUseAdapter(beanList);
        recCanUse.setAdapter(canUseAdapter);
        canUseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A fresh bean holding only weight, id and name is what goes into chooseList, so
                // the returned picks carry just those three fields.
                chooseBean = new SelectCouponsBean.DataBean();
                chooseBean.setWeight(beanList.get(position).getWeight());
                chooseBean.setId(beanList.get(position).getId());
                chooseBean.setCouponsName(beanList.get(position).getCouponsName());

                // The row's select flag decides which way the toggle goes: a selected row is
                // cleared and any entry with its id is dropped from chooseList, while an
                // unselected row is marked and its copy appended.
                if (beanList.get(position).isSelect()) {
                    beanList.get(position).setSelect(false);
                    canUseAdapter.notifyItemChanged(position);
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (chooseList.get(i).getId() == chooseBean.getId()) {
                            chooseList.remove(i);
                        }
                    }
                } else {
                    beanList.get(position).setSelect(true);
                    canUseAdapter.notifyItemChanged(position);
                    chooseList.add(chooseBean);
                }
            }
        });
    }

    @OnClick({R.id.btn_sure_choose})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure_choose) {//确定选择
            // Reusing the launching intent sends the caller's original extras back alongside the
            // new list.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            // The cast relies on chooseList being an ArrayList, which implements Serializable.
            bundle.putSerializable("list", (Serializable) chooseList);
            intent.putExtras(bundle);
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        beanList.clear();
        chooseList.clear();
    }

    @Override
    public void initData() {
        suzerainId = (int) SpUtils.get(CardVoucherCanUseActivity.this, "suzerainId", 0);

        couponsCode = getIntent().getExtras().getString("couponsCode");
        String couponsName = getIntent().getExtras().getString("couponsName");
        canUseNum = getIntent().getExtras().getInt("canUseNum", -1);
        List<SelectCouponsBean.DataBean> sList = (List<SelectCouponsBean.DataBean>) getIntent().getSerializableExtra("chooseList");
        // Earlier picks are added before the request starts so the response handler can mark their
        // rows.
        chooseList.addAll(sList);
        getSameCoupons(couponsName);
    }

    private void getSameCoupons(String couponsName) {
        RxHttp.get("OwnerRelationCoupons/selectCouponsByName")
                .add("couponsName", couponsName)
                .asClass(SelectCouponsBean.class)

                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData() != null) {
                            List<SelectCouponsBean.DataBean> data = bean.getData();
                            // leave out the coupon currently being viewed
                            for (int i = 0; i < data.size(); i++) {
                                // Drops the coupon the caller is currently viewing, so it cannot
                                // be picked alongside itself.
                                if (data.get(i).getCouponsCode().equals(couponsCode)) {
                                    data.remove(i);
                                }
                            }
                            // With no limit, every remaining coupon is shown. Otherwise only the
                            // first canUseNum - 1 are shown; for example, canUseNum 3 adds indices
                            // 0 and 1.
                            if (canUseNum == -1) {
                                beanList.addAll(data);
                            } else {
                                for (int i = 0; i < canUseNum - 1; i++) {
                                    beanList.add(data.get(i));
                                }
                            }
                            // Marks rows whose id matches an earlier pick, so choices made on a
                            // previous visit show as selected.
                            if (chooseList.size() > 0) {
                                for (int i = 0; i < beanList.size(); i++) {
                                    for (int j = 0; j < chooseList.size(); j++) {
                                        if (beanList.get(i).getId() == chooseList.get(j).getId()) {
                                            beanList.get(i).setSelect(true);
                                        }
                                    }
                                }
                            }
                            canUseAdapter.setList(beanList);
                        }
                    } else {
                        // A non-success reply shows the server message. A success with null data
                        // leaves the list empty.
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }


    @Override
    public int initLayout() {
        return R.layout.activity_card_voucher_can_use;
    }
}
