/*
 * Creates or edits a user's shipping address. initData fills the form from an
 * AddressListBean.DataBean passed in the intent, and that bean's addrId switches saving from add
 * to update. The region comes from a popup built on the area list. The choice arrives as an
 * AddressInfoBean.DataBean event in addressBack, which sets the region text and the three region
 * fields. Save checks four fields in order and then posts a form to addressUpdate or addressAdd.
 * The form carries the region fields and a completeAddr of region text plus detailed address, and
 * the screen closes on success.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.entity.AddressInfoBean;
import com.belvotix.jinong.ui.mine.entity.AddressListBean;
import com.belvotix.jinong.utils.AddressPopNewWindow;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class AddReceiAddresActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_delivery_name)
    EditText editDeliveryName;
    @BindView(R.id.edit_delivery_number)
    EditText editDeliveryNumber;
    @BindView(R.id.edit_region)
    TextView editRegion;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rl_change_region)
    RelativeLayout rlChangeRegion;
    @BindView(R.id.edit_detailed_address)
    EditText editDetailedAddress;
    @BindView(R.id.bu_preservation)
    Button buPreservation;
    //    判断是新增还是编辑  如果addrId==null 就是新增 反正就是编辑
    private Integer addrId = null;
    /**
     * Record being edited; null in add mode.
     */
    private AddressListBean.DataBean mDataBean;
    //    行政区id
    private String   longecode;
    private String   commaname;
    private String   commacode;

    //    地址选择完回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressBack(AddressInfoBean.DataBean data) {
        editRegion.setText(data.getName() + "");
        longecode = data.getLongcode();
        commaname =data.getCommaname();
        commacode =data.getCommacode();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_add_recei_addres;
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
        // Only the presence of the extra matters. In edit mode the stored region codes are
        // restored here, so saving without reopening the popup resends the existing region.
        if (getIntent().getSerializableExtra("AddressListBean") != null) {
            mDataBean = (AddressListBean.DataBean) getIntent().getSerializableExtra("AddressListBean");
            addrId = mDataBean.getAddrId();
            longecode=mDataBean.getArea();
            commacode=mDataBean.getAreaIdArr();
            commaname=mDataBean.getAreaNameArr();
            editDeliveryName.setText(mDataBean.getRecipient());
            editDeliveryNumber.setText(mDataBean.getPhone());
            editDetailedAddress.setText(mDataBean.getAddress());
            String areaNameArr = mDataBean.getAreaNameArr();
            // The region text is shown with punctuation removed, e.g. "A,B,C" is shown as "ABC".
            String format = format(areaNameArr);
            editRegion.setText(format);
        }
    }

    @OnClick({R.id.rl_change_region, R.id.bu_preservation})
    public void onClick(View view) {
        switch (view.getId()) {
//            选择地址 弹出地址弹窗
            case R.id.rl_change_region:
                showChooseCityPop();
                break;
//            保存  判断就完事了
            case R.id.bu_preservation:
                if (TextUtils.isEmpty(editDeliveryName.getText().toString().trim())) {
                    MyToastUtils.showShort(R.string.str_please_input_delivery_name);
                    return;
                }
                // An empty number and a number whose trimmed length is not exactly 11 both get the
                // same toast.
                if (TextUtils.isEmpty(editDeliveryNumber.getText().toString().trim()) || editDeliveryNumber.getText().toString().trim().length() != 11) {
                    MyToastUtils.showShort(R.string.str_please_input_correct_number);
                    return;
                }
                // The region is checked through its displayed text, which is set only together
                // with the region fields.
                if (TextUtils.isEmpty(editRegion.getText().toString().trim())) {
                    MyToastUtils.showShort("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(editDetailedAddress.getText().toString().trim())) {
                    MyToastUtils.showShort("请输入详细地址");
                    return;
                }
                // A non-null addrId, set only from an edited record, selects the update request.
                if (addrId != null) {
                    updateUserAddress();
                } else {
                    addUserAddress();
                }
                break;
        }
    }

    //    显示地址选择弹窗
    private void showChooseCityPop() {
        // Asks for the areas under pid 1. The popup, anchored to the region row, opens only on a
        // successful answer with at least one area; otherwise nothing is shown.
        RxHttp.get("/area/getAreaList")
                .add("pid", 1)
                .asClass(AddressInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData().size() > 0) {
                        AddressPopNewWindow addressPopNewWindow = new AddressPopNewWindow(mContext, bean.getData());
                        addressPopNewWindow.showPopupWindow(rlChangeRegion);
                    }
                }, error -> {
                    MyToastUtils.showShort(error.getMessage());
                });
    }

    //    添加用户地址
    private void addUserAddress() {
        // Unlike the checks, the values are sent untrimmed. completeAddr joins region text and
        // detailed address with no separator, so region "X" and address "Y" become "XY". The
        // server message is shown on any answer, but the screen closes only on success.
        RxHttp.postForm("user/addressAdd")
                .add("recipient", editDeliveryName.getText().toString())
                .add("phone", editDeliveryNumber.getText().toString())
                .add("address", editDetailedAddress.getText().toString())
                .add("areaNameArr", commaname)
                .add("area", longecode)
                .add("areaIdArr",commacode)
                .add("completeAddr", editRegion.getText().toString() + editDetailedAddress.getText().toString())
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    MyToastUtils.showShort(bean.getMessage());
                    if (bean.isSuccess()) {
                        finish();
                    }
                }, error -> {
                    MyToastUtils.showShort(error.getMessage());
                });

    }
//    修改用户地址

    private void updateUserAddress() {

        // Sends the same fields as addUserAddress plus addrId, which names the record to change.
        RxHttp.postForm("user/addressUpdate")
                .add("recipient", editDeliveryName.getText().toString())
                .add("phone", editDeliveryNumber.getText().toString())
                .add("address", editDetailedAddress.getText().toString())
                .add("areaNameArr",commaname)
                .add("addrId", addrId)
                .add("area", longecode)
                .add("areaIdArr",commacode)
                .add("completeAddr", editRegion.getText().toString() + editDetailedAddress.getText().toString())
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    MyToastUtils.showShort(bean.getMessage());
                    if (bean.isSuccess()) {
                        finish();
                    }
                }, error -> {
                    MyToastUtils.showShort(error.getMessage());
                });

    }


    //去除特殊字符
    public static String format(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";
        return str.replaceAll(regEx, "");
    }
}
