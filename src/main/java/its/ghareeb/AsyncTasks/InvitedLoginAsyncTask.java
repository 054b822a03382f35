/*
 * Checks a wedding name for an invited user and, on a match, hands the couple's details to
 * StartActivity. doInBackground clears the supplied list, posts the name, and records in flag
 * whether the server answered with code 2; in that case it adds one LoginModel. onPostExecute
 * closes the dialog, passes a non-empty list to the activity and calls fillData. It then shows an
 * error toast whenever flag is false.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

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

public class InvitedLoginAsyncTask extends AsyncTask<String, Void, ArrayList<LoginModel>> {

	private ProgressDialog progressDialog;
    /**
     * Defaults to false, so if the request or parse throws before the success check, the task
     * still reports an invalid name.
     */
    boolean flag;
	private ArrayList<LoginModel> loginArrayList = new ArrayList<LoginModel>();
	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private StartActivity startActivity;

	public InvitedLoginAsyncTask(Context context, ArrayList<LoginModel> loginArrayList,
			StartActivity startActivity) {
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
		loginArrayList.clear();
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("wedding_name", params[0]));


			JSONObject loginJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.INVITED_LOGIN_URL,
					"POST", parameters);
			Log.d("result", loginJsonObject.toString());
			try {
				if (loginJsonObject.getInt("success") == 2) {
					// flag is set before the fields are read. A reply with code 2 but a missing
					// key therefore leaves flag true and adds no model, so there is neither a
					// toast nor a callback.
					flag = true;
					loginArrayList
							.add(new LoginModel(loginJsonObject
									.getInt("wedding_id"), loginJsonObject
									.getString("bride_first_name"),
									loginJsonObject.getString("bride_last_name"),
									loginJsonObject.getString("groom_first_name"),
									loginJsonObject.getString("groom_last_name"),
									loginJsonObject.getString("wedding_master_picture")));

				}

				else {
					Log.d("login result",
							" Didn't recieve any data from server ");
					flag = false;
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
		if (result.size() > 0) {
			
			startActivity.setLoginArrayList(result);
			startActivity.fillData();
			// result is the same object as loginArrayList, so this also empties the list just
			// passed to setLoginArrayList; fillData has already run by then.
			loginArrayList.clear();
			
		}
		// Runs independently of the size check above, so a failed lookup always ends in the toast.
		if(flag == false){
			Toast.makeText(context, "invalid wedding name !! , please try again  ", Toast.LENGTH_LONG).show();
		}
	}

}
