// Stand-in for the ksoap2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault received from the service; the message is the fault string. */
public class SoapFault extends IOException {
    public final String faultcode;
    public final String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
