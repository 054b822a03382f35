/*
 * Runs the event form in two steps. The Send button starts UploadEventImageAsyncTask with the
 * current image path, and that task calls sendData when it ends. sendData reads the wedding id
 * from the login preferences and starts SendNewEventAsyncTask with a LiveEventModel.
 * onActivityResult sets the picked image's path and name; both stay empty strings until a pick
 * succeeds.
 */
package its.ghareeb.wedding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import its.ghareeb.AsyncTasks.SendNewEventAsyncTask;
import its.ghareeb.AsyncTasks.UploadEventImageAsyncTask;
import its.ghareeb.SharedPreferenceKeys.SharedPreferenceKeys;
import its.ghareeb.wedding.imageslider.helper.Utils;
import its.ghareeb.wedding.model.LiveEventModel;

/**
 * The owner's live-event form: a title, a description and an optional picture from the gallery.
 * The picture is uploaded first, and sendData sends the event.
 */
public class Send_live extends Activity implements View.OnClickListener {
    private EditText title, description;
    private ImageButton uploadImage;
    private Button sendButton;
    /**
     * An empty path means no picture, and the upload task skips it.
     */
    private String imagePath = "";
    private String imageName = "";
    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry it.
     */
    private static int RESULT_LOAD_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_live);
        title = (EditText) findViewById(R.id.title);
        description = (EditText) findViewById(R.id.dec);
        uploadImage = (ImageButton) findViewById(R.id.upload_image);
        sendButton = (Button) findViewById(R.id.send_button);
        uploadImage.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, keeps any earlier picture.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            String[] picked = new Utils(this).getPickedImage(data.getData());
            // A pick with no row, or without the path or name column, is ignored.
            if (picked == null)
                return;
            imagePath = picked[0];
            imageName = picked[1];
            // Shows the picked file on the button, decoded straight from its path.
            uploadImage.setImageDrawable(new BitmapDrawable(getResources(), imagePath));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_image:
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
                break;
            case R.id.send_button:
                // Only the title is required; the description may be empty.
                if (title.getText().toString().equals(""))
                    Toast.makeText(this, "please enter the event title", Toast.LENGTH_LONG).show();
                else
                    new UploadEventImageAsyncTask(this, this).execute(imagePath);
                break;
        }
    }

    public void sendData() {
        // A wedding id missing from the preferences is sent as 0.
        SharedPreferences sharedPreferences = getSharedPreferences(SharedPreferenceKeys.SHARED_LOGIN, MODE_PRIVATE);
        // Sends the picture's display name, not its path; it stays an empty string when no picture
        // was picked.
        new SendNewEventAsyncTask(this, this).execute(new LiveEventModel(
                sharedPreferences.getInt(SharedPreferenceKeys.WEDDING_ID, 0),
                title.getText().toString(), description.getText().toString(), imageName));
    }
}
