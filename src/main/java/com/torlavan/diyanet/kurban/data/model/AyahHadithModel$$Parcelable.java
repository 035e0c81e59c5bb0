/*
 * Lets an AyahHadithModel cross a Parcel by writing and reading its three strings in one shared
 * order. writeToParcel and CREATOR each start a new IdentityCollection before calling the static
 * write or read. That collection maps every instance to an int id, so a repeated instance within
 * the same parcel costs just its id. getParcel returns the model given to the constructor or
 * rebuilt by createFromParcel.
 */
package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class AyahHadithModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.torlavan.diyanet.kurban.data.model.AyahHadithModel>
{

    private com.torlavan.diyanet.kurban.data.model.AyahHadithModel ayahHadithModel$$3;
    // Android requires a public static field named CREATOR to rebuild this wrapper on the
    // receiving side.
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$1 CREATOR = new Creator$$1();

    public AyahHadithModel$$Parcelable(AyahHadithModel ayahHadithModel$$2) {
        this.ayahHadithModel$$3 = ayahHadithModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(ayahHadithModel$$3, parcel$$0, flags, new IdentityCollection());
    }

    // Writes the identity id, then, the first time an instance is seen, arabic, turkish and title.
    // A repeat writes the id only. read depends on this exact sequence of values.
    public static void write(AyahHadithModel ayahHadithModel$$0, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(ayahHadithModel$$0);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(ayahHadithModel$$0);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeString(ayahHadithModel$$0 .arabic);
            parcel$$1 .writeString(ayahHadithModel$$0 .turkish);
            parcel$$1 .writeString(ayahHadithModel$$0 .title);
        }
    }

    @Override
    public AyahHadithModel getParcel() {
        return ayahHadithModel$$3;
    }

    // Builds the model from the parcel. The instance is registered under its reserved id before
    // its strings are read, so a later reference to the same id resolves to this object. An id
    // found but still reserved means a cycle and throws.
    public static AyahHadithModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        AyahHadithModel ayahHadithModel$$1;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                ayahHadithModel$$1 = ((AyahHadithModel) identityMap$$1 .get(identity$$1));
            }
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            ayahHadithModel$$1 = new AyahHadithModel();
            identityMap$$1 .put(reservation$$0, ayahHadithModel$$1);
            ayahHadithModel$$1 .arabic = parcel$$2 .readString();
            ayahHadithModel$$1 .turkish = parcel$$2 .readString();
            ayahHadithModel$$1 .title = parcel$$2 .readString();
        }
        return ayahHadithModel$$1;
    }

    public static final class Creator$$1
        implements Parcelable.Creator<AyahHadithModel$$Parcelable>
    {


        @Override
        public AyahHadithModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // The fresh IdentityCollection keeps ids from one parcel apart from those of any
            // other.
            return new AyahHadithModel$$Parcelable(AyahHadithModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public AyahHadithModel$$Parcelable[] newArray(int size) {
            return new AyahHadithModel$$Parcelable[size] ;
        }

    }

}
