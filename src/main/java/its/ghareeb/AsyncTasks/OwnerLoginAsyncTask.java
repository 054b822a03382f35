/*
 * Checks a wedding name and password against the web service and, on success, passes the owner's
 * wedding data to the start screen. The caller hands over a list that the task shares:
 * doInBackground empties it, fills it with at most one LoginModel, and returns that same list. A
 * flag set on the worker thread tells onPostExecute whether the server accepted the login.
 * onPostExecute then closes the dialog, passes on any data, and shows an error toast when the flag
 * is false.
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

/**
 * async task used to loggin owner to wedding
 */
public class OwnerLoginAsyncTask extends AsyncTask<String, Void, ArrayList<LoginModel>> {
    private Context context;
    /**
     * Shared with the caller rather than created here, so clearing or filling it also changes the
     * caller's list.
     */
    private ArrayList<LoginModel> loginArrayList;
    private ProgressDialog progressDialog;
    private JSONParser jsonParser = new JSONParser();
    private StartActivity startActivity;
    /**
     * Written by doInBackground and read by onPostExecute; it starts false, so a request that
     * throws before the success value is read is reported as a bad login.
     */
    boolean flag;

    public OwnerLoginAsyncTask(Context context, ArrayList<LoginModel> loginArrayList, StartActivity startActivity) {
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
        // Cleared first, so entries left from an earlier login cannot be mistaken for a new
        // result.
        loginArrayList.clear();
        try {

            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            // params[0] is the wedding name and params[1] the password, in that order.
            parameters.add(new BasicNameValuePair("wedding_name", params[0]));
            parameters.add(new BasicNameValuePair("wedding_password", params[1]));

            JSONObject loginJsonObject = jsonParser.makeHttpRequest(WebServiceKeys.OWNER_LOGIN_URL, "POST", parameters);
            Log.d("result", loginJsonObject.toString());
            {

                try {
                    int success = loginJsonObject.getInt("success");
                    // A success value of 2 accepts the login. The flag is set before the model is
                    // built, so a missing field that throws here leaves the flag true and the list
                    // empty, and then neither the handoff nor the error toast happens.
                    if (success == 2) {
                        flag = true;
                        loginArrayList.add(new LoginModel(loginJsonObject.getInt("wedding_id"), loginJsonObject.getString("bride_first_name"),loginJsonObject.getString("bride_last_name")
                                , loginJsonObject.getString("groom_first_name"),loginJsonObject.getString("groom_last_name"), loginJsonObject.getString("wedding_master_picture")));


                    } else {
                        flag = false;
                        Log.d("login result", " Didn't recieve any data from server ");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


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
        // The list is cleared only after ownerData has run, so that call still sees the entries.
        if (result.size() > 0) {
            startActivity.setLoginArrayList(result);
            startActivity.ownerData();
            loginArrayList.clear();
        }
            // Checked separately from the size test, so a rejected login shows the toast even
            // though the list is empty.
            if (!flag) {
                Toast.makeText(context, "invalid wedding name or password !! , please try again  ", Toast.LENGTH_LONG).show();
        }

    }
}
