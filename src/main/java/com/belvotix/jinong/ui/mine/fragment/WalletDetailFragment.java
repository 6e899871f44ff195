/*
 * Shows one tab of wallet account entries in a list and opens a detail popup for a tapped entry.
 * newInstance stores the tab index in the arguments. onViewCreated reads it, sets up the
 * RecyclerView and adapter over the shared beanList, and requests the entries for that index. The
 * reply's list is appended to beanList and handed to the adapter. The click listener reads the
 * same list to pick a popup by the entry's dealReason.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.ui.mine.adapter.WalletDetailAdapter;
import com.belvotix.jinong.ui.mine.entity.WalletBillBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopBillDetail;
import com.belvotix.jinong.widget.PopReturnIng;
import com.belvotix.jinong.widget.PopWithDrawDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class WalletDetailFragment extends BaseLazyFragment {
    /**
     * Tab index read from the arguments; only 0, 1 and 2 start a request.
     */
    private int code;
    @BindView(R.id.rec_bill)
    RecyclerView recBill;
    private WalletDetailAdapter detailAdapter;
    /**
     * Backs both the adapter and the click handler, which must index the same list, so entries are
     * appended to it rather than replacing it.
     */
    private List<WalletBillBean.DataBean.ListBean> beanList=new ArrayList<>();

    /**
     * A null next throws NullPointerException when unboxed for putInt. The key posion must match
     * the one read in onViewCreated.
     */
    public static WalletDetailFragment newInstance(Integer next) {
        WalletDetailFragment fragment = new WalletDetailFragment();
        Bundle args = new Bundle();
        args.putInt("posion", next);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no layout manager or adapter is set, nothing loads and taps do
        // nothing.
        if (getArguments() != null) {
            recBill.setLayoutManager(new LinearLayoutManager(getActivity()));
            detailAdapter=new WalletDetailAdapter(beanList);
            recBill.setAdapter(detailAdapter);
            code = getArguments().getInt("posion");
            // Each of 0, 1 and 2 calls getWalletBill with the same number; any other index leaves
            // the list empty.
            switch (code) {
                case 0:
                    getWalletBill(0);
                    break;
                case 1:
                    getWalletBill(1);
                    break;
                case 2:
                    getWalletBill(2);
                    break;
            }
            detailAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Reasons 1 to 6 share the bill detail popup, 7 opens the withdrawal popup and
                    // 8 the return popup. The first two are given the entry id; any other reason
                    // is ignored.
                    switch (beanList.get(position).getDealReason()){
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            showBillDetailPop(beanList.get(position).getId());
                            break;
                        case 7:
                            showWithDrawPop(beanList.get(position).getId());
                            break;
                        case 8:
                            showReturnPop();
                            break;

                    }
                }
            });
        }
    }

    private void getWalletBill(int dealType) {
        RxHttp.get("owner/wallet/listAccount")
                .add("dealType", dealType==0?null:dealType)
                .asClass(WalletBillBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Entries are added after any already in beanList. A reply with success
                        // false leaves the list as it was.
                        beanList.addAll(bean.getData().getList());
                        detailAdapter.setList(beanList);
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
    private void showBillDetailPop(int accountId){
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .asCustom(new PopBillDetail(getActivity(), accountId))
                .show();
    }
    private void showWithDrawPop(int accountId){
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .asCustom(new PopWithDrawDetail(getActivity(), accountId))
                .show();
    }
    private void showReturnPop(){
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .asCustom(new PopReturnIng(getActivity(), new PopReturnIng.setOnReturnFailClickListener() {
                    @Override
                    public void toReturn() {

                    }
                }))
                .show();
    }
}
