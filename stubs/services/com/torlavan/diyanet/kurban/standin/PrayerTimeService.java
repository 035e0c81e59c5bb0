// Stands in for the prayer-time SOAP 1.1 service (wsNamazVakti.svc): countries, cities, counties and feast prayer times.
package com.torlavan.diyanet.kurban.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Element;

/** Unknown ids give an empty XResult element (no rows), not a fault; an unknown operation gives a SOAP Fault. */
final class PrayerTimeService implements HttpHandler {
    static final String PATH = "/wsNamazVakti.svc";
    private static final String NS = "http://tempuri.org/";

    private final List<String[]> countries = StandInSupport.table("prayer/countries.tsv"); // UlkeID, UlkeAdi
    private final List<String[]> cities = StandInSupport.table("prayer/cities.tsv");       // SehirID, UlkeID, SehirAdi
    private final List<String[]> counties = StandInSupport.table("prayer/counties.tsv");   // IlceID, SehirID, IlceAdi, time

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Element op = StandInSupport.soapOperation(ex);
            String name = op.getLocalName();
            StringBuilder rows = new StringBuilder();
            if ("Ulkeler".equals(name)) {
                for (String[] c : countries) {
                    StandInSupport.row(rows, "Ulke", "UlkeAdi", c[1], "UlkeID", c[0]);
                }
            } else if ("Sehirler".equals(name)) {
                String countryId = StandInSupport.param(op, "UlkeID");
                for (String[] c : cities) {
                    if (c[1].equals(countryId)) {
                        StandInSupport.row(rows, "Sehir", "SehirAdi", c[2], "SehirID", c[0]);
                    }
                }
            } else if ("Ilceler".equals(name)) {
                String cityId = StandInSupport.param(op, "EyaletSehirID");
                for (String[] c : counties) {
                    if (c[1].equals(cityId)) {
                        StandInSupport.row(rows, "Ilce", "IlceAdi", c[2], "IlceID", c[0]);
                    }
                }
            } else if ("BayramNamaziVakti".equals(name)) {
                String countyId = StandInSupport.param(op, "IlceID");
                HijrahDate feast = nextFeast();
                Date feastDay = Date.from(LocalDate.from(feast).atStartOfDay(ZoneId.systemDefault()).toInstant());
                String date = new SimpleDateFormat("dd MMM yyyy EEEE", new Locale("tr")).format(feastDay);
                for (String[] c : counties) {
                    if (c[0].equals(countyId)) {
                        rows.append("<IlceID>").append(c[0]).append("</IlceID>");
                        rows.append("<KurbanBayramNamaziTarihi>").append(StandInSupport.esc(date)).append("</KurbanBayramNamaziTarihi>");
                        rows.append("<KurbanBayramNamaziSaati>").append(StandInSupport.esc(c[3])).append("</KurbanBayramNamaziSaati>");
                        rows.append("<KurbanBayramNamaziHTarihi>").append("10 Zilhicce ").append(feast.get(ChronoField.YEAR_OF_ERA)).append("</KurbanBayramNamaziHTarihi>");
                    }
                }
            } else {
                StandInSupport.fault(ex, StandInSupport.SOAP11, "Unknown operation " + name);
                return;
            }
            StandInSupport.send(ex, 200, StandInSupport.contentType(StandInSupport.SOAP11),
                    StandInSupport.reply(StandInSupport.SOAP11, NS, name, rows.toString()));
        } catch (Exception e) {
            StandInSupport.fault(ex, StandInSupport.SOAP11, String.valueOf(e.getMessage()));
        }
    }

    /** The first 10 Zilhicce (Dhu al-Hijja) after today, in the Umm al-Qura calendar. */
    static HijrahDate nextFeast() {
        HijrahDate today = HijrahDate.now();
        HijrahDate feast = HijrahDate.of(today.get(ChronoField.YEAR_OF_ERA), 12, 10);
        return feast.isAfter(today) ? feast : HijrahDate.of(today.get(ChronoField.YEAR_OF_ERA) + 1, 12, 10);
    }
}
