// Stand-in for the ksoap2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Posts a SOAP envelope over HttpURLConnection and parses the reply into envelope.bodyIn.
 *
 * Request: an Envelope/Body (SOAP 1.1 or 1.2 namespace) whose Body holds the request element in
 * its namespace, each property a child element with the value's text (in the request's namespace
 * when envelope.dotNet is set, else unqualified). Reply: the body's first element becomes a
 * SoapObject; below it an element with child elements becomes a SoapObject, an element with text
 * only a String property, and a fully empty element (no children, no text) a SoapObject without
 * properties whose toString() is "" (so it reads both as an empty list and as empty text). A
 * Fault, or an error status without a SOAP body, throws.
 */
public class HttpTransportSE {
    private static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    private final String url;
    private final int timeout;
    public boolean debug;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        boolean v12 = envelope.version == SoapEnvelope.VER12;
        String action = soapAction == null ? "" : soapAction;
        byte[] request = writeEnvelope(envelope, v12 ? ENV12 : ENV11).getBytes("UTF-8");

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (v12) {
                connection.setRequestProperty("Content-Type",
                        "application/soap+xml;charset=utf-8;action=\"" + action + "\"");
            } else {
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                connection.setRequestProperty("SOAPAction", "\"" + action + "\"");
            }
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();

            int status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            SoapObject body;
            try {
                body = readBody(in);
            } catch (Exception e) {
                if (!ok) {
                    throw new IOException("HTTP request failed, HTTP status: " + status);
                }
                throw e;
            } finally {
                in.close();
            }
            if (body != null && "Fault".equals(body.getName())
                    && (ENV11.equals(body.getNamespace()) || ENV12.equals(body.getNamespace()))) {
                SoapFault fault = new SoapFault(text(body, "faultcode", "Code", "Value"),
                        text(body, "faultstring", "Reason", "Text"));
                envelope.bodyIn = fault;
                throw fault;
            }
            if (body == null && !ok) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.bodyIn = body;
        } finally {
            connection.disconnect();
        }
    }

    /** The SOAP 1.1 child's text, else the SOAP 1.2 parent/child text, else null. */
    private static String text(SoapObject fault, String name11, String parent12, String child12) {
        for (int i = 0; i < fault.getPropertyCount(); i++) {
            String name = fault.getPropertyName(i);
            Object value = fault.getProperty(i);
            if (name.equals(name11) && !(value instanceof SoapObject)) {
                return String.valueOf(value);
            }
            if (name.equals(parent12) && value instanceof SoapObject) {
                return ((SoapObject) value).getPrimitiveProperty(child12).toString();
            }
        }
        return null;
    }

    private static String writeEnvelope(SoapEnvelope envelope, String envNs) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(envNs)
                .append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
        SoapObject request = (SoapObject) envelope.bodyOut;
        if (request != null) {
            String ns = request.getNamespace() == null ? "" : request.getNamespace();
            String tag = envelope.dotNet ? request.getName() : "n0:" + request.getName();
            sb.append('<').append(tag).append(envelope.dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                    .append(escape(ns)).append("\">");
            writeProperties(sb, request);
            sb.append("</").append(tag).append('>');
        }
        return sb.append("</soap:Body></soap:Envelope>").toString();
    }

    private static void writeProperties(StringBuilder sb, SoapObject object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.getPropertyName(i);
            Object value = object.getProperty(i);
            if (value == null) {
                sb.append('<').append(name).append(" xsi:nil=\"true\"/>");
                continue;
            }
            sb.append('<').append(name).append('>');
            if (value instanceof SoapObject) {
                writeProperties(sb, (SoapObject) value);
            } else {
                sb.append(escape(value.toString()));
            }
            sb.append("</").append(name).append('>');
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The body's first element, or null for an empty Body; throws if there is no SOAP Body. */
    private static SoapObject readBody(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, null);
        int event;
        do {
            event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new IOException("No SOAP Body in the reply");
            }
        } while (event != XmlPullParser.START_TAG || !"Body".equals(parser.getName())
                || !(ENV11.equals(parser.getNamespace()) || ENV12.equals(parser.getNamespace())));
        do {
            event = parser.next();
            if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                return null;
            }
        } while (event != XmlPullParser.START_TAG);
        return (SoapObject) readElement(parser, true);
    }

    /** Reads the element at the parser's START_TAG up to its END_TAG. */
    private static Object readElement(XmlPullParser parser, boolean asObject)
            throws XmlPullParserException, IOException {
        SoapObject object = asObject ? new SoapObject(parser.getNamespace(), parser.getName()) : null;
        String namespace = parser.getNamespace();
        String name = parser.getName();
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser, false));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                if (object == null && text.length() == 0) {
                    object = new SoapObject(namespace, name);
                }
                return object != null ? object : text.toString();
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of the reply");
            }
        }
    }
}
