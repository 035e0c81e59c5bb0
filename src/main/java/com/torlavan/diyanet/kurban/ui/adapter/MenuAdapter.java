/*
 * Shows a list of `MenuModel.Children` entries in a `RecyclerView`, one row per entry with a title
 * and an optional image. `setChildren` supplies the list and redraws it. `onBindViewHolder`
 * resolves each entry's image name to a drawable, loads it with Glide, and sets a row click that
 * passes the entry to the `ItemClickListener`.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity host;
    private final LayoutInflater layoutInflater;

    /**
     * The list is replaced by reference in `setChildren`, and it starts empty, so `getItemCount`
     * is 0 until then.
     */
    private List<MenuModel.Children> childrenList = new ArrayList<>();
    private ItemClickListener<MenuModel.Children> clickListener;

    public MenuAdapter(BaseActivity host, ItemClickListener<MenuModel.Children> clickListener) {
        this.host = host;
        this.clickListener = clickListener;
        layoutInflater = LayoutInflater.from(host);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuVH(layoutInflater.inflate(R.layout.list_item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        final MenuModel.Children child = childrenList.get(position);

        // Both branches set the visibility, because a recycled holder may still carry the other
        // state from an earlier row.
        if(!TextUtils.isEmpty(child.image)){
            // Turns the image name into a drawable resource id from this app's package;
            // `getIdentifier` returns 0 when no drawable has that name.
            int identifier = host.getResources().getIdentifier(child.image, "drawable", host.getPackageName());


            Glide.with(host)
                    .load(identifier)
                    .into(((MenuVH) holder).image);
            ((MenuVH) holder).image.setVisibility(View.VISIBLE);
        }else{
            ((MenuVH) holder).image.setVisibility(View.GONE);
        }


        ((MenuVH) holder).title.setText(child.header);

        // Set anew on each bind so a recycled row reports the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClicked(child);
            }
        });

    }

    @Override
    public int getItemCount() {
        return childrenList.size();
    }

    /**
     * Stores the caller's list itself and rebinds every row.
     */
    public void setChildren(List<MenuModel.Children> childrenList) {
        this.childrenList = childrenList;
        notifyDataSetChanged();
    }

    static class MenuVH extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView title;

        @BindView(R.id.image)
        ImageView image;

        public MenuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
