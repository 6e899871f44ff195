/*
 * Lets the user pick any number of labels within one category and sends the choice back over the
 * event bus. The launching intent supplies the category, the ids already chosen, an optional title
 * and a fromType value. getTagList fetches the category's labels and builds one check item per
 * label, pre-checking the given ids. Taps flip an item's check state in place. The title bar's
 * right action collects the checked items, posts them with the category and fromType, and closes
 * the screen.
 */
package com.belvotix.jinong.ui.publish.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.ui.home.adapter.ChooseTagAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.ChooseTagBean;
import com.belvotix.jinong.ui.home.tabfragment.entity.LevelCategoryBean;
import com.belvotix.jinong.ui.home.tabfragment.event.ChooseSubjectEvent;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 选择主题: 列出分类下的标签, 确定后以 ChooseSubjectEvent 返回所选标签 id 和名称
 */
public class PublishChooseTagActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_tag)
    RecyclerView recyclerViewTag;
    private ChooseTagAdapter chooseTagAdapter;
    /**
     * tagList shows labelList: the same positions hold the same label.
     */
    private List<ChooseTagBean> tagList = new ArrayList<>();
    private List<LevelCategoryBean.levelCategoryData> labelList = new ArrayList<>();
    private String categoryId;
    /**
     * Comma-separated ids that start checked; null or empty means none.
     */
    private String labelIds;
    /**
     * Returned unchanged in the event so the receiver can tell which screen asked.
     * PublishNewsActivity sends 1.
     */
    private int fromType;

    @Override
    public int initLayout() {
        return R.layout.activity_publish_choose_tag;
    }

    @Override
    public void initView() {
        categoryId = getIntent().getStringExtra("categoryId");
        labelIds = getIntent().getStringExtra("labelIds");
        // Defaults to 0 when the extra is missing.
        fromType = getIntent().getIntExtra("fromType", 0);
        // Without a non-empty title extra, the layout's own title stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleBar.setTitle(getIntent().getStringExtra("title"));
        }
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
                confirmChoose();
            }
        });
        // Three labels per row.
        recyclerViewTag.setLayoutManager(new GridLayoutManager(mContext, 3));
        chooseTagAdapter = new ChooseTagAdapter(tagList);
        recyclerViewTag.setAdapter(chooseTagAdapter);
        chooseTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The check state lives in the bean, not in the view, so it survives scrolling,
                // and only this one cell needs to be redrawn.
                ChooseTagBean tag = tagList.get(position);
                tag.setCheck(!tag.isCheck());
                chooseTagAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initData() {
        getTagList();
    }

    private void getTagList() {
        RxHttp.get(Constants.GET_NEWS_TAG_LIST)
                .add("categoryId", categoryId)
                .asClass(LevelCategoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A failure response or null data leaves the grid unchanged and shows nothing;
                    // only a network error is toasted.
                    if (bean.isSuccess() && bean.getData() != null) {
                        // Labels already in use (labelIds, comma-separated) start checked.
                        List<String> chosen = Arrays.asList(TextUtils.isEmpty(labelIds) ? new String[0] : labelIds.split(","));
                        // labelList is replaced, and tagList is rebuilt from it in the same pass,
                        // which keeps their positions matched.
                        labelList = bean.getData();
                        tagList.clear();
                        for (LevelCategoryBean.levelCategoryData label : labelList) {
                            ChooseTagBean tag = new ChooseTagBean();
                            tag.setTag(label.getCateName());
                            tag.setCheck(chosen.contains(label.getCateId()));
                            tagList.add(tag);
                        }
                        // Redraws the grid with the rebuilt items.
                        chooseTagAdapter.setList(tagList);
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Ids and names of the checked labels, each comma-joined; none checked sends two empty
     * strings, which clears the subject.
     */
    private void confirmChoose() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Walks tagList by index and reads the id and name from labelList at that same index.
        // Until the labels arrive both lists are empty, so confirming early counts as nothing
        // checked.
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).isCheck()) {
                ids.add(labelList.get(i).getCateId());
                names.add(labelList.get(i).getCateName());
            }
        }
        // Checking ids 3 and 7, named A and B, posts '3,7' and 'A,B'. categoryId and fromType ride
        // along so the receiver can ignore answers meant for another screen or category.
        EventBus.getDefault().post(new ChooseSubjectEvent(TextUtils.join(",", ids), TextUtils.join(",", names), categoryId, fromType));
        finish();
    }
}
