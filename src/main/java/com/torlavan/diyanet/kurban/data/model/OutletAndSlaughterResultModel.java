/*
 * Plain data holder for one sale or slaughter location. Its public mutable string fields can be
 * parcelled through the $$Parcelable wrapper, and the class is also Serializable.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * One sale or slaughter point: name, address and contact as the service returns them.
 */
@Parcel
public class OutletAndSlaughterResultModel implements Serializable {
    public String name;
    public String address;
    public String contact;

    /**
     * The Parcelable reader creates an empty instance with this constructor and then assigns each
     * field.
     */
    public OutletAndSlaughterResultModel() {
    }

    /**
     * Any of the three values may be null; nothing here checks them.
     */
    public OutletAndSlaughterResultModel(String name, String address, String contact) {
        this.name = name;
        this.address = address;
        this.contact = contact;
    }
}
