/*
 * Generic name-only list behind SiteAdapter and IKYSSiteAdapter. Subclasses supply only getName.
 * The base inflates the menu row, hides its icon, binds the text and wires the tap. Data enters
 * only through setCities, which replaces the whole list at once.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of places shown by name; a tap hands the row's item to the click listener.
 */
public abstract class NamedItemAdapter<T> extends RecyclerView.Adapter<NamedItemAdapter.NameVH> {

    private final LayoutInflater layoutInflater;
    private final ItemClickListener<T> clickListener;
    private List<T> items = new ArrayList<>();

    /**
     * Package-private, so subclasses must live in this package.
     */
    NamedItemAdapter(Activity host, ItemClickListener<T> clickListener) {
        this.layoutInflater = LayoutInflater.from(host);
        this.clickListener = clickListener;
    }

    /**
     * Called on every bind, and its result goes straight to setText.
     */
    protected abstract String getName(T item);

    @Override
    public NameVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameVH(layoutInflater.inflate(R.layout.list_item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(NameVH holder, int position) {
        // Captured as final, so the listener reports this row's item and never reads a position at
        // tap time.
        final T item = items.get(position);
        holder.text.setText(getName(item));
        // A rebound, recycled holder gets a new listener that replaces the old one, so a tap
        // always reports the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list, not a copy, and redraws every row.
     */
    public void setCities(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    static class NameVH extends RecyclerView.ViewHolder {
        final TextView text;

        NameVH(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            // The same row layout carries an icon in the drawer; GONE removes it from layout here,
            // so the text takes its space.
            itemView.findViewById(R.id.image).setVisibility(View.GONE);
        }
    }
}
