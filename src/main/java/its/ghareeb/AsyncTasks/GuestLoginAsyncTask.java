/*
 * Looks up a wedding by name for a guest and reports its couple and picture to StartActivity.
 * doInBackground posts the name and, on success code 2, appends one LoginModel built from the
 * reply to the caller-supplied list. onPostExecute hides the progress dialog and, when the list
 * holds anything, passes it to the activity and calls fillData. Unlike the invited login, this
 * task neither clears the list first nor tells the user about a failed lookup.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.StartActivity;
import its.ghareeb.wedding.model.LoginModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestLoginAsyncTask extends AsyncTask<String, Void, ArrayList<LoginModel>> {

	private ProgressDialog progressDialog;

	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private ArrayList<LoginModel> loginArrayList;
	private StartActivity startActivity;

	public GuestLoginAsyncTask(Context context,
			ArrayList<LoginModel> loginArrayList, StartActivity startActivity) {
		this.context = context;
		this.loginArrayList = loginArrayList;
		this.startActivity = startActivity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Loading...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	@Override
	protected ArrayList<LoginModel> doInBackground(String... params) {

		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			// The wedding name from params[0] is the only request field.
			parameters.add(new BasicNameValuePair("wedding_name", params[0]));

			// The request sits in the outer try, so a failure here, or a missing params[0], skips
			// parsing and returns the list as it was.
			JSONObject loginJsonObject = jsonParser.makeHttpRequest(
					WebServiceKeys.GUEST_LOGIN_URL, "POST", parameters);
			Log.d("result", loginJsonObject.toString());
			try {
				if (loginJsonObject.getInt("success") == 2) {
					loginArrayList
							.add(new LoginModel(loginJsonObject
									.getInt("wedding_id"), loginJsonObject
									.getString("bride_first_name"),
									loginJsonObject.getString("bride_last_name"),
									loginJsonObject.getString("groom_first_name"),
									loginJsonObject.getString("groom_last_name"),
									loginJsonObject.getString("wedding_master_picture")));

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

		return loginArrayList;

	}

	@Override
	protected void onPostExecute(ArrayList<LoginModel> result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The list is not cleared before the request, so a list that already held entries also
		// triggers fillData even when this lookup failed.
		if (result.size() > 0) {
			startActivity.setLoginArrayList(result);
			startActivity.fillData();
			

		}

	}
}
