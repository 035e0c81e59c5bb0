// Stand-in for the ksoap2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * The first child of the reply's response element (a SoapObject or the primitive text), or
     * null when there is no reply or it has no children.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject body = (SoapObject) bodyIn;
        return body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }
}
