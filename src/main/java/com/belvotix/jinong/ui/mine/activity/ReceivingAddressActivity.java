/*
 * Shows the user's saved shipping addresses and lets them delete one, edit one, make one the
 * address in use, add a new one, or pick one. The list is fetched from user/addressList in
 * onResume, and successful delete and use-address requests fetch it again. A tap on a row is
 * handled by the addresstype extra read in initData: mode 1 sends the address to an order and
 * closes on success, and mode 2 posts a ChooseShippingAddressEvent on EventBus and closes.
 * showEmptyLayout switches between the list and an empty-state layout, and the empty layout is
 * shown first.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.home.event.ChooseShippingAddressEvent;
import com.belvotix.jinong.ui.mine.adapter.AddressAddAdapter;
import com.belvotix.jinong.ui.mine.entity.AddressListBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class ReceivingAddressActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recyclerView_news_list)
    RecyclerView recyclerViewNewsList;

    @BindView(R.id.cl_no_data)
    LinearLayout clNoData;

    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.bu_add)
    Button buAdd;
    /**
     * Created with no data in initData. Its getData() list is indexed by the position each click
     * listener receives, so that position picks the matching AddressListBean entry.
     */
    private AddressAddAdapter mAddressAddAdapter;
    /**
     * Mode taken from the addresstype extra, 0 when the extra is absent. Only 1 and 2 change what
     * a row tap does, and any other value makes a row tap do nothing.
     */
    private Integer type;
    /**
     * Taken from the orderId extra and sent with order/orderAddress. It is null when the screen is
     * opened without that extra.
     */
    private String orderId;


    @Override
    public int initLayout() {
        return R.layout.activity_receiving_address;
    }


    @Override
    public void initView() {
        // The list stays hidden until a non-empty response arrives, so an empty first load or a
        // failed one leaves the no-data layout on screen.
        showEmptyLayout(true);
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
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData picks up addresses that were added or edited
        // in AddReceiAddresActivity when the user comes back.
        getUserAddressList();
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("addresstype", 0);
        orderId = getIntent().getStringExtra("orderId");
        // The footer holds a second add button, shown after the last row. It opens the same add
        // screen as bu_add.
        View footbutlayout = LayoutInflater.from(mContext).inflate(R.layout.view_address_footbut_layout, null);
        Button bu_add_address = footbutlayout.findViewById(R.id.bu_add_address);
        recyclerViewNewsList.setLayoutManager(new LinearLayoutManager(this));
        mAddressAddAdapter = new AddressAddAdapter(null);
        recyclerViewNewsList.setAdapter(mAddressAddAdapter);
        // Only the views registered here fire onItemChildClick. A tap elsewhere on a row goes to
        // onItemClick.
        mAddressAddAdapter.addChildClickViewIds(R.id.iv_state, R.id.tv_modify,R.id.iv_delete);
        mAddressAddAdapter.addFooterView(footbutlayout);
        mAddressAddAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The list is reloaded only after the server reports that the delete
                        // succeeded.
                        delUserAddress(mAddressAddAdapter.getData().get(position).getAddrId());
                        break;
                    case R.id.tv_modify:
                        Bundle bndle = new Bundle();
                        // The whole row bean goes to the edit screen under the key
                        // AddressListBean, so it has to be Serializable for putSerializable.
                        bndle.putSerializable("AddressListBean", mAddressAddAdapter.getData().get(position));
                        startActivity(AddReceiAddresActivity.class, bndle);

                        break;
                    case R.id.iv_state:
                        // A null isUse counts as not in use, the same as 0. Tapping the state icon
                        // of an address whose isUse is non-zero sends no request.
                        if (mAddressAddAdapter.getData().get(position).getIsUse() == null ||
                                mAddressAddAdapter.getData().get(position).getIsUse() == 0) {
                            useUserAddress(mAddressAddAdapter.getData().get(position).getAddrId());
                        }
                        break;

                }
            }
        });
        mAddressAddAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 1: assign the address to an order, 2: hand the chosen address back to the caller
                switch (type) {
                    case 1:
                        orderAddress(mAddressAddAdapter.getData().get(position).getAddrId());
                        break;
                    case 2:
                        // Copies four fields of the tapped row (id, recipient, phone and full
                        // address) into the event before it is posted and this screen closes.
                        ChooseShippingAddressEvent chooseShippingAddressEvent = new ChooseShippingAddressEvent();
                        chooseShippingAddressEvent.setAddrId(mAddressAddAdapter.getData().get(position).getAddrId());
                        chooseShippingAddressEvent.setRecipient(mAddressAddAdapter.getData().get(position).getRecipient());
                        chooseShippingAddressEvent.setPhone(mAddressAddAdapter.getData().get(position).getPhone());
                        chooseShippingAddressEvent.setCompleteAddr(mAddressAddAdapter.getData().get(position).getCompleteAddr());
                        EventBus.getDefault().post(chooseShippingAddressEvent);
                        finish();
                        break;
                }

            }
        });
        bu_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddReceiAddresActivity.class);
            }
        });


    }


    /**
     * Opens the add screen with no bundle, unlike the edit path, which passes the row bean.
     */
    @OnClick(R.id.bu_add)
    public void onClick() {
        startActivity(AddReceiAddresActivity.class);
    }

    /**
     * The response is observed on the main thread, so the adapter and visibility changes happen on
     * the UI thread. On success with rows, the whole adapter list is replaced. When data is null
     * or empty, only the empty layout is shown and the adapter keeps its old rows, hidden. For
     * example, deleting the last address reloads, gets an empty list and shows the no-data layout.
     * A response with isSuccess false changes nothing on screen, and a failed request only shows
     * its message as a toast.
     */
    private void getUserAddressList() {
        RxHttp.postJson("user/addressList").asClass(AddressListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new Consumer<AddressListBean>() {
                    @Override
                    public void accept(AddressListBean addressListBean) throws Exception {
                        if (addressListBean.isSuccess()) {
                            if (addressListBean.getData() != null && addressListBean.getData().size() > 0) {
                                showEmptyLayout(false);
                                mAddressAddAdapter.setList(addressListBean.getData());

                            } else {
                                showEmptyLayout(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });

    }

    /**
     * Sends addrId as a form field. The server's message is shown whether or not the delete
     * succeeded, and only success fetches the list again.
     */
    private void delUserAddress(Integer addrId) {
        RxHttp.postForm("user/addressDel")
                .add("addrId", addrId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean s) throws Exception {
                        MyToastUtils.showShort(s.getMessage());
                        if (s.isSuccess()) {
                            getUserAddressList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Marks the address as the one in use, with the same flow as delUserAddress. It shows the
     * server message and reloads on success, so the rows show the new isUse values.
     */
    private void useUserAddress(Integer addrId) {
        RxHttp.postForm("user/addressUse")
                .add("addrId", addrId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean s) throws Exception {
                        MyToastUtils.showShort(s.getMessage());
                        if (s.isSuccess()) {
                            getUserAddressList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends addrId together with orderId. On success the screen closes, and otherwise it stays
     * open with the server message shown.
     */
    private void orderAddress(Integer addrId) {
        RxHttp.postForm("order/orderAddress")
                .add("addrId", addrId)
                .add("orderId", orderId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean s) throws Exception {
                        MyToastUtils.showShort(s.getMessage());
                        if (s.isSuccess()) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * After each call exactly one of the two views is visible: the list or the no-data layout.
     */
    private void showEmptyLayout(boolean isShow) {
        if (isShow) {
            recyclerViewNewsList.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerViewNewsList.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        }
    }
}
