/*
 * Drives the "mine" screen. On first data load it checks the owner's status and may show a popup
 * asking for identity verification or contract signing. On every resume it shows either the
 * logged-in or the logged-out header and, when logged in, reloads the profile. The profile fills
 * in the counts, avatar and points, and saves user_id and suzerainId to SpUtils. suzerainId is
 * shared state: initUserInfo sets it, and the VIP and wallet clicks and signContract read it, so
 * it holds 0 until a profile response has arrived. Clicks open other activities, and a logged-out
 * user is sent to LoginActivity first.
 */
package com.belvotix.jinong.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.mine.activity.AttentionAndFansActivity;
import com.belvotix.jinong.ui.mine.activity.BrowseRecordActivity;
import com.belvotix.jinong.ui.mine.activity.FeedBackActivity;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.ui.mine.activity.Myorder;
import com.belvotix.jinong.ui.mine.activity.ReceivingAddressActivity;
import com.belvotix.jinong.ui.mine.activity.SettingActivity;
import com.belvotix.jinong.ui.mine.activity.TaskCenterActivity;
import com.belvotix.jinong.ui.mine.activity.UserInfoActivity;
import com.belvotix.jinong.ui.mine.entity.FindPhoneBean;
import com.belvotix.jinong.ui.mine.entity.HintSuzerainBean;
import com.belvotix.jinong.ui.mine.entity.MineFunctionBean;
import com.belvotix.jinong.ui.mine.entity.UserInfoBean;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.ui.mine.suzerain.CardVoucherActivity;
import com.belvotix.jinong.ui.mine.suzerain.CardVoucherApplyActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainIdentifyActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainWalletActivity;
import com.belvotix.jinong.ui.mine.suzerain.VipActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.widget.PopCardApply;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MineFragment extends BaseLazyFragment {
    @BindView(R.id.iv_user_photo)
    RoundedImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.iv_my_homepage)
    ImageView ivMyHomepage;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.rl_attention)
    RelativeLayout rlAttention;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    @BindView(R.id.tv_publish_num)
    TextView tvPublishNum;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.cl_order)
    ConstraintLayout clOrder;
    @BindView(R.id.cl_vip)
    ConstraintLayout clVip;
    @BindView(R.id.cl_wallet)
    ConstraintLayout clWallet;
    @BindView(R.id.cl_card_voucher)
    ConstraintLayout clCardVoucher;
    @BindView(R.id.cl_task_center)
    ConstraintLayout clTaskCenter;
    @BindView(R.id.cl_browse_record)
    ConstraintLayout clBrowseRecord;
    @BindView(R.id.cl_receive_address)
    ConstraintLayout clReceiveAddress;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.cl_feed_back)
    ConstraintLayout clFeedBack;
    @BindView(R.id.cl_setting)
    ConstraintLayout clSetting;
    /**
     * Only one of this layout and clMineTopUnLogin is visible after each onResume.
     */
    @BindView(R.id.cl_mine_top_al_login)
    ConstraintLayout clMineTopAlLogin;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.cl_mine_top_un_login)
    ConstraintLayout clMineTopUnLogin;
    @BindView(R.id.tv_user_integral)
    TextView tvUserIntegral;
    /**
     * Shown only when the profile phone matches one of four fixed numbers in initUserInfo.
     */
    @BindView(R.id.cl_card_voucher_apply)
    ConstraintLayout clCardVoucherApply;
    private String TAG = "MineFragment";
    private Bundle bundle;
    /**
     * Holds the getIsOwner value from the latest profile; 0 before any profile arrives.
     */
    private int suzerainId;

    /**
     * Parallel with mineFunction: both have 11 entries, and the same index pairs an icon with its
     * label.
     */
    private int[] functionIcon = new int[]{R.mipmap.icon_my_order, R.mipmap.icon_vip, R.mipmap.icon_wallet,
            R.mipmap.icon_card_voucher, R.mipmap.icon_card_apply, R.mipmap.icon_task_center, R.mipmap.icon_browse_record, R.mipmap.icon_receiving_address,
            R.mipmap.icon_user_info, R.mipmap.icon_feed_back,
            R.mipmap.icon_setting};
    private int[] mineFunction = new int[]{R.string.str_my_order, R.string.str_vip_center, R.string.str_my_wallet,
            R.string.str_card_voucher, R.string.str_card_apply, R.string.str_task_center, R.string.str_browser_record, R.string.str_receiving_address,
            R.string.str_user_info, R.string.str_feed_back,
            R.string.str_setting};
    private List<MineFunctionBean> mineFunctionList = new ArrayList<>();
    /**
     * Only the profile request is stored, so onDestroyView can cancel it.
     */
    private Disposable userInfoDisposable;

    @Override
    public int setLayoutResourceID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        getSuzerainInfo();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from LoginActivity switches the header and
        // refreshes the profile.
        if (LoginManager.isLogin(mContext)) {
            clMineTopAlLogin.setVisibility(View.VISIBLE);
            clMineTopUnLogin.setVisibility(View.GONE);
            getUserInfo();
        } else {
            clMineTopAlLogin.setVisibility(View.GONE);
            clMineTopUnLogin.setVisibility(View.VISIBLE);
        }
    }

    private void getUserInfo() {
        // A response with isSuccess false is ignored and leaves the old values on screen; a
        // network or parse error shows the throwable's message as a toast.
        userInfoDisposable = RxHttp.get("/user/userDatum")
                .asClass(UserInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        initUserInfo(bean.getData());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * description: 查询业主认证与签约状态，未完成时弹窗提醒
     */
    private void getSuzerainInfo() {
        // The status code comes back as text and is parsed with Integer.valueOf. 1 does nothing, 2
        // opens the identity popup and 3 opens the signing popup, while any other value is
        // ignored. The inner data string is the text the popup shows.
        RxHttp.get("loginRemind/ownerFirstGoMy")
                .asClass(HintSuzerainBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (Integer.valueOf(bean.getData().getCode()) == 1) {

                        } else if (Integer.valueOf(bean.getData().getCode()) == 2) {
                            //业主身份未认证
                            showIdentifyPop(bean.getData().getData());
                        } else if (Integer.valueOf(bean.getData().getCode()) == 3) {
                            showSignPop(bean.getData().getData());
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * description: 初始化用户信息
     */
    private void initUserInfo(UserInfoBean.DataBean bean) {
        //关于只有固定手机号才有该权限
        if (bean.getPhone().equals("13800000001") || bean.getPhone().equals("13800000002")
                || bean.getPhone().equals("13800000003") || bean.getPhone().equals("13800000004")) {
            // For example, a phone ending in 0001 shows the apply entry and any other number hides
            // it, and the result is set again on every profile load.
            clCardVoucherApply.setVisibility(View.VISIBLE);
        } else {
            clCardVoucherApply.setVisibility(View.GONE);
        }
        // A null photo leaves the image view as it was.
        if (bean.getHeadPhoto() != null) {
            GlideLoadUtil.getInstance().glideUserPhoto(mContext, bean.getHeadPhoto(), ivUserPhoto);
        }
        tvUserName.setText(bean.getNickName());
        // An empty resume keeps whatever text the view already had.
        if (!TextUtils.isEmpty(bean.getIndividualResume())) {
            tvUserInfo.setText(bean.getIndividualResume());
        }
        tvAttentionNum.setText(bean.getConcernCount());
        tvFansNum.setText(bean.getFansCount());
        tvPublishNum.setText(bean.getDynamicCount());
        // Saved so the homepage click can read it back, with 0 as the default when no profile has
        // loaded.
        SpUtils.put(mContext, "user_id", bean.getId());
        // With integral 120 the label reads "当前积分 120 >".
        tvUserIntegral.setText("当前积分 " + bean.getIntegral() + " >");
        // 0 hides the VIP entry; any other value shows it and is used as the owner id, so 57 makes
        // the entry visible and sets suzerainId to 57.
        if (bean.getIsOwner() == 0) {
            clVip.setVisibility(View.GONE);
        } else {
            clVip.setVisibility(View.VISIBLE);
            //业主id
            suzerainId = bean.getIsOwner();
            SpUtils.put(getActivity(), "suzerainId", bean.getIsOwner());
        }
        //业主id
        suzerainId = bean.getIsOwner();
        SpUtils.put(getActivity(), "suzerainId", bean.getIsOwner());
    }

    @OnClick({R.id.iv_my_homepage, R.id.cl_card_voucher, R.id.rl_attention, R.id.rl_fans, R.id.rl_publish,
            R.id.cl_order, R.id.cl_vip, R.id.cl_wallet, R.id.cl_task_center, R.id.cl_browse_record,
            R.id.cl_receive_address, R.id.cl_info, R.id.cl_feed_back, R.id.cl_setting, R.id.tv_to_login, R.id.tv_user_integral,
            R.id.cl_card_voucher_apply})
    public void onViewClicked(View view) {
        // isFastClick(false) returns false for a tap that comes too soon after the last one, and
        // that tap is dropped.
        if (!AppUtils.isFastClick(false)) {
            //两次单击的间隔时间。超过该间隔时间，才可进行下次单击
            return;
        }
        //未登录操作
        if (!LoginManager.isLogin(mContext)) {
            //未登录
            startActivity(LoginActivity.class);
            return;
        }
        // Reached only while logged in, because logged-out taps, including tv_to_login, were sent
        // to LoginActivity above.
        switch (view.getId()) {
            case R.id.iv_my_homepage:
            case R.id.rl_publish:
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                bundle = new Bundle();
                // SpUtils.get returns an Object cast to int; it is 0 until initUserInfo has saved
                // user_id.
                bundle.putInt("userId", (int) SpUtils.get(mContext, "user_id", 0));
                startActivity(MyHomePageActivity.class, bundle);
                break;
            case R.id.rl_attention:
                bundle = new Bundle();
                // One activity serves both lists: type 1 opens attention here and type 2 opens
                // fans below.
                bundle.putInt("type", 1);
                startActivity(AttentionAndFansActivity.class, bundle);
                break;
            case R.id.rl_fans:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(AttentionAndFansActivity.class, bundle);
                break;
            case R.id.cl_order:
                //跳转到订单中心
                startActivity(Myorder.class);
                break;
            case R.id.cl_vip:
                //跳转到VIP中心
                bundle = new Bundle();
                // The VIP and wallet screens get the id from the latest profile, which is 0 if
                // none has loaded.
                bundle.putInt("suzerainId", suzerainId);
                startActivity(VipActivity.class, bundle);
                break;
            case R.id.cl_wallet:
                bundle = new Bundle();
                bundle.putInt("suzerainId", suzerainId);
                startActivity(SuzerainWalletActivity.class, bundle);
                //跳转到我的钱包页面
                break;
            case R.id.cl_card_voucher:
                //跳转到卡劵页面
                startActivity(CardVoucherActivity.class);
                break;
            case R.id.cl_task_center:
                //跳转到任务中心
                startActivity(TaskCenterActivity.class);
                break;
            case R.id.cl_browse_record:
                //跳转到浏览记录页面
                startActivity(BrowseRecordActivity.class);
                break;
            case R.id.cl_receive_address:
                //跳转到收货地址页面
                bundle = new Bundle();
                // addresstype 0 is passed to ReceivingAddressActivity for this entry point.
                bundle.putInt("addresstype", 0);
                startActivity(ReceivingAddressActivity.class, bundle);
                break;
            case R.id.cl_info:
                //跳转到我的资料页面
                startActivity(UserInfoActivity.class);
                break;
            case R.id.cl_feed_back:
                //跳转到反馈页面
                startActivity(FeedBackActivity.class);
                break;
            case R.id.cl_setting:
                //跳转到设置页面
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_to_login:
                isToLogin();
                break;
            case R.id.tv_user_integral:
                //跳转到任务中心
                startActivity(TaskCenterActivity.class);
                break;
            case R.id.cl_card_voucher_apply:
                //跳转到卡券申请页面
                startActivity(CardVoucherApplyActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a profile request still in flight, so its callback does not write into views
        // that have already been destroyed.
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Opens LoginActivity only when no session exists, and does nothing otherwise.
     */
    private void isToLogin() {
        if (!LoginManager.isLogin(mContext)) {
            //未登录
            startActivity(LoginActivity.class);
        }
    }

    /**
     * description: 展示未进行业主身份认证弹窗
     */
    private void showIdentifyPop(String content) {
        // The popup cannot be closed by tapping outside it, and its apply action opens
        // SuzerainIdentifyActivity.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .asCustom(new PopCardApply(getActivity(), content, new PopCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply() {
                        //跳转到业主认证页面进行实名认真
                        startActivity(SuzerainIdentifyActivity.class);
                    }
                }))
                .show();
    }

    /**
     * description: 展示未进行电子签约弹窗
     */
    private void showSignPop(String content) {
        // Same popup as the identity prompt, but its apply action starts signContract.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .asCustom(new PopCardApply(getActivity(), content, new PopCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply() {
                        //跳转到电子签约进行电子签约
                        signContract();
                    }
                }))
                .show();
    }

    /**
     * description: 进行业主电子签约
     */
    private void signContract() {
        // Sends ownerId as the current suzerainId and terminal as 2, so a tap before the profile
        // loads sends ownerId 0. On success the returned string is passed to WebViewActivity under
        // "url"; on a failed response the server message is shown as a toast.
        RxHttp.postForm("fdd/contractSign")
                .add("ownerId", suzerainId)
                .add("terminal", 2)
                .asClass(FindPhoneBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        //跳转到签约页面
                        bundle = new Bundle();
                        bundle.putString("url", bean.getData());
                        startActivity(WebViewActivity.class, bundle);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
}
