/*
 * RecyclerView adapter whose getItemCount returns 0, so RecyclerView never asks it to create or
 * bind a row, and its null holder and empty bind never run.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AttentionPageAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    public AttentionPageAdapter() {
        super();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
