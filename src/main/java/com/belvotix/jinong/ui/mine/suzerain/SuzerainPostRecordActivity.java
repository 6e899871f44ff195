/*
 * Shows a single application record passed in as a serialized extra. initData fills the texts from
 * that record and sets the logistics row, the confirm button and the shipping-time text according
 * to applyState. It also fetches tracking data and shows the first entry's text. Clicks open the
 * full logistics screen with the record id, open a confirm dialog whose accept action sends the
 * receipt confirmation, or open a customer-contact popup. The bean field is set in initData, and
 * every request and click handler reads it.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.entity.LogisticsBean;
import com.belvotix.jinong.ui.mine.entity.PostRecordBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopCardApply;
import com.belvotix.jinong.widget.PopContactCustomer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainPostRecordActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_record_name)
    TextView tvRecordName;
    @BindView(R.id.tv_record_state)
    TextView tvRecordState;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_record_code)
    TextView tvRecordCode;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.lin_see_logistics)
    LinearLayout linSeeLogistics;
    @BindView(R.id.btn_confirm_get)
    Button btnConfirmGet;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.tv_use_num)
    TextView tvUseNum;
    @BindView(R.id.lin_customer_service)
    LinearLayout linCustomerService;

    /**
     * Rebuilt on each logistics click, so no extras from an earlier click carry over.
     */
    private Bundle bundle;
    /**
     * Set once in initData from the intent. getPostRecord, onClick and confirmGet all read its id
     * and applyNumber.
     */
    private PostRecordBean.DataBean.ListBean bean;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_post_record;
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

        // Expects the record that SuzerainPostActivity put under "postBean". The cast requires
        // that exact type.
        bean = (PostRecordBean.DataBean.ListBean) getIntent().getSerializableExtra("postBean");
        tvRecordName.setText(bean.getCouponsName());
        tvRecordState.setText(bean.getApplyStateStr());

        // applyState picks the layout. 0 hides the logistics row and the button and shows fixed
        // text instead of a time. 1 shows both with the delivery time. 2 shows only the logistics
        // row with the delivery time. Any other value leaves the layout's defaults and does not
        // set the post-time text.
        if (bean.getApplyState() == 0) {
            //待发货
            rlLogistics.setVisibility(View.GONE);
            btnConfirmGet.setVisibility(View.GONE);
            tvPostTime.setText("暂未发货");
        } else if (bean.getApplyState() == 1) {
            //待收货
            rlLogistics.setVisibility(View.VISIBLE);
            btnConfirmGet.setVisibility(View.VISIBLE);
            tvPostTime.setText(bean.getDeliveryTime());
        } else if (bean.getApplyState() == 2) {
            //已收货
            rlLogistics.setVisibility(View.VISIBLE);
            btnConfirmGet.setVisibility(View.GONE);
            tvPostTime.setText(bean.getDeliveryTime());
        }

        // The tracking request runs for every state, including 0, where the logistics row is
        // hidden.
        getPostRecord();


        tvReceiveName.setText(bean.getNickName());
        tvReceivePhone.setText(bean.getPhone());
        tvReceiveAddress.setText(bean.getReceptionAddress());
        // Converted to a String because setText with an int would treat it as a resource id.
        tvRecordCode.setText(String.valueOf(bean.getApplyNumber()));
        tvRecordTime.setText(bean.getApplyTime());
        // For example, useNum 3 displays as "x3张".
        tvUseNum.setText("x" + bean.getUseNum() + "张");
    }

    //查询申请记录物流信息
    private void getPostRecord() {
        // Sends a form POST with the record id and parses the body into LogisticsBean. Only index
        // 0 of the inner list is shown, and the text is left unchanged when that list is empty.
        RxHttp.postForm("apply/queryTrackApi")
                .add("id", bean.getId())
                .asClass(LogisticsBean.class)
                .observeOn(AndroidSchedulers.mainThread())//请求结果在主线程
                .doOnSubscribe(disposable -> {//在请求前处理其它事件
                })
                .doFinally(() -> {//请求完成事件,无论是成功还是失败
                })
                .subscribe(logisticsBean -> {//请求成功回调事件
                    if (logisticsBean.isSuccess() && logisticsBean.getData() != null) {
                        // The outer getData is the response payload, and the inner getData is its
                        // list of tracking entries.
                        if (logisticsBean.getData().getData().size() > 0) {
                            tvLogistics.setText(logisticsBean.getData().getData().get(0).getContext());
                        }
                    }

                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * One handler for all three bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.lin_see_logistics, R.id.btn_confirm_get, R.id.lin_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_see_logistics:
                bundle = new Bundle();
                // SuzerainLogisticsActivity receives the record id under "postId".
                bundle.putInt("postId", bean.getId());
                startActivity(SuzerainLogisticsActivity.class, bundle);
                break;
            case R.id.btn_confirm_get:
                // Confirmation is not sent directly. It waits for the dialog's accept action.
                showConfirmPop("确认收货");
                break;
            case R.id.lin_customer_service:
                new XPopup.Builder(SuzerainPostRecordActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new PopContactCustomer(SuzerainPostRecordActivity.this))
                        .show();
                break;
        }
    }

    // 确认收货弹窗
    private void showConfirmPop(String title) {
        // Touches outside do not dismiss the dialog, so it closes only through its own controls.
        // Only its apply callback calls confirmGet.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new PopCardApply(this, title, new PopCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply() {
                        confirmGet();
                    }
                }))
                .show();
    }

    //确认收货
    private void confirmGet() {
        // Sends a GET with the record's applyNumber. On both success and failure the server's
        // message is shown as a toast, and no view on this screen is changed afterwards.
        RxHttp.get("apply/confirmHarvest")
                .add("applyNumber", bean.getApplyNumber())
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())//请求结果在主线程
                .doOnSubscribe(disposable -> {//在请求前处理其它事件
                })
                .doFinally(() -> {//请求完成事件,无论是成功还是失败
                })
                .subscribe(baseBean -> {//请求成功回调事件
                    if (baseBean.isSuccess()) {
                        MyToastUtils.showShort(baseBean.getMessage());

                    } else {
                        MyToastUtils.showShort(baseBean.getMessage());
                    }


                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

}
