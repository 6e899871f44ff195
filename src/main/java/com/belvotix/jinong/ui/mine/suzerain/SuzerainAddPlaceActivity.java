/*
 * Lets an owner mail a coupon, and optionally more coupons of the same name, to a delivery
 * address. initData reads the owner id from SpUtils and the coupon code and name from the intent.
 * It then starts three requests: the usable count (which triggers the same-name lookup), the
 * default address, and the coupon detail. The address can be replaced by a
 * ChooseShippingAddressEvent from the event bus, and the extra coupons by the result returned
 * under request code 777. Submit combines the loaded coupon with chooseList, posts everything, and
 * closes the screen on success.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.home.event.ChooseShippingAddressEvent;
import com.belvotix.jinong.ui.mine.activity.ReceivingAddressActivity;
import com.belvotix.jinong.ui.mine.entity.CardVoucherCanUseBean;
import com.belvotix.jinong.ui.mine.entity.CardVoucherDetailBean;
import com.belvotix.jinong.ui.mine.entity.DeliveryAddressBean;
import com.belvotix.jinong.ui.mine.entity.SelectCouponsBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainAddPlaceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.btn_submit_post)
    Button btnSubmitPost;
    @BindView(R.id.cl_suzerain_choose_address)
    ConstraintLayout clChooseAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_more_card)
    RelativeLayout rlMoreCard;
    @BindView(R.id.tv_coupons_title)
    TextView tvCouponsTitle;
    @BindView(R.id.tv_coupons_name)
    TextView tvCouponsName;
    @BindView(R.id.tv_coupons_time)
    TextView tvCouponsTime;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.tv_coupons_message)
    TextView tvCouponsMessage;
    @BindView(R.id.tv_rule_text)
    TextView tvRuleText;
    //业主或地主id
    private int suzerainId;
    /**
     * Intent extra that keys the detail and usable-count requests and is forwarded to the coupon
     * picker. It is null if the caller did not put it in the intent.
     */
    private String couponsCode;
    /**
     * Intent extra used only for the same-name lookup. The picker receives currentCouponsName from
     * the detail instead.
     */
    private String couponsName;
    //选择收货地址的事件
    private ChooseShippingAddressEvent shippingAddressEvent;
    /**
     * These three are set by getCardVoucherDetail. Until it succeeds they hold 0 or null, and
     * submit requests the detail again instead of sending them.
     */
    private int currentCouponsId;
    private String currentCouponsName;
    private int currentCouponsWeight;
    private Bundle bundle;
    /**
     * Extra coupons picked in CardVoucherCanUseActivity. On submit, the loaded coupon is also put
     * into this list before it is posted.
     */
    private List<SelectCouponsBean.DataBean> chooseList = new ArrayList<>();
    /**
     * Rebuilt on every submit from the three current* fields.
     */
    private SelectCouponsBean.DataBean currentDataBean;
    //相同卡券可使用数量
    private int canUseNum = -1;
    //同名卡券数量
    private int couponsCount;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_add_place;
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
        // Defaults to 0 when nothing is stored, and that value is sent as ownerId on submit.
        suzerainId = (int) SpUtils.get(this, "suzerainId", 0);
        couponsCode = getIntent().getStringExtra("couponsCode");
        couponsName = getIntent().getStringExtra("couponsName");
        // getCanUseNum chains getSameCoupons, so the "left" count appears only once the can-use
        // request has finished. If the first request fails, the same-name lookup still runs.
        getCanUseNum(couponsCode);
        // The three requests run independently, so the address or the detail may arrive before or
        // after the counts.
        getDeliveryAddress();
        getCardVoucherDetail(couponsCode);
    }

    @OnClick({R.id.btn_submit_post, R.id.cl_suzerain_choose_address, R.id.rl_more_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_suzerain_choose_address:
                //选择收货地址
                bundle = new Bundle();
                // The chosen address is not read from an activity result here; it arrives through
                // onChooseAddress.
                bundle.putInt("addresstype", 2);
                startActivity(ReceivingAddressActivity.class, bundle);
                break;
            case R.id.btn_submit_post:
                //提交快递信息
                if (shippingAddressEvent == null) {
                    MyToastUtils.showShort(getString(R.string.str_please_add_address));
                } else if (currentCouponsId == 0) {
                    // The coupon detail is not loaded yet, so it is requested again.
                    getCardVoucherDetail(couponsCode);
                } else {
                    currentDataBean = new SelectCouponsBean.DataBean();
                    currentDataBean.setCouponsName(currentCouponsName);
                    currentDataBean.setId(currentCouponsId);
                    currentDataBean.setWeight(currentCouponsWeight);
                    // The current coupon goes at the end of the list after an entry with its id is
                    // taken out, so the same id is not added twice in a row.
                    if (chooseList.size() == 0) {
                        chooseList.add(currentDataBean);
                    } else {
                        for (int i = 0; i < chooseList.size(); i++) {
                            if (chooseList.get(i).getId() == currentCouponsId) {
                                chooseList.remove(i);
                            }
                        }
                        chooseList.add(currentDataBean);
                    }
                    // chooseList is passed as is, so it still holds the added current coupon after
                    // this call.
                    submitPost(chooseList);
                }
                break;
            case R.id.rl_more_card:
                bundle = new Bundle();
                bundle.putString("couponsCode", couponsCode);
                bundle.putString("couponsName", currentCouponsName);
                // canUseNum is still -1 here if the usable-count request has not succeeded, and
                // the picker receives that value.
                bundle.putInt("canUseNum", canUseNum);
                bundle.putSerializable("chooseList", (Serializable) chooseList);
                // The picked list comes back in onActivityResult under request code 777.
                startActivityForResult(CardVoucherCanUseActivity.class, bundle, 777);
                break;
        }
    }

    /**
     * 根据卡券code查询卡券详情
     */
    private void getCardVoucherDetail(String couponsCode) {
        RxHttp.get("OwnerRelationCoupons/selectCouponsByCode")
                .add("couponsCode", couponsCode)
                .asClass(CardVoucherDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(s -> {
                    // initCoupons reads only the response data, so the view text is filled even
                    // before the current* fields are assigned below.
                    if (s.isSuccess()) {
                        initCoupons(s.getData());
                        currentCouponsName = s.getData().getCouponsName();
                        currentCouponsId = s.getData().getId();
                        currentCouponsWeight = s.getData().getWeight();
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 根据卡券名查询同名卡券
     *
     * @param couponsName
     */
    private void getSameCoupons(String couponsName) {
        RxHttp.get("OwnerRelationCoupons/selectCouponsByName")
                .add("couponsName", couponsName)
                .asClass(SelectCouponsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(s -> {
                    if (s.isSuccess()) {
                        if (s.getData() != null) {
                            // couponsCount keeps the full size so that onActivityResult can
                            // recompute the left count when canUseNum is unknown.
                            this.couponsCount = s.getData().size();
                            // One coupon is already shown on this page, so the displayed count is
                            // one less. With canUseNum 5 it shows 4; with canUseNum -1 and 3
                            // same-name coupons it shows 2.
                            if (canUseNum == -1) {
                                tvLeftNum.setText("还有" + (s.getData().size() - 1) + "张可用");
                            } else {
                                tvLeftNum.setText("还有" + (canUseNum - 1) + "张可用");
                            }
                            Log.e("getSameCoupons", "canUseNum:" + canUseNum + "----s.getData().size():" + s.getData().size());
                        }
                    } else {
                        MyToastUtils.showShort(s.getMessage());
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 地主、业主确定邮寄卡券
     */
    private void submitPost(List<SelectCouponsBean.DataBean> chooseList) {
        // Sends a JSON body with the owner id, the recipient, phone and full address from
        // shippingAddressEvent, and the coupon list. onClick only calls this once
        // shippingAddressEvent is non-null.
        RxHttp.postJson("apply/submitMail")
                .add("ownerId", suzerainId)
                .add("receptionName", shippingAddressEvent.getRecipient())
                .add("receptionPhone", shippingAddressEvent.getPhone())
                .add("receptionAddress", shippingAddressEvent.getCompleteAddr())
                .add("lists", chooseList)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(s -> {
                    if (s.isSuccess()) {
                        // Success closes the screen, while failure keeps it open and shows the
                        // server message.
                        finish();
                    } else {
                        MyToastUtils.showShort(s.getMessage());
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 卡券信息初始化
     */
    private void initCoupons(CardVoucherDetailBean.DataBean dataBean) {
        tvCouponsTitle.setText(dataBean.getCouponsName());
        tvCouponsName.setText(dataBean.getCouponsName());
        // indate 1 shows a start-to-end range and 2 shows fixed text; any other value leaves the
        // time view unchanged.
        if (dataBean.getIndate() == 1) {
            tvCouponsTime.setText("有效日期:" + dataBean.getStartTime() + "-" + dataBean.getEndTime());
        } else if (dataBean.getIndate() == 2) {
            tvCouponsTime.setText("有效日期:" + "永久期限");
        }
        // The initial usage line assumes one coupon, and onActivityResult rewrites it when extras
        // are chosen.
        tvCouponsMessage.setText("使用1张  共" + dataBean.getWeight() + "斤");
        tvRuleText.setText("使用规则:" + dataBean.getInstructions());
    }

    /**
     * 获取收货地址
     */
    private void getDeliveryAddress() {
        RxHttp.postJson("user/selressUse")
                .asClass(DeliveryAddressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(s -> {
                    if (s.isSuccess()) {
                        // A new event object is built so that submit reads the same fields whether
                        // the address came from here or from the event bus.
                        shippingAddressEvent = new ChooseShippingAddressEvent();
                        shippingAddressEvent.setRecipient(s.getData().getRecipient());
                        shippingAddressEvent.setPhone(s.getData().getPhone());
                        shippingAddressEvent.setCompleteAddr(s.getData().getCompleteAddr());
                        // Recipient and phone are shown enlarged on the first line and the full
                        // address on the second, using the same markup as onChooseAddress.
                        String sw = "<big>" + s.getData().getRecipient() + "/</big><big>" + s.getData().getPhone() + "</big><br/>" + s.getData().getCompleteAddr();
                        tvAddress.setText(Html.fromHtml(sw));
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 根据卡券code获取对应卡券可用数量
     */
    private void getCanUseNum(String couponsCode) {
        RxHttp.get("OwnerRelationCoupons/selectCouponsUseNum")
                .add("couponsCode", couponsCode)
                .asClass(CardVoucherCanUseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(s -> {
                    // canUseNum stays -1 on a failed response, which makes the left count fall
                    // back to the same-name total.
                    if (s.isSuccess()) {
                        canUseNum = s.getData();
                    }
                    // The same-name lookup runs after success, failure and error alike, so the
                    // left count is requested on every path.
                    getSameCoupons(couponsName);
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                    getSameCoupons(couponsName);
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddress(ChooseShippingAddressEvent event) {
        // A chosen address replaces the default one from getDeliveryAddress and lets submit
        // proceed.
        this.shippingAddressEvent = event;
        String sw = "<big>" + event.getRecipient() + "/</big><big>" + event.getPhone() + "</big><br/>" + event.getCompleteAddr();
        tvAddress.setText(Html.fromHtml(sw));
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The returned list replaces the previous picks rather than adding to them.
                    chooseList.clear();
                    chooseList.addAll((List<SelectCouponsBean.DataBean>) data.getSerializableExtra("list"));
                    // The used count is the extras plus the coupon on this page. With weight 10
                    // and 2 extras it shows 3 coupons and 30 in total, and the left count is
                    // canUseNum - 1 - 2, or couponsCount - 1 - 2 when canUseNum is still -1.
                    if (canUseNum == -1) {
                        if (chooseList != null && chooseList.size() != 0) {
                            tvCouponsMessage.setText("使用" + (chooseList.size() + 1) + "张  共" + (currentCouponsWeight * (chooseList.size() + 1)) + "斤");
                            tvLeftNum.setText("还有" + (couponsCount - 1 - chooseList.size()) + "张可用");
                        } else {
                            tvCouponsMessage.setText("使用1张  共" + currentCouponsWeight + "斤");
                            tvLeftNum.setText("还有" + (couponsCount - 1) + "张可用");
                        }
                    } else {
                        if (chooseList != null && chooseList.size() != 0) {
                            tvCouponsMessage.setText("使用" + (chooseList.size() + 1) + "张  共" + (currentCouponsWeight * (chooseList.size() + 1)) + "斤");
                            tvLeftNum.setText("还有" + (canUseNum - 1 - chooseList.size()) + "张可用");
                        } else {
                            tvCouponsMessage.setText("使用1张  共" + currentCouponsWeight + "斤");
                            tvLeftNum.setText("还有" + (canUseNum - 1) + "张可用");
                        }

                    }

                }
            }
        }
    }
}
