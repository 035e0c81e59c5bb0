/*
 * Holds a location's id and two name strings, name and engName, so it can travel by Parceler or by
 * Java serialization.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class AddLocationModel implements Serializable {
    public long id;
    public String name;
    public String engName;

    public AddLocationModel(){

    }

    public AddLocationModel(long id, String name, String engName) {
        this.id = id;
        this.name = name;
        this.engName = engName;
    }

    /**
     * Converting to a string gives only name, so a null name yields null.
     */
    @Override
    public String toString() {
        return name;
    }
}
