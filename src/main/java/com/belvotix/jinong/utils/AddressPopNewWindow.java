/*
 * Shows a full-screen bottom popup that walks the user down an area hierarchy: province, city,
 * district, town, then village. Each tap in the content list puts the item into choiceList at
 * index chooseLevel and saves its name, code and id through SpUtils. It then asks getCityList for
 * that item's children, and on success those children replace the shown list and chooseLevel moves
 * up one. A village tap, or the confirm button shown from the district level on, joins the picks
 * into the shared bean, posts it on EventBus and dismisses the popup. isClick blocks further taps
 * while a child request is pending.
 */
package com.belvotix.jinong.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.ui.mine.adapter.AddressInfoChooseAdapter;
import com.belvotix.jinong.ui.mine.entity.AddressInfoBean;
import com.belvotix.jinong.widget.Solve7PopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 省市区
 */
public class AddressPopNewWindow {
    private LinearLayoutManager manager;
    private AddressInfoChooseAdapter adapter;
    private int position = 0;
    private int CityPosition = 0;
    private int status = 1;
    /**
     * Holds whichever level is on screen, not only provinces; getCityList clears and refills this
     * same list object in place.
     */
    private List<AddressInfoBean.DataBean> provinceList = new ArrayList<>();

    private List<AddressInfoBean.DataBean> cityList = new ArrayList<>();
    private List<AddressInfoBean.DataBean> countyList = new ArrayList<>();
    private List<AddressInfoBean.DataBean> cunList = new ArrayList<>();
    //已选择的数据
    private List<AddressInfoBean.DataBean> choiceList = new ArrayList<>();
    private Activity activity;
    private PopupWindow popupWindow;
    private OnClick onClick;
    private AddressInfoChooseAdapter adapterTitle;
    private LinearLayoutManager manager1;
    /**
     * Depth of the list now shown, 0 for provinces through 4 for villages; it is also the index
     * where the next pick goes in choiceList, so choiceList.size() equals chooseLevel between
     * taps.
     */
    private int chooseLevel = 0;

    private String sProvince;//省
    private String sCity;//市
    private String sDistrict;//区
    /**
     * One instance reused for every post; each tap overwrites its longcode, so after picking a
     * province then a city it holds the city's code.
     */
    private AddressInfoBean.DataBean bean = new AddressInfoBean.DataBean();
    /**
     * False from a tap until its child request succeeds or fails, so a second tap cannot insert a
     * second pick for the same level.
     */
    private boolean isClick = true;

    /**
     * The list is stored by reference, so the caller's list is cleared and refilled as the user
     * moves down levels.
     */
    public AddressPopNewWindow(Activity activity, List<AddressInfoBean.DataBean> list) {
        this.activity = activity;
        this.provinceList = list;
    }

    /**
     * Views, adapters and listeners are rebuilt on every call, while chooseLevel, choiceList, bean
     * and isClick keep whatever values earlier calls left.
     */
    public void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_adress_pop, null);
        RecyclerView lv_content = contentView.findViewById(R.id.lv_content);
        RecyclerView lv_top = contentView.findViewById(R.id.lv_top);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_dismiss = contentView.findViewById(R.id.rl_dismiss);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv_choise_city = contentView.findViewById(R.id.tv_choise_city);
        tv_choise_city.setText("选择省份");
        manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new AddressInfoChooseAdapter(provinceList);
        lv_content.setLayoutManager(manager);
        lv_content.setAdapter(adapter);

        manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // The top list shows the picks so far, bound to the same choiceList that the tap handler
        // and undoPick edit.
        adapterTitle = new AddressInfoChooseAdapter(choiceList);
        lv_top.setLayoutManager(manager1);
        lv_top.setAdapter(adapterTitle);

        popupWindow = new Solve7PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible over
        // the dimmed activity.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1F);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Set back to true in getCityList once the request completes.
                if (!isClick) {
                    return;
                }
                isClick = false;
                // Insert at chooseLevel rather than append; if the request then fails, undoPick
                // removes this same index.
                choiceList.add(chooseLevel, (AddressInfoBean.DataBean) adapter.getItem(position));
                adapterTitle.setNewInstance(choiceList);
                adapterTitle.notifyDataSetChanged();
                switch (chooseLevel) {
                    case 0://点击选择省份
                        tv_choise_city.setText("选择城市");
                        SpUtils.put(activity, "province", ((AddressInfoBean.DataBean) adapter.getItem(position)).getName());//保存省名称
                        SpUtils.put(activity, "province_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());//保存省id
                        // The response is delivered through the main-thread scheduler, so it runs
                        // only after this handler returns and the area_id and longcode writes
                        // below are already done.
                        getCityList("" + ((AddressInfoBean.DataBean) adapter.getItem(position)).getId(), 1);
                        // area_id is overwritten at every level, so it always ends as the id of
                        // the deepest item picked.
                        SpUtils.put(activity, "area_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");//保存最小的区域id
                        bean.setLongcode(((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());
                        break;
                    case 1://点击选城市
                        tv_choise_city.setText("选择区县");
                        SpUtils.put(activity, "city", ((AddressInfoBean.DataBean) adapter.getItem(position)).getName());//保存城市名称
                        SpUtils.put(activity, "city_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());//保存城市id
                        // Set here with the city id and again at the district level, so once a
                        // district is picked it holds the district id.
                        Constants.setCountryId(((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");
                        getCityList("" + ((AddressInfoBean.DataBean) adapter.getItem(position)).getId(), 2);
                        SpUtils.put(activity, "area_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");//保存最小的区域id
                        bean.setLongcode(((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());
                        break;
                    case 2://点击选区域
                        // Confirm becomes visible from this level on, letting the user finish at
                        // district or town without reaching a village.
                        tv_confirm.setVisibility(View.VISIBLE);
                        tv_choise_city.setText("选择乡镇、街道");
                        SpUtils.put(activity, "district", ((AddressInfoBean.DataBean) adapter.getItem(position)).getName());//保存区县名称
                        SpUtils.put(activity, "district_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());//保存区县id
                        // Clearing town and village here keeps names saved by an earlier, deeper
                        // pick from staying beside a new district.
                        SpUtils.put(activity, "town", "");//清空乡镇
                        SpUtils.put(activity, "village", "");//清空村
                        Constants.setCountryId(((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");
                        getCityList("" + ((AddressInfoBean.DataBean) adapter.getItem(position)).getId(), 3);
                        SpUtils.put(activity, "area_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");//保存最小的区域id
                        bean.setLongcode(((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());
                        break;
                    case 3://点击选乡镇、街道
                        tv_choise_city.setText("选择村、居委会");
                        SpUtils.put(activity, "town", ((AddressInfoBean.DataBean) adapter.getItem(position)).getName());//保存乡镇名称
                        SpUtils.put(activity, "town_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());//保存乡镇id
                        Constants.setTownId(((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");
                        getCityList("" + ((AddressInfoBean.DataBean) adapter.getItem(position)).getId(), 4);
                        SpUtils.put(activity, "area_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");//保存最小的区域id
                        bean.setLongcode(((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());
                        break;
                    // No request at the last level; choiceList already holds the village at index
                    // 4, so the result is built from it straight away.
                    case 4://点击选中了村、居委会
                        SpUtils.put(activity, "village", ((AddressInfoBean.DataBean) adapter.getItem(position)).getName());//保存村名称
                        SpUtils.put(activity, "village_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());//保存村id
                        StringBuilder builder = new StringBuilder();
                        StringBuilder builderName = new StringBuilder();
                        StringBuilder builderCode = new StringBuilder();
                        // builder joins names with no separator while builderName and builderCode
                        // use commas: picks A, B, C give name "ABC", commaname "A,B,C" and
                        // commacode "codeA,codeB,codeC".
                        for (int i = 0; i < choiceList.size(); i++) {
                            builder.append(choiceList.get(i).getName());
                            if (i == 0) {
                                builderName.append(choiceList.get(i).getName());
                                builderCode.append(choiceList.get(i).getLongcode());
                            } else {
                                builderName.append("," + choiceList.get(i).getName());
                                builderCode.append("," + choiceList.get(i).getLongcode());

                            }
                        }
                        String district = builder.toString();
                        String nameCommon = builderName.toString();
                        String codeCommon = builderCode.toString();
                        SpUtils.put(activity, "area_id", ((AddressInfoBean.DataBean) adapter.getItem(position)).getId() + "");//保存最小的区域id

                        bean.setLongcode(((AddressInfoBean.DataBean) adapter.getItem(position)).getLongcode());
                        bean.setName(district);
                        bean.setCommaname(nameCommon);
                        bean.setCommacode(codeCommon);
                        // Subscribers receive the same bean instance on every post.
                        EventBus.getDefault().post(bean);
                        popupWindow.dismiss();
                }
            }
        });

        // Cancel only dismisses; nothing is posted and the SpUtils values saved by earlier taps
        // stay.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Same join as the village case but longcode is not touched, so the posted bean carries
        // the code set by the most recent tap.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//省市区
                StringBuilder builder = new StringBuilder();
                StringBuilder builderName = new StringBuilder();
                StringBuilder builderCode = new StringBuilder();
                for (int i = 0; i < choiceList.size(); i++) {
                    builder.append(choiceList.get(i).getName());
                    if (i == 0) {
                        builderName.append(choiceList.get(i).getName());
                        builderCode.append(choiceList.get(i).getLongcode());
                    } else {
                        builderName.append("," + choiceList.get(i).getName());
                        builderCode.append("," + choiceList.get(i).getLongcode());
                    }
                }
                String district = builder.toString();
                String nameCommon = builderName.toString();
                String codeCommon = builderCode.toString();
                bean.setName(district);
                bean.setCommaname(nameCommon);
                bean.setCommacode(codeCommon);
                EventBus.getDefault().post(bean);
                popupWindow.dismiss();
            }
        });
        // Tapping this outer layout closes the popup like cancel, without posting a result.
        rl_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The activity window is dimmed to half alpha while the popup shows; the dismiss listener
        // sets it back to 1 however the popup closes.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        bgAlpha(0.5f);
    }

    /**
     * Loads the children of id and shows them as level. The result is handled on the main thread
     * because it updates the adapter. chooseLevel changes only on success; on error the pick is
     * taken back, taps are allowed again and the current list stays.
     */
    private void getCityList(String id, int level) {
        // pid is the tapped item's id, and the data list in the response becomes the next level's
        // items.
        RxHttp.get("/area/getAreaList")
                .add("pid", id)
                .asClass(AddressInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // chooseLevel advances only here, after the server reports success,
                        // keeping it in step with choiceList.
                        chooseLevel = level;
                        // Refilling the same list keeps the adapter and provinceList on one
                        // object; setNewInstance then rebinds it.
                        provinceList.clear();
                        provinceList.addAll(bean.getData());
                        adapter.setNewInstance(provinceList);
                        adapter.notifyDataSetChanged();
                        isClick = true;
                    } else {
                        undoPick();
                    }
                }, throwable -> {
                    undoPick();
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Undoes the insert made by the failed tap at chooseLevel; the size check keeps remove from
     * throwing if nothing sits at that index, then the top list is refreshed and taps are allowed
     * again.
     */
    private void undoPick() {
        if (chooseLevel < choiceList.size()) {
            choiceList.remove(chooseLevel);
        }
        adapterTitle.notifyDataSetChanged();
        isClick = true;
    }

    public interface OnClick {
        void getData(String village, String villageId, String commIds);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Sets the alpha of the whole activity window, 0.5 while the popup shows and 1 on dismiss.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
