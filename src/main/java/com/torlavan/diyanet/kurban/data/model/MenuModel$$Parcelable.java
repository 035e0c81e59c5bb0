/*
 * Wraps a MenuModel so Android can carry it in a Parcel, writing and reading its single list of
 * Children in one fixed order. write stores each new instance in an IdentityCollection and emits
 * that key first; read reads the key back and either returns the instance already rebuilt or
 * creates, registers and fills a new one. Each child goes through MenuModel$Children$$Parcelable
 * with the same IdentityCollection, so one object that appears several times in the tree comes
 * back as one object. write and read must keep the same field order, or every later value is
 * misread.
 */
package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuModel$$Parcelable implements Parcelable, ParcelWrapper<MenuModel> {
    private MenuModel menuModel;

    public MenuModel$$Parcelable(MenuModel menuModel) {
        this.menuModel = menuModel;
    }

    /**
     * Writes the identity key, then the child count and each child record in list order; a menu
     * with two children gives key, 2, child one, child two.
     */
    public static void write(MenuModel menuModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
// an instance already written is referenced by its identity only
int mid = identityCollection.getKey(menuModel);
if (mid!=-1) {
    parcel.writeInt(mid);
    return;
}
// A new instance gets a fresh key from put, written ahead of its fields so read can register the
// instance before reading them.
parcel.writeInt(identityCollection.put(menuModel));

        // a size of -1 marks a null list
        if(menuModel.childrenList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(menuModel.childrenList.size());
            for(MenuModel.Children item : menuModel.childrenList) {
// The shared identityCollection lets a child written earlier in this tree be written later as its
// key alone.
MenuModel$Children$$Parcelable.write(item, parcel, flags, identityCollection);
            }
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
// A fresh IdentityCollection per top-level write matches the fresh one createFromParcel uses, so
// keys start from the same state on both sides.
write(menuModel, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MenuModel getParcel() {
        return menuModel;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$4 CREATOR = new Creator$$4();

    public static final class Creator$$4 implements Parcelable.Creator<MenuModel$$Parcelable> {
        @Override
        public MenuModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MenuModel$$Parcelable[] newArray(int i) {
            return new MenuModel$$Parcelable[i];
        }
    }

    /**
     * Reads the record that write produced, in the same order, passing the shared
     * identityCollection down to every child.
     */
    public static MenuModel read(Parcel parcel, IdentityCollection identityCollection) {
        MenuModel menuModel;

int mid = parcel.readInt();
if (identityCollection.containsKey(mid)) {
    // A key that is still only reserved belongs to an instance whose fields are still being read,
    // so it cannot be handed out.
    if (identityCollection.isReserved(mid)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    menuModel = (MenuModel) identityCollection.get(mid);
} else {
    int reservedMid = identityCollection.reserve();
    menuModel = new MenuModel();
    // The instance is stored under its key before its list is read, so a later reference to the
    // same key resolves to this object.
    identityCollection.put(reservedMid, menuModel);

    List<MenuModel.Children> childrenList;
    int childrenSize = parcel.readInt();
    // Any negative count, not only -1, yields a null list.
    if(childrenSize < 0) {
        childrenList = null;
    } else {
        childrenList = new ArrayList<MenuModel.Children>(childrenSize);
        for(int iCh=0; iCh<childrenSize; ++iCh) {
            childrenList.add(MenuModel$Children$$Parcelable.read(parcel, identityCollection));
        }
    }
    menuModel.childrenList = childrenList;
}


        return menuModel;
    }
}
