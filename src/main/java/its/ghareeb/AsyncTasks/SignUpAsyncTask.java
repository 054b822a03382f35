/*
 * Registers a new user account with the web service and tells the sign-up screen when it has been
 * created. The caller passes one SignUpModel, whose username, password, email and picture become
 * the form fields. doInBackground records the reply in a flag and always returns null.
 * onPostExecute reads the flag to show either a success toast followed by the activity's check
 * call, or an error toast.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.SignUpActivity;
import its.ghareeb.wedding.model.SignUpModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * async task used to register new user to system
 */
public class SignUpAsyncTask extends AsyncTask<SignUpModel, Void, Integer> {
    ProgressDialog progressDialog;
    JSONParser jsonParser = new JSONParser();
    Context context;
    /**
     * Starts false; only a success value of 1 sets it true, and that value alone leads to the
     * success path.
     */
    boolean flag;
    JSONArray jsonArray;
    SignUpModel signUp;
    String loginUsernam;
    String loginPassword;
    String message;
    SignUpActivity signUpActivity;
    public SignUpAsyncTask(Context context , SignUpActivity signUpActivity) {
        this.context = context;
        this.signUpActivity = signUpActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("creating account.. Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Integer doInBackground(SignUpModel... params) {
        // Only the first model passed to execute is used.
        signUp = params[0];
        List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        valuePairs.add(new BasicNameValuePair("user_name", signUp.getLoginUsername()));
        valuePairs.add(new BasicNameValuePair("user_password", signUp.getLoginPassword()));
        valuePairs.add(new BasicNameValuePair("user_email", signUp.getLoginEmail()));
        valuePairs.add(new BasicNameValuePair("user_picture", signUp.getLoginImage()));
        // The request and the log call run outside the try, so only the JSON reads below are
        // guarded by the catch.
        JSONObject jsonObject = new JSONParser().makeHttpRequest("https://weddingservice.example/smartwedding/InsertUser.php", "POST", valuePairs);
        Log.d("login", jsonObject.toString());

        try {
            int success = jsonObject.getInt("success");

            // The two tests overlap for 0: flag becomes false and then the else branch also logs
            // the error. A reply of 2 skips both assignments, keeps the default false, and logs
            // too.
            if (success == 0) {
                flag = false;

            }
            if (success == 1) {
                flag = true;

            } else {
                Log.e("JSON Data", "Didn't receive any data from server!");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The Integer result is unused; onPostExecute goes by the flag.
        return null;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (flag) {

            Toast.makeText(context, "Account Created successfuly .. try log in !", Toast.LENGTH_LONG).show();
            // check is called only after a successful sign-up, once the success toast is shown.
            signUpActivity.check();
        } else {
            Toast.makeText(context, "Error creating account.. please try again !", Toast.LENGTH_LONG).show();
        }
    }
}
