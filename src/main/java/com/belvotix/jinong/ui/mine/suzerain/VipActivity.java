/*
 * Shows the landowner member center by loading member info and the coupon list on every resume,
 * filling the views from the replies. Clicks open related screens or start or view the
 * supplementary contract. initData reads suzerainId from the intent, and later requests send it as
 * ownerId. initVipInfo stores ownerCode, realAuth and contractStatus, which onClick reads, so
 * those click branches depend on the info having loaded. Only the member info request is kept in
 * vipInfoDisposables and cleared on destroy; the other requests are subscribed without being kept.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.mine.entity.CardVoucherBean;
import com.belvotix.jinong.ui.mine.entity.FindPhoneBean;
import com.belvotix.jinong.ui.mine.entity.VipUserInfo;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopContactCustomer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import rxhttp.wrapper.param.RxHttp;

/**
 * 地主会员中心
 */

public class VipActivity extends BaseActivity {
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_code)
    TextView tvVipCode;
    @BindView(R.id.tv_nice)
    TextView tvNice;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_logo_identify)
    TextView tvLogoIdentify;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.iv_user_photo)
    RoundedImageView ivUserPhoto;
    @BindView(R.id.btn_renew)
    Button btnRenew;
    @BindView(R.id.rl_identify)
    RelativeLayout rlIdentify;
    @BindView(R.id.rl_contract)
    RelativeLayout rlContract;
    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @BindView(R.id.tv_coupons_num)
    TextView tvCouponsNum;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.rl_info_in)
    RelativeLayout rlInfoIn;
    @BindView(R.id.btn_record)
    Button btnRecord;
    @BindView(R.id.rl_post_record)
    RelativeLayout rlPostRecord;
    @BindView(R.id.tv_require_after)
    TextView tvRequireAfter;
    @BindView(R.id.tv_call_service)
    TextView tvCallService;
    private int suzerainId;
    /**
     * Shared scratch Bundle that each navigation replaces with a new instance before filling it.
     */
    private Bundle bundle;
    /**
     * realAuth, contractStatus and ownerCode are set only by initVipInfo and stay null until a
     * successful member info reply arrives.
     */
    private String realAuth;
    private String contractStatus;
    private String ownerCode;
    /**
     * Holds only the member info subscription, so onDestroy can stop its callback from touching
     * released views.
     */
    private final CompositeDisposable vipInfoDisposables = new CompositeDisposable();

    @Override
    public int initLayout() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
        // Requires the launching intent to carry extras; if the suzerainId key is missing, the ID
        // defaults to 0.
        suzerainId = getIntent().getExtras().getInt("suzerainId", 0);
        // Runs once per creation, while the four requests in onResume repeat every time the screen
        // returns to the foreground.
        suzerainFirstLogin();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The four requests run independently and may complete in any order; each one updates only
        // its own views.
        checkIdentify();
        checkContract();
        getVipUserInfo();
        getCardVoucher();
    }

    @Override
    protected void onDestroy() {
        // Disposes the member info request before teardown; the other requests are not tracked and
        // are unaffected.
        vipInfoDisposables.clear();
        super.onDestroy();
    }

    /**
     * 地主中心信息
     */
    private void getVipUserInfo() {
        // The reply is parsed into VipUserInfo, and results are observed on the main thread, so
        // the views can be updated in the callback.
        vipInfoDisposables.add(RxHttp.get("memberCenter/info")
                .add("ownerId",suzerainId)
                .asClass(VipUserInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(info -> {
                    // An unsuccessful reply is ignored here without a message, unlike the coupon
                    // request, which shows the server message.
                    if (info.isSuccess()) {
                        initVipInfo(info.getData());
                    }
                }, e -> {
                    // Network or parse failures show the exception's message as a toast.
                    MyToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * 地主优惠券信息
     */
    private void getCardVoucher() {
        RxHttp.get("OwnerRelationCoupons/selectCouponsList")
                .add("couponsState",0)
                .asClass(CardVoucherBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->{

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()){
                        // The label is the list size followed by a unit character; a reply with
                        // three entries, for example, shows 3张.
                        tvCouponsNum.setText(bean.getData().getList().size()+"张");
                    }else{
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * 地主签署补充协议
     */
    private void signContract() {
        // On success, the reply's data string is passed as the "url" extra to WebViewActivity,
        // which opens the signing page.
        RxHttp.postForm("fdd/contractSign")
                .add("ownerId", suzerainId)
                .add("terminal",2)
                .asClass(FindPhoneBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        bundle = new Bundle();
                        bundle.putString("url",bean.getData());
                        startActivity(WebViewActivity.class,bundle);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }

                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * 查看补充协议
     */
    private void seeContract() {
        // Follows the same flow as signContract but with a GET request, so the already signed
        // contract opens in the web view.
        RxHttp.get("fdd/getContract")
                .add("ownerId", suzerainId)
                .asClass(FindPhoneBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        bundle = new Bundle();
                        bundle.putString("url",bean.getData());
                        startActivity(WebViewActivity.class,bundle);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }

                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    private void checkIdentify() {
        RxHttp.get("fdd/checkVerified")
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    private void checkContract() {
        RxHttp.get("fdd/checkContractSignStatus")
                .add("ownerId",suzerainId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    private void initVipInfo(VipUserInfo.DataBean data) {
        // A packageType of 0 shows the identify, contract and after-sales rows, and 1 hides them.
        // Any other value leaves their visibility unchanged.
        if (data.getPackageType() == 0) {
            rlIdentify.setVisibility(View.VISIBLE);
            rlContract.setVisibility(View.VISIBLE);
            tvRequireAfter.setVisibility(View.VISIBLE);
        } else if (data.getPackageType() == 1) {
            rlIdentify.setVisibility(View.GONE);
            rlContract.setVisibility(View.GONE);
            tvRequireAfter.setVisibility(View.GONE);
        }
        tvNice.setText(data.getPackageDescribe());

        // Saved for the two invite screens opened from onClick.
        ownerCode = data.getOwnerNum();
        tvVipCode.setText("会员码:" + data.getOwnerNum());

        tvInviteNum.setText("已邀请" + data.getInvitePersonNum() + "人");

        // Each of these fields is overwritten only when AppUtils.isNull rejects the value, so an
        // empty reply keeps the earlier text and the earlier stored state.
        if (!AppUtils.isNull(data.getNickName())) {
            tvVipName.setText(data.getNickName());
        }
        if (!AppUtils.isNull(data.getRealAuth())) {
            realAuth = data.getRealAuth();
            tvIdentify.setText(data.getRealAuth());
            tvLogoIdentify.setText(data.getRealAuth());
        }
        if (!AppUtils.isNull(data.getContractStatus())) {
            contractStatus = data.getContractStatus();
            tvSign.setText(data.getContractStatus());
        }
        if (!AppUtils.isNull(data.getHeadPhoto())){
            Glide.with(this)
                    .load(data.getHeadPhoto())
                    .into(ivUserPhoto);
        }
        // This block runs after the packageType block and can override tvRequireAfter. For
        // example, with packageType 0 and ownerStatus 0, the after-sales entry is first shown and
        // then hidden. Statuses 0 and 2 both show the renew button.
        if (data.getOwnerStatus() == 0) {
            tvVipDate.setText("庄主会员已失效");
            btnRenew.setVisibility(View.VISIBLE);
            tvRequireAfter.setVisibility(View.GONE);
        } else if (data.getOwnerStatus() == 1) {
            tvVipDate.setText("有效期:" + data.getOwnerStartTime() + "-" + data.getOwnerEndTime());
            btnRenew.setVisibility(View.GONE);
            // With packageType 1, the after-sales entry stays hidden, as set earlier.
            if(data.getPackageType()==0) {
                tvRequireAfter.setVisibility(View.VISIBLE);
            }
        } else if (data.getOwnerStatus() == 2) {
            tvVipDate.setText("庄主会员已退会");
            btnRenew.setVisibility(View.VISIBLE);
            tvRequireAfter.setVisibility(View.GONE);
        }

    }

    /**
     * 地主首次登录
     */
    private void suzerainFirstLogin() {
        // The reply body is discarded; only a failed request produces a toast.
        RxHttp.get("loginRemind/ownerLogin")
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * All ten IDs route here, and the switch picks the action by view ID.
     */
    @OnClick({R.id.btn_record, R.id.btn_renew, R.id.rl_identify, R.id.rl_contract, R.id.rl_coupons, R.id.rl_invite, R.id.rl_info_in, R.id.rl_post_record, R.id.tv_require_after, R.id.tv_call_service})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both invite rows open the same activity with the same ownerCode and suzerainId
            // extras.
            case R.id.rl_info_in://邀请接单
                bundle = new Bundle();
                bundle.putString("ownerCode",ownerCode);
                bundle.putInt("suzerainId", suzerainId);
                startActivity(SuzerainInviteActivity.class,bundle);
                break;
            case R.id.rl_invite://邀请田友
                bundle = new Bundle();
                bundle.putString("ownerCode",ownerCode);
                bundle.putInt("suzerainId", suzerainId);
                startActivity(SuzerainInviteActivity.class,bundle);
                break;
            case R.id.rl_post_record://入驻记录
                startActivity(SuzerainPostActivity.class);
                break;
            case R.id.tv_require_after://申请售后
                startActivity(SuzerainAfterServiceActivity.class);
                break;
            case R.id.btn_record://历史记录
                startActivity(SuzerainRecordActivity.class);
                break;
            case R.id.btn_renew://续费
                startActivity(CommitOrderActivity.class);
                // Finishing after launching the renewal flow removes this screen from the back
                // stack.
                finish();
                break;
            case R.id.rl_contract:
                // When isFastClick(true) returns false, the click is dropped before any contract
                // request is made.
                if (!AppUtils.isFastClick(true)) {
                    return;
                }
                // status stays null until the member info has loaded
                if ("未生成".equals(contractStatus)) {
                    // Putting the literal on the left lets equals return false instead of throwing
                    // while contractStatus is still null.
                    MyToastUtils.showShort("请先实名认证");
                } else if ("未签署".equals(contractStatus)) {
                    signContract();
                } else if ("已签署".equals(contractStatus)) {
                    // Any other status value, including null, matches no branch and the click does
                    // nothing.
                    seeContract();
                }
                break;
            case R.id.rl_identify://实名认证
                if (!AppUtils.isFastClick(true)) {
                    return;
                }
                // Verification opens only for this one status value; any other value, including
                // null, ignores the click.
                if ("未实名".equals(realAuth)){
                    startActivity(SuzerainIdentifyActivity.class);
                }
                break;
            case R.id.rl_coupons://优惠券
                startActivity(CardVoucherActivity.class);
                break;
            case R.id.tv_call_service://联系客服
                // Shows the contact-customer dialog as a custom popup that scales and fades in
                // from the center.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new PopContactCustomer(this))
                        .show();
                break;
        }

    }
}
