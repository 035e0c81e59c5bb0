/*
 * Binds donation sub-categories to checkable rows. Each bind copies the item's isSelected into the
 * row's checked state. A tap first clears isSelected on every item in the current list and then
 * passes the tapped item to the listener. The adapter never sets isSelected to true and never asks
 * for a redraw, so the listener has to mark the item and refresh the list before the check moves.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.DonationCategory.SubCategoryContainer.SubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Donation sub-categories with one selected row: a tap clears the other rows' isSelected and hands
 * the row to the listener, which marks it.
 */
public class DonationCategoryAdapter extends RecyclerView.Adapter<DonationCategoryAdapter.CategoryVH> {

    private final LayoutInflater layoutInflater;
    private final ItemClickListener<SubCategory> clickListener;
    /**
     * Starts empty, so getItemCount is 0 until setChildren runs; setChildren swaps in the caller's
     * list rather than copying it.
     */
    private List<SubCategory> children = new ArrayList<>();

    public DonationCategoryAdapter(Activity host, ItemClickListener<SubCategory> clickListener) {
        this.layoutInflater = LayoutInflater.from(host);
        this.clickListener = clickListener;
    }

    @Override
    public CategoryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryVH(layoutInflater.inflate(R.layout.list_item_donation_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryVH holder, int position) {
        final SubCategory subCategory = children.get(position);
        holder.title.setText(subCategory.title);
        holder.title.setChecked(subCategory.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so it clears whichever list setChildren stored
                // last, even if this row was bound earlier.
                for (SubCategory child : children) {
                    child.isSelected = false;
                }
                clickListener.onItemClicked(subCategory);
            }
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public void setChildren(List<SubCategory> children) {
        this.children = children;
        // Rebinds every visible row, which is how isSelected flags changed by the listener reach
        // the check marks.
        notifyDataSetChanged();
    }

    static class CategoryVH extends RecyclerView.ViewHolder {
        final CheckedTextView title;

        CategoryVH(View itemView) {
            super(itemView);
            title = (CheckedTextView) itemView.findViewById(R.id.title);
        }
    }
}
