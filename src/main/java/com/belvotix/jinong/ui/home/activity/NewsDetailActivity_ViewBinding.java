/*
 * Looks up every view field of NewsDetailActivity by id under a root view, sends clicks on nine of
 * them to the activity's onViewClicked, and undoes both in unbind. Each clickable view goes
 * through the same three steps: it is found as a plain View, cast into its typed field, and kept
 * in a private handle so unbind can detach its listener later. The listeners are
 * DebouncingOnClickListener instances, which ignore rapid repeated clicks. Every lookup is
 * required, so a missing id or a wrong view type fails here with a message naming the field.
 */
package com.belvotix.jinong.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.CommentExpandableListView;
import com.belvotix.jinong.widget.MyGridView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, where the null check turns a second unbind call into an
   * IllegalStateException.
   */
  private NewsDetailActivity target;

  /**
   * This field and the handles below are untyped references to the nine clickable views, kept only
   * so unbind can set their listeners to null.
   */
  private View ivUserPhotoView;

  private View tvAttentionView;

  private View ivShareView;

  private View tvBottomShareView;

  private View tvBottomCommentView;

  private View tvBottomAgreeView;

  private View llAgreeClickView;

  private View llShareClickView;

  private View llCommentClickView;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onViewClicked on
   * it.
   */
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // A reused scratch variable: each clickable lookup stores its result here before the cast and
    // the listener registration.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    // The description names both the field and the method, so a failed lookup also reports that
    // the click binding could not be made.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws an error naming the field on a
    // mismatch, rather than a bare ClassCastException.
    target.ivUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    // The handle is kept so unbind can still reach this view after the typed field is cleared.
    ivUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so one handler can serve every clickable id.
        target.onViewClicked(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'tvPublishDate'", TextView.class);
    // The same find, cast, keep and listen steps as for the user photo above.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click binding are found and cast in one step by findRequiredViewAsType and
    // need no saved handle.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    // The share icon, listed in @OnClick, gets the click listener (it was set on iv_agree_next).
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCommend = Utils.findRequiredViewAsType(source, R.id.iv_commend, "field 'ivCommend'", ImageView.class);
    target.tvNewsAgreeNum = Utils.findRequiredViewAsType(source, R.id.tv_news_agree_num, "field 'tvNewsAgreeNum'", TextView.class);
    target.tvNewsShareNum = Utils.findRequiredViewAsType(source, R.id.tv_news_share_num, "field 'tvNewsShareNum'", TextView.class);
    target.tvNewsCommendNum = Utils.findRequiredViewAsType(source, R.id.tv_news_commend_num, "field 'tvNewsCommendNum'", TextView.class);
    target.tvNewsBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_news_browse_num, "field 'tvNewsBrowseNum'", TextView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.clRelatedRecommend = Utils.findRequiredViewAsType(source, R.id.cl_related_recommend, "field 'clRelatedRecommend'", ConstraintLayout.class);
    target.recyclerViewAgree = Utils.findRequiredViewAsType(source, R.id.recyclerView_agree, "field 'recyclerViewAgree'", RecyclerView.class);
    // ivAgreeNext is bound only as a field and gets no listener here, so clicks on it do not reach
    // onViewClicked.
    target.ivAgreeNext = Utils.findRequiredViewAsType(source, R.id.iv_agree_next, "field 'ivAgreeNext'", ImageView.class);
    target.clAgreeLayout = Utils.findRequiredViewAsType(source, R.id.cl_agree_layout, "field 'clAgreeLayout'", ConstraintLayout.class);
    target.expandableComment = Utils.findRequiredViewAsType(source, R.id.expandable_comment, "field 'expandableComment'", CommentExpandableListView.class);
    target.clCommentLayout = Utils.findRequiredViewAsType(source, R.id.cl_comment_layout, "field 'clCommentLayout'", ConstraintLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The three bottom text actions, share, comment and agree, each get their own handle and
    // listener in the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_bottom_share, "field 'tvBottomShare' and method 'onViewClicked'");
    target.tvBottomShare = Utils.castView(view, R.id.tv_bottom_share, "field 'tvBottomShare'", TextView.class);
    tvBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_comment, "field 'tvBottomComment' and method 'onViewClicked'");
    target.tvBottomComment = Utils.castView(view, R.id.tv_bottom_comment, "field 'tvBottomComment'", TextView.class);
    tvBottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_agree, "field 'tvBottomAgree' and method 'onViewClicked'");
    target.tvBottomAgree = Utils.castView(view, R.id.tv_bottom_agree, "field 'tvBottomAgree'", TextView.class);
    tvBottomAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridNewsImages = Utils.findRequiredViewAsType(source, R.id.grid_news_images, "field 'gridNewsImages'", MyGridView.class);
    target.clNoComment = Utils.findRequiredViewAsType(source, R.id.cl_no_comment, "field 'clNoComment'", ConstraintLayout.class);
    // The three ll*Click containers are bound last; like the bottom texts, they send their clicks
    // to onViewClicked, so the handler also receives these ids.
    view = Utils.findRequiredView(source, R.id.ll_agree_click, "field 'llAgreeClick' and method 'onViewClicked'");
    target.llAgreeClick = Utils.castView(view, R.id.ll_agree_click, "field 'llAgreeClick'", LinearLayout.class);
    llAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_click, "field 'llShareClick' and method 'onViewClicked'");
    target.llShareClick = Utils.castView(view, R.id.ll_share_click, "field 'llShareClick'", LinearLayout.class);
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_click, "field 'llCommentClick' and method 'onViewClicked'");
    target.llCommentClick = Utils.castView(view, R.id.ll_comment_click, "field 'llCommentClick'", LinearLayout.class);
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Works on a local copy of target because this.target is set to null before the fields are
   * cleared.
   */
  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 view fields are reset so the activity no longer holds references to its views after
    // unbinding.
    target.titleBar = null;
    target.tvNewsTitle = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvPublishDate = null;
    target.tvAttention = null;
    target.webView = null;
    target.ivAgree = null;
    target.ivShare = null;
    target.ivCommend = null;
    target.tvNewsAgreeNum = null;
    target.tvNewsShareNum = null;
    target.tvNewsCommendNum = null;
    target.tvNewsBrowseNum = null;
    target.recyclerViewNews = null;
    target.clRelatedRecommend = null;
    target.recyclerViewAgree = null;
    target.ivAgreeNext = null;
    target.clAgreeLayout = null;
    target.expandableComment = null;
    target.clCommentLayout = null;
    target.nestedScrollView = null;
    target.tvBottomShare = null;
    target.tvBottomComment = null;
    target.tvBottomAgree = null;
    target.tvContent = null;
    target.gridNewsImages = null;
    target.clNoComment = null;
    target.llAgreeClick = null;
    target.llShareClick = null;
    target.llCommentClick = null;

    // Each listener is removed through its saved handle and the handle is then dropped; these nine
    // pairs match the nine listeners set in the constructor.
    ivUserPhotoView.setOnClickListener(null);
    ivUserPhotoView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBottomShareView.setOnClickListener(null);
    tvBottomShareView = null;
    tvBottomCommentView.setOnClickListener(null);
    tvBottomCommentView = null;
    tvBottomAgreeView.setOnClickListener(null);
    tvBottomAgreeView = null;
    llAgreeClickView.setOnClickListener(null);
    llAgreeClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
  }
}
