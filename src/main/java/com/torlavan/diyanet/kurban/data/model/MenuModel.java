/*
 * Holds a menu tree that Gson fills from JSON keys named in @SerializedName; the @Parcel marks let
 * Parceler wrappers carry it through Parcels.
 */
package com.torlavan.diyanet.kurban.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MenuModel {

    /**
     * The top-level list comes from the "GetMenuResult" key and stays null when that key is
     * absent.
     */
    @SerializedName("GetMenuResult")
    public List<Children> childrenList;

    @Parcel
    public static class Children {
        @SerializedName("Image")
        public String image;
        @SerializedName("File")
        public String file;
        @SerializedName("Header")
        public String header;
        @SerializedName("Share")
        public String share;
        @SerializedName("Id")
        public int id;
        @SerializedName("Children")
        public List<Children> childrenList;
        @SerializedName("ContentType")
        public String contentType;
        @SerializedName("ParentId")
        public int parentId;
    }
}
