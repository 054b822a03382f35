/*
 * Fetches the story of one wedding from the web service and hands it to the story screen. The
 * caller runs the task with the wedding id as its first argument. onPreExecute shows a blocking
 * progress dialog on the UI thread, doInBackground posts the id and turns a successful reply into
 * one OurStoryModel, and onPostExecute closes the dialog and, only when a story was parsed, passes
 * the list to the activity and asks it to fill its views.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.homebuttons.Our_story;
import its.ghareeb.wedding.model.OurStoryModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * async task used to retrive data of this wedding to be filled when open our story activity
 */
public class OurStoryAsyncTask extends AsyncTask<String, Void, ArrayList<OurStoryModel>> {
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Created with the task and filled by doInBackground; since an AsyncTask can run only once, it
     * holds at most one story.
     */
    private ArrayList<OurStoryModel> ourStoryArrayList = new ArrayList<OurStoryModel>();
    private JSONParser jsonParser = new JSONParser();
    private Our_story our_storyActivity;


    /**
     * The context owns the progress dialog, and the activity receives the parsed data in
     * onPostExecute.
     */
    public OurStoryAsyncTask(Context context, Our_story our_storyActivity) {
        this.context = context;
        this.our_storyActivity = our_storyActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the back key cannot hide the dialog while the request runs; only
        // onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    protected ArrayList<OurStoryModel> doInBackground(String... params) {
        try {

            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            // params[0] must hold the wedding id; calling execute with no argument throws inside
            // the outer try, so the task ends with an empty list.
            parameters.add(new BasicNameValuePair("wedding_id", params[0]));
            JSONObject ourStoryJsonObject = null;
            try {
                ourStoryJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.OUR_STORY_URL, "POST", parameters);
                Log.d("json result ", ourStoryJsonObject.toString());
                int success = ourStoryJsonObject.getInt("success");

                // Only a success value of 2 means a story came back; any other value, including 0
                // or 1, is logged and leaves the list empty.
                if (success == 2) {
                    // All ten fields are read in one expression, so one missing key throws a
                    // JSONException before anything is added, and the list stays empty.
                    ourStoryArrayList.add(new OurStoryModel(ourStoryJsonObject.getInt("story_id"), ourStoryJsonObject.getString("bride_image"), ourStoryJsonObject.getString("groom_image"), ourStoryJsonObject.getString("bride_brief_description"), ourStoryJsonObject.getString("groom_brief_description"), ourStoryJsonObject.getString("story_text"), ourStoryJsonObject.getString("bride_first_name"), ourStoryJsonObject.getString("bride_last_name"), ourStoryJsonObject.getString("groom_first_name"), ourStoryJsonObject.getString("groom_last_name")));
                    Log.d("array result ", ourStoryArrayList.toString());
                } else {
                    Log.d("login result", " Didn't recieve any data from server ");


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned whether or not the request worked; an empty list is how failure reaches
        // onPostExecute.
        return ourStoryArrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<OurStoryModel> result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty result leaves the activity unchanged, and the user gets no error message.
        if (result.size() > 0) {
            our_storyActivity.setOurStoryArrayList(result);
            our_storyActivity.fillData();

        }

    }
}
