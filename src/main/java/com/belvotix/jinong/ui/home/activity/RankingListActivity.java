/*
 * Shows two ranking boards, the browse hot list and the share hot list, in one RecyclerView and
 * switches between them with two buttons. initView wires the title bar and builds the single
 * adapter with a footer. initData sends one request per board, and each reply stores its records
 * in browseRankingList or shareRankingList. currentHotListType is the shared state: button clicks
 * set it, changeHotListCheck reads it to restyle the buttons and give the matching list to the
 * adapter, and the row click handler reads it to find the list a tapped row came from.
 */
package com.belvotix.jinong.ui.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.RecommendRankingListAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.RecommendHotListBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 描述:排行榜
 */
public class RankingListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_browse_list)
    TextView tvBrowseList;
    @BindView(R.id.tv_share_list)
    TextView tvShareList;
    @BindView(R.id.recy_ranking_list)
    RecyclerView recyRankingList;



    /**
     * One adapter serves both boards; changeHotListCheck swaps its list with setList rather than
     * building a new adapter. Both board lists start as empty lists, so the adapter and the click
     * handler have something to read before any reply arrives.
     */
    private RecommendRankingListAdapter rankingListAdapter;
    //浏览排行版数据，分享排行版数据
    private List<RecordsBean>  browseRankingList=new ArrayList<>(), shareRankingList=new ArrayList<>();
    //当前展示的热榜  1:浏览热榜  2:分享热榜
    private int currentHotListType=1;


    @Override
    public int initLayout() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initView() {
        // Only the left button does anything: it closes the screen. Title and right taps are
        // ignored.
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

        // The adapter is created here, so it exists before any board reply can call into it.
        initHotList();

    }

    @Override
    public void initData() {
        // The two requests run independently, and their replies may come back in either order;
        // each reply is handled on its own by type.
        getRecommendHotList(1);
        getRecommendHotList(2);
    }


    /**
     * 获得热榜消息列表
     */
    private void getRecommendHotList(int type){
      // Asks for the first page of ten records only. Replies are observed on the main thread, so
      // the subscriber can touch views and the adapter directly.
      RxHttp.get("/billboard/selectBrowseBillboardList")
              .add("type",type)//类型(1：浏览热榜，2：分享热榜)
              .add("pageNum",1)//页码
              .add("pageSize",10)//每页条数
              .asClass(RecommendHotListBean.class)
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable -> {
              })
              .doFinally(() -> {//doFinally：当发射器自动/切换线程终止时的回调（可能是事件自动终止、一般在这个方法处理一些释放/回收工作）
              })
              .subscribe(hotListBean-> {
                  // A failed reply or an empty record list leaves the stored list as it was, so a
                  // board with no data keeps showing its initial empty list.
                  if(hotListBean.isSuccess()&&hotListBean.getData().getRecords().size()>0){
                     //1:浏览热榜  2:分享热榜
                      if(type==1){//浏览热榜数据
                          // The field now points at the reply's list rather than copying into the
                          // old one, which is why changeHotListCheck must hand the new reference
                          // to the adapter.
                          browseRankingList =hotListBean.getData().getRecords();
                      }else {//分享热榜数据
                          shareRankingList=hotListBean.getData().getRecords();
                      }
                      // Only the board picked is shown, so a late answer for the other board does
                      // not replace the rows under the current button.
                      if (type == currentHotListType) {
                          // The adapter learns which board it is showing only here; switching
                          // buttons later does not call this.
                          rankingListAdapter.setCurrentHotListType(type);
                          changeHotListCheck();
                      }


                  }

              },throwable -> {
                  //失败回调
                  MyToastUtils.showShort(throwable.getMessage());
              });

  }

    /**
     * 初始化热榜列表
     */
    private void initHotList(){
        LinearLayoutManager tabTwoRankingLayoutManager = new LinearLayoutManager(mContext);
        recyRankingList.setLayoutManager(tabTwoRankingLayoutManager);
        rankingListAdapter = new RecommendRankingListAdapter(browseRankingList); //创建推荐页面--排行榜  适配器
        recyRankingList.setAdapter(rankingListAdapter);
        // The footer is inflated without a parent, and addFooterView places it after all rows.
        View view= LayoutInflater.from(mContext).inflate(R.layout.view_footer_see_more,null);
        rankingListAdapter.addFooterView(view);//添加脚布局
        rankingListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // isFastClick(false) returns false for a tap that comes too soon after the last
                // one, and such taps are dropped.
                if (!AppUtils.isFastClick(false)){ //防止连击跳转到新的界面
                    return;
                }

                Bundle mBundle = new Bundle();
                // The row is read from the board shown (it was read from the browse board always).
                List<RecordsBean> shown = currentHotListType == 1 ? browseRankingList : shareRankingList;
                // The position indexes the list of the board currently shown, e.g. position 2 on
                // the share board reads shareRankingList.get(2).
                int  itemType=shown.get(position).getItemType();
                // Types 0 and 1 open a news detail screen, type 2 opens a web page, and any other
                // type does nothing.
                switch (itemType){
                    case 0:
                    case 1://跳转新闻详情
                        //1：浏览热榜，2：分享热榜
                        if(currentHotListType==1){
                            mBundle.putInt("newsType", browseRankingList.get(position).getIsPassages());
                            mBundle.putString("id", String.valueOf(browseRankingList.get(position).getId()));
                        }else {
                            mBundle.putInt("newsType", shareRankingList.get(position).getIsPassages());
                            mBundle.putString("id", String.valueOf(shareRankingList.get(position).getId()));
                        }
                        // NewsDetailActivity receives the record's isPassages value as "newsType"
                        // and its id converted to a string as "id".
                        startActivity(NewsDetailActivity.class, mBundle);
                        break;
                    case 2://跳转网页
                        // The web screen gets the record's link under "url".
                        mBundle.putString("url", shown.get(position).getLink());
                        startActivity(WebViewActivity.class, mBundle);
                        break;
                }
            }

        });
    }


    /**
     * 修改热榜选择列表 1:浏览热榜 2:分享热榜
     */
    private void changeHotListCheck() {
            // Without an adapter there is nothing to refresh, so the call has no effect, not even
            // on the button styles.
            if(rankingListAdapter == null)return;
            if(currentHotListType==1){//浏览热榜
                tvBrowseList.setBackground(getResources().getDrawable(R.mipmap.bg_hot_list_btn_shape));
                tvBrowseList.setTextColor(getResources().getColor(R.color.text_F59A23));

                tvShareList.setBackground(getResources().getDrawable(R.mipmap.bg_btn_hot_list_uncheck));
                tvShareList.setTextColor(getResources().getColor(R.color.white));
                // Passes the current browseRankingList reference to the adapter, so any reply
                // stored since the last switch is shown.
                rankingListAdapter.setList(browseRankingList);//加载最新浏览热榜数据
            }else { //分享热榜
                tvShareList.setBackground(getResources().getDrawable(R.mipmap.bg_hot_list_btn_shape));
                tvShareList.setTextColor(getResources().getColor(R.color.text_F59A23));

                tvBrowseList.setBackground(getResources().getDrawable(R.mipmap.bg_btn_hot_list_uncheck));
                tvBrowseList.setTextColor(getResources().getColor(R.color.white));
                rankingListAdapter.setList(shareRankingList);//加载最新分享热榜数据
            }
    }


    @OnClick({R.id.tv_browse_list, R.id.tv_share_list})
    public void onViewClicked(View view) {
        // A button tap only records the chosen board and refreshes from data already stored; no
        // new request is sent.
        switch (view.getId()) {
            case R.id.tv_browse_list:
                currentHotListType =1;
                changeHotListCheck();
                break;
            case R.id.tv_share_list:
                currentHotListType =2;
                changeHotListCheck();
                break;

        }
    }



}
