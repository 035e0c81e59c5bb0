/*
 * Loads one level of the location hierarchy (countries, the cities of a country, or the counties
 * of a city) from the SOAP prayer service in the background. doInBackground picks the level from
 * taskType, one of three getters builds the request and maps each child object of the
 * "<method>Result" element into a SiteModel, and onPostExecute passes the list to the listener.
 * Every getter returns null on any failure and never a partial list, so a null list means failure
 * while an empty list means the service sent no entries. For cities, plate codes read from a
 * bundled XML asset are merged in by city id.
 */
package com.torlavan.diyanet.kurban.data.SoapTasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.torlavan.diyanet.kurban.data.URLConstraints;
import com.torlavan.diyanet.kurban.data.bus.TaskListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.fragment.SelectSiteFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This is task for pulling site data (countries, cities, counties) from the prayer time service. Results are delivered through the TaskListener.
 */
public class SitePullTask extends AsyncTask<Void, Void, List<SiteModel>> {
    private TaskListener<List<SiteModel>> taskListener;
    /**
     * Used only to open the asset in parseCityCodes, so it must be non-null for cities to get
     * their codes.
     */
    private Activity host;

    /**
     * Compared with the SelectSiteFragment TYPE_ constants to pick which level is loaded.
     */
    private int taskType;
    private int siteId;

    public SitePullTask(TaskListener<List<SiteModel>> taskListener, Activity host, int taskType, int siteId) {
        this.taskListener = taskListener;
        this.host = host;
        this.taskType = taskType;
        this.siteId = siteId; //used for counties and cities (country or city id)
    }

    @Override
    protected List<SiteModel> doInBackground(Void... voids) {
        List<SiteModel> siteModelList;
        // Any level other than country or city asks for counties
        if (taskType == SelectSiteFragment.TYPE_COUNTRY) {
            siteModelList = getCountries();
        } else if (taskType == SelectSiteFragment.TYPE_CITY) {
            siteModelList = getCities(siteId);
        } else {
            siteModelList = getCounties(siteId);
        }

        return siteModelList;
    }

    //Get countries
    private List<SiteModel> getCountries() {
        // The same namespace, URL lookup and SOAPAction scheme appear in each getter and in
        // SacrificeFeastTimeTask, so any change must be made in all of them.
        final String methodNamespace = "http://tempuri.org/";
        final String URL = System.getProperty("kurban.prayer.url", "http://prayer-service.example/wsNamazVakti.svc");
        final String httpMethod = "Ulkeler";
        SoapObject request = new SoapObject(methodNamespace, httpMethod);
        SoapObject result = null;

        request.addProperty("username", "YOUR_USERNAME");
        request.addProperty("password", "YOUR_PASSWORD");

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        List<SiteModel> listCountries = new ArrayList<>();
        try {
            // Unlike SacrificeFeastTimeTask, this transport is given URLConstraints.TIMEOUT.
            HttpTransportSE httpTransportSE = new HttpTransportSE(URL, URLConstraints.TIMEOUT);
            httpTransportSE.call(methodNamespace + "IwsNamazVakti/" + httpMethod, envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            result = (SoapObject) response.getProperty(httpMethod + "Result");

            // Each child is cast to a SoapObject. A non-numeric UlkeID makes Integer.valueOf
            // throw, which discards the whole list.
            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject country = (SoapObject) result.getProperty(i);
                SiteModel tempCountry = new SiteModel();
                tempCountry.countryName = country.getPropertyAsString("UlkeAdi");
                tempCountry.countryId = Integer.valueOf(country.getPropertyAsString("UlkeID"));
                listCountries.add(tempCountry);
            }

            //Move Turkey to first place
            SiteModel turkey = null;
            // Only the first name that matches ignoring case is moved. For example, [A, B,
            // TÜRKİYE] becomes [TÜRKİYE, A, B], and a list with no match keeps its order.
            for (SiteModel cModel : listCountries) {
                if (cModel.countryName.equalsIgnoreCase("TÜRKİYE")) {
                    turkey = cModel;
                    break;
                }
            }
            if (turkey != null) {
                listCountries.remove(listCountries.indexOf(turkey));
                listCountries.add(0, turkey);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Replaces the list even if some countries were already parsed, so the listener gets
            // either the full list or null.
            listCountries = null;
        }
        return listCountries;
    }

    private List<SiteModel> getCities(int countryId) {
        final String methodNamespace = "http://tempuri.org/";
        final String URL = System.getProperty("kurban.prayer.url", "http://prayer-service.example/wsNamazVakti.svc");
        final String httpMethod = "Sehirler";
        SoapObject request = new SoapObject(methodNamespace, httpMethod);
        SoapObject result = null;
        // The country id is sent as the UlkeID property.
        request.addProperty("UlkeID", countryId);
        request.addProperty("username", "YOUR_USERNAME");
        request.addProperty("password", "YOUR_PASSWORD");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        List<SiteModel> list;
        try {
            HttpTransportSE httpTransportSE = new HttpTransportSE(URL, URLConstraints.TIMEOUT);
            httpTransportSE.call(methodNamespace + "IwsNamazVakti/" + httpMethod, envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            result = (SoapObject) response.getProperty(httpMethod + "Result");
            list = new ArrayList<>();

            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject city = (SoapObject) result.getProperty(i);
                SiteModel tempCity = new SiteModel();
                tempCity.cityName = city.getPropertyAsString("SehirAdi");
                tempCity.cityId = Integer.valueOf(city.getPropertyAsString("SehirID"));
                list.add(tempCity);
            }

            // parseCityCodes never throws and returns whatever it managed to read, so this merge
            // still runs when the asset is missing. Cities with no matching entry keep their
            // default code, and if two entries share an id the later one wins.
            List<SiteModel> cityCodes = parseCityCodes();
            for (SiteModel cityCode : cityCodes) {
                for (SiteModel listCity : list) {
                    if (listCity.cityId == cityCode.cityId) {
                        listCity.code = cityCode.code;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Public, unlike the other getters, and also blocking, so call it off the UI thread.
     */
    public List<SiteModel> getCounties(int cityId) {
        final String methodNamespace = "http://tempuri.org/";
        final String URL = System.getProperty("kurban.prayer.url", "http://prayer-service.example/wsNamazVakti.svc");
        final String httpMethod = "Ilceler";
        SoapObject request = new SoapObject(methodNamespace, httpMethod);
        SoapObject result = null;

        // The city id travels as EyaletSehirID.
        request.addProperty("EyaletSehirID", cityId);
        request.addProperty("username", "YOUR_USERNAME");
        request.addProperty("password", "YOUR_PASSWORD");


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        List<SiteModel> listCounties = new ArrayList<>();
        try {
            HttpTransportSE httpTransportSE = new HttpTransportSE(URL, URLConstraints.TIMEOUT);
            httpTransportSE.call(methodNamespace + "IwsNamazVakti/" + httpMethod, envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            result = (SoapObject) response.getProperty(httpMethod + "Result");

            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject county = (SoapObject) result.getProperty(i);
                SiteModel tempCounty = new SiteModel();
                tempCounty.countyName = county.getPropertyAsString("IlceAdi");
                tempCounty.countyId = Integer.valueOf(county.getPropertyAsString("IlceID"));
                listCounties.add(tempCounty);
            }

        } catch (Exception e) {
            e.printStackTrace();
            listCounties = null;
        }


        return listCounties;
    }

    @Override
    protected void onPostExecute(List<SiteModel> siteModels) {
        super.onPostExecute(siteModels);
        // Runs on the UI thread; the listener must be non-null here because this method does not
        // check it.
        taskListener.onTaskFinished(siteModels);
    }


    /**
     * Reads the city plate codes and city ids from the bundled cities_code.xml asset.
     */
    public List<SiteModel> parseCityCodes() {

        // A failure while reading still returns the records completed so far, possibly none.
        List<SiteModel> citiesList = new ArrayList<>();
        InputStream stream = null;
        try {
            XmlPullParserFactory parser = XmlPullParserFactory.newInstance();
            parser.setNamespaceAware(true);
            XmlPullParser xpp = parser.newPullParser();
            stream = host.getAssets().open("cities_code.xml");
            // A null encoding lets the parser detect the encoding from the stream.
            xpp.setInput(stream, null);

            String currentTag = "";
            // Collects values for the current record until its closing dict tag ends it.
            SiteModel city = new SiteModel();

            while (xpp.next() != XmlPullParser.END_DOCUMENT) {

                // Every closing dict tag appends the current record and starts a fresh one, so a
                // record missing a field keeps that field's default.
                if (xpp.getEventType() == XmlPullParser.END_TAG && xpp.getName().equals("dict")) {
                    citiesList.add(city);
                    city = new SiteModel();
                }

                if (xpp.getEventType() == XmlPullParser.START_TAG) {
                    // currentTag keeps the last opened element name, so the text that follows is
                    // credited to it; it is not cleared on end tags.
                    currentTag = xpp.getName();
                }

                // Whitespace-only text between tags is skipped, so it cannot reach the integer
                // parsing.
                if (xpp.getText() != null && !xpp.getText().trim().equals("") && xpp.getEventType() == XmlPullParser.TEXT) {
                    if (currentTag.equalsIgnoreCase("plaka") && xpp.getText().trim().length() > 1) {
                        city.code = Integer.valueOf(xpp.getText().trim());
                    }
                    if (currentTag.equalsIgnoreCase("sehirID") && xpp.getText().trim().length() > 1) {
                        city.cityId = Integer.valueOf(xpp.getText().trim());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the asset stream on both the success and failure
                // paths.
                if (stream != null) stream.close();
            } catch (IOException ignored) {
            }
        }
        return citiesList;
    }
}
