/*
 * Adapts a list of ayah and hadith models to RecyclerView rows, each showing title, Arabic and
 * Turkish text. The list starts empty and is swapped whole by setItems, after which every row is
 * rebound. Each bind attaches a click handler that passes that row's model to the listener given
 * at construction.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.AyahHadithModel;

import java.util.ArrayList;
import java.util.List;

public class AyahHadithAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the adapter shows no rows before setItems runs.
     */
    private List<AyahHadithModel> ayahHadithModelList = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private ItemClickListener<AyahHadithModel> clickListener;

    public AyahHadithAdapter(Activity host, ItemClickListener<AyahHadithModel> clickListener) {
        this.clickListener = clickListener;
        layoutInflater = LayoutInflater.from(host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored, which is why onBindViewHolder
        // can cast each holder to AyahHadithVH.
        return new AyahHadithVH(layoutInflater.inflate(R.layout.list_ayah_hadith, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AyahHadithModel ayahHadithModel = ayahHadithModelList.get(position);
        ((AyahHadithVH) holder).txtTitle.setText(ayahHadithModel.title);
        ((AyahHadithVH) holder).txtArabic.setText(ayahHadithModel.arabic);
        ((AyahHadithVH) holder).txtTurkish.setText(ayahHadithModel.turkish);
        // The listener is set again on every bind, so a recycled row reports the model it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClicked(ayahHadithModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ayahHadithModelList.size();
    }

    public void setItems(List<AyahHadithModel> ayahHadithModels) {
        // Stores the caller's list itself, not a copy; notifyDataSetChanged then rebinds every
        // visible row.
        this.ayahHadithModelList = ayahHadithModels;
        notifyDataSetChanged();
    }

     static class AyahHadithVH extends RecyclerView.ViewHolder {
         @BindView(R.id.txtTitle)
         TextView txtTitle;

         @BindView(R.id.txtArabic)
         TextView txtArabic;

         @BindView(R.id.txtTurkish)
         TextView txtTurkish;

        public AyahHadithVH(View itemView) {
            super(itemView);
            // Fills the three annotated text views from the row view; the fields are null until
            // this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
