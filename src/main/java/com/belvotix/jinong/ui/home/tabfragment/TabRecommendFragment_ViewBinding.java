/*
 * Binds a TabRecommendFragment's layout views into its fields and wires three of them, the two
 * list icons and the look-more row, to one onViewClicked handler. All lookups run in the
 * constructor against an already inflated source view. Any missing id or wrong view type stops the
 * binding with an exception there. unbind is the one-time inverse: it nulls every field set here,
 * then detaches the three listeners through the references this class keeps.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;
import com.belvotix.jinong.widget.MyGridView;
import com.belvotix.jinong.widget.ScrollBanner;

public class TabRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to reject a repeat call.
   */
  private TabRecommendFragment target;

  /**
   * Needed because unbind nulls the fragment's ivLookList before it removes this view's listener.
   */
  private View ivLookListView;

  private View ivShareListView;

  private View llLookMoreView;

  public TabRecommendFragment_ViewBinding(final TabRecommendFragment target, View source) {
    this.target = target;

    View view;
    // The banner is bound as ScrollBanner, so the layout element with this id must be that widget
    // or a subclass, or the cast check throws.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", ScrollBanner.class);
    target.gridViewTab = Utils.findRequiredViewAsType(source, R.id.grid_view_tab, "field 'gridViewTab'", MyGridView.class);
    // The description covers both the field and the click method, since this one lookup serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.iv_look_list, "field 'ivLookList' and method 'onViewClicked'");
    target.ivLookList = Utils.castView(view, R.id.iv_look_list, "field 'ivLookList'", ImageView.class);
    ivLookListView = view;
    // Debounced taps go to the shared onViewClicked, which has to tell this icon apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_list, "field 'ivShareList' and method 'onViewClicked'");
    target.ivShareList = Utils.castView(view, R.id.iv_share_list, "field 'ivShareList'", ImageView.class);
    ivShareListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyShareList = Utils.findRequiredViewAsType(source, R.id.recy_share_list, "field 'recyShareList'", RecyclerView.class);
    target.recyBrowseList = Utils.findRequiredViewAsType(source, R.id.recy_browse_list, "field 'recyBrowseList'", RecyclerView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    // The scroll view's id here is newestScrollView, so this fragment's layout must declare
    // exactly that name.
    target.newestScrollView = Utils.findRequiredViewAsType(source, R.id.newestScrollView, "field 'newestScrollView'", NestedScrollView.class);
    // A LinearLayout row, not a text or image view, is the third tap target; it follows the same
    // find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.ll_look_more, "field 'llLookMore' and method 'onViewClicked'");
    target.llLookMore = Utils.castView(view, R.id.ll_look_more, "field 'llLookMore'", LinearLayout.class);
    llLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clHotList = Utils.findRequiredViewAsType(source, R.id.cl_hot_list, "field 'clHotList'", ConstraintLayout.class);
    target.recyclerViewNewsTop3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_news_top3, "field 'recyclerViewNewsTop3'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabRecommendFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; the three tap targets keep their listeners
    // until the block below.
    target.xbanner = null;
    target.gridViewTab = null;
    target.ivLookList = null;
    target.ivShareList = null;
    target.recyShareList = null;
    target.recyBrowseList = null;
    target.recyclerViewNews = null;
    target.newestScrollView = null;
    target.llLookMore = null;
    target.clHotList = null;
    target.recyclerViewNewsTop3 = null;
    target.smartRefreshLayout = null;

    // Clearing each listener releases the captured fragment; the stored view is then dropped too.
    ivLookListView.setOnClickListener(null);
    ivLookListView = null;
    ivShareListView.setOnClickListener(null);
    ivShareListView = null;
    llLookMoreView.setOnClickListener(null);
    llLookMoreView = null;
  }
}
