/*
 * Shows a list of `DonationModel` items in a `RecyclerView`, drawing each row in one of two
 * layouts chosen by the item's `isFilled` flag. Unfilled items get a form with name, surname,
 * phone and mail inputs; filled items get a card that displays those details. `setChildren`
 * supplies the list and redraws everything; `getItemViewType` picks the layout,
 * `onCreateViewHolder` inflates it and `onBindViewHolder` fills it. Remove buttons only report
 * their item to the `ItemClickListener`, and `removeItem` is what drops it. `isCardValid` checks
 * the inputs of the holder kept for position 0 and, when all pass, copies them into item 0 and
 * marks it filled.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;

import java.util.ArrayList;

public class DonationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by `getItemViewType` and switched on in both create and
     * bind; their values only need to differ.
     */
    public static final int TYPE_FILLED = 5;
    public static final int TYPE_UNFILLED = 6;

    private BaseActivity host;
    private final LayoutInflater layoutInflater;

    /**
     * The list is shared with the caller. `setChildren` stores the given list itself and `getList`
     * returns it, so outside changes show up after the next notify.
     */
    private ArrayList<DonationModel> childrenList = new ArrayList<>();
    private ItemClickListener<DonationModel> clickListener;
    /**
     * The holder bound at position 0. It is null when none has been bound, after item 0 is
     * removed, or once that holder shows another row.
     */
    private UnFilledDonationVH firstDonationVH;

    public DonationAdapter(BaseActivity host, ItemClickListener<DonationModel> clickListener) {
        this.host = host;
        this.clickListener = clickListener;
        layoutInflater = LayoutInflater.from(host);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any code other than the two falls back to the unfilled layout, so a holder is always
        // created.
        switch (viewType) {
            case TYPE_FILLED:
                holder = new FilledDonationVH(layoutInflater.inflate(R.layout.list_item_donation_form_filled, parent, false));
                break;
            case TYPE_UNFILLED:
                holder = new UnFilledDonationVH(layoutInflater.inflate(R.layout.list_item_donation_form_unfilled, parent, false));
                break;
            default:
                holder = new UnFilledDonationVH(layoutInflater.inflate(R.layout.list_item_donation_form_unfilled, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        DonationModel child = childrenList.get(position);
        return child.isFilled ? TYPE_FILLED : TYPE_UNFILLED;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // `getItemViewType` returns only the two codes, so one branch always runs. The cast
        // assumes the holder was created for that same type.
        switch (getItemViewType(position)) {
            case TYPE_FILLED:
                bindFilledVH((FilledDonationVH) holder, position);
                break;
            case TYPE_UNFILLED:
                bindUnFilledVH((UnFilledDonationVH) holder, position);
                break;
        }
    }

    private void bindUnFilledVH(final UnFilledDonationVH vh, int position) {
        final DonationModel child = childrenList.get(position);
        // Only position 0 is kept, because isCardValid reads and writes item 0 alone. The kept
        // holder is dropped once it is bound to another row.
        if (position == 0) {
            firstDonationVH = vh;
        } else if (vh == firstDonationVH) {
            firstDonationVH = null;
        }

        // Rows are numbered from 1, so position 0 shows "1".
        vh.txtIndex.setText(String.valueOf(position + 1));
        vh.title.setText(child.title);
        // Count and unit: a count of 2 gives "2 " followed by the `R.string.adet` text.
        vh.txtCount.setText(String.valueOf(child.count) + " " + host.getString(R.string.adet));
        // Shows the currency symbol, a space, and then the price in its string form.
        vh.priceText.setText(String.format("%s %s", host.getString(R.string.symbol_try), child.price));

        Glide.with(host)
                .load(R.drawable.kurban2)
                .fitCenter()
                .into(vh.avatar);


        // A new listener is set on every bind, so a recycled holder reports the item it shows now
        // rather than one from an earlier bind.
        vh.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter changes nothing here; `removeItem` is the method that actually drops
                // the item.
                clickListener.onRemove(child);
            }
        });
    }

    /**
     * Fills the same header views as the form row, then adds the person's details and a two-letter
     * initials badge.
     */
    private void bindFilledVH(FilledDonationVH vh, int position) {
        final DonationModel child = childrenList.get(position);

        vh.txtIndex.setText(String.valueOf(position + 1));
        vh.title.setText(child.title);
        vh.txtCount.setText(String.valueOf(child.count) + " " + host.getString(R.string.adet));
        vh.priceText.setText(String.format("%s %s", host.getString(R.string.symbol_try), child.price));


        Glide.with(host)
                .load(R.drawable.kurban2)
                .into(vh.avatar);


        // Joins name and surname with one space: name "ab" and surname "cd" give "ab cd".
        String personName = child.name + " " + child.surname;
        vh.fullName.setText(personName);
        vh.phone.setText(child.phone);
        vh.email.setText(child.email);

        // Takes the first letter of the name and of the surname and upper-cases them: "ab" and
        // "cd" give "AC". When `isCardValid` marked the item filled, both strings were trimmed and
        // non-empty, so `charAt(0)` exists.
        String personAvatar = String.valueOf(child.name.charAt(0)) + String.valueOf(child.surname.charAt(0));
        vh.avatar2.setText(personAvatar.toUpperCase());

        vh.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRemove(child);
            }
        });

    }

    @Override
    public int getItemCount() {
        return childrenList.size();
    }

    /**
     * Replaces the list reference rather than its contents, then rebinds every row.
     * `firstDonationVH` is refreshed when row 0 is bound again.
     */
    public void setChildren(ArrayList<DonationModel> childrenList) {
        this.childrenList = childrenList;
        notifyDataSetChanged();
    }



    /**
     * When `firstDonationVH` is null, as with an empty list or after item 0 was removed, this
     * returns true and changes nothing.
     */
    public boolean isCardValid()
    {
        // The checks keep going after a failure, so every bad field gets its error shown in one
        // call.
        boolean result = true;
        if(firstDonationVH!=null){
            // Values are trimmed, so input that is only spaces counts as empty, and the trimmed
            // text is what gets stored.
            String name = firstDonationVH.edtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                firstDonationVH.edtName.setError(host.getString(R.string.error_empty_field));
                result = false;
            }
            String surname = firstDonationVH.edtSurname.getText().toString().trim();
            if (TextUtils.isEmpty(surname)) {
                firstDonationVH.edtSurname.setError(host.getString(R.string.error_empty_field));
                result = false;
            }
            String phone = firstDonationVH.edtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                firstDonationVH.edtPhone.setError(host.getString(R.string.error_empty_field));
                result = false;
            }
            String email = firstDonationVH.edtMail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                firstDonationVH.edtMail.setError(host.getString(R.string.error_empty_field));
                result = false;
            }
            else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                firstDonationVH.edtMail.setError(host.getString(R.string.error_not_email));
                result = false;
            }


            // Item 0 is written only when all four checks passed. No change is notified here, so
            // the row keeps its form layout until the adapter rebinds it.
            if (result) {
                DonationModel donationModel = childrenList.get(0);
                donationModel.name = name;
                donationModel.surname = surname;
                donationModel.phone = phone;
                donationModel.email = email;
                donationModel.isFilled = true;
            }
        }


        return result;
    }


    /**
     * Returns the adapter's own list, the same object `setChildren` stored.
     */
    public ArrayList<DonationModel> getList()
    {
        return childrenList;
    }

    /**
     * Holder for the form layout; `isCardValid` reads its `EditText` fields while it is the holder
     * kept for position 0.
     */
    static class UnFilledDonationVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txtIndex)
        TextView txtIndex;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.priceText)
        TextView priceText;
        @BindView(R.id.txtCount)
        TextView txtCount;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.btnRemove)
        ImageView btnRemove;


        @BindView(R.id.edtName)
        EditText edtName;
        @BindView(R.id.edtSurname)
        EditText edtSurname;
        @BindView(R.id.edtPhone)
        EditText edtPhone;
        @BindView(R.id.edtMail)
        EditText edtMail;

        public UnFilledDonationVH(View itemView) {
            super(itemView);
            // Fills the `@BindView` fields below; each id must exist in the inflated unfilled
            // layout.
            ButterKnife.bind(this, itemView);
        }

    }
    /**
     * Holder for the filled card layout. Here `avatar` shows the image and `avatar2` shows the
     * initials text.
     */
    static class FilledDonationVH extends RecyclerView.ViewHolder {


        @BindView(R.id.txtIndex)
        TextView txtIndex;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.priceText)
        TextView priceText;
        @BindView(R.id.txtCount)
        TextView txtCount;

        @BindView(R.id.fullName)
        TextView fullName;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.email)
        TextView email;

        @BindView(R.id.avatar2)
        TextView avatar2;

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.btnRemove)
        ImageView btnRemove;


        public FilledDonationVH(View itemView) {
            super(itemView);
            // Fills the `@BindView` fields below; each id must exist in the inflated filled
            // layout.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Forgets the kept holder when item 0 goes, so `isCardValid` won't read a form that belonged
     * to a removed row; the next bind of position 0 sets it again. With duplicate items, `indexOf`
     * and `remove` both act on the first equal one.
     */
    public void removeItem(DonationModel object)
    {
        int index = childrenList.indexOf(object);
        if(index==0){
            firstDonationVH = null;
        }

        childrenList.remove(object);
        // Redraws the whole list, because every later row's number shifts down by one.
        notifyDataSetChanged();
    }
}
