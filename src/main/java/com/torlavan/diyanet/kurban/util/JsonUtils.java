/*
 * Parses the bundled menu.json asset into a MenuModel with Gson. A read failure is turned into an
 * unchecked exception, so callers need no checked handling.
 */
package com.torlavan.diyanet.kurban.util;

import android.content.Context;

import com.google.gson.Gson;
import com.torlavan.diyanet.kurban.data.model.MenuModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the drawer's content menu from the bundled menu.json asset.
 */
public class JsonUtils {

    public static MenuModel loadMenuFromJson(Context context) {
        try {
            // Decodes as UTF-8 explicitly, not the platform default.
            Reader reader = new InputStreamReader(context.getAssets().open("menu.json"), "UTF-8");
            MenuModel menuModel = new Gson().fromJson(reader, MenuModel.class);
            reader.close();
            return menuModel;
        } catch (IOException e) {
            // Wrapping the IOException keeps its cause for the stack trace.
            throw new IllegalStateException("menu.json cannot be read", e);
        }
    }
}
