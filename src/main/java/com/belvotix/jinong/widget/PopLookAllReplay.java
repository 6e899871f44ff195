/*
 * Bottom popup that shows one comment with its author, time, text and like count, and lists the
 * comment's replies below it. The comment bean is shared state. It is given at construction or
 * through setLookAllReplayBean, and initData fills every view from it and attaches click handlers.
 * The like handlers flip the bean's like flag and count in place, then redraw. Server work goes to
 * an OnItemOperationListener, which gets ids for the header comment and adapter positions for
 * replies. The handlers call it without a null check, so it must be set before any handled tap.
 * initView must run before initData, since initData writes into the views initView finds.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.NewsDetailBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.LookAllCommentListAdapter;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;

public class PopLookAllReplay extends BottomPopupView {

    private Context mContext;
    private NewsDetailBean.DataBean.CommentMapBean lookAllReplayBean;

    private ImageView userPhoto;
    private TextView userName;
    private TextView publishDate;
    private TextView tvComment;
    private ImageView ivAgree;
    private TextView tvAgreeNum;
    private TextView tvReplayBtn;
    private TextView tvDeleteBtn;
    private TextView tvReplayCommentBtn;

    private RecyclerView recyReplayCommentList;

    private OnItemOperationListener onItemOperationListener;


    public PopLookAllReplay(Context context, NewsDetailBean.DataBean.CommentMapBean lookAllReplayBean) {
        super(context);
        this.mContext = context;
        this.lookAllReplayBean = lookAllReplayBean;

    }

    /**
     * Redraws at once through initData, which writes into the views looked up in onCreate; a null
     * bean leaves the views unchanged.
     */
    public void setLookAllReplayBean(NewsDetailBean.DataBean.CommentMapBean lookAllReplayBean) {
        this.lookAllReplayBean = lookAllReplayBean;
        initData();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // Order matters: initView first fills the view fields that initData then writes into.
        initData();
    }


    private void initView() {
        userPhoto = findViewById(R.id.iv_user_photo);
        userName = findViewById(R.id.tv_user_name);
        publishDate = findViewById(R.id.tv_publish_date);
        tvComment = findViewById(R.id.tv_comment);
        ivAgree = findViewById(R.id.iv_agree);
        tvAgreeNum = findViewById(R.id.tv_agree_num);
        tvReplayBtn = findViewById(R.id.tv_reply_btn);
        tvDeleteBtn = findViewById(R.id.tv_delete_btn);

        tvReplayCommentBtn = findViewById(R.id.tv_replay_comment_btn);

        recyReplayCommentList = findViewById(R.id.recy_replay_comment_list);
    }

    private void initData() {
        if (lookAllReplayBean != null) {
            // The avatar is loaded with the application context rather than the popup's context,
            // then given rounded corners with radius 8.
            GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), lookAllReplayBean.getHeadPhoto(), userPhoto);
            OutlineProviderUtil.setBgRadius(userPhoto, 8);
            userName.setText(lookAllReplayBean.getUserName());
            publishDate.setText(lookAllReplayBean.getCreateTime());
            tvComment.setText(lookAllReplayBean.getContent());
            tvAgreeNum.setText(String.valueOf(lookAllReplayBean.getThumbs()));
            tvReplayCommentBtn.setHint("回复" + lookAllReplayBean.getUserName());
            // Here an isLike of 0 means the comment is liked: it gets the highlighted icon and
            // orange text, and the toggle handlers add one to the count when the flag becomes 0.
            if (lookAllReplayBean.getIsLike() == 0) {
                ivAgree.setImageDrawable(mContext.getDrawable(R.mipmap.icon_news_agree_true_big));
                tvAgreeNum.setTextColor(mContext.getResources().getColor(R.color.text_F59A23));
            } else {
                ivAgree.setImageDrawable(mContext.getDrawable(R.mipmap.icon_news_agree_false));
                tvAgreeNum.setTextColor(mContext.getResources().getColor(R.color.text_333333));
            }

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyReplayCommentList.setLayoutManager(manager);

            // Each initData call builds a new layout manager and adapter over the bean's reply
            // list from getMap2, and attaches all handlers again.
            LookAllCommentListAdapter adapter = new LookAllCommentListAdapter(lookAllReplayBean.getMap2());
            recyReplayCommentList.setAdapter(adapter);


            // Only each reply row's iv_agree view is registered, so onItemChildClick fires just
            // for that like icon.
            adapter.addChildClickViewIds(R.id.iv_agree);

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps that AppUtils.isFastClick rejects are dropped before the listener or
                    // the reply is touched.
                    if (!AppUtils.isFastClick(true)) {
                        return;
                    }

                    // The listener is told first, with the reply's adapter position. The local
                    // flag and count are then flipped without waiting for any result.
                    onItemOperationListener.childAgree(position);


                    lookAllReplayBean.getMap2().get(position).setIsLike(lookAllReplayBean.getMap2().get(position).getIsLike() == 0 ? 1 : 0);
                    int comment_thumbs = lookAllReplayBean.getMap2().get(position).getCommentThumbs();
                    // The flag is flipped first, so its new value picks the direction. Example: a
                    // reply going from 1 to 0 with 4 thumbs ends with 5, and going back to 1
                    // returns it to 4.
                    lookAllReplayBean.getMap2().get(position).setCommentThumbs(lookAllReplayBean.getMap2().get(position).getIsLike() == 0 ? comment_thumbs + 1 : comment_thumbs - 1);

                    // Hands the same mutated list back to the adapter so the rows redraw with the
                    // new flag and count.
                    adapter.setList(lookAllReplayBean.getMap2());


                }
            });

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A tap elsewhere on a reply row asks the listener to reply to the reply at
                    // that position.
                    onItemOperationListener.childReplay(position);
                }
            });


            //点赞
            ivAgree.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.isFastClick(true)) {
                        return;
                    }

                    // The header comment's id is passed as a string before the local state
                    // changes.
                    onItemOperationListener.groupAgree(String.valueOf(lookAllReplayBean.getId()));

                    lookAllReplayBean.setIsLike(lookAllReplayBean.getIsLike() == 0 ? 1 : 0);
                    // Example: with isLike 1 and 5 thumbs, a tap sets isLike to 0, so the count
                    // becomes 6. A second tap sets isLike back to 1 and the count back to 5.
                    lookAllReplayBean.setThumbs(lookAllReplayBean.getIsLike() == 0 ? lookAllReplayBean.getThumbs() + 1 : lookAllReplayBean.getThumbs() - 1);

                    // Redraws the header from the mutated bean. This also rebuilds the reply
                    // adapter and reattaches every handler.
                    initData();

                }
            });

            //回复
            tvReplayBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply button and the reply-comment field below both make this same call,
                    // with the comment's id and its author's user id as strings.
                    onItemOperationListener.groupReplay(String.valueOf(lookAllReplayBean.getId()), String.valueOf(lookAllReplayBean.getUserId()));
                }
            });

            //删除
            tvDeleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            //回复评论
            tvReplayCommentBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemOperationListener.groupReplay(String.valueOf(lookAllReplayBean.getId()), String.valueOf(lookAllReplayBean.getUserId()));
                }
            });
        }
    }

    /**
     * The group methods act on the header comment and get ids as strings. The child methods act on
     * one reply and get its position in the adapter's list.
     */
    public interface OnItemOperationListener {

        void groupAgree(String id);

        void groupReplay(String id, String putId);

        void childAgree(int pos);

        void childReplay(int pos);
    }

    /**
     * Must be called before the user can tap like or reply, because every handler calls this
     * listener directly.
     */
    public void setOnItemOperationListener(OnItemOperationListener onItemOperationListener) {
        this.onItemOperationListener = onItemOperationListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_look_all_replay;
    }
}
