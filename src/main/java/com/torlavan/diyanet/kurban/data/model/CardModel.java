/*
 * Holds six public card fields for Parceler; unlike the other Parceler models here, it does not
 * implement Serializable.
 */
package com.torlavan.diyanet.kurban.data.model;

import org.parceler.Parcel;

@Parcel
public class CardModel {
    public String cvc;
    public boolean isVisa;
    public String month;
    public String year;
    public String name;
    public String cardNo;
}
