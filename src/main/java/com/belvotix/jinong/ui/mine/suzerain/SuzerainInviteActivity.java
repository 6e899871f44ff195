/*
 * Shows the current owner's invite code with a matching QR image, a list of invited friends who
 * can each be sent a reminder, and a share button. initView reads suzerainId and ownerCode from
 * the intent extras and builds the list. It then starts two independent requests: one fills
 * packageType from the member info, the other appends the friend list. A reminder tap flags the
 * row locally, then asks the server to notify that friend. The share button opens a PopNewsShare
 * popup with a link built from ownerCode and packageType.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.adapter.InviteFriendAdapter;
import com.belvotix.jinong.ui.mine.entity.InviteFriendBean;
import com.belvotix.jinong.ui.mine.entity.VipUserInfo;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopNewsShare;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainInviteActivity extends BaseActivity {

    @BindView(R.id.invite_suzerain_code)
    TextView suzerainCode;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.btn_invite_share)
    Button btnInviteShare;
    @BindView(R.id.rec_invite)
    RecyclerView recInvite;

    /**
     * Read from the extras with a default of 0 and sent as ownerId by all three requests.
     */
    private int suzerainId;
    /**
     * Shared with friendAdapter. Rows are appended on a successful list response, and reminder
     * taps change their isRemind flag in place.
     */
    private List<InviteFriendBean.DataBean> beanList = new ArrayList<>();
    private InviteFriendAdapter friendAdapter;
    private BasePopupView newsSharePop;
    private PopNewsShare popNewsShare;
    private String ownerCode;
    /**
     * Stays 0 until getVipUserInfo succeeds, so a share made before that, or after a failed
     * request, sends fx=0.
     */
    private int packageType;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_invite;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        suzerainId = bundle.getInt("suzerainId", 0);
        ownerCode = bundle.getString("ownerCode");
        // Without an owner code, neither the code text nor the 400 by 400 pixel QR bitmap is set,
        // so both views keep what the layout defines.
        if (!AppUtils.isNull(ownerCode)) {
            suzerainCode.setText(ownerCode);
            Bitmap bitmap = CodeCreator.createQRCode("http://ok.farmapp.example/shop/#/indexZ?ownerId=" + ownerCode, 400, 400, null);
            imgQr.setImageBitmap(bitmap);
        }
        recInvite.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new InviteFriendAdapter(beanList);
        recInvite.setAdapter(friendAdapter);
        // Child clicks are reported only for IDs registered here, so the listener below sees only
        // the remind button.
        friendAdapter.addChildClickViewIds(R.id.item_btn_remind);
        friendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_btn_remind:
                        // The handler goes on only when AppUtils.isFastClick(true) returns true.
                        if (!AppUtils.isFastClick(true)) return;
                        // isRemind is set to 1 and the row is redrawn before the request is sent.
                        // A second tap on the same row then finds 1 and sends nothing more,
                        // whatever the server replies.
                        if (beanList.get(position).getIsRemind() == 0) {
                            beanList.get(position).setIsRemind(1);
                            friendAdapter.notifyItemChanged(position);
                            hintFriend(beanList.get(position).getId());
                        }

                        break;
                    default:
                        break;
                }
            }
        });

        getVipUserInfo();
        getInviteFriend();

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_invite_share)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_share:
                // Example: a null ownerCode and a packageType of 0 give a link ending in
                // ownerNum=&fx=0.
                showSharePop(4, "http://ok.farmapp.example/shop/#/haibaoZ?ownerNum=" + (ownerCode == null ? "" : ownerCode)+"&fx="+packageType);
                break;
            default:
                break;
        }
    }

    private void getVipUserInfo() {
        RxHttp.get("memberCenter/info")
                .add("ownerId", suzerainId)
                .asClass(VipUserInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                })
                .doFinally(() -> {
                })
                .subscribe((info) -> {
                    if (info.isSuccess()) {
                        packageType = info.getData().getPackageType();
                    }
                }, (throwable -> MyToastUtils.showShort(throwable.getMessage())));
    }

    private void getInviteFriend() {
        RxHttp.get("memberCenter/friendsList")
                .add("ownerId", suzerainId)
                .asClass(InviteFriendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                })
                .doFinally(() -> {
                })
                .subscribe((bean) -> {
                    if (bean.isSuccess()) {
                        // Appends to the existing list instead of replacing it, then hands the
                        // same list to the adapter.
                        beanList.addAll(bean.getData());
                        friendAdapter.setList(beanList);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, (throwable -> MyToastUtils.showShort(throwable.getMessage())));
    }

    private void hintFriend(int inviterId) {
        RxHttp.get("loginRemind/ownerRemind")
                .add("ownerId", suzerainId)
                .add("inviterOwnerId", inviterId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                })
                .doFinally(() -> {
                })
                .subscribe((bean) -> {
                    if (bean.isSuccess()) {
                        MyToastUtils.showShort("短信提醒成功");
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, (throwable -> MyToastUtils.showShort(throwable.getMessage())));
    }

    private void showSharePop(int type, String url) {
        // A new popup is built on every tap, and the previous references in popNewsShare and
        // newsSharePop are overwritten.
        popNewsShare = new PopNewsShare(mContext, mContext, type, url);
        newsSharePop = new XPopup.Builder(mContext).asCustom(popNewsShare).show();
    }
}
