// Stands in for the IKYS SOAP 1.2 service (IKYSWebServisi.asmx): provinces of a country and districts of a province.
package com.torlavan.diyanet.kurban.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;

import org.w3c.dom.Element;

/** Replies in the DataSet shape of StandInSupport.dataSet; unknown ids give no rows, an unknown operation a SOAP Fault. */
final class IkysService implements HttpHandler {
    static final String PATH = "/servisler/IKYSWebServisi.asmx";

    private final List<String[]> cities = StandInSupport.table("ikys/cities.tsv");     // ILID, ulkeId, ILADI
    private final List<String[]> counties = StandInSupport.table("ikys/counties.tsv"); // ILCEID, ILID, ILCEADI

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Element op = StandInSupport.soapOperation(ex);
            String name = op.getLocalName();
            StringBuilder rows = new StringBuilder();
            if ("IlPRMGetir".equals(name)) {
                String countryId = StandInSupport.param(op, "ulkeId");
                for (String[] c : cities) {
                    if (c[1].equals(countryId)) {
                        StandInSupport.row(rows, "Table", "ILID", c[0], "ILADI", c[2]);
                    }
                }
            } else if ("IlCEPRMGetir".equals(name)) {
                String cityId = StandInSupport.param(op, "IlID");
                for (String[] c : counties) {
                    if (c[1].equals(cityId)) {
                        StandInSupport.row(rows, "Table", "ILCEID", c[0], "ILCEADI", c[2]);
                    }
                }
            } else {
                StandInSupport.fault(ex, StandInSupport.SOAP12, "Unknown operation " + name);
                return;
            }
            String ns = op.getNamespaceURI() == null ? "http://tempuri.org/" : op.getNamespaceURI();
            StandInSupport.send(ex, 200, StandInSupport.contentType(StandInSupport.SOAP12),
                    StandInSupport.reply(StandInSupport.SOAP12, ns, name, StandInSupport.dataSet(rows.toString())));
        } catch (Exception e) {
            StandInSupport.fault(ex, StandInSupport.SOAP12, String.valueOf(e.getMessage()));
        }
    }
}
