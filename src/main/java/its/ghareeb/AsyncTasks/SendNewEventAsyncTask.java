/*
 * Posts a new live event for a wedding to the web service and closes the sending screen when the
 * server accepts it. The caller runs the task with one LiveEventModel whose id, title, description
 * and image name become the form fields. doInBackground records the server's answer in a flag.
 * onPostExecute reads that flag on the UI thread to choose between finishing the activity and
 * showing an error toast.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.Send_live;
import its.ghareeb.wedding.model.LiveEventModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sending new live event to server when owner send live event form
 */
public class SendNewEventAsyncTask extends AsyncTask<LiveEventModel, Void, Void> {
    private Context context;
    private ProgressDialog progressDialog;
    private JSONParser jsonParser = new JSONParser();
    /**
     * Starts false, so any exception or unexpected reply counts as a failed send.
     */
    boolean flag = false;
    Send_live sendLiveActivity;

    public SendNewEventAsyncTask(Context context , Send_live sendLiveActivity) {
        this.context = context;
        this.sendLiveActivity = sendLiveActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sending..please wait ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(LiveEventModel... params) {

        LiveEventModel liveEventModel = params[0];

        try {


            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            // Concatenating with an empty string turns the numeric wedding id into the text the
            // form field needs.
            parameters.add(new BasicNameValuePair("wedding_id", liveEventModel.getWedding_id() + ""));
            parameters.add(new BasicNameValuePair("live_event_title", liveEventModel.getLive_event_title()));
            parameters.add(new BasicNameValuePair("live_event_description", liveEventModel.getLive_event_description()));
            // Only the image name is sent; the image bytes are not part of this request.
            parameters.add(new BasicNameValuePair("live_event_image", liveEventModel.getLive_event_image_name()));
            String url_new_event = "https://weddingservice.example/smartwedding/InsertNewEvent.php";
            JSONObject eventJsonObject = null;
            try {
                eventJsonObject = jsonParser.makeHttpRequest(url_new_event, "POST", parameters);

                int succes_result = eventJsonObject.getInt("success");
                // A reply of 0 sets failure and 1 sets success; any other value leaves the flag at
                // its starting false.
                if (succes_result == 0) {

                    flag = false;
                }
                if (succes_result == 1) {

                    flag = true;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The task has no result value; the outcome travels through the flag.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // On success the toast is shown before finish closes Send_live; the toast uses the stored
        // context, so it can still appear.
        if (flag) {
            Toast.makeText(context, "your event sent successfully", Toast.LENGTH_SHORT).show();
            sendLiveActivity.finish();
        }
        // The two tests are exclusive, so exactly one toast is shown.
        if (!flag) {
            Toast.makeText(context, "error sending event", Toast.LENGTH_SHORT).show();
        }

    }
}
