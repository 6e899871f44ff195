/*
 * Shows the user's friend list and lets them pick one friend as the recipient, returning that
 * choice to the calling screen. The list is loaded once into beanList, which the adapter also
 * displays. Tapping a row moves the selected flag to it and copies its id, nickname and phone into
 * fields. The confirm button refuses to close while giveId is 0; otherwise it returns those three
 * values with RESULT_OK.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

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
import com.belvotix.jinong.ui.mine.adapter.SearchFriendAdapter;
import com.belvotix.jinong.ui.mine.entity.SearchFriendBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 选择好友
 */
public class SuzerainFriendActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rec_friend)
    RecyclerView recFriend;
    @BindView(R.id.btn_friend_sure)
    Button btnFriendSure;

    //数据集
    private List<SearchFriendBean.DataBean> beanList = new ArrayList<>();
    //好友适配器
    private SearchFriendAdapter friendAdapter;
    //接收人
    private int giveId = 0;
    private String giveName;
    private String givePhone;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_friend;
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

        recFriend.setLayoutManager(new LinearLayoutManager(this));
        // true is passed to SearchFriendAdapter here, while the search screen passes false. What
        // the flag changes is decided inside the adapter.
        friendAdapter = new SearchFriendAdapter(beanList,true);
        recFriend.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the row that is already selected changes nothing, so no rows are
                // redrawn.
                if(beanList.get(position).isSelected()){
                    return;
                } else {
                    // Every other selected row is cleared and redrawn before the tapped one is
                    // marked, so only the tapped row stays highlighted.
                    for (int i = 0; i < beanList.size(); i++) {
                        if(beanList.get(i).isSelected()){
                            beanList.get(i).setSelected(false);
                            friendAdapter.notifyItemChanged(i);
                        }
                    }
                    beanList.get(position).setSelected(true);
                    friendAdapter.notifyItemChanged(position);
                    // The chosen friend's details are copied here, at tap time, rather than read
                    // from the list when confirming.
                    giveId = beanList.get(position).getId();
                    giveName = beanList.get(position).getNickName();
                    givePhone = beanList.get(position).getPhone();
                }
            }
        });
    }

    @Override
    public void initData() {
        //好友列表
        getFriendList();
    }

    @OnClick({R.id.btn_friend_sure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_friend_sure:
                // 0 stands for "nothing chosen yet", the value giveId starts with.
                if(giveId==0){
                    MyToastUtils.showShort("请选择转赠好友");
                    return;
                }
                Intent intent = new Intent();
                // These keys must match what the caller reads; SuzerainGiveToActivity reads giveId
                // as an int and giveName and givePhone as strings.
                intent.putExtra("giveId",giveId);
                intent.putExtra("giveName",giveName);
                intent.putExtra("givePhone",givePhone);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    //好友列表
   private void getFriendList() {
       RxHttp.get("owner/wallet/selectFriends")
               .asClass(SearchFriendBean.class)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnSubscribe(disposable -> {
               })
               .doFinally(() -> {

               })
               .subscribe(response -> {
                   if (response.isSuccess()) {
                       // The response is appended to beanList, the list the adapter was built on,
                       // and that list is handed back through setList to refresh the rows. The
                       // load runs only from initData.
                       beanList.addAll(response.getData());
                       friendAdapter.setList(beanList);
                   } else {
                       MyToastUtils.showShort(response.getMessage());
                   }
               }, e -> {
                   MyToastUtils.showShort(e.getMessage());
               });
   }

}
