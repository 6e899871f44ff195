/*
 * Collects a recipient name, an 11-character phone number and an address for a prize delivery,
 * checks them, and posts them as JSON to the prize-record address endpoint. initData reads the
 * mode and the prize record from the launching intent and sets the title. In edit mode (fromType
 * 2) it also fills the three fields from that record. The commit button runs the checks in order,
 * hides the keyboard and sends the request. On a successful answer it shows the server message,
 * posts an UpdateAddressEvent and closes the screen.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.entity.PrizeDetailBean;
import com.belvotix.jinong.ui.mine.event.UpdateAddressEvent;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SoftInputUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class AddPrizeAddressActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edit_delivery_name)
    EditText editDeliveryName;
    @BindView(R.id.edit_delivery_number)
    EditText editDeliveryNumber;
    @BindView(R.id.edit_delivery_address)
    EditText editDeliveryAddress;
    /**
     * Read from the intent extra "fromType" and 0 when the extra is missing; only 2 selects edit
     * mode, and every other value is handled as add.
     */
    private int fromType;
//    1:新增。 2：修改
    private PrizeDetailBean.DataBean prizeDetailBean;

    @Override
    public int initLayout() {
        return R.layout.activity_add_prize_address;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initData() {
        fromType = getIntent().getIntExtra("fromType", 0);
        prizeDetailBean = (PrizeDetailBean.DataBean) getIntent().getSerializableExtra("prizeDetailBean");

        if (fromType == 2) {
            titleBar.setTitle(getString(R.string.str_update_address));

            // The fields are pre-filled only when the caller passed a record; without one, edit
            // mode starts with empty fields.
            if (prizeDetailBean != null) {
                editDeliveryName.setText(prizeDetailBean.getName());
                editDeliveryNumber.setText(prizeDetailBean.getPhone());
                editDeliveryAddress.setText(prizeDetailBean.getAddress());
            }
        } else {
            titleBar.setTitle(getString(R.string.str_add_address));
            // In add mode the right-hand title text is cleared, leaving only the back action in
            // the bar.
            titleBar.setRightTitle(null);
        }

    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked() {
        // The checks run name, phone, address and stop at the first failure with its own toast, so
        // the request goes out only when all three pass.
        if (TextUtils.isEmpty(editDeliveryName.getText().toString().trim())) {
            MyToastUtils.showShort(getString(R.string.str_please_input_delivery_name));
            return;
        }

        // Only the trimmed length is checked, not the characters: " 13800000000 " passes as 11
        // characters, while a 10-character entry fails.
        if (editDeliveryNumber.getText().toString().trim().length() != 11) {
            MyToastUtils.showShort(getString(R.string.str_please_input_correct_delivery_number));
            return;
        }

        if (TextUtils.isEmpty((editDeliveryAddress.getText().toString().trim()))) {
            MyToastUtils.showShort(getString(R.string.str_please_input_delivery_address));
            return;
        } else {
            SoftInputUtils.showKeyboard(mContext, false);

        }

        addOrUpdateAddress();
    }

    private void addOrUpdateAddress() {
        // The same trimmed values that passed the checks are sent. A reply whose isSuccess is
        // false shows nothing and keeps the screen open.
        RxHttp.postJson("/prizeRecord/operationAddress")
                .add("id", String.valueOf(prizeDetailBean.getId()))
                .add("name", editDeliveryName.getText().toString().trim())
                .add("phone", editDeliveryNumber.getText().toString().trim())
                .add("address", editDeliveryAddress.getText().toString().trim())
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if(bean.isSuccess()){
                        MyToastUtils.showShort(bean.getMessage());
                        // The event is posted before finish(), so any subscriber learns of the
                        // change while this screen is closing.
                        EventBus.getDefault().post(new UpdateAddressEvent());
                        finish();
                    }
                }, error -> {
                    // Network or parsing failures show the throwable's message and leave the form
                    // as it is, so the user can retry.
                    MyToastUtils.showShort(error.getMessage());
                });
    }
}
