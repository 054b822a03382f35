/*
 * Fetches a wedding's invitation card text and image and passes them to the Invitations screen.
 * The task builds its own list and posts the wedding id. When the reply carries success code 2, it
 * adds one InvitationModel made from twelve top-level fields: id, image, six text blocks (head,
 * request, day, year, time, place), and the bride's and groom's first and last names.
 * onPostExecute dismisses the dialog and hands over the list only if it is non-empty.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.homebuttons.Invitations;
import its.ghareeb.wedding.model.InvitationModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationAsyncTask extends AsyncTask<String, Void, ArrayList<InvitationModel>> {

	private ProgressDialog progressDialog;

	/**
	 * Owned by this task rather than passed in, so each new task starts with an empty list and the
	 * screen receives a fresh object.
	 */
	private ArrayList<InvitationModel> invitationArrayList = new ArrayList<InvitationModel>();
	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private Invitations invitationsActivities;

	public InvitationAsyncTask(Context context, Invitations invitationsActivities) {
		this.context = context;
		this.invitationsActivities = invitationsActivities;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Loading ...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	@Override
	protected ArrayList<InvitationModel> doInBackground(String... params) {
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("wedding_id", params[0]));


			try {
				JSONObject invitationJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.INVITATION_URL,
						"POST", parameters);
				Log.d("json result ", invitationJsonObject.toString());
				// Code 2 marks a single-object reply; any other value logs and leaves the list
				// empty.
				int successResult = invitationJsonObject.getInt("success");
				if (successResult == 2) {
					// All twelve keys must be present; a missing one throws JSONException before
					// add runs, so the result stays empty.
					invitationArrayList
							.add(new InvitationModel(invitationJsonObject
									.getInt("invitation_id"), invitationJsonObject
									.getString("invitation_image"),
									invitationJsonObject
											.getString("invitation_head_text"),
									invitationJsonObject
											.getString("invitation_request_text"),
									invitationJsonObject
											.getString("invitation_day_text"),
									invitationJsonObject
											.getString("invitation_year_text"),
									invitationJsonObject
											.getString("invitation_time_text"),
									invitationJsonObject
											.getString("invitation_place_text"),
									invitationJsonObject
											.getString("bride_first_name"),
									invitationJsonObject
											.getString("bride_last_name"),
									invitationJsonObject
											.getString("groom_first_name"),
									invitationJsonObject
											.getString("groom_last_name")));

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

		
		return invitationArrayList;
	}

	
	@Override
	protected void onPostExecute(ArrayList<InvitationModel> result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// An empty list, from a failed request or an unexpected reply, leaves the screen without
		// invitation data and shows no message.
		if (result.size() > 0) {
			invitationsActivities.setInvitationArrayList(result);
			invitationsActivities.fillData();

		}
	}

}
