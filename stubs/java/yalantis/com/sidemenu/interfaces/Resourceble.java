// Stand-in for the Yalantis Side-Menu library (yalantis.com.sidemenu), written for this project from its callers.
package yalantis.com.sidemenu.interfaces;

/** A side menu entry: a name and an image resource. */
public interface Resourceble {
    String getName();

    int getImageRes();
}
