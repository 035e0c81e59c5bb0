/*
 * Fetches data for three preset sites one after another and saves each result, then marks the
 * first launch as done after the last. All the work starts in onPreExecute, which fills three
 * SiteModel objects and launches a SacrificeFeastTimeTask for the first; doInBackground does
 * nothing. Each result returns through taskListener, which uses index to save it and start the
 * next task.
 */
package com.torlavan.diyanet.kurban.data.SoapTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.torlavan.diyanet.kurban.data.bus.TaskListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

public class InitialSiteLoadTask extends AsyncTask<Void, Void, Void> {
    private Context context;

    /**
     * Counts saved sites: 0 while the first is pending, 1 while the second is pending, 2 while the
     * third is pending.
     */
    private int index = 0;

    SiteModel istanbulSite;
    SiteModel ankaraSite;
    SiteModel izmirSite;

    public InitialSiteLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        istanbulSite = new SiteModel();
        ankaraSite = new SiteModel();
        izmirSite = new SiteModel();

        istanbulSite.cityName = "İstanbul";
        istanbulSite.countyName = "İstanbul";
        istanbulSite.countryId = 2;
        istanbulSite.code = 34;
        istanbulSite.cityId = 539;
        istanbulSite.countyId = 9541;
        ankaraSite.cityName = "Ankara";
        ankaraSite.countyName = "Ankara";
        ankaraSite.code = 6;
        ankaraSite.countryId = 2;
        ankaraSite.cityId = 506;
        ankaraSite.countyId = 9206;
        izmirSite.cityName = "İzmir";
        izmirSite.countyName = "İzmir";
        izmirSite.code = 35;
        izmirSite.countryId = 2;
        izmirSite.cityId = 540;
        izmirSite.countyId = 9560;

        // The county id is passed as a string, along with the shared taskListener whose callback
        // drives the next step.
        new SacrificeFeastTimeTask(istanbulSite, String.valueOf(istanbulSite.countyId), taskListener).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Field initializers run when the task is constructed, so this listener already exists when
     * onPreExecute hands it to the first task.
     */
    private TaskListener<SiteModel> taskListener = new TaskListener<SiteModel>() {

        @Override
        public void onTaskFinished(SiteModel siteModel) {
            // A null result ends the chain. It saves nothing and does not raise index, so
            // HAS_LAUNCHED_BEFORE is written only when the third site arrives non-null.
            if (siteModel != null) {
                if (index == 0) {// İstanbul loaded, load Ankara next
                    PrefsUtils.getInstance(context).addSite(siteModel);
                    new SacrificeFeastTimeTask(ankaraSite, String.valueOf(ankaraSite.countyId), taskListener)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    index++;
                } else if (index == 1) { // Ankara loaded, load İzmir next
                    PrefsUtils.getInstance(context).addSite(siteModel);
                    new SacrificeFeastTimeTask(izmirSite, String.valueOf(izmirSite.countyId), taskListener)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    index++;
                } else if (index == 2) {
                    PrefsUtils.getInstance(context).addSite(siteModel);
                    PrefsUtils.getInstance(context).put(PrefsUtils.HAS_LAUNCHED_BEFORE, true);
                }
            }
        }
    };

}
