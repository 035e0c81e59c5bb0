/*
 * Moves a DonationModel through an Android Parcel as twelve values in one fixed order, shared by
 * the static write and read. writeToParcel and CREATOR's createFromParcel each begin with a new
 * IdentityCollection, which gives every instance an int id. An instance written again in the same
 * parcel is sent by id only, and read returns the same object for it. getParcel hands back the
 * wrapped model, whether it came from the constructor or was rebuilt from a parcel.
 */
package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class DonationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.torlavan.diyanet.kurban.data.model.DonationModel>
{

    private com.torlavan.diyanet.kurban.data.model.DonationModel donationModel$$3;
    // Android needs this public static field named CREATOR to recreate the wrapper from a parcel.
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$3 CREATOR = new Creator$$3();

    public DonationModel$$Parcelable(DonationModel donationModel$$2) {
        this.donationModel$$3 = donationModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(donationModel$$3, parcel$$0, flags, new IdentityCollection());
    }

    // After the id, a new instance writes code, phone, price, surname, cartId, count, name,
    // isFilled, subCategoryId, title, categoryId and email. Ints, the double and strings are read
    // back positionally with no tags, so read must follow exactly the same sequence. A field
    // inserted in one method but not the other shifts every later value. An instance already in
    // the table writes only its id.
    public static void write(DonationModel donationModel$$0, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(donationModel$$0);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(donationModel$$0);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeInt(donationModel$$0 .code);
            parcel$$1 .writeString(donationModel$$0 .phone);
            parcel$$1 .writeDouble((double) donationModel$$0 .price);
            parcel$$1 .writeString(donationModel$$0 .surname);
            parcel$$1 .writeString(donationModel$$0 .cartId);
            parcel$$1 .writeInt(donationModel$$0 .count);
            parcel$$1 .writeString(donationModel$$0 .name);
            // The boolean goes in as an int: true becomes 1 and false becomes 0.
            parcel$$1 .writeInt(((donationModel$$0 .isFilled)?1 :0));
            parcel$$1 .writeString(donationModel$$0 .subCategoryId);
            parcel$$1 .writeString(donationModel$$0 .title);
            parcel$$1 .writeString(donationModel$$0 .categoryId);
            parcel$$1 .writeString(donationModel$$0 .email);
        }
    }

    @Override
    public DonationModel getParcel() {
        return donationModel$$3;
    }

    // Rebuilds the model. The new instance is put into its reserved slot before the twelve values
    // are read, so any later reference to its id returns this object. An id that is still only
    // reserved signals a cycle and throws a ParcelerRuntimeException.
    public static DonationModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        DonationModel donationModel$$1;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                donationModel$$1 = ((DonationModel) identityMap$$1 .get(identity$$1));
            }
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            donationModel$$1 = new DonationModel();
            identityMap$$1 .put(reservation$$0, donationModel$$1);
            donationModel$$1 .code = parcel$$2 .readInt();
            donationModel$$1 .phone = parcel$$2 .readString();
            donationModel$$1 .price = ((double) parcel$$2 .readDouble());
            donationModel$$1 .surname = parcel$$2 .readString();
            donationModel$$1 .cartId = parcel$$2 .readString();
            donationModel$$1 .count = parcel$$2 .readInt();
            donationModel$$1 .name = parcel$$2 .readString();
            // The read gives true only for 1; a 0 or any other int gives false.
            donationModel$$1 .isFilled = (parcel$$2 .readInt()==1);
            donationModel$$1 .subCategoryId = parcel$$2 .readString();
            donationModel$$1 .title = parcel$$2 .readString();
            donationModel$$1 .categoryId = parcel$$2 .readString();
            donationModel$$1 .email = parcel$$2 .readString();
        }
        return donationModel$$1;
    }

    public static final class Creator$$3
        implements Parcelable.Creator<DonationModel$$Parcelable>
    {


        @Override
        public DonationModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Starting a fresh table here means ids never carry over between parcels.
            return new DonationModel$$Parcelable(DonationModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public DonationModel$$Parcelable[] newArray(int size) {
            return new DonationModel$$Parcelable[size] ;
        }

    }

}
