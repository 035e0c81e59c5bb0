/*
 * Wraps an AddLocationModel so Android can carry it in a Parcel, using a fixed field order and an
 * identity table. writeToParcel starts a fresh IdentityCollection and passes the work to the
 * static write. CREATOR's createFromParcel does the same for the static read, then wraps the
 * rebuilt model, which getParcel hands back. Through the identity table, an instance met twice in
 * one parcel is written in full once and afterwards only by its int id.
 */
package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class AddLocationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.torlavan.diyanet.kurban.data.model.AddLocationModel>
{

    private com.torlavan.diyanet.kurban.data.model.AddLocationModel addLocationModel$$3;
    // Android looks up this field by the name CREATOR when it rebuilds the wrapper from a parcel.
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$0 CREATOR = new Creator$$0();

    public AddLocationModel$$Parcelable(AddLocationModel addLocationModel$$2) {
        this.addLocationModel$$3 = addLocationModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(addLocationModel$$3, parcel$$0, flags, new IdentityCollection());
    }

    // Each entry starts with an int id. If the table already holds the instance, only that id is
    // written. Otherwise the instance is registered first and its id is followed by engName, name
    // and id. read consumes values in exactly this order, so adding or moving a field means
    // changing both methods together.
    public static void write(AddLocationModel addLocationModel$$0, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(addLocationModel$$0);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(addLocationModel$$0);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeString(addLocationModel$$0 .engName);
            parcel$$1 .writeString(addLocationModel$$0 .name);
            parcel$$1 .writeLong((long) addLocationModel$$0 .id);
        }
    }

    @Override
    public AddLocationModel getParcel() {
        return addLocationModel$$3;
    }

    // Reads the id first. A known, finished id returns the same object built earlier. A new id
    // reserves a slot, creates an empty model and registers it before any fields are read. The
    // fields are then filled in write order: engName, name, id.
    public static AddLocationModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        AddLocationModel addLocationModel$$1;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved slot means this id's instance is still being built, so deserialization
            // stops here instead of looping.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                addLocationModel$$1 = ((AddLocationModel) identityMap$$1 .get(identity$$1));
            }
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            addLocationModel$$1 = new AddLocationModel();
            identityMap$$1 .put(reservation$$0, addLocationModel$$1);
            addLocationModel$$1 .engName = parcel$$2 .readString();
            addLocationModel$$1 .name = parcel$$2 .readString();
            addLocationModel$$1 .id = ((long) parcel$$2 .readLong());
        }
        return addLocationModel$$1;
    }

    public static final class Creator$$0
        implements Parcelable.Creator<AddLocationModel$$Parcelable>
    {


        @Override
        public AddLocationModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read gets a new table, so ids only match within a single parcel.
            return new AddLocationModel$$Parcelable(AddLocationModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public AddLocationModel$$Parcelable[] newArray(int size) {
            return new AddLocationModel$$Parcelable[size] ;
        }

    }

}
