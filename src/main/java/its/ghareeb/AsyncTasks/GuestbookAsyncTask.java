/*
 * Downloads the guest-book comments of a wedding and passes them to the Guest_book screen. The
 * worker thread empties the supplied list, posts the wedding id, and adds one GuestbookModel per
 * element of the data array. Each model carries id, guest name, guest image, text and timestamp in
 * that order. onPostExecute closes the progress dialog and, only if at least one comment arrived,
 * hands the list over and calls fillData.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.Guest_book;
import its.ghareeb.wedding.model.GuestbookModel;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestbookAsyncTask extends AsyncTask<String, Void, ArrayList<GuestbookModel>> {

	private ProgressDialog progressDialog;

	private JSONParser jsonParser = new JSONParser();
	private Context context;
	private ArrayList<GuestbookModel> guestbookModelArrayList;

	private Guest_book guestbookFragment;

	public GuestbookAsyncTask(Context context,
			ArrayList<GuestbookModel> guestbookModelArrayList,
			Guest_book guestbookFragment) {
		this.context = context;
		this.guestbookModelArrayList = guestbookModelArrayList;
		this.guestbookFragment = guestbookFragment;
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
	protected ArrayList<GuestbookModel> doInBackground(String... params) {
		// Clearing first means a reload shows only the server's current comments; if the request
		// fails the list stays empty.
		guestbookModelArrayList.clear();

		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("wedding_id", params[0]));

			try {
				JSONObject guestbookJsonObject = jsonParser.makeHttpRequest(
						WebServiceKeys.GUEST_BOOK_URL, "POST", parameters);
				Log.d("gallary json", guestbookJsonObject.toString());
				// Success code 1 means the comments are in the data array; any other code logs and
				// returns the empty list.
				if (guestbookJsonObject.getInt("success") == 1) {
					JSONArray guestbookData = guestbookJsonObject
							.getJSONArray("data");
					for (int i = 0; i < guestbookData.length(); i++) {
						JSONObject json = guestbookData.getJSONObject(i);
						// Every field is required: an entry missing a key throws JSONException,
						// which ends the loop with only the earlier comments kept.
						guestbookModelArrayList.add(new GuestbookModel(json
								.getInt("guestbook_comment_id"), json
								.getString("guest_name"), json
								.getString("guest_image"), json
								.getString("guestbook_comment_text"), json
								.getString("guestbook_comment_timestamp")));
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
		return guestbookModelArrayList;

	}

	@Override
	protected void onPostExecute(ArrayList<GuestbookModel> result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// With no comments the screen is not told, so whatever it showed before stays.
		if (result.size() > 0) {
			guestbookFragment.setGuestbookModelArrayList(result);
			guestbookFragment.fillData();

		}

	}
}
