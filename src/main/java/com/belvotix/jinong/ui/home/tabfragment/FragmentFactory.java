package com.belvotix.jinong.ui.home.tabfragment;

import android.os.Bundle;

import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.common.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 *  所有用过的Fragment管理工厂
 */
public class FragmentFactory {

    // Fragment 工厂集合
    private static Map<Integer, BaseLazyFragment> mFragmentMap = new HashMap<>();

    /**
     * 创建Fragment
     *
     * @param type the tab's category id
     * @return the base lazy fragment
     */
    public static BaseLazyFragment createFragment(int type) {

        // Fragments are cached by type, so a tab whose category changed gets its own fragment.
        BaseLazyFragment baseLazyFragment = mFragmentMap.get(type);

        if (baseLazyFragment == null) {
            // A type outside 1..7 leaves the fragment null. Null is stored and returned, so the
            // next call for that type tries to create it again.
            switch (type) {

                case Constants.TAB_ATTENTION:
                    // 关注
                    baseLazyFragment = new TabAttentionFragment(type);
                    break;
                case Constants.TAB_RECOMMEND:
                    //推荐
                    baseLazyFragment = new TabRecommendFragment(type);
                    break;
                case Constants.TAB_NEWEST:
                    //最新
                    baseLazyFragment = new TabNewestFragment(type);
                    break;
                case Constants.TAB_MARKET:
                    //市场
                    baseLazyFragment = new TabMarketFragment(type);
                    break;
                case Constants.TAB_CUSTOM_RECORD:
                    //定制服务记录
                    baseLazyFragment = new TabCustomRecordFragment(type);
                    break;
                case Constants.TAB_VILLAGE_THING:
                    //村里的那些事
                    baseLazyFragment = new TabVillageThingFragment(type);
                    break;
                case Constants.TAB_FOCUS_PEASANT:
                    //关注村民
                    baseLazyFragment = new TabFocusPeasantFragment(type);
                    break;
            }
            if (baseLazyFragment != null) {
                // Android makes a tab again from its arguments, with the no-argument constructor.
                Bundle arguments = new Bundle();
                arguments.putInt("id", type);
                baseLazyFragment.setArguments(arguments);
            }
            // The map is static, so cached fragments live as long as the process.
            mFragmentMap.put(type, baseLazyFragment);
        }
        return baseLazyFragment;
    }
}
