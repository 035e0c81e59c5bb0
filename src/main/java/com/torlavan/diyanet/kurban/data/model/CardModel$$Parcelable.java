/*
 * Carries a CardModel through an Android Parcel by writing its six fields in a fixed order and
 * reading them back the same way. The static write and read share an IdentityCollection, which
 * writeToParcel and createFromParcel each create anew. A repeated instance is therefore sent as an
 * id alone. getParcel exposes the wrapped model.
 */
package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class CardModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.torlavan.diyanet.kurban.data.model.CardModel>
{

    private com.torlavan.diyanet.kurban.data.model.CardModel cardModel$$3;
    // Found by Android under the exact name CREATOR when it unmarshals this type.
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$2 CREATOR = new Creator$$2();

    public CardModel$$Parcelable(CardModel cardModel$$2) {
        this.cardModel$$3 = cardModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cardModel$$3, parcel$$0, flags, new IdentityCollection());
    }

    // Writes the id, then for a new instance cvc, isVisa as an int, month, year, name and cardNo.
    // For example, isVisa true is written as 1 and false as 0.
    public static void write(CardModel cardModel$$0, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(cardModel$$0);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(cardModel$$0);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeString(cardModel$$0 .cvc);
            parcel$$1 .writeInt(((cardModel$$0 .isVisa)?1 :0));
            parcel$$1 .writeString(cardModel$$0 .month);
            parcel$$1 .writeString(cardModel$$0 .year);
            parcel$$1 .writeString(cardModel$$0 .name);
            parcel$$1 .writeString(cardModel$$0 .cardNo);
        }
    }

    @Override
    public CardModel getParcel() {
        return cardModel$$3;
    }

    // Mirrors write value for value. The instance is reserved and registered before its fields are
    // read, and a reserved id met again throws instead of recursing.
    public static CardModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        CardModel cardModel$$1;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                cardModel$$1 = ((CardModel) identityMap$$1 .get(identity$$1));
            }
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            cardModel$$1 = new CardModel();
            identityMap$$1 .put(reservation$$0, cardModel$$1);
            cardModel$$1 .cvc = parcel$$2 .readString();
            // Only the int 1 gives true, so a written 1 returns true and 0 or any other value
            // returns false.
            cardModel$$1 .isVisa = (parcel$$2 .readInt()==1);
            cardModel$$1 .month = parcel$$2 .readString();
            cardModel$$1 .year = parcel$$2 .readString();
            cardModel$$1 .name = parcel$$2 .readString();
            cardModel$$1 .cardNo = parcel$$2 .readString();
        }
        return cardModel$$1;
    }

    public static final class Creator$$2
        implements Parcelable.Creator<CardModel$$Parcelable>
    {


        @Override
        public CardModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Every unmarshal starts with its own identity table.
            return new CardModel$$Parcelable(CardModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public CardModel$$Parcelable[] newArray(int size) {
            return new CardModel$$Parcelable[size] ;
        }

    }

}
