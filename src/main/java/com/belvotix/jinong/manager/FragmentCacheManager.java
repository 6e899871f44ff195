/*
 * Switches which fragment shows in one container. setUp must run first to store the activity's
 * fragment manager and container id, and each index needs a class from addFragmentToCache before
 * it is shown. setCurrentFragment hides every other fragment it has created, then shows the chosen
 * one, creating and adding it on first use. Fragments are only hidden, never removed, so their
 * views and state last across switches.
 */
package com.belvotix.jinong.manager;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 在同一个容器中切换显示 Fragment: 第一次显示时创建并添加, 之后只做显示/隐藏
 */
public class FragmentCacheManager {

    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * Class registered per index; its name is the fragment tag and its class loader builds the
     * instance.
     */
    private final SparseArray<Class<? extends Fragment>> fragmentClasses = new SparseArray<>();
    /**
     * Fragments already created or found, keyed by the same index as fragmentClasses.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public void setUp(FragmentActivity activity, int containerId) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    public void addFragmentToCache(int index, Class<? extends Fragment> fragmentClass) {
        fragmentClasses.put(index, fragmentClass);
    }

    public void setCurrentFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.keyAt(i) != index) {
                transaction.hide(fragments.valueAt(i));
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            // The tag is the class name, so after the activity is recreated the restored fragment
            // is found and reused instead of a second copy being added. An index with no
            // registered class throws NullPointerException here.
            String tag = fragmentClasses.get(index).getName();
            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = fragmentManager.getFragmentFactory().instantiate(
                        fragmentClasses.get(index).getClassLoader(), tag);
                transaction.add(containerId, fragment, tag);
            }
            fragments.put(index, fragment);
        }
        // commitAllowingStateLoss lets a switch run after the activity saved its state; that
        // switch is then not kept if the activity is restored.
        transaction.show(fragment).commitAllowingStateLoss();
    }
}
