/*
 * Shows a bottom sheet that lists the given tags in a three-column grid. A tap reports the chosen
 * tag through the default EventBus as a ChangeTagEvent carrying its position, and then closes the
 * sheet. Positions follow the order of the list passed to the constructor, which the adapter
 * receives directly.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.adapter.ChooseTagAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.ChooseTagBean;
import com.belvotix.jinong.ui.home.tabfragment.event.ChangeTagEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopChooseTag extends BottomPopupView {
    private List<ChooseTagBean> chooseTagBeanList;
    private Context mContext;
    private RecyclerView recyChooseTag;
    private ChooseTagAdapter chooseTagAdapter;
    public PopChooseTag(@NonNull Context context, List<ChooseTagBean> beanList) {
        super(context);
        mContext = context;
        chooseTagBeanList = beanList;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
            initView();
    }

    private void initView() {
        recyChooseTag = findViewById(R.id.recy_choose_tag);

       // The grid and its adapter are built only when the layout id is positive.
       if (getImplLayoutId() > 0){
           GridLayoutManager manager = new GridLayoutManager(mContext, 3);
           recyChooseTag.setLayoutManager(manager);
           chooseTagAdapter = new ChooseTagAdapter(chooseTagBeanList);
           recyChooseTag.setAdapter(chooseTagAdapter);

           chooseTagAdapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                   // Subscribers get only the index, not the bean, and must map it back to their
                   // own tag list.
                   ChangeTagEvent tagEvent = new ChangeTagEvent(position);
                   EventBus.getDefault().post(tagEvent);
                   dismiss();
               }
           });
       }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_tag;
    }
}
