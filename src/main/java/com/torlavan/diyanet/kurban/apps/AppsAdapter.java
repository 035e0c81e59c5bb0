/*
 * Feeds a list of App entries to a RecyclerView. Each row is inflated from item_app and filled
 * with the app's name and image, and a tap reports the row position to the OnItemClickListener
 * given at construction. The adapter keeps the caller's list reference rather than a copy, so
 * every reported position indexes the same list the caller holds.
 */
package com.torlavan.diyanet.kurban.apps;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {
    private OnItemClickListener listener;
    private ArrayList<App> apps;

    /**
     * Holds the row view and its text and image views, looked up once when the row is created so
     * that binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView appTxt;
        public ImageView appImg;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            appTxt = view.findViewById(R.id.appTxt);
            appImg = view.findViewById(R.id.appImg);
        }
    }

    public AppsAdapter(ArrayList<App> apps, OnItemClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public AppsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app, parent, false);

        return new AppsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AppsAdapter.MyViewHolder holder, final int position) {
        final App item = apps.get(position);
        holder.appTxt.setText(item.getName());
        holder.appImg.setBackgroundResource(item.getResId());
        // The position captured here is the one current at bind time. The listener receives it as
        // an index into apps.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
