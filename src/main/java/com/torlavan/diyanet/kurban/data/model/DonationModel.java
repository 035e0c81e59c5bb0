/*
 * Holds a donation's price, count, codes, category ids and donor contact strings, for Parceler and
 * for Java serialization. All fields are public and start at zero, false or null.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DonationModel implements Serializable {
    public boolean isFilled;
    public int code;
    public double price;
    public String title;
    public String cartId;
    public String name;
    public String surname;
    public String phone;
    public String email;
    public String subCategoryId;
    public String categoryId;
    public int count;
}
