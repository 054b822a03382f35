/*
 * Sends a guest's wish for the wedding the user is logged into and then has the guest book reload.
 * The wish text is the only argument to execute. The wedding and user ids come from the LoginData
 * shared preferences, so a login must have stored them first. doInBackground sets a flag from the
 * server's reply, and onPostExecute either shows a success toast and asks the fragment to reload
 * or shows an error toast.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.Guest_book;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sending new guest wish to server when guest send wish form
 */
public class SendNewGuestWishAsyncTask extends AsyncTask<String, Void, Void> {
    private Context context;
    private ProgressDialog progressDialog;
    private JSONParser jsonParser = new JSONParser();
    /**
     * Stays false unless the server replies with success 1, so exceptions fall through to the
     * error toast.
     */
    boolean flag = false;
    Guest_book guestBookFragment;

    public SendNewGuestWishAsyncTask(Context context, Guest_book guestBookFragment) {
        this.context = context;
        this.guestBookFragment = guestBookFragment;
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
    protected Void doInBackground(String... params) {


        try {

            // Read on the worker thread while the request is built; both ids fall back to 0 when
            // the key is not stored.
            SharedPreferences pref = context.getSharedPreferences("LoginData", Context.MODE_PRIVATE);

            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("wedding_id", pref.getInt("wedding_id", 0) + ""));
            parameters.add(new BasicNameValuePair("user_id", pref.getInt("user_id", 0) + ""));
            // params[0] is the wish text, sent unchanged as the comment field.
            parameters.add(new BasicNameValuePair("comment", params[0]));
            String url_new_wish = "https://weddingservice.example/smartwedding/InsertNewGuestBook.php";
            JSONObject wishJsonObject = null;
            try {
                wishJsonObject = jsonParser.makeHttpRequest(url_new_wish, "POST", parameters);
                Log.d("json result ", wishJsonObject.toString());
                int success = wishJsonObject.getInt("success");

                // Only 1 counts as accepted; every other value, including 0, sets failure.
                if (success == 1) {

                    flag = true;
                } else {
                    flag = false;
                    Log.d("login result", " Didn't recieve any data from server ");


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        if (flag) {
            Toast.makeText(context, "your wish sent successfully", Toast.LENGTH_SHORT).show();
            // The fragment reloads only after a successful send, so the new wish can appear in the
            // list.
            guestBookFragment.reloadData();
        }
        if (!flag) {
            Toast.makeText(context, "error sending wish try again !!", Toast.LENGTH_SHORT).show();
        }

    }
}
