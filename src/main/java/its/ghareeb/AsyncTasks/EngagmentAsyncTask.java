/*
 * Fetches the engagement-party record for one wedding id from the web service in the background
 * and hands it to the Engagement screen. onPreExecute shows a blocking progress dialog.
 * doInBackground posts the id and appends at most one model to the list given to the constructor.
 * onPostExecute dismisses the dialog and, only when that list is non-empty, passes it to the
 * screen and starts playback.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.homebuttons.Engagement;
import its.ghareeb.wedding.model.EngegmentModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class EngagmentAsyncTask extends AsyncTask<String, Void, ArrayList<EngegmentModel>> {

	private ProgressDialog progressDialog;

	/**
	 * The initial empty list is replaced by the constructor argument, so the caller's own list
	 * object is the one that gets filled.
	 */
	private ArrayList<EngegmentModel> engagmentModelArrayList = new ArrayList<EngegmentModel>();
	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private Engagement engagementActivity;

	public EngagmentAsyncTask(Context context,
			ArrayList<EngegmentModel> engagmentModelArrayList,
			Engagement engagementActivity) {
		this.context = context;
		this.engagmentModelArrayList = engagmentModelArrayList;
		this.engagementActivity = engagementActivity;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Loading ...");
		progressDialog.setIndeterminate(true);
		// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	@Override
	protected ArrayList<EngegmentModel> doInBackground(String... params) {
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			// params[0] is the wedding id. It is read inside the try, so a call with no arguments
			// ends in the outer catch and returns the list unchanged.
			parameters.add(new BasicNameValuePair("wedding_id", params[0]));

			try {
				JSONObject engagmentJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.ENGEGMENT_URL,
						"POST", parameters);
				Log.d("json result ", engagmentJsonObject.toString());
				// Code 2 marks a single-record reply; any other code, or a missing key, adds
				// nothing. The list is not cleared first, so entries already in it are returned as
				// well.
				if (engagmentJsonObject.getInt("success") == 2) {
					engagmentModelArrayList.add(new EngegmentModel(
							engagmentJsonObject.getInt("engagement_party_id"),
							engagmentJsonObject.getString("engagement_party_vedio")));

				} else {
					Log.d("login result",
							" Didn't recieve any data from server ");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return engagmentModelArrayList;
	}

	@Override
	protected void onPostExecute(ArrayList<EngegmentModel> result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// An empty result, whether from a server code other than 2 or from a caught exception,
		// leaves the screen untouched and shows no message.
		if (result.size() > 0) {
			engagementActivity.setEngagmentModelArrayList(result);
			engagementActivity.playVedio();

		}
	}

}
