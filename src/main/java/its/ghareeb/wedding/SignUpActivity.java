/*
 * Collects a new account's name, email, password and optional profile picture, then registers the
 * account in two steps. Tapping sign-up validates the form and starts UploadUserPictureAsyncTask
 * with the chosen image path. sendData later reads the fields again and sends a SignUpModel
 * holding the picked image's name through SignUpAsyncTask, and check moves on to the login screen.
 * imagePath and imageName are shared state set only by onActivityResult, so both stay empty
 * strings when no picture is chosen.
 */
package its.ghareeb.wedding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import its.ghareeb.AsyncTasks.SignUpAsyncTask;
import its.ghareeb.AsyncTasks.UploadUserPictureAsyncTask;
import its.ghareeb.checkonnection.ConnectionDetector;
import its.ghareeb.wedding.imageslider.helper.Utils;
import its.ghareeb.wedding.model.SignUpModel;

import java.io.ByteArrayOutputStream;

public class SignUpActivity extends Activity implements android.view.View.OnClickListener {
    private Button signUp_button;
    private EditText textname, textemail, textpass, textrpass;
    private ImageButton uploadImage_imageButton;
    private Bitmap bitmap;
    private String userImage_string;
    private String imagePath = "";
    private String imageName = "";
    private String userName_string;
    private String password_string;
    private String rePassword_string;
    private String email_string;
    /**
     * Request code for the gallery pick; onActivityResult reacts only to results that carry this
     * value.
     */
    private static int RESULT_LOAD_IMAGE = 2;
    Uri outputFileUri;
    ConnectionDetector connectionDetector ;
    /**
     * Starts false and is set only by checkConnection, so once a check succeeds, later taps do not
     * check again.
     */
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        textname = (EditText) findViewById(R.id.textname);
        textemail = (EditText) findViewById(R.id.textemail);
        textpass = (EditText) findViewById(R.id.textpass);
        textrpass = (EditText) findViewById(R.id.textrpass);
        signUp_button = (Button) findViewById(R.id.signUp_button);
        uploadImage_imageButton = (ImageButton) findViewById(R.id.uploadImage_imageButton);
        signUp_button.setOnClickListener(this);
        uploadImage_imageButton.setOnClickListener(this);
    }


    public void pickImage(View v) {

        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();
            String[] picked = new Utils(this).getPickedImage(selectedImage);
            // A pick with no row, or without the path or name column, is ignored like a
            // cancelled one.
            if (picked == null)
                return;
            imagePath = picked[0];
            imageName = picked[1];
            // Decodes the picked file from its path and shows it as the button's background, so
            // the preview comes from the same path that is later uploaded.
            uploadImage_imageButton
                    .setBackground(new BitmapDrawable(getResources(), imagePath));
        }
    }


    public void showToast(Context context, int s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Only warns with a toast; it does not stop the caller.
     */
    private void checkConnection() {
        connectionDetector = new ConnectionDetector(this);
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (!isInternetPresent) {

            showToast(this, R.string.check_connection_available);

        }


    }


    /**
     * PNG is lossless, so the quality value 80 has no effect. Base64.DEFAULT inserts line breaks
     * into long output.
     */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadImage_imageButton:
                pickImage(uploadImage_imageButton);
                break;


            case R.id.signUp_button:

                // The connection warning does not block submission: validation and the upload
                // still run when offline.
                if (!isInternetPresent) {
                    checkConnection();

                }
                // Checks run in order and stop at the first failure: empty name, then empty
                // password, then a mismatched confirmation, which also clears both password
                // fields. Email is not checked.
                if (textname.getText().toString().equals("")) {
                    Toast.makeText(this, "please enter a user name!", Toast.LENGTH_LONG).show();
                } else if (textpass.getText().toString().equals("")) {
                    Toast.makeText(this, "please enter your password!", Toast.LENGTH_LONG).show();
                } else if (!textrpass.getText().toString().equals(textpass.getText().toString())) {
                    Toast.makeText(this, "password doesn't match !", Toast.LENGTH_LONG).show();
                    textpass.setText("");
                    textrpass.setText("");
                } else {
                    // The upload gets imagePath even when it is still "" because no picture was
                    // picked.
                    new UploadUserPictureAsyncTask(this, this).execute(imagePath);
                }
                break;

        }
    }

    public void sendData() {
        userName_string = textname.getText().toString();
        password_string = textpass.getText().toString();
        rePassword_string = textrpass.getText().toString();
        email_string = textemail.getText().toString();
        // The model carries only the file name, not the path; the confirmation password is read
        // but not included.
        SignUpModel signUp = new SignUpModel(userName_string, password_string, email_string, imageName);
        new SignUpAsyncTask(this, this).execute(signUp);

    }

    public void check() {


        // Opens the login screen and finishes this activity, so Back does not return to the
        // sign-up form.
        Intent signinIntent = new Intent(this, LoginActivity.class);
        startActivity(signinIntent);
        finish();


    }


}
