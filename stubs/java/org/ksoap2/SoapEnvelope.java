// Stand-in for the ksoap2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2;

/** A SOAP envelope: the version to send, the request object and the parsed reply body. */
public class SoapEnvelope {
    /** SOAP 1.1 (http://schemas.xmlsoap.org/soap/envelope/). */
    public static final int VER11 = 110;
    /** SOAP 1.2 (http://www.w3.org/2003/05/soap-envelope). */
    public static final int VER12 = 120;

    public final int version;
    /** When true the request's properties are written in the request's namespace (.NET style). */
    public boolean dotNet;
    /** The request object to send. */
    public Object bodyOut;
    /** The first element of the reply body (a SoapObject), or the SoapFault of a fault reply. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
