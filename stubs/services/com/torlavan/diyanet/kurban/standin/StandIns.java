// Entry point for the local stand-ins of the app's four outside services (prayer times, IKYS, DHYS, online donation).
package com.torlavan.diyanet.kurban.standin;

import com.sun.net.httpserver.HttpServer;

/**
 * start() launches the four stand-in servers once per JVM and points the app at them through system
 * properties. Call it before the app first touches OutletService or ServiceGenerator, whose URLs are
 * static finals read at class initialisation.
 */
public final class StandIns {
    public static final String PRAYER_URL = "kurban.prayer.url";
    public static final String IKYS_URL = "kurban.ikys.url";
    public static final String DHYS_URL = "kurban.dhys.url";
    public static final String DONATION_URL = "kurban.donation.url";
    private static final String STARTED = "kurban.standins.started";

    private StandIns() {
    }

    /**
     * Idempotent. The "started" mark is a system property, so a second copy of this class (e.g. in
     * another Robolectric sandbox class loader) reuses the servers already running.
     */
    public static synchronized void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            try {
                HttpServer prayer = StandInSupport.serve(PrayerTimeService.PATH, new PrayerTimeService());
                HttpServer ikys = StandInSupport.serve(IkysService.PATH, new IkysService());
                HttpServer dhys = StandInSupport.serve(DhysService.PATH, new DhysService());
                HttpServer donation = StandInSupport.serve(DonationService.PATH, new DonationService());
                System.setProperty(PRAYER_URL, StandInSupport.url(prayer, PrayerTimeService.PATH));
                System.setProperty(IKYS_URL, StandInSupport.url(ikys, IkysService.PATH));
                System.setProperty(DHYS_URL, StandInSupport.url(dhys, DhysService.PATH));
                System.setProperty(DONATION_URL, StandInSupport.url(donation, "/"));
                System.setProperty(STARTED, "true");
            } catch (Exception e) {
                throw new IllegalStateException("could not start the stand-in services", e);
            }
        }
    }

    /** e.g. http://127.0.0.1:PORT/wsNamazVakti.svc */
    public static String prayerUrl() {
        start();
        return System.getProperty(PRAYER_URL);
    }

    /** e.g. http://127.0.0.1:PORT/servisler/IKYSWebServisi.asmx */
    public static String ikysUrl() {
        start();
        return System.getProperty(IKYS_URL);
    }

    /** e.g. http://127.0.0.1:PORT/Servisler/DHYSWebServisi.asmx */
    public static String dhysUrl() {
        start();
        return System.getProperty(DHYS_URL);
    }

    /** Retrofit base URL, ends with '/': http://127.0.0.1:PORT/ */
    public static String donationUrl() {
        start();
        return System.getProperty(DONATION_URL);
    }
}
