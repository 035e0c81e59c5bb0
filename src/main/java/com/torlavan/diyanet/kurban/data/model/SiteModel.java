/*
 * Plain data holder with public fields; Parceler and Java serialization can both carry it.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.io.Serializable;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class SiteModel implements Serializable {

    /**
     * The Date type is written as a Serializable object by the Parcel wrapper.
     */
    public Date date;
    public String hijriDate;
    public int code;
    public String cityName;
    public int countyId;
    public String countryName;
    public int cityId;
    public int countryId;
    public String countyName;

}
