// Shared plumbing for the local stand-ins of the app's outside services: data files, daemon HTTP servers, SOAP envelopes.
package com.torlavan.diyanet.kurban.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class StandInSupport {
    static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    private StandInSupport() {
    }

    /** Rows of a tab-separated file under the data folder (system property kurban.standins.data, default stubs/services/data relative to the working directory); '#' lines and blank lines are skipped. */
    static List<String[]> table(String name) {
        File file = new File(System.getProperty("kurban.standins.data", "stubs/services/data"), name);
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file missing: " + file.getAbsolutePath(), e);
        }
        return rows;
    }

    /** A server on 127.0.0.1, any free port; it is started from a daemon thread so that its dispatcher thread is a daemon too. */
    static HttpServer serve(String path, HttpHandler handler) throws Exception {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, handler);
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in " + path);
                t.setDaemon(true);
                return t;
            }
        }));
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Appends {@code <tag><k1>v1</k1>...</tag>} from name/value pairs. */
    static void row(StringBuilder sb, String tag, String... pairs) {
        sb.append('<').append(tag).append('>');
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append('<').append(pairs[i]).append('>').append(esc(pairs[i + 1])).append("</").append(pairs[i]).append('>');
        }
        sb.append("</").append(tag).append('>');
    }

    /** The operation element: the first element child of the request envelope's Body. */
    static Element soapOperation(HttpExchange ex) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
        Element body = child(envelope, "Body");
        Element op = body == null ? null : firstElement(body);
        if (op == null) {
            throw new IllegalArgumentException("no operation in the SOAP Body");
        }
        return op;
    }

    /** Trimmed text of the parameter element with that local name, or null. */
    static String param(Element op, String localName) {
        Element e = child(op, localName);
        return e == null ? null : e.getTextContent().trim();
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /** {@code <OpResponse xmlns=ns><OpResult>result</OpResult></OpResponse>} in a SOAP 1.1 or 1.2 envelope. */
    static String reply(String soapNs, String ns, String op, String result) {
        return envelope(soapNs, "<" + op + "Response xmlns=\"" + esc(ns) + "\"><" + op + "Result>" + result
                + "</" + op + "Result></" + op + "Response>");
    }

    static void fault(HttpExchange ex, String soapNs, String message) throws IOException {
        String fault = SOAP11.equals(soapNs)
                ? "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + esc(message) + "</faultstring></s:Fault>"
                : "<s:Fault><s:Code><s:Value>s:Sender</s:Value></s:Code><s:Reason><s:Text xml:lang=\"en\">"
                        + esc(message) + "</s:Text></s:Reason></s:Fault>";
        send(ex, 500, contentType(soapNs), envelope(soapNs, fault));
    }

    static String contentType(String soapNs) {
        return SOAP11.equals(soapNs) ? "text/xml; charset=utf-8" : "application/soap+xml; charset=utf-8";
    }

    private static String envelope(String soapNs, String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + soapNs + "\"><s:Body>" + body
                + "</s:Body></s:Envelope>";
    }

    /**
     * A .NET-DataSet-like result as the IKYS/DHYS services send it: [Durum, Mesaj, Veri]; Veri = [schema,
     * diffgram]; the diffgram's first child (NewDataSet) holds the rows. No rows gives an empty diffgram, as .NET
     * writes a DataSet without rows (so the app's walk to child 0 fails and it reports "no result").
     */
    static String dataSet(String rows) {
        return "<Durum>true</Durum><Mesaj>" + (rows.isEmpty() ? "Kayıt bulunamadı" : "İşlem başarılı") + "</Mesaj><Veri>"
                + "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" id=\"NewDataSet\"><xs:element name=\"NewDataSet\"/></xs:schema>"
                + "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">"
                + (rows.isEmpty() ? "" : "<NewDataSet>" + rows + "</NewDataSet>") + "</diffgr:diffgram></Veri>";
    }
}
