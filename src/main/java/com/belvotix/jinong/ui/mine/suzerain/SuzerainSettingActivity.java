/*
 * Settings screen for the payment password. It asks the server whether a password exists and shows
 * the answer, and three rows open the password screens. The set and change rows start
 * SuzerainSetPsActivity with "type" 1 or 2, which selects its mode. The find row opens
 * SuzerainFindPsActivity with no extras.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.entity.IsHavePsBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainSettingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_ishaveps)
    TextView tvIsHavePs;
    @BindView(R.id.rl_set_ps)
    RelativeLayout rlSetPs;
    @BindView(R.id.rl_change_ps)
    RelativeLayout rlChangePs;
    @BindView(R.id.rl_find_ps)
    RelativeLayout rlFindPs;

    /**
     * Replaced with a fresh Bundle on each click, so one row's extras never carry into the next
     * launch.
     */
    private Bundle bundle;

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
        getIsHavePs();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_setting;
    }

    @OnClick({R.id.rl_set_ps, R.id.rl_change_ps, R.id.rl_find_ps})
    public void onClick(View v) {
        // Only the three ids listed in the annotation reach this switch.
        switch (v.getId()) {
            case R.id.rl_set_ps:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(SuzerainSetPsActivity.class, bundle);
                break;
            case R.id.rl_change_ps:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(SuzerainSetPsActivity.class, bundle);
                break;
            case R.id.rl_find_ps:
                startActivity(SuzerainFindPsActivity.class);
                break;
        }
    }

    /**
     * GET request; isData() true shows the "already set" string, and false shows the "not set"
     * string.
     */
    private void getIsHavePs() {
        RxHttp.get("owner/wallet/havePayPassword")
                .asClass(IsHavePsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(isHavePsBean -> {
                    // A failure reported by the server changes nothing and shows no toast, leaving
                    // the layout's default text. Only thrown errors are toasted.
                    if (isHavePsBean.isSuccess()) {
                        if (isHavePsBean.isData()) {
                            tvIsHavePs.setText(getResources().getString(R.string.str_already_set));
                        } else {
                            tvIsHavePs.setText(getResources().getString(R.string.str_no_set));
                        }
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }
}
