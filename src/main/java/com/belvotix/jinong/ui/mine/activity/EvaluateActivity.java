/*
 * Collects a star score and a written comment for one purchased item and posts them to
 * product/commentAdd. initData takes the item from either an order-list record or an order-detail
 * extra, fills the header views and keeps the order, spec and product ids. The rating listener
 * updates score, and the submit button checks score and text before sending. The title bar's back
 * action shows a confirmation popup instead of closing directly, and a successful post shows a
 * success popup.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.entity.OrderDetailBean;
import com.belvotix.jinong.ui.mine.entity.OrderListBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SoftInputUtils;
import com.belvotix.jinong.widget.PopAbaEval;
import com.belvotix.jinong.widget.PopSubmitSucc;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 *我要评价
 */
public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.edit_feedback_input)
    EditText editFeedbackInput;
    @BindView(R.id.bu_input_evaluate)
    Button buInputEvaluate;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    /**
     * Starts at 5 and changes only on user-driven rating changes; the value is truncated to an
     * int, so a rating of 3.5 is stored as 3 and anything below 1 becomes 0, which submission
     * rejects.
     */
    private int score = 5;
    private OrderListBean.DataBean.RecordsBean orderRecord = null;
    private OrderDetailBean.DataBean orderDetail = null;


    @Override
    public int initLayout() {
        return R.layout.activity_evaluate;
    }

    /**
     * Filled in initData from whichever extra is present, and sent with the comment.
     */
    private String orderId,specId,productId;

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The popup ignores back presses and outside taps, so the user must answer it;
                // this listener does not call finish itself.
                new XPopup.Builder(EvaluateActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new PopAbaEval(EvaluateActivity.this))
                        .show();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if(fromUser){
                    score=(int) rating;
                }
            }
        });

    }

    @Override
    public void initData() {
        orderRecord = (OrderListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("OrderListBean");
        orderDetail = (OrderDetailBean.DataBean) getIntent().getSerializableExtra("OrderDetailBean");
        // The list record takes precedence; orderDetail is read only when no list record was
        // passed.
        if (orderRecord != null) {
            orderId = orderRecord.getOrderId();
            specId = orderRecord.getSpecId();
            productId = orderRecord.getProductId();
            Glide.with(this).load(orderRecord.getPicture()).into(ivCommodity);
            tvTitle.setText(orderRecord.getTitle());
            // Category and spec names are joined with no separator between them.
            tvPosition.setText(orderRecord.getCateName() + orderRecord.getSpecName());
            // Appending an empty string turns the price into text before it reaches setText.
            tvMoney.setText(orderRecord.getSpecPrice() + "");
            tvNumber.setText("x" + orderRecord.getCount());
        } else {
            orderId = orderDetail.getOrderId();
            specId = orderDetail.getSpecId();
            productId = orderDetail.getProductId();
            Glide.with(this).load(orderDetail.getPicture()).into(ivCommodity);
            tvTitle.setText(orderDetail.getTitle());
            tvPosition.setText(orderDetail.getCateName() + orderDetail.getSpecName());
            tvMoney.setText(orderDetail.getSpecPrice() + "");
            tvNumber.setText("x" + orderDetail.getCount());
        }
    }

    @OnClick(R.id.bu_input_evaluate)
    public void onClick() {
        String s = editFeedbackInput.getText().toString().trim();
        // Score is checked before the text, so with both missing only the rating prompt appears.
        if(score==0 ){
            MyToastUtils.showShort("请评分");
            return;
        }
        if (TextUtils.isEmpty(s)) {
            MyToastUtils.showShort(getString(R.string.str_publish_comment_rule));
        } else {
            // Hides the keyboard before sending; a blank or whitespace-only comment stops above
            // and sends nothing.
            SoftInputUtils.showKeyboard(mContext, false);
            productCommentAdd();
        }
    }


    private void productCommentAdd() {
        RxHttpFormParam param = RxHttp.postForm("product/commentAdd")
                .add("content", editFeedbackInput.getText().toString())
                .add("score", score)
                .add("specId", specId)
                .add("orderId", orderId)
                .add("productId", productId);

        param.asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    // The server message is shown for both success and failure results; only
                    // success also opens the non-dismissable success popup, and the screen itself
                    // stays open here.
                    MyToastUtils.showShort(bean.getMessage());
                    if (bean.isSuccess()) {
                        new XPopup.Builder(this)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new PopSubmitSucc(this))
                                .show();
                    }
                }, throwable -> {
                    // A network or parsing error shows the throwable's message and leaves the form
                    // as it was, so the user can submit again.
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
}
