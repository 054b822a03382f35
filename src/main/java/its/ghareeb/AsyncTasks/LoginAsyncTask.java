/*
 * Signs a user in with email and password and passes the resulting user record to LoginActivity.
 * doInBackground posts both credentials and, when the server answers with code 2, adds one
 * UserModel holding id, name and picture to the task's own list. onPostExecute hides the progress
 * dialog. It then either gives the list to the activity and calls fillData, or shows an
 * invalid-credentials toast.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.LoginActivity;
import its.ghareeb.wedding.model.UserModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginAsyncTask extends AsyncTask<String, Void, ArrayList<UserModel>> {

	private ProgressDialog progressDialog;

	private ArrayList<UserModel> userModel = new ArrayList<UserModel>();
	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private LoginActivity loginActivity;

	public LoginAsyncTask(Context context, LoginActivity loginActivity) {
		this.context = context;
		this.loginActivity = loginActivity;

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
	protected ArrayList<UserModel> doInBackground(String... params) {
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("user_email", params[0]));
			// execute must receive the email first and the password second. With fewer than two
			// arguments, the index error is caught by the outer catch, which leads to an empty
			// list and the toast.
			parameters.add(new BasicNameValuePair("user_password", params[1]));

			JSONObject loginJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.USERLOGIN_URL,
					"POST", parameters);
			try {
				// Any code other than 2, or a missing key, leaves the list empty.
				if (loginJsonObject.getInt("success") == 2) {
					userModel
							.add(new UserModel(loginJsonObject
									.getInt("user_id"), loginJsonObject
									.getString("user_name"),
									loginJsonObject.getString("user_picture")));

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

		return userModel;

	}

	@Override
	protected void onPostExecute(ArrayList<UserModel> result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Every failure path ends here with an empty list and the same message: a caught
		// exception, a parse error or a server code other than 2.
		if (result.size() > 0) {
			loginActivity.setUserModelArrayList(result);
			loginActivity.fillData();

		}else{
			Toast.makeText(context, "invalid user name or password", Toast.LENGTH_LONG).show();
		}

	}
}
