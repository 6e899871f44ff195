/*
 * Lets a user look up two kinds of voucher by code and redeem them. Each search button sends its
 * trimmed input to a GET endpoint through RxHttp. On a successful reply that carries data, it
 * shows the result card and copies state, code and ids into fields. Tapping a shown card opens an
 * XPopup dialog only when the stored state is 0. The dialog's callback sends the redeem request,
 * and on success the same code is searched again so the card redraws with its new state. Regular
 * vouchers of type 3 go through a separate dialog that is given the stored discountLimit and
 * returns an amount.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.ui.mine.entity.CardVoucherDetailBean;
import com.belvotix.jinong.ui.mine.entity.SpreadVoucherBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopCardApply;
import com.belvotix.jinong.widget.PopRebateCardApply;
import com.belvotix.jinong.widget.PopSpreadCardApply;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;

import rxhttp.wrapper.param.RxHttp;

public class SearchCardVoucherFragment extends BaseLazyFragment {
    @BindView(R.id.ed_input_code)
    EditText edInputCode;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.lin_search_card)
    LinearLayout linSearchCard;
    @BindView(R.id.tv_coupons_code)
    TextView tvCouponsCode;
    @BindView(R.id.tv_coupons_name)
    TextView tvCouponsName;
    @BindView(R.id.tv_coupons_date)
    TextView tvCouponsDate;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.rl_to_apply)
    RelativeLayout rlToApply;
    @BindView(R.id.ed_input_code_two)
    EditText edInputCodeTwo;
    @BindView(R.id.btn_search_two)
    Button btnSearchTwo;
    @BindView(R.id.lin_spread_search_card)
    LinearLayout linSpreadSearchCard;
    @BindView(R.id.tv_spread_coupons_code)
    TextView tvSpreadCouponsCode;
    @BindView(R.id.tv_spread_coupons_name)
    TextView tvSpreadCouponsName;
    @BindView(R.id.tv_spread_people_name)
    TextView tvSpreadPeopleName;
    @BindView(R.id.rl_spread_to_apply)
    RelativeLayout rlSpreadToApply;
    @BindView(R.id.img_spread_logo)
    ImageView imgSpreadLogo;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    /**
     * State of the last regular card found. It starts at 1, so tapping the regular card does
     * nothing until a search returns state 0.
     */
    private int cardState = 1;
    /**
     * Spread card state, assigned only by initSpreadData. Tapping the spread card opens its dialog
     * while this is 0.
     */
    private int spreadState;
    /**
     * Code of the last regular card found. Both redeem requests send it, and the search that runs
     * after a redeem reuses it.
     */
    private String couponsCode;
    /**
     * Record id sent as id when redeeming a spread card. It is separate from searchSpreadId, which
     * is the code searched again afterwards.
     */
    private int spreadId;
    private int searchSpreadId;
    /**
     * Limit as the server sends it, divided by 100 for display: 1250 shows as 12.50. Taken from
     * the last type 3 card and passed to the rebate dialog.
     */
    private int discountLimit = 0;
    /**
     * Type of the last regular card. A value of 3 routes a tap to the rebate dialog; any other
     * value goes to the plain confirm dialog.
     */
    private int couponsType;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_search_card_voucher;
    }

    @OnClick({R.id.btn_search, R.id.lin_search_card, R.id.btn_search_two, R.id.lin_spread_search_card})
    public void onClick(View view) {
        // Search clicks pass the trimmed input straight to the request, so an empty field still
        // sends an empty code. Card clicks are ignored unless the stored state is 0.
        switch (view.getId()) {
            case R.id.btn_search:
                getCardVoucherDetail(edInputCode.getText().toString().trim());
                break;
            case R.id.lin_search_card:
                if (cardState == 0) {
                    if (couponsType==3){
                        showRebateApply();
                    }else {
                        showApply();
                    }
                }
                break;
            case R.id.btn_search_two:
                getSpreadCardVoucherDetail(edInputCodeTwo.getText().toString().trim());
                break;
            case R.id.lin_spread_search_card:
                if (spreadState == 0) {
                    showSpreadApply();
                }
                break;
            default:
        }
    }

    private void getCardVoucherDetail(String code) {
        // The code goes as a query parameter, and observeOn puts the handlers on the main thread
        // so they can touch views. Success with data shows and fills the card, success with null
        // data shows a toast, and a reply with success false is dropped without notice. Network or
        // parse errors show the throwable's message.
        RxHttp.get("OwnerRelationCoupons/selectCouponsByCode")
                .add("couponsCode", code)
                .asClass(CardVoucherDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData()!=null){
                            linSearchCard.setVisibility(View.VISIBLE);
                            initCard(bean.getData());
                        }else {
                            MyToastUtils.showShort("暂无查询数据");
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Saves state, code and type for the redeem actions. tvLimit shows the limit only for type 3
     * and is cleared for other types. State 0 gets the unused logo and active
     * background. States 1 and 99 get the inactive background. Any other state leaves the previous
     * images.
     */
    private void initCard(CardVoucherDetailBean.DataBean data) {
        cardState = data.getCouponsState();
        couponsCode = data.getCouponsCode();
        couponsType = data.getCouponsType();
        if (couponsType == 3) {
            discountLimit=data.getDiscountLimit();
            if (discountLimit>0){
                DecimalFormat decimalFormat=new DecimalFormat("#0.00");
                // Casting before dividing keeps the fraction: 1250 becomes 12.5, which the pattern
                // #0.00 prints as 12.50, and 5 prints as 0.05.
                double r=(double) discountLimit/100;
                tvLimit.setText("可用余额:"+decimalFormat.format(r));
            }else {
                // A zero or negative limit prints the fixed 0.00 text rather than the raw value.
                tvLimit.setText("可用余额:0.00");
            }
        } else {
            tvLimit.setText("");
        }
        tvExplain.setText("使用规则:"+data.getInstructions());
        tvCouponsCode.setText(String.valueOf(data.getCouponsCode()));
        tvCouponsName.setText(data.getCouponsName());
        // Start and end times are joined with a hyphen exactly as received, with no reformatting.
        tvCouponsDate.setText(data.getStartTime()+"-"+data.getEndTime());
        if (data.getCouponsState()==0){
            imgLogo.setBackground(getResources().getDrawable(R.mipmap.logo_unuse));
            rlToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_true));
        }else if (data.getCouponsState()==1){
            imgLogo.setBackground(getResources().getDrawable(R.mipmap.logo_used));
            rlToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_false));
        }else if (data.getCouponsState()==99){
            imgLogo.setBackground(getResources().getDrawable(R.mipmap.logo_lose_use));
            rlToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_false));
        }
    }

    private void showApply() {
        // Touching outside cannot close this dialog. The redeem request is sent only from the
        // dialog's toApply callback.
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .asCustom(new PopCardApply(getActivity(), "确定要核销吗？", new PopCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply() {
                        applyCardVoucher();
                    }
                }))
                .show();
    }
    private void applyCardVoucher() {
        // Redeems couponsCode. On success it searches the same code again so initCard redraws the
        // card; on a refused request it shows the server message.
        RxHttp.get("OwnerRelationCoupons/abolishCoupons")
                .add("couponsCode", couponsCode)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        MyToastUtils.showShort("核销成功");
                        getCardVoucherDetail(couponsCode);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
    private void getSpreadCardVoucherDetail(String code) {
        // The typed code is sent under popularizeId. Replies are handled like the regular search:
        // success with data shows and fills the spread card, null data shows a toast, and success
        // false is ignored.
        RxHttp.get("OwnerPopularize/getPopularizeByCode")
                .add("popularizeId", code)
                .asClass(SpreadVoucherBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData()!=null){
                            linSpreadSearchCard.setVisibility(View.VISIBLE);
                            initSpreadData(bean.getData());
                        }else {
                            MyToastUtils.showShort("暂无查询数据");
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
    private void initSpreadData(SpreadVoucherBean.DataBean data) {
        // The state gates the tap handler and the id is what the redeem request needs.
        // popularizeId is kept so the card can be searched again after redeeming.
        spreadState = data.getState();
        spreadId = data.getId();
        searchSpreadId = data.getPopularizeId();
        tvSpreadCouponsCode.setText(String.valueOf(data.getPopularizeId()));
        // The name is a fixed label, not taken from the reply.
        tvSpreadCouponsName.setText("推广券");
        tvSpreadPeopleName.setText(data.getPopularizeName());
        // Only states 0 and 1 change the images; any other state keeps whatever the previous
        // search drew.
        if (data.getState() == 0) {
            imgSpreadLogo.setBackground(getResources().getDrawable(R.mipmap.logo_unuse));
            rlSpreadToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_true));
        } else if (data.getState() == 1) {
            imgSpreadLogo.setBackground(getResources().getDrawable(R.mipmap.logo_used));
            rlSpreadToApply.setBackground(getResources().getDrawable(R.drawable.shape_search_card_right_false));
        }
    }

    private void showSpreadApply() {
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .asCustom(new PopSpreadCardApply(getActivity(), "确定要核销吗？", new PopSpreadCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply(String phone) {
                        applySpreadCardVoucher(phone);
                    }
                }))
                .show();
    }

    private void applySpreadCardVoucher(String phone) {
        // Sends spreadId and the phone. On success it searches again with searchSpreadId turned
        // into text, because the search takes the code as a string.
        RxHttp.get("OwnerPopularize/usePopularizeById")
                .add("id", spreadId)
                .add("phone", phone)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        MyToastUtils.showShort("核销成功");
                        getSpreadCardVoucherDetail(String.valueOf(searchSpreadId));
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
    private void showRebateApply() {
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .asCustom(new PopRebateCardApply(getActivity(), discountLimit, new PopRebateCardApply.setOnApplyClickListener() {
                    @Override
                    public void toApply(int str) {
                        applyRebateCardVoucher(str);
                    }
                }))
                .show();
    }
    private void applyRebateCardVoucher(int str) {
        // The amount goes as money alongside couponsCode. Success runs a new search, which also
        // redraws the limit text with the reduced balance the server reports.
        RxHttp.get("OwnerRelationCoupons/useDiscountCoupons")
                .add("couponsCode", couponsCode)
                .add("money", str)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        MyToastUtils.showShort("核销成功");
                        getCardVoucherDetail(couponsCode);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
    /**
     * These base hooks are left empty; nothing loads until a search button is pressed.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }


}
