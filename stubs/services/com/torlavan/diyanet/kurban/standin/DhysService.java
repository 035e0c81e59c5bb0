// Stands in for the DHYS SOAP 1.2 service (DHYSWebServisi.asmx): sacrifice sale points and slaughter places of a district.
package com.torlavan.diyanet.kurban.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;

import org.w3c.dom.Element;

/** SatisMiKesimMi 1 = sale points, 2 = slaughter places, absent = both; no match gives an empty diffgram (no NewDataSet). */
final class DhysService implements HttpHandler {
    static final String PATH = "/Servisler/DHYSWebServisi.asmx";

    private final List<String[]> points = StandInSupport.table("dhys/points.tsv"); // IlId, IlceId, type, YERADI, YERADRESI, ILETISIM

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Element op = StandInSupport.soapOperation(ex);
            String name = op.getLocalName();
            if (!"KurbanSatisKesimYerGetir".equals(name)) {
                StandInSupport.fault(ex, StandInSupport.SOAP12, "Unknown operation " + name);
                return;
            }
            String cityId = StandInSupport.param(op, "IlId");
            String countyId = StandInSupport.param(op, "IlceId");
            String type = StandInSupport.param(op, "SatisMiKesimMi");
            StringBuilder rows = new StringBuilder();
            for (String[] p : points) {
                if (p[0].equals(cityId) && p[1].equals(countyId) && (type == null || p[2].equals(type))) {
                    StandInSupport.row(rows, "Table", "YERADI", p[3], "YERADRESI", p[4], "ILETISIM", p[5]);
                }
            }
            String ns = op.getNamespaceURI() == null ? "http://tempuri.org/" : op.getNamespaceURI();
            StandInSupport.send(ex, 200, StandInSupport.contentType(StandInSupport.SOAP12),
                    StandInSupport.reply(StandInSupport.SOAP12, ns, name, StandInSupport.dataSet(rows.toString())));
        } catch (Exception e) {
            StandInSupport.fault(ex, StandInSupport.SOAP12, String.valueOf(e.getMessage()));
        }
    }
}
