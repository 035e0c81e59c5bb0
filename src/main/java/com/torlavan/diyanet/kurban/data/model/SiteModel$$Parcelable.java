package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a SiteModel so Android can carry it in a Parcel, writing its nine fields in one fixed
 * order behind an identity key. write records the instance in an IdentityCollection and writes
 * only that key if the instance was already written; read rebuilds or reuses the instance by that
 * key. Because the Parcel holds values without names, read must consume fields in exactly write's
 * order.
 */
public class SiteModel$$Parcelable implements Parcelable, ParcelWrapper<SiteModel> {
    private SiteModel siteModel;

    public SiteModel$$Parcelable(SiteModel siteModel) {
        this.siteModel = siteModel;
    }

    /**
     * Writes the identity key, then date, hijriDate, code, cityName, countyId, countryName,
     * cityId, countryId and countyName, so a record is a key followed by those nine values.
     */
    public static void write(SiteModel siteModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
// an instance already written is referenced by its identity only
int mid = identityCollection.getKey(siteModel);
if (mid!=-1) {
    parcel.writeInt(mid);
    return;
}
parcel.writeInt(identityCollection.put(siteModel));

        // Date goes through Java serialization, so a null date comes back as null.
        parcel.writeSerializable(siteModel.date);
        parcel.writeString(siteModel.hijriDate);
        parcel.writeInt(siteModel.code);
        parcel.writeString(siteModel.cityName);
        parcel.writeInt(siteModel.countyId);
        parcel.writeString(siteModel.countryName);
        parcel.writeInt(siteModel.cityId);
        parcel.writeInt(siteModel.countryId);
        parcel.writeString(siteModel.countyName);

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
// A fresh IdentityCollection per top-level write matches the one createFromParcel builds.
write(siteModel, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SiteModel getParcel() {
        return siteModel;
    }

    public static final Creator$$7 CREATOR = new Creator$$7();

    public static final class Creator$$7 implements Parcelable.Creator<SiteModel$$Parcelable> {
        @Override
        public SiteModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SiteModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SiteModel$$Parcelable[] newArray(int i) {
            return new SiteModel$$Parcelable[i];
        }
    }

    /**
     * Reads back in write's order; a swap of two int or two String fields would not fail and would
     * silently put values in the wrong fields.
     */
    public static SiteModel read(Parcel parcel, IdentityCollection identityCollection) {
        SiteModel siteModel;

int mid = parcel.readInt();
if (identityCollection.containsKey(mid)) {
    // A key still only reserved points to an instance whose fields are not yet read.
    if (identityCollection.isReserved(mid)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    siteModel = (SiteModel) identityCollection.get(mid);
} else {
    int reservedMid = identityCollection.reserve();
    siteModel = new SiteModel();
    // The instance is stored under its key before its fields are read, so the key resolves to it
    // from then on.
    identityCollection.put(reservedMid, siteModel);

    // readSerializable returns an Object, so the cast to Date relies on write having stored a Date
    // or null here.
    siteModel.date = (Date) parcel.readSerializable();
    siteModel.hijriDate = (parcel.readString());
    siteModel.code = (parcel.readInt());
    siteModel.cityName = (parcel.readString());
    siteModel.countyId = (parcel.readInt());
    siteModel.countryName = (parcel.readString());
    siteModel.cityId = (parcel.readInt());
    siteModel.countryId = (parcel.readInt());
    siteModel.countyName = (parcel.readString());
}


        return siteModel;
    }
}
