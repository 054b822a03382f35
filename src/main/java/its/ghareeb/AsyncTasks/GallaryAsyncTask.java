/*
 * Loads all gallery images for a wedding id in the background and delivers them to the Gallary
 * screen. The task empties the caller's list, posts the id, appends one model per element of the
 * reply's data array, and returns that same list. onPostExecute then closes the progress dialog
 * and, if anything was added, gives the list to the screen and calls fillData. Callers pass the
 * wedding id as the first execute argument.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.homebuttons.Gallary;
import its.ghareeb.wedding.model.GallaryModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GallaryAsyncTask extends AsyncTask<String, Void, ArrayList<GallaryModel>> {

	private ProgressDialog progressDialog;

	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private ArrayList<GallaryModel> gallayArrayList;

	private Gallary gallaryActivity;

	public GallaryAsyncTask(Context context,
			ArrayList<GallaryModel> gallayArrayList, Gallary gallaryActivity) {
		this.context = context;
		this.gallayArrayList = gallayArrayList;
		this.gallaryActivity = gallaryActivity;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	@Override
	protected ArrayList<GallaryModel> doInBackground(String... params) {
		// Clears the caller's list on the worker thread, so old images are dropped before each
		// load even if the request then fails.
		gallayArrayList.clear();

		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("wedding_id", params[0]));

			try {
				JSONObject gallaryJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.GALLARY_URL,
						"POST", parameters);
				Log.d("gallary json", gallaryJsonObject.toString());
				// Code 1 marks an array reply under data; for example, a data array of three
				// objects yields three models in index order. A JSONException part way through
				// keeps the models already added.
				if (gallaryJsonObject.getInt("success") == 1) {
					JSONArray gallaryData = gallaryJsonObject
							.getJSONArray("data");
					for (int i = 0; i < gallaryData.length(); i++) {
						JSONObject json = gallaryData.getJSONObject(i);
						gallayArrayList.add(new GallaryModel(json
								.getInt("gallary_id"), json
								.getString("gallary_images")));
					}

				} else {
					Log.d("server error",
							"didn't recieve any data from server ");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gallayArrayList;

	}

	@Override
	protected void onPostExecute(ArrayList<GallaryModel> result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Nothing is shown to the user when the list is empty.
		if (result.size() > 0) {
			gallaryActivity.setGallaryModelArrayList(result);
			gallaryActivity.fillData();

		}

	}
}
