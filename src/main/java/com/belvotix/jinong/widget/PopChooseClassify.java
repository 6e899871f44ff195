/*
 * Shows a two-column category picker anchored to another view: the left list holds first-level
 * categories and the right list holds the children of the checked one. onCreate wires both lists
 * and fetches the first level. That response triggers the second-level fetch for the starting
 * category, and the first second-level response checks the starting items given to the
 * constructor. Tapping a first-level item checks it and reloads the right list, tapping a
 * second-level item records it, and the confirm button hands the recorded id and name to the
 * listener. Check marks live on the beans themselves and are tracked through the lastTimeCheck
 * fields.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.adapter.ChooseClassifyAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.LevelCategoryBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PopChooseClassify extends AttachPopupView {

    private setOnChooseLisener onChooseLisener;
    private Context mContext;
    private RecyclerView recClassifyFirst,recClassifySecond;
    private LinearLayoutManager manager,manager1;
    private TextView tvChooseReset,tvChooseSure;
    private List<LevelCategoryBean.levelCategoryData> aList = new ArrayList<>(); //一级分类数据
    private List<LevelCategoryBean.levelCategoryData> bList = new ArrayList<>(); //二级分类数据
    private ChooseClassifyAdapter firstAdapter,secondAdapter;
    /**
     * When level is 1, cateId is the starting first-level category; when level is 2, cateId and
     * cateName are the starting second-level category and fatherCateId is its parent. Any other
     * level loads only the first column.
     */
    private String fatherCateId,cateName,cateId;
    private int  level;
    //判断是否是初次加载二级分类数据
    private boolean isFirstLoadSecond = true;
    private String lastTimeCheckFirstCateId;//上次选择的一级分类id
    private String lastTimeChecksecondtCateId;//上次选择的二级分类id
    /**
     * Cleared whenever a different first-level item gets checked, so confirming needs a fresh
     * second-level pick under the new parent.
     */
    private String selectedSecondCateId;//最后选择的二级分类id
    private String selectedSecondName;//最后选择的二级分类name
    public PopChooseClassify(@NonNull Context context, int level, String cateId, String fatherCateId, String cateName) {
        super(context);
        mContext = context;
        this.level = level;
        this.cateId = cateId;
        this.fatherCateId = fatherCateId;
        this.cateName = cateName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
    }

    private void initView() {
        recClassifyFirst = findViewById(R.id.rec_classify_first);
        recClassifySecond = findViewById(R.id.rec_classify_second);
        tvChooseReset = findViewById(R.id.tv_choose_reset);
        tvChooseSure = findViewById(R.id.tv_choose_sure);

        //一级分类
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recClassifyFirst.setLayoutManager(manager);
        firstAdapter = new ChooseClassifyAdapter(aList);
        recClassifyFirst.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The check moves at once, but the right list is replaced only when that response
                // arrives with data.
                singleFirstChoice(aList.get(position).getCateId()); //单选一级分类
                getSecondLevelCategory(aList.get(position).getCateId());//获取二级目录
            }
        });

        //二级分类
        manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(RecyclerView.VERTICAL);
        recClassifySecond.setLayoutManager(manager1);
        secondAdapter = new ChooseClassifyAdapter(bList);
        recClassifySecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                singleSecondChoice(bList.get(position).getCateId());//单选二级分类
                // Only this tap and the level-2 starting selection set the values sent on confirm.
                selectedSecondCateId = bList.get(position).getCateId();//二级分类id
                selectedSecondName = bList.get(position).getCateName();//二级分类name
            }
        });

        tvChooseReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the first-load flag again makes the refetch restore the constructor's
                // starting selection instead of the user's picks.
                isFirstLoadSecond = true;
                getFristLevelCatrgory();
            }
        });

        tvChooseSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a recorded second-level id a toast asks for one and the picker stays
                // open; with one it closes even if no listener is set.
                if(!AppUtils.isNull(selectedSecondCateId)){
                    if (onChooseLisener != null)
                        onChooseLisener.choose(selectedSecondCateId,selectedSecondName);
                    dismiss();
                }else {
                    ToastUtils.showShortToast(mContext, "请选择二级列表");
                }
            }
        });
    }

    private void initData() {
        getFristLevelCatrgory();
    }

   //获取一级分类目录
    public void getFristLevelCatrgory(){
       RxHttp.get("/product/getFirstLevelCategory")
               .asClass(LevelCategoryBean.class)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnSubscribe(disposable -> {

               })
               .doFinally(() -> {

               })
               .subscribe(bean -> {
                   // A failed or empty response leaves both lists as they were and starts no
                   // second-level fetch.
                   if (bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0){
                       aList.clear();
                       aList.addAll(bean.getData());
                       firstAdapter.setList(aList);
                       // The second-level fetch starts only after aList is filled, because the
                       // preselection in its callback looks items up in aList.
                       if(level == 1){
                           getSecondLevelCategory(cateId);
                       }else if (level == 2){
                           getSecondLevelCategory(fatherCateId);
                       }
                   }
               }, throwable -> {
                   MyToastUtils.showShort(throwable.getMessage());
               });
    }

    //获取二级分类目录
    public void getSecondLevelCategory(String cateId){
        // The parameter hides the field of the same name, so the callback reads this.cateId to
        // reach the constructor's starting category.
        RxHttp.get("/product/getSecondLevelCategory")
                .add("cateId", cateId)
                .asClass(LevelCategoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0){
                        // Each successful response replaces the right column, and the new beans
                        // keep whatever check state they arrived with.
                        bList.clear();
                        bList.addAll(bean.getData());
                        secondAdapter.setList(bList);
                        // The starting selection is applied once, after bList holds the starting
                        // parent's children; later loads come from user taps and check nothing on
                        // the right.
                        if(isFirstLoadSecond){  //第一次加载二级分类列表
                            isFirstLoadSecond = false;
                            // Level 1 checks only the parent and clears the pick explicitly,
                            // because singleFirstChoice skips its own clearing when the item is
                            // already checked.
                            if(level == 1){
                                singleFirstChoice(this.cateId); //选中传入的一级分类
                                selectedSecondCateId = null;
                                selectedSecondName = null;
                            }else if (level == 2) {
                                singleFirstChoice(fatherCateId); //选中传入的一级分类
                                singleSecondChoice(this.cateId);//选中传入的二级分类
                                selectedSecondCateId = this.cateId;
                                selectedSecondName = cateName;
                            }
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    //单选一级分类
    private void singleFirstChoice(String id){
        // The id must be present in aList; the scan keeps the last matching index.
        int index = -1;
        for (int j = 0; j < aList.size(); j++) {
            if (aList.get(j).getCateId().equals(id)){
                index = j;
            }
        }
        // Tapping the already checked item changes nothing, so the recorded second-level pick
        // survives.
        if (!aList.get(index).isCheck()){
            selectedSecondCateId = null;
            selectedSecondName = null;
            // With no remembered id, the first checked item found is unchecked; otherwise every
            // item carrying the remembered id is unchecked.
            if(AppUtils.isNull(lastTimeCheckFirstCateId)){
                for (int i = 0; i < aList.size(); i++) {
                    if (aList.get(i).isCheck()){
                        aList.get(i).setCheck(false);
                        firstAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }else {
                for (int i = 0; i < aList.size(); i++) {
                    if(aList.get(i).getCateId().equals(lastTimeCheckFirstCateId)){
                        aList.get(i).setCheck(false);
                        firstAdapter.notifyItemChanged(i);
                    }
                }
            }
            aList.get(index).setCheck(true);
            firstAdapter.notifyItemChanged(index);
            // The remembered id lets the next call find the old check without scanning for the
            // isCheck flag.
            lastTimeCheckFirstCateId = id;
        }
    }

    //单选二级分类
    private void singleSecondChoice(String id){
        // Follows the same rules as singleFirstChoice for the right column, but leaves the
        // recorded pick alone; the id must be present in bList.
        int index = -1;
        for (int j = 0; j < bList.size(); j++) {
            if (bList.get(j).getCateId().equals(id)){
                index = j;
            }
        }
        if (!bList.get(index).isCheck()){
            // lastTimeChecksecondtCateId outlives reloads of bList, so after switching parents it
            // is matched against the new children.
            if(AppUtils.isNull(lastTimeChecksecondtCateId)){
                for (int i = 0; i < bList.size(); i++) {
                    if (bList.get(i).isCheck()){
                        bList.get(i).setCheck(false);
                        secondAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }else {
                for (int i = 0; i < bList.size(); i++) {
                    if(bList.get(i).getCateId().equals(lastTimeChecksecondtCateId)){
                        bList.get(i).setCheck(false);
                        secondAdapter.notifyItemChanged(i);
                    }
                }
            }
            bList.get(index).setCheck(true);
            secondAdapter.notifyItemChanged(index);
            lastTimeChecksecondtCateId = id;
        }
    }

    public void setOnChooseLisener(setOnChooseLisener onChooseLisener) {
        this.onChooseLisener = onChooseLisener;
    }

    public interface setOnChooseLisener{
        void choose(String cateId,String cateName);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_classify;
    }

}
