/*
 * Display-only list of sale or slaughter results: setCities replaces the data and redraws, and
 * each bound row copies three strings of the model into its text views. No row has a click
 * handler.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.model.OutletAndSlaughterResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Sale or slaughter points, each as name, address and contact.
 */
public class KesimDetailAdapter extends RecyclerView.Adapter<KesimDetailAdapter.OutletVH> {

    private final LayoutInflater layoutInflater;
    /**
     * Empty until setCities runs, so the list shows no rows before results arrive.
     */
    private List<OutletAndSlaughterResultModel> outlets = new ArrayList<>();

    public KesimDetailAdapter(Activity host) {
        this.layoutInflater = LayoutInflater.from(host);
    }

    @Override
    public OutletVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OutletVH(layoutInflater.inflate(R.layout.list_item_outlet, parent, false));
    }

    @Override
    public void onBindViewHolder(OutletVH holder, int position) {
        OutletAndSlaughterResultModel outlet = outlets.get(position);
        holder.txtName.setText(outlet.name);
        holder.txtAddress.setText(outlet.address);
        holder.txtContact.setText(outlet.contact);
    }

    @Override
    public int getItemCount() {
        return outlets.size();
    }

    /**
     * Keeps the caller's list by reference. notifyDataSetChanged rebinds every visible row, so
     * later edits to that list show only after another call.
     */
    public void setCities(List<OutletAndSlaughterResultModel> outlets) {
        this.outlets = outlets;
        notifyDataSetChanged();
    }

    static class OutletVH extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtAddress;
        final TextView txtContact;

        /**
         * The three lookups run once per holder, and binding reuses them for every recycled row.
         */
        OutletVH(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtAddress = (TextView) itemView.findViewById(R.id.txtAddress);
            txtContact = (TextView) itemView.findViewById(R.id.txtContact);
        }
    }
}
