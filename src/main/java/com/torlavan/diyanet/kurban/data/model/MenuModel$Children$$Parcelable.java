package com.torlavan.diyanet.kurban.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuModel$Children$$Parcelable implements Parcelable, ParcelWrapper<MenuModel.Children>{

    private MenuModel.Children children;

    public MenuModel$Children$$Parcelable(MenuModel.Children children) {
        this.children = children;
    }

    /**
     * Writes this node and, depth first, each nested node before contentType and parentId, so a
     * node's last two fields follow its whole subtree in the Parcel.
     */
    public static void write(MenuModel.Children children, Parcel parcel, int flags, IdentityCollection identityCollection) {
// an instance already written is referenced by its identity only
int mid = identityCollection.getKey(children);
if (mid!=-1) {
    parcel.writeInt(mid);
    return;
}
parcel.writeInt(identityCollection.put(children));

        parcel.writeString(children.image);
        parcel.writeString(children.file);
        parcel.writeString(children.header);
        parcel.writeString(children.share);
        parcel.writeInt(children.id);
        // a size of -1 marks a null list
        if(children.childrenList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(children.childrenList.size());
            for(MenuModel.Children item : children.childrenList) {
// Recursion writes each nested node in full in place; one already written becomes its key alone,
// which stops a node that is reachable twice from being written twice.
write(item, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(children.contentType);
        parcel.writeInt(children.parentId);

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
// Each top-level write gets its own IdentityCollection, matching createFromParcel.
write(children, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MenuModel.Children getParcel() {
        return children;
    }

    public static final Creator$$5 CREATOR = new Creator$$5();

    public static final class Creator$$5 implements Parcelable.Creator<MenuModel$Children$$Parcelable> {
        @Override
        public MenuModel$Children$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuModel$Children$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MenuModel$Children$$Parcelable[] newArray(int i) {
            return new MenuModel$Children$$Parcelable[i];
        }
    }

    /**
     * Reads fields back in write's order; for a node with one leaf child, it reads the key, four
     * strings, id, count 1, the whole leaf record, then contentType and parentId.
     */
    public static MenuModel.Children read(Parcel parcel, IdentityCollection identityCollection) {
        MenuModel.Children children;

int mid = parcel.readInt();
if (identityCollection.containsKey(mid)) {
    if (identityCollection.isReserved(mid)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    children = (MenuModel.Children) identityCollection.get(mid);
} else {
    int reservedMid = identityCollection.reserve();
    children = new MenuModel.Children();
    // Registering the node before its fields and children are read lets a nested reference to this
    // key return the same object.
    identityCollection.put(reservedMid, children);

    children.image = (parcel.readString());
    children.file = (parcel.readString());
    children.header = (parcel.readString());
    children.share = (parcel.readString());
    children.id = (parcel.readInt());
    List<MenuModel.Children> childrenList;
    int childrenSize = parcel.readInt();
    // Any negative count, not only -1, gives a null list.
    if(childrenSize < 0) {
        childrenList = null;
    } else {
        childrenList = new ArrayList<MenuModel.Children>(childrenSize);
        for(int iCh=0; iCh<childrenSize; ++iCh) {
            // Each nested node is read with the same identityCollection, so keys written anywhere
            // in the tree resolve here.
            childrenList.add(read(parcel, identityCollection));
        }
    }
    children.childrenList = childrenList;
    // contentType and parentId come after the whole subtree, because write put them there.
    children.contentType = (parcel.readString());
    children.parentId = (parcel.readInt());
}


        return children;
    }
}
