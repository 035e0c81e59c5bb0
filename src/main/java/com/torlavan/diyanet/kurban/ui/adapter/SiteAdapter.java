/*
 * Gives NamedItemAdapter a label for each SiteModel, chosen by null checks on its name fields.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.app.Activity;

import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;

/**
 * Rows of one site selection level: a row shows its county, else its city, else its country name.
 */
public class SiteAdapter extends NamedItemAdapter<SiteModel> {

    public SiteAdapter(Activity host, ItemClickListener<SiteModel> clickListener) {
        super(host, clickListener);
    }

    @Override
    protected String getName(SiteModel siteModel) {
        // Example: a null countyName with a set cityName shows the city; both null shows
        // countryName, and an empty row if that is null too.
        return siteModel.countyName != null ? siteModel.countyName
                : siteModel.cityName != null ? siteModel.cityName : siteModel.countryName;
    }
}
