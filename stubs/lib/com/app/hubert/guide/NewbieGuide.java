// Stand-in for NewbieGuide: shows guide pages over the screen one after another (a tap moves on), at most setShowCounts times per label.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private final Fragment fragment;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private int showCounts = 1;

    private NewbieGuide(Fragment fragment) {
        this.fragment = fragment;
    }

    public static NewbieGuide with(Fragment fragment) {
        return new NewbieGuide(fragment);
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * Unlike NewbieGuide, which returns a Controller from show() and throws when no label was set,
     * this stub returns nothing and does not check for a label.
     */
    public void show() {
        Activity activity = fragment.requireActivity();
        SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        int count = shown.getInt(label, 0);
        if (count >= showCounts || pages.isEmpty()) {
            return;
        }
        shown.edit().putInt(label, count + 1).apply();
        ViewGroup host = activity.findViewById(android.R.id.content);
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0xB0000000);
        host.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        showPage(host, layer, 0);
    }

    private void showPage(ViewGroup host, FrameLayout layer, int index) {
        layer.removeAllViews();
        LayoutInflater.from(layer.getContext()).inflate(pages.get(index).getLayoutResId(), layer, true);
        layer.setOnClickListener(v -> {
            if (index + 1 < pages.size()) {
                showPage(host, layer, index + 1);
            } else {
                host.removeView(layer);
            }
        });
    }
}
