/*
 * Shows a progress dialog the user cannot cancel, uploads one file path on a background thread
 * through JSONParser.uploadFile, then on the UI thread dismisses the dialog and calls uploaded().
 * The public constructor binds the sign-up upload URL and the SignUpActivity that uploaded() calls
 * back. The protected one lets a subclass choose another URL and override uploaded(). The server's
 * reply is only logged, so the next step runs whether the upload succeeded or not.
 */
package its.ghareeb.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import its.ghareeb.JSONP.JSONParser;
import its.ghareeb.wedding.SignUpActivity;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

/**
 * Uploads the picked picture to the server, then hands on to SignUpActivity.sendData(). The
 * picture is optional: with an empty path nothing is uploaded.
 */
public class UploadUserPictureAsyncTask extends AsyncTask<String, Void, Void> {
    private Context context;
    private ProgressDialog progressDialog;
    private JSONParser jsonParser = new JSONParser();
    private String uploadUrl;
    private SignUpActivity signUpActivity;

    public UploadUserPictureAsyncTask(Context context, SignUpActivity signUpActivity) {
        this(context, WebServiceKeys.UploadUserImage_URL);
        this.signUpActivity = signUpActivity;
    }

    /**
     * Leaves signUpActivity null, so a subclass using this constructor must override uploaded().
     */
    protected UploadUserPictureAsyncTask(Context context, String uploadUrl) {
        this.context = context;
        this.uploadUrl = uploadUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Uploading picture..please wait ...");
        progressDialog.setIndeterminate(false);
        // The user cannot leave while the upload runs; onPostExecute is the one place that
        // dismisses the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(String... params) {
        // Only params[0] is read, so execute() must be given at least one path; a null path throws
        // here.
        if (!params[0].equals(""))
            Log.d("upload result", jsonParser.uploadFile(uploadUrl, params[0]).toString());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // Runs even when nothing was uploaded or the upload failed, so the form is always sent
        // next.
        uploaded();
    }

    /**
     * Runs on the UI thread once the upload is over.
     */
    protected void uploaded() {
        signUpActivity.sendData();
    }
}
