/*
 * Holds a title plus arabic and turkish text for Parceler and Java serialization. The empty
 * constructor lets the parcel reader create the instance before filling its fields.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class AyahHadithModel implements Serializable {
    public String title;
    public String arabic;
    public String turkish;

    public AyahHadithModel(String title, String arabic, String turkish) {
        this.title = title;
        this.arabic = arabic;
        this.turkish = turkish;
    }

    public AyahHadithModel() {
    }
}
