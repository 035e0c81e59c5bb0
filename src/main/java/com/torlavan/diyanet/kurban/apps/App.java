/*
 * Immutable value holder for one entry of an apps list, pairing a drawable resource id and display
 * name with the package name to open. Its fields are set only by the constructor and have no
 * setters.
 */
package com.torlavan.diyanet.kurban.apps;

/**
 * One row of the apps list: icon resource, shown name and the package that is opened.
 */
public class App {
    private int resId;
    private String name;
    private String packageName;

    public App(int resId, String name, String packageName) {
        this.resId = resId;
        this.name = name;
        this.packageName = packageName;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
