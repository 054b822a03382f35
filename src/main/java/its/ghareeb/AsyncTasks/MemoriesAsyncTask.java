/*
 * Retrieves the memory images of a wedding and delivers them to the Memories screen. The caller's
 * list is cleared on the worker thread and the wedding id is posted. Each element of the reply's
 * data array becomes a MemoriesModel of id and image, and the same list is returned. onPostExecute
 * dismisses the progress dialog and, only if entries were added, gives the list to the screen and
 * calls fillData.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.Memories;
import its.ghareeb.wedding.model.MemoriesModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemoriesAsyncTask extends AsyncTask<String, Void, ArrayList<MemoriesModel>> {

	private ProgressDialog progressDialog;

	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private ArrayList<MemoriesModel> memoriesModelArrayList;
	private Memories memoriesActivity;

	public MemoriesAsyncTask(Context context, ArrayList<MemoriesModel> memoriesModelArrayList,
			Memories memoriesActivity) {
		this.context = context;
		this.memoriesModelArrayList = memoriesModelArrayList;
		this.memoriesActivity = memoriesActivity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		// Not cancelable and without a message; only onPostExecute removes it.
		progressDialog.show();

	}

	@Override
	protected ArrayList<MemoriesModel> doInBackground(String... params) {
		// Clearing before the request makes each run replace, not extend, the caller's list; it
		// stays empty on failure.
		memoriesModelArrayList.clear();
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("wedding_id", params[0]));

			try {
				JSONObject memoriesJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.MEMORIES_URL,
						"POST", parameters);
				Log.d("memories json", memoriesJsonObject.toString());
				// Code 1 signals a data array. For example, two elements give a two-entry list,
				// while an empty array gives none and so no callback.
				if (memoriesJsonObject.getInt("success") == 1) {
					JSONArray memoriesData = memoriesJsonObject.getJSONArray("data");
					for (int i = 0; i < memoriesData.length(); i++) {
						JSONObject json = memoriesData.getJSONObject(i);
						memoriesModelArrayList.add(new MemoriesModel(json
								.getInt("memories_id"), json
								.getString("memories_images")));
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

		return memoriesModelArrayList;
	}

	@Override
	protected void onPostExecute(ArrayList<MemoriesModel> result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// No error is shown when the list is empty, so the screen keeps its previous content.
		if (result.size() > 0) {
			memoriesActivity.setMemoriesModelArrayList(result);
			memoriesActivity.fillData();

		}
	}
}
