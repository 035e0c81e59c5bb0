/*
 * Keeps app settings in a private SharedPreferences file and saves lists of sites, price configs
 * and donations by Java serialization into separate files under the app's files directory. One
 * lazily created instance holds the Context used for both kinds of storage. Each write replaces
 * the whole file, and each read returns an empty list when the file is missing or unreadable, so
 * adding, removing and checking sites all read and rewrite the full list. The first saved site
 * drives scheduling: setNotification arms a broadcast to AlarmReceiver at 08:00:01 on that site's
 * date, and cancelNotification cancels the matching PendingIntent.
 */
package com.torlavan.diyanet.kurban.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.data.model.DonationPricesResponse;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.notification.AlarmReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrefsUtils {
    private static PrefsUtils mPrefsHelper;
    private SharedPreferences mSharedPreferences;
    /**
     * The stored context is needed both for getFilesDir paths and for looking up the alarm
     * service.
     */
    private Context context;

    public static final String HAS_LAUNCHED_BEFORE = "is_first_launch";

    public static final String LOCATION_SELECTED = "has_location";

    public static final String DONATION_USER_KEY = "donation_user_key";

    public static final String TEXT_SIZE_ZOOM_LVL = "size_zoom_lvl";
    public static final String TEXT_SIZE_SEEK_STEP = "size_seek_step";

    public static final String ACTIVE_COUNTY_ID = "active_county_id";

    /**
     * Source-only marker on key parameters; it is discarded at compile time and has no effect when
     * the app runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Keys {
    }

    /**
     * Only the context from the first call is stored, and every later call returns that same
     * instance while ignoring its argument.
     */
    public static PrefsUtils getInstance(Context context) {
        if (mPrefsHelper == null)
            mPrefsHelper = new PrefsUtils(context);
        return mPrefsHelper;
    }

    private PrefsUtils(Context context) {
        this.context = context;
        mSharedPreferences = context.getSharedPreferences("kurbanrehberi", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(@Keys String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public String getString(@Keys String key) {
        return mSharedPreferences.getString(key, "");
    }

    public int getInt(@Keys String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    /**
     * Falls back to 100 when the key was never written, unlike getInt, whose default is 0.
     */
    public int getWebViewZoomLevel(@Keys String key) {
        return mSharedPreferences.getInt(key, 100);
    }

    /**
     * Falls back to step 5 when the key was never written.
     */
    public int getTextSizeStep(@Keys String key) {
        return mSharedPreferences.getInt(key, 5);
    }

    /**
     * Each put commits its own edit asynchronously with apply and returns this, so calls can be
     * chained, as in put(a, 1).put(b, true).
     */
    public PrefsUtils put(@Keys String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
        return this;
    }

    public PrefsUtils put(@Keys String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public PrefsUtils put(@Keys String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
        return this;
    }

    /**
     * Clears every preference key but leaves the .srl files untouched.
     */
    public void flushPrefsUtil() {
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * Appends without checking for duplicates, so calling it twice with one cityId stores that
     * city twice.
     */
    public void addSite(SiteModel siteModel) {
        List<SiteModel> siteModelList = readSelectedSites();
        siteModelList.add(siteModel);
        writeSelectedSites(siteModelList);
    }

    /**
     * Matches on cityId and removes only the first match; the break is required because continuing
     * the for-each after a removal would make the iterator throw a
     * ConcurrentModificationException.
     */
    public void removeSite(SiteModel siteModel) {
        List<SiteModel> siteModelList = readSelectedSites();
        for (SiteModel model : siteModelList) {
            if (model.cityId == siteModel.cityId) {
                siteModelList.remove(model);
                break;
            }
        }
        writeSelectedSites(siteModelList);
    }

    /**
     * Returns true when any stored site shares the given cityId.
     */
    public boolean isSaved(SiteModel siteModel) {
        List<SiteModel> siteModelList = readSelectedSites();
        boolean isSaved = false;
        for (SiteModel model : siteModelList) {
            if (model.cityId == siteModel.cityId) {
                isSaved = true;
                break;
            }
        }
        return isSaved;
    }

    /**
     * Overwrites sites.srl with the whole list; an IOException is only printed, so the caller gets
     * no signal that the save failed.
     */
    public void writeSelectedSites(List<SiteModel> siteModelList) {
        String filename = "sites.srl";
        try {
            ObjectOutput out = new ObjectOutputStream(new FileOutputStream(context.getFilesDir() + "" + File.separator + filename));
            out.writeObject(siteModelList);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first stored site, which is the earliest one added that has not been removed, or
     * a fresh SiteModel when the list is empty or can't be read.
     */
    public SiteModel getPriorSite() {
        String filename = "sites.srl";
        List<SiteModel> siteModels = new ArrayList<>();

        try {
            ObjectInputStream input = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir() + "" + File.separator + filename)));

            // Any read or class failure is swallowed, which leaves the empty list in place.
            siteModels = (List<SiteModel>) input.readObject();

            input.close();

        } catch (IOException | ClassNotFoundException ex) {
        }


        return siteModels.isEmpty() ? new SiteModel() : siteModels.get(0);
    }

    public List<SiteModel> readSelectedSites() {
        String filename = "sites.srl";
        List<SiteModel> siteModels = new ArrayList<>();

        try {
            ObjectInputStream input = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir() + "" + File.separator + filename)));

            siteModels = (List<SiteModel>) input.readObject();

            input.close();

        } catch (IOException | ClassNotFoundException ex) {
        }
        return siteModels;
    }

    /**
     * Same whole-file overwrite pattern as the site list, but written to prices.srl.
     */
    public void writeKurbanPrices(ArrayList<DonationPricesResponse.PaymentConfig> prices) {
        String filename = "prices.srl";
        try {
            ObjectOutput out = new ObjectOutputStream(new FileOutputStream(context.getFilesDir() + "" + File.separator + filename));
            out.writeObject(prices);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when prices.srl is absent or can't be deserialized.
     */
    public ArrayList<DonationPricesResponse.PaymentConfig> readKurbanPrices() {
        String filename = "prices.srl";
        ArrayList<DonationPricesResponse.PaymentConfig> prices = new ArrayList<>();

        try {
            ObjectInputStream input = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir() + "" + File.separator + filename)));

            prices = (ArrayList<DonationPricesResponse.PaymentConfig>) input.readObject();

            input.close();

        } catch (IOException | ClassNotFoundException ex) {
        }


        return prices;
    }

    /**
     * Replaces the entire donation list stored in slist.srl.
     */
    public void writeDonationList(ArrayList<DonationModel> donationModels) {
        String filename = "slist.srl";
        try {
            ObjectOutput out = new ObjectOutputStream(new FileOutputStream(context.getFilesDir() + "" + File.separator + filename));
            out.writeObject(donationModels);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list on any read or class failure, so callers never receive null from here.
     */
    public ArrayList<DonationModel> readDonationList() {
        String filename = "slist.srl";
        ArrayList<DonationModel> donationModels = new ArrayList<>();

        try {
            ObjectInputStream input = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir() + "" + File.separator + filename)));

            donationModels = (ArrayList<DonationModel>) input.readObject();

            input.close();

        } catch (IOException | ClassNotFoundException ex) {
        }
        return donationModels;
    }


    /**
     * Builds a PendingIntent with the same request code 0 and target as setNotification, so it
     * matches the scheduled alarm; both the alarm and the PendingIntent itself are cancelled, and
     * any exception is only logged.
     */
    public void cancelNotification() {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent notificationIntent = new Intent(context, AlarmReceiver.class);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, notificationIntent, 0);
            alarmManager.cancel(broadcast);
            broadcast.cancel();
            Log.d("BayramAlarm", "alarm canceled");

        } catch (Exception e) {
            Log.d("BayramAlarm", "alarm cancel fail");
            e.printStackTrace();
        }
    }

    public void setNotification() {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Takes its date from getPriorSite, so the alarm follows whichever site is stored
            // first.
            SiteModel siteModel = getPriorSite();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(siteModel.date);
            // Only the hour, minute and second are overridden: a site date at 15:30 becomes
            // 08:00:01 of the same day in the default time zone.
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 1);
            Intent notificationIntent = new Intent(context, AlarmReceiver.class);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, notificationIntent, 0);
            // Setting an alarm for the same PendingIntent replaces any earlier one, and a time
            // already in the past fires right away.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
            Log.i("BayramAlarm", "to date: " + calendar.getTimeInMillis());
        } catch (Exception e) {
            // Any failure, including a site without a usable date, is logged and leaves no alarm
            // set.
            Log.i("BayramAlarm", "alarm set fail ");
            e.printStackTrace();
        }
    }
}
