/*
 * Fetches the sacrifice-feast prayer date and time for one county from the SOAP prayer service,
 * off the UI thread, and writes them into the SiteModel it was given. doInBackground sends the
 * county id through makeSoapCall, joins the returned date and time strings and parses them with
 * one Turkish-locale pattern. onPostExecute hands the listener the filled model, or null if the
 * call or the parse failed. The caller's own SiteModel instance is changed and returned, not a
 * copy.
 */
package com.torlavan.diyanet.kurban.data.SoapTasks;

import android.os.AsyncTask;

import com.torlavan.diyanet.kurban.data.bus.TaskListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SacrificeFeastTimeTask extends AsyncTask<Void, Void, SiteModel> {

    private SiteModel siteModel;
    private String countyId;
    private TaskListener<SiteModel> taskListener;

    public SacrificeFeastTimeTask(SiteModel siteModel, String countyId, TaskListener<SiteModel> taskListener) {
        this.siteModel = siteModel;
        this.countyId = countyId;
        this.taskListener = taskListener;

    }

    @Override
    protected SiteModel doInBackground(Void... voids) {

        // The county id is sent as the IlceID text property; an empty result from the helper ends
        // the task with null.
        SoapObject result = makeSoapCall("BayramNamaziVakti", new BasicNameValuePair[]{new BasicNameValuePair("IlceID", "" + countyId)});

        if (result == null) {
            return null;
        }

        String date = result.getPrimitiveProperty("KurbanBayramNamaziTarihi").toString();
        String time = result.getPrimitiveProperty("KurbanBayramNamaziSaati").toString();
        // Date and time are joined with one space so a single pattern can parse them: day, Turkish
        // month name, year and weekday name, then the time.
        date += " " + time;

        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy EEEE hh:mm:ss", new Locale("tr"));
        try {
            // A parse failure throws before this assignment, so siteModel.date is left as it was
            // and the hijri date is never set.
            siteModel.date = format.parse(date);
            siteModel.hijriDate = result.getPrimitiveProperty("KurbanBayramNamaziHTarihi").toString();

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return siteModel;
    }


    @Override
    protected void onPostExecute(SiteModel siteModel) {
        super.onPostExecute(siteModel);
        // Runs on the UI thread; the listener is optional here, and a null argument means failure.
        if (taskListener != null) {
            taskListener.onTaskFinished(siteModel);
        }
    }

    // calls the prayer time service and returns the "<method>Result" object, or null on failure
    private SoapObject makeSoapCall(String httpMethodName, BasicNameValuePair... bnv) {

        // The namespace, the service interface name and the method name together form the
        // SOAPAction header on the call below.
        final String methodNamespace = "http://tempuri.org/";
        final String URL = System.getProperty("kurban.prayer.url", "http://prayer-service.example/wsNamazVakti.svc");

        SoapObject result = null;

        SoapObject request = new SoapObject(methodNamespace, httpMethodName);
        // Caller parameters are added in order, and the username and password properties follow
        // them.
        for (BasicNameValuePair nv : bnv) {
            request.addProperty(nv.getName(), nv.getValue());
        }

        request.addProperty("username", "YOUR_USERNAME");
        request.addProperty("password", "YOUR_PASSWORD");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        // Makes ksoap2 encode the request in the style .NET SOAP services expect.
        envelope.dotNet = true;
        try {
            HttpTransportSE transport = new HttpTransportSE(URL);
            transport.call(methodNamespace + "IwsNamazVakti/" + httpMethodName, envelope);

            // A SOAP fault arrives as a SoapFault in bodyIn, so this cast throws; the catch below
            // then leaves result null.
            SoapObject response = (SoapObject) envelope.bodyIn;
            result = (SoapObject) response.getProperty(httpMethodName + "Result");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
