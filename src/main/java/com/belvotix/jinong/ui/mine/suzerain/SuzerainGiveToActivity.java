/*
 * Transfers wallet balance to another user. The recipient is chosen either by typing a name or
 * phone, which starts a delayed search whose results are listed below, or by picking from
 * SuzerainFriendActivity. Both routes fill the name field and set giveId. The amount is checked
 * for format, then a pay-password dialog collects the password and giveBalance posts the amount in
 * cents with the recipient id. The balance is loaded on start, converted from cents, and can be
 * copied into the amount field.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.belvotix.jinong.MainActivity;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.adapter.SearchFriendAdapter;
import com.belvotix.jinong.ui.mine.entity.BalanceBean;
import com.belvotix.jinong.ui.mine.entity.SearchFriendBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopGiveSucess;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

/**
 * 转给他人
 */
public class SuzerainGiveToActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.ed_input_name)
    EditText edInputName;
    @BindView(R.id.rec_search)
    RecyclerView recSearch;
    @BindView(R.id.ed_input_money)
    EditText edInputMoney;
    @BindView(R.id.tv_all_with)
    TextView tvAllWith;
    @BindView(R.id.btn_give)
    Button btnGive;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    //当前余额
    private double allBalance;
    //查找好友适配器
    private SearchFriendAdapter friendAdapter;
    //列表数据
    private List<SearchFriendBean.DataBean> beanList = new ArrayList<>();
    /**
     * 0 means no recipient. Any edit to the name field resets it, so only a search-result tap or a
     * friend-picker result can leave it set.
     */
    private int giveId = 0;   //转给谁
    //跳转到好友列表
    private Intent intent;
    //延时搜索消息
    private static final int MSG_SEARCH = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_give_to;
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
        //监听输入框变化
        edInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text no longer matches a picked person, so the selection is dropped
                // before any new search.
                giveId = 0;
                // Removing the pending message restarts the 2-second wait on every keystroke, so a
                // search runs only after typing pauses. Clearing the field cancels the wait
                // without searching.
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 2000);
                }
            }
        });
        //查询列表
        recSearch.setLayoutManager(new LinearLayoutManager(this));
        // false is passed here, unlike in the friend picker; its effect is decided inside
        // SearchFriendAdapter.
        friendAdapter = new SearchFriendAdapter(beanList,false);
        recSearch.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // setText fires the watcher, which zeroes giveId and queues a fresh search for
                // "name  phone". That is why giveId is set on the following line, after the text.
                edInputName.setText(beanList.get(position).getNickName()+ "  " +beanList.get(position).getPhone());
                giveId = beanList.get(position).getId();
            }
        });
    }

    @Override
    public void initData() {
        //获取当前钱包余额
        getCurrentMoney();
    }

    @OnClick({R.id.tv_friend, R.id.tv_all_with, R.id.btn_give})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_friend:
                intent = new Intent(SuzerainGiveToActivity.this, SuzerainFriendActivity.class);
                // Request code 7 is matched in onActivityResult to read back the picked friend.
                startActivityForResult(intent,7);
                break;
            case R.id.tv_all_with:
                // Copies the two-decimal balance as a double string. For example, a balance of
                // 1.00 becomes "1.0" here, which still passes the decimal check.
                edInputMoney.setText(String.valueOf(allBalance));
                break;
            case R.id.btn_give:
                String giveMoney = edInputMoney.getText().toString().trim();
                if(AppUtils.isNull(giveMoney)){
                    MyToastUtils.showShort("请输入转增金额");
                    return;
                }
                // The checks run in order: not empty, not starting with ".", at most two decimals,
                // not zero, and a recipient chosen.
                if (giveMoney.contains(".")) {
                    //输入的第一位是点
                    if(giveMoney.indexOf(".")==0){
                        MyToastUtils.showShort("请输入正确的金额");
                        return;
                    }
                    // Counts the characters after the point. "12.345" gives 6-1-2 = 3 and is
                    // rejected, while "12.5" gives 1 and "12." gives 0, and both are accepted.
                    int decimals = giveMoney.length()-1 - giveMoney.indexOf(".");
                    //小数位太多了
                    if (decimals > 2) {
                        MyToastUtils.showShort("请输入正确的金额");
                        return;
                    }
                }
                Double doubleGive = Double.valueOf(giveMoney);
                // A zero amount such as "0.00" stops here without a message.
                if(doubleGive==0) {
                    return;
                }
                if(giveId==0){
                    MyToastUtils.showShort("请选择收款人");
                    return;
                }
                Double amountYuan = Double.valueOf(giveMoney);
                // The logged cent value uses the same Math.round(amount*100) conversion that
                // giveBalance sends.
                Log.e("giveTo","Double类型："+amountYuan+"-----一百倍:"+ Math.round(amountYuan*100));
                //输入支付密码
                showPayPop();
                break;
        }
    }

    //获取当前钱包余额接口
    private void getCurrentMoney() {
        RxHttp.get("order/selectAccountCurrent")
                .asClass(BalanceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {

                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Locale.US fixes "." as the decimal separator, so the Double.valueOf on
                        // the next line can parse the result under any device locale.
                        DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        // The server reports the balance in cents. 12345 becomes 123.45, and 500
                        // is shown as "5.00".
                        String format = df.format(Double.valueOf(response.getData().getNow()) / 100d);
                        allBalance = Double.valueOf(format);
                        tvBalance.setText(format);
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    //搜索相关人员
    private void getSearchPeople(String keyName) {
        RxHttp.get("owner/wallet/selectPayee")
                .add("param",keyName)
                .asClass(SearchFriendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {

                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Each search replaces the previous results instead of adding to them.
                        beanList.clear();
                        beanList.addAll(response.getData());
                        friendAdapter.setList(beanList);
                    } else {
                        MyToastUtils.showShort(response.getMessage());
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    //输入停止后延时搜索
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The field is read when the message fires, so the search uses whatever text is there
            // after the pause.
            if (msg.what == MSG_SEARCH) {
                //搜索相关人员
                getSearchPeople(edInputName.getText().toString().trim());
            }
        }
    };

    //支付密码弹窗
    private void showPayPop(){
        // The password leaves the dialog only through onPassFinish, which dismisses the dialog and
        // then starts the transfer. Closing the dialog or tapping forget only dismisses it.
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass()
                .setRandomNumber(false)//不开启随机数字键盘
                .setForgetText("")//忘记密码显示内容
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        //输入完成回调
                        dialog.dismiss();
                        giveBalance(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        //关闭按钮
                        dialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        //点击忘记密码
                        dialog.dismiss();
                    }
                });
    }

    //转赠余额
    private void giveBalance(String password){
        RxHttp.postJson("owner/wallet/transferBalance")
                .add("password",password)
                .add("balance",Math.round(Double.valueOf(edInputMoney.getText().toString().trim())*100))
                .add("userId",giveId)
                .asClass(SearchFriendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {

                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        //转赠成功弹窗
                        showGiveSucess();
                    } else {
                        MyToastUtils.showShort(response.getMessage());
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    //转赠成功弹窗
    private void showGiveSucess(){
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new PopGiveSucess(SuzerainGiveToActivity.this, new PopGiveSucess.setOnGiveSucessClickListener() {
                    @Override
                    public void returnWallet() {
                        finish();
                    }

                    @Override
                    public void returnTop() {
                        startActivity(MainActivity.class);
                    }
                }))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued search so getSearchPeople cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 7 && resultCode == RESULT_OK){
            if(data != null){
                // As with a search-result tap, setText resets giveId through the watcher, so the
                // id is read after it. A missing giveId extra yields 0.
                edInputName.setText(data.getStringExtra("giveName") + "  " + data.getStringExtra("givePhone"));
                giveId = data.getIntExtra("giveId",0);
            }
        }
    }
}
