/*
 * Loads every schedule entry of one wedding from the web service and hands them to the schedule
 * fragment. The caller passes the wedding id to execute and supplies the list to fill, which the
 * task shares with the caller. onPreExecute shows a blocking dialog, and doInBackground clears the
 * list and adds one ScheduleModel for each element of the reply's data array. onPostExecute closes
 * the dialog and passes the list to the fragment only when it is not empty.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.Schedule;
import its.ghareeb.wedding.model.ScheduleModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * async task used to retrive data of this wedding schedule to be filled when open schedule fragment
 */
public class ScheduleAsyncTask extends AsyncTask<String, Void, ArrayList<ScheduleModel>> {
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * The caller's own list, which is cleared and refilled in place and then returned as the
     * result.
     */
    private ArrayList<ScheduleModel> scheduleModelArrayList;
    private JSONParser jsonParser = new JSONParser();
    private Schedule scheduleFragment;


    public ScheduleAsyncTask(Context context, ArrayList<ScheduleModel> scheduleModelArrayList, Schedule scheduleFragment) {
        this.context = context;
        this.scheduleModelArrayList = scheduleModelArrayList;
        this.scheduleFragment = scheduleFragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // No message is set, so the dialog shows only its spinner.
        progressDialog.show();

    }

    @Override
    protected ArrayList<ScheduleModel> doInBackground(String... params) {
        // Cleared before the request, so a failed request returns an empty list rather than an old
        // schedule.
        scheduleModelArrayList.clear();

        try {
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("wedding_id", params[0]));


            JSONObject scheduleJsonObject = null;
            try {
                scheduleJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.SCHEDULE_URL, "POST", parameters);
                Log.d("schedule json", scheduleJsonObject.toString());
                int succes_result = scheduleJsonObject.getInt("success");

                // Unlike the login and story replies, this reply marks success with 1 and carries
                // its rows in a data array.
                if (succes_result == 1) {
                    JSONArray scheduleData = scheduleJsonObject.getJSONArray("data");
                    // Rows are added one by one, so a bad row stops the loop but keeps the rows
                    // before it: with three rows and the second lacking schedule_latitude, the
                    // list ends with one entry, and that entry is still shown.
                    for (int i = 0; i < scheduleData.length(); i++) {
                        JSONObject json = scheduleData.getJSONObject(i);
                        scheduleModelArrayList.add(new ScheduleModel(json.getInt("schedule_id"),
                                json.getString("schedule_image"),
                                json.getString("schedule_description"),
                                json.getDouble("schedule_latitude"),
                                json.getDouble("schedule_longitude")));

                    }

                } else {
                    Log.d("server error", "didn't recieve any data from server ");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return scheduleModelArrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<ScheduleModel> result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // If no rows were parsed, the fragment is not called and keeps what it showed before.
        if (result.size() > 0) {
            scheduleFragment.setScheduleModelArrayList(result);
            scheduleFragment.fillData();
        }


    }
}
