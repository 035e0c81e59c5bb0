/*
 * Plugs AddLocationModel into NamedItemAdapter: the base inflates and binds each row, and a tap
 * passes the model itself to the listener.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.app.Activity;

import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.AddLocationModel;

/**
 * Rows of the sale and slaughter point selection: the name of each city or county.
 */
public class IKYSSiteAdapter extends NamedItemAdapter<AddLocationModel> {

    public IKYSSiteAdapter(Activity host, ItemClickListener<AddLocationModel> clickListener) {
        super(host, clickListener);
    }

    @Override
    protected String getName(AddLocationModel siteModel) {
        // Returned unchanged; a null name gives an empty row.
        return siteModel.name;
    }
}
