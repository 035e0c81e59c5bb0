/*
 * Calls two SOAP web services to fetch cities, the counties of a city, and the sales or slaughter
 * points of a county. Each query has a private blocking method that builds the request, posts it
 * through ksoap2 and maps the rows, returning null on any failure. Each also has a public async
 * method that runs it in an AsyncTask and, on the main thread, gives the listener either the list
 * with a null exception or null with a RuntimeException. The city query also resets the
 * process-wide HTTPS socket factory before its call and moves three cities to the front of the
 * list.
 */
package com.torlavan.diyanet.kurban.data.SoapTasks;

import android.os.AsyncTask;
import android.util.Log;

import com.torlavan.diyanet.kurban.data.bus.OperationCompleteListener;
import com.torlavan.diyanet.kurban.data.model.AddLocationModel;
import com.torlavan.diyanet.kurban.data.model.OutletAndSlaughterResultModel;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class OutletService {

    private static final String NAMESPACE = "http://tempuri.org/";

    private static final String SERVICE_URL = System.getProperty("kurban.ikys.url", "https://services.example/servisler/IKYSWebServisi.asmx");
    private static final String IL_METHOD = "IlPRMGetir";
    private static final String SOAP_IL_ACTION = "http://tempuri.org/IlPRMGetir";

    private static final String SOAP_ILCE_ACTION = "https://services.example/servisler/IKYSWebServisi.asmxIlCEPRMGetir";
    private static final String ILCE_METHOD = "IlCEPRMGetir";

    private static final String KEY_PASSWORD = "YOUR_PASSWORD";
    private static final String KEY_USERNAME = "YOUR_USERNAME";
    private static final int KEY_ULKE_ID = 1;


    private static final String SK_NAMESPACE = "http://namespace.example/servisler/dhyswebservisi";

    private static final String SK_SERVICE_URL = System.getProperty("kurban.dhys.url", "https://services.example/Servisler/DHYSWebServisi.asmx");
    private static final String SK_METHOD = "KurbanSatisKesimYerGetir";
    private static final String SOAP_SK_ACTION = "https://services.example/Servisler/DHYSWebServisi.asmxKurbanSatisKesimYerGetir";



    /**
     * Wraps a request in a SOAP 1.2 envelope with ksoap2's dotNet flag set; all three queries
     * share this setup.
     */
    private SoapSerializationEnvelope addToEnvelope(SoapObject request) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        return envelope;
    }

    private List<AddLocationModel> getCities()
    {
        final List<AddLocationModel> result = new ArrayList<>();

        // Changes the default for HttpsURLConnection across the whole process before the call;
        // within this class only the city query does this.
        allowAllSSL();

        SoapObject request = new SoapObject(NAMESPACE, IL_METHOD);
        request.addProperty("kullaniciadi", KEY_USERNAME);
        request.addProperty("sifre", KEY_PASSWORD);
        request.addProperty("ulkeId", KEY_ULKE_ID);

        SoapSerializationEnvelope envelope = addToEnvelope(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICE_URL);
        // With debug on, the transport keeps dumps of the last request and response.
        androidHttpTransport.debug = true;

        try {
            androidHttpTransport.call(SOAP_IL_ACTION, envelope);

            SoapObject response = (SoapObject) envelope.getResponse();
            // The rows sit three levels down: property 2 of the response, then property 1, then
            // property 0, whose SoapObject children are the city rows. A response of another shape
            // fails inside the try and ends in the catch.
            SoapObject ilDataSet = (SoapObject) response.getProperty(2);
            SoapObject ilPrmDataSet = (SoapObject) ilDataSet.getProperty(1);
            SoapObject ilPrm = (SoapObject) ilPrmDataSet.getProperty(0);
            for (int i = 0; i < ilPrm.getPropertyCount(); i ++ )
            {
                Object property = ilPrm.getProperty(i);
                if (property instanceof SoapObject) {
                    SoapObject city = (SoapObject) property;
                    // ILID must parse as a long. A non-numeric id throws, and the whole query then
                    // returns null rather than a partial list. The third argument is always an
                    // empty string here.
                    result.add(new AddLocationModel(Long.parseLong(city.getPropertyAsString("ILID")), city.getPropertyAsString("ILADI"), ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Return null for possible errors on [execute] function.
            return null;
        }

        /* Moves Istanbul, Ankara and Izmir to the top of the list, in that order */
        if (result != null)
        {
            // A copy is walked, since the list itself changes. Names match whatever their case,
            // which takes İ for I. Each city goes in behind those of the three already moved that
            // come before it, so the order holds whichever of them the list has first.
            int istanbulMoved = 0, ankaraMoved = 0;
            // Example: the fetched list is [Adana, Ankara, Istanbul, Izmir]. Ankara goes to index
            // 0, giving [Ankara, Adana, Istanbul, Izmir]. Istanbul then goes to 0, giving
            // [Istanbul, Ankara, Adana, Izmir]. Izmir goes to 1 + 1 = 2, giving [Istanbul, Ankara,
            // Izmir, Adana].
            for (AddLocationModel city : new ArrayList<>(result)) {
                if ("Istanbul".equalsIgnoreCase(city.name)) {
                    result.remove(city);
                    result.add(0,city);
                    istanbulMoved = 1;
                }
                if ("Ankara".equalsIgnoreCase(city.name)) {
                    result.remove(city);
                    result.add(istanbulMoved,city);
                    ankaraMoved = 1;
                }
                if ("Izmir".equalsIgnoreCase(city.name)) {
                    result.remove(city);
                    result.add(istanbulMoved + ankaraMoved,city);
                }
            }
        }

        return result;
    }


    public void getCitiesAsync(final OperationCompleteListener<List<AddLocationModel>> listener)
    {
        new AsyncTask<String,String,List<AddLocationModel>>()
        {
            // Stays null on success, so the listener can tell success from failure by whether the
            // exception is null.
            Exception exception;

            @Override
            protected List<AddLocationModel> doInBackground(String... strings) {
                // Runs off the main thread, because getCities blocks on the network call.
                return getCities();
            }

            @Override
            protected void onPostExecute(List<AddLocationModel> result) {

                // Only a null list counts as failure; an empty list is passed on as success. The
                // underlying exception was only printed, so the listener receives a generic one.
                if (result == null) {
                    exception = new RuntimeException("Error Occurred");
                }

                listener.onComplete(result, exception);
            }
        }.execute();
    }

    private List<AddLocationModel> getCounties(long cityId)
    {
        List<AddLocationModel> result = new ArrayList<AddLocationModel>();

        SoapObject request = new SoapObject(NAMESPACE, ILCE_METHOD);
        request.addProperty("kullaniciadi", KEY_USERNAME);
        request.addProperty("sifre", KEY_PASSWORD);
        request.addProperty("IlID", cityId);

        SoapSerializationEnvelope envelope = addToEnvelope(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICE_URL);
        androidHttpTransport.debug = true;

        try {
            androidHttpTransport.call(SOAP_ILCE_ACTION, envelope);

            SoapObject response = (SoapObject) envelope.getResponse();
            // Rows are found along the same 2, 1, 0 path as for cities, and each row gives ILCEID
            // and ILCEADI.
            SoapObject ilceDataSet = (SoapObject) response.getProperty(2);
            SoapObject ilcePrmDataSet = (SoapObject) ilceDataSet.getProperty(1);
            SoapObject ilcePrm = (SoapObject) ilcePrmDataSet.getProperty(0);
            for (int i = 0; i < ilcePrm.getPropertyCount(); i ++ )
            {
                Object property = ilcePrm.getProperty(i);
                if (property instanceof SoapObject) {
                    SoapObject county = (SoapObject) property;
                    result.add(new AddLocationModel(Long.parseLong(county.getPropertyAsString("ILCEID")), county.getPropertyAsString("ILCEADI"), ""));
                }
            }
        } catch (Exception e) {
            // Any failure in the call or in parsing drops the rows collected so far.
            e.printStackTrace();

            // Return null for possible errors on [execute] function.
            return null;
        }

        return result;
    }


    public void getCountiesAsync(final long cityId, final OperationCompleteListener<List<AddLocationModel>> listener)
    {
        new AsyncTask<String,String,List<AddLocationModel>>()
        {
            Exception exception;

            @Override
            protected List<AddLocationModel> doInBackground(String... strings) {
                // cityId is declared final so that the anonymous task can capture it.
                return getCounties(cityId);
            }

            @Override
            protected void onPostExecute(List<AddLocationModel> result) {
                if (result == null) {
                    exception = new RuntimeException("Error Occurred");
                }

                // Runs on the main thread; the pair it passes is either a list with a null
                // exception or null with a RuntimeException.
                listener.onComplete(result, exception);
            }
        }.execute();
    }


    /* Gets the slaughter and/or outlet points' name, address & contact */

    private List<OutletAndSlaughterResultModel> getDetails(long cityId, long countyId, int satisKesimId)
    {
        List<OutletAndSlaughterResultModel> result = new ArrayList<OutletAndSlaughterResultModel>();

        // This query goes to a second service, with its own namespace, address and action.
        SoapObject request = new SoapObject(SK_NAMESPACE, SK_METHOD);
        request.addProperty("kullaniciadi", KEY_USERNAME);
        request.addProperty("sifre", KEY_PASSWORD);
        request.addProperty("IlId", cityId);
        request.addProperty("IlceId", countyId);

        // Only 1 and 2 are sent as SatisMiKesimMi; any other value sends the request without that
        // property.
        if (satisKesimId == 1) {
            request.addProperty("SatisMiKesimMi", satisKesimId);
        }
        else if (satisKesimId == 2) {
            request.addProperty("SatisMiKesimMi", satisKesimId);
        }
        else
            new RuntimeException("Satis/Kesim Id is not provided");

        Log.d("satisKesimId", "" + satisKesimId);

        SoapSerializationEnvelope envelope = addToEnvelope(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SK_SERVICE_URL);
        androidHttpTransport.debug = true;

        try {
            androidHttpTransport.call(SOAP_SK_ACTION, envelope);

            SoapObject response = (SoapObject) envelope.getResponse();
            // The result table is reached along the same 2, 1, 0 property path as in the other two
            // queries.
            SoapObject resultDataSet = (SoapObject) response.getProperty(2);
            SoapObject resultPrmDataSet = (SoapObject) resultDataSet.getProperty(1);
            SoapObject resultPrm = (SoapObject) resultPrmDataSet.getProperty(0);
            for (int i = 0; i < resultPrm.getPropertyCount(); i ++ )
            {
                Object property = resultPrm.getProperty(i);
                if (property instanceof SoapObject) {
                    SoapObject rowProperty = (SoapObject) property;
                    // Each row gives a name from YERADI, an address from YERADRESI and a contact
                    // from ILETISIM, passed in that order.
                    result.add(new OutletAndSlaughterResultModel(rowProperty.getPropertyAsString("YERADI"), rowProperty.getPropertyAsString("YERADRESI"), rowProperty.getPropertyAsString("ILETISIM")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Return null for possible errors on [execute] function.
            return null;
        }

        return result;
    }

    public void getDetailsAsync(final long cityId, final long countyId, final int satisKesimId, final OperationCompleteListener<List<OutletAndSlaughterResultModel>> listener)
    {
        new AsyncTask<String,String,List<OutletAndSlaughterResultModel>>()
        {
            Exception exception;

            @Override
            protected List<OutletAndSlaughterResultModel> doInBackground(String... strings) {
                // All three ids are captured from the enclosing final parameters and used
                // unchanged on the background thread.
                return getDetails(cityId, countyId, satisKesimId);
            }

            @Override
            protected void onPostExecute(List<OutletAndSlaughterResultModel> result) {
                if (result == null) {
                    exception = new RuntimeException("Error Occurred");
                }

                // Gives the listener the list with a null exception, or null with the generic
                // RuntimeException.
                listener.onComplete(result, exception);
            }
        }.execute();
    }



    /**
     * A trust manager whose two check methods return without throwing and whose two is-trusted
     * methods return true. Its list of accepted issuers is empty.
     */
    public static class _FakeX509TrustManager implements X509TrustManager {
        private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[]{};

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        public boolean isClientTrusted(X509Certificate[] chain) {
            return (true);
        }

        public boolean isServerTrusted(X509Certificate[] chain) {
            return (true);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return (_AcceptedIssuers);
        }
    }

    // Installs a TLS socket factory that uses the platform's default certificate validation.
    public static void allowAllSSL() {
        SSLContext context = null;

        try {
            context = SSLContext.getInstance("TLS");
            // Null key managers and null trust managers make the context fall back to the platform
            // defaults for both, seeded with a new SecureRandom.
            context.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            Log.e("allowAllSSL", e.toString());
        } catch (KeyManagementException e) {
            Log.e("allowAllSSL", e.toString());
        }
        // The new default applies to every HttpsURLConnection created afterwards anywhere in the
        // process, not just to this class's requests.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }
}
