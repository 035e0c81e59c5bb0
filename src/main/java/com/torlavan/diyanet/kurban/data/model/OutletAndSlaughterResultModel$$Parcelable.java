/*
 * Writes an OutletAndSlaughterResultModel into an Android Parcel and rebuilds it from one, so the
 * model can travel in Intents and Bundles. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and call the static write and read. Those two methods must handle the three
 * strings in the same order: name, address, contact. Each instance is preceded by an integer
 * identity. An instance already seen in the same pass is written as its identity alone and read
 * back as the same object.
 */
package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Hand-written in the form Parceler generates: Parcels.wrap finds this class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class OutletAndSlaughterResultModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.torlavan.diyanet.kurban.data.model.OutletAndSlaughterResultModel>
{

    // The wrapped model, either handed to the constructor or produced by CREATOR; getParcel
    // returns it as is.
    private com.torlavan.diyanet.kurban.data.model.OutletAndSlaughterResultModel outletAndSlaughterResultModel$$3;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$0 CREATOR = new Creator$$0();

    public OutletAndSlaughterResultModel$$Parcelable(OutletAndSlaughterResultModel outletAndSlaughterResultModel$$2) {
        this.outletAndSlaughterResultModel$$3 = outletAndSlaughterResultModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity map per top-level write means identities are shared only within this one
        // write.
        write(outletAndSlaughterResultModel$$3, parcel$$0, flags, new IdentityCollection());
    }
    public static void write(OutletAndSlaughterResultModel outletAndSlaughterResultModel$$0, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written. Otherwise the known identity is written
        // alone with no fields after it, which is what read expects when it finds the key already
        // present.
        int identity$$0 = identityMap$$0 .getKey(outletAndSlaughterResultModel$$0);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // A new object gets an identity, and then the three strings follow in a fixed order
            // that read mirrors. Changing one side without the other shifts every later value in
            // the parcel.
            identity$$0 = identityMap$$0 .put(outletAndSlaughterResultModel$$0);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeString(outletAndSlaughterResultModel$$0 .name);
            parcel$$1 .writeString(outletAndSlaughterResultModel$$0 .address);
            parcel$$1 .writeString(outletAndSlaughterResultModel$$0 .contact);
        }
    }

    @Override
    public OutletAndSlaughterResultModel getParcel() {
        return outletAndSlaughterResultModel$$3;
    }
    public static OutletAndSlaughterResultModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        OutletAndSlaughterResultModel outletAndSlaughterResultModel$$1;
        int identity$$1 = parcel$$2 .readInt();
        // A known identity means this instance was already read in this pass, so the shared object
        // is returned instead of reading fields.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved but unfilled identity means construction of that same instance is still
            // in progress. Returning it would hand out a half-built object, so reading stops with
            // an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                outletAndSlaughterResultModel$$1 = ((OutletAndSlaughterResultModel) identityMap$$1 .get(identity$$1));
            }
        } else {
            // A slot is reserved first and filled with the empty instance before the strings are
            // read, so the identity is mapped while the fields are being set.
            int reservation$$0 = identityMap$$1 .reserve();
            outletAndSlaughterResultModel$$1 = new OutletAndSlaughterResultModel();
            identityMap$$1 .put(reservation$$0, outletAndSlaughterResultModel$$1);
            // Fields are read in the order write emits them: name, address, contact. A null string
            // written by write comes back as null.
            outletAndSlaughterResultModel$$1 .name = parcel$$2 .readString();
            outletAndSlaughterResultModel$$1 .address = parcel$$2 .readString();
            outletAndSlaughterResultModel$$1 .contact = parcel$$2 .readString();
        }
        return outletAndSlaughterResultModel$$1;
    }

    public static final class Creator$$0
        implements Parcelable.Creator<OutletAndSlaughterResultModel$$Parcelable>
    {


        @Override
        public OutletAndSlaughterResultModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level unparcel uses its own identity map, matching the single-use map in
            // writeToParcel.
            return new OutletAndSlaughterResultModel$$Parcelable(OutletAndSlaughterResultModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public OutletAndSlaughterResultModel$$Parcelable[] newArray(int size) {
            return new OutletAndSlaughterResultModel$$Parcelable[size] ;
        }

    }

}
