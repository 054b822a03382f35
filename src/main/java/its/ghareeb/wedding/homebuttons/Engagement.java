package its.ghareeb.wedding.homebuttons;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import its.ghareeb.AsyncTasks.EngagmentAsyncTask;
import its.ghareeb.wedding.R;
import its.ghareeb.wedding.model.EngegmentModel;

import java.util.ArrayList;

/**
 * Plays the engagement video for the stored wedding id and keeps the playback position across
 * rotation.
 */
public class Engagement extends Activity {
	private ProgressDialog progressDialog;
	private VideoView myvideoview;
	private int position = 0;
	private MediaController mediaControls;
	private ArrayList<EngegmentModel> engagmentModelArrayList = new ArrayList<EngegmentModel>();

	public ArrayList<EngegmentModel> getEngagmentModelArrayList() {
		return engagmentModelArrayList;
	}

	public void setEngagmentModelArrayList(
			ArrayList<EngegmentModel> engagmentModelArrayList) {
		this.engagmentModelArrayList = engagmentModelArrayList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.engagement);
		SharedPreferences sharedPreferences = getSharedPreferences(
				"LoginData", Context.MODE_PRIVATE);
		// "wedding_id" falls back to 0 when nothing is stored, and it is passed as a decimal
		// string.
		new EngagmentAsyncTask(this, engagmentModelArrayList,Engagement.this).execute(""+ sharedPreferences.getInt("wedding_id", 0));
	}
	/**
	 * Plays the first entry's video, so the list must hold at least one entry. A failure to set
	 * the path is only logged, and the loading dialog stays up until onPrepared runs
	 * or the activity is destroyed.
	 */
	public void playVedio(){

		// One MediaController is created and then reused on later calls.
		if (mediaControls == null) {
			mediaControls = new MediaController(Engagement.this);
		}

		myvideoview = (VideoView) findViewById(R.id.video_view);
		progressDialog = new ProgressDialog(Engagement.this);
		progressDialog.setTitle("Loading video");
		progressDialog.setMessage("Loading...>>>>>");
		progressDialog.setCancelable(false);
		progressDialog.show();
		try {

			myvideoview.setMediaController(mediaControls);
			myvideoview
					.setVideoPath(getEngagmentModelArrayList().get(0).getEngagment_vedio());
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		myvideoview.requestFocus();

		myvideoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				progressDialog.dismiss();
				myvideoview.seekTo(position);
				// Position 0 means a fresh start, so playback begins. A restored position seeks
				// and stays paused.
				if (position == 0) {
					myvideoview.start();
				} else {
					myvideoview.pause();
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// The loading dialog may still show if the screen goes before the video is prepared.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	// When you change direction of phone, this method will be called.
	// It store the state of video (Current position)
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// The video view only exists once the video data has been loaded.
		if (myvideoview == null) {
			return;
		}
		// Store current position.
		savedInstanceState.putInt("Position", myvideoview.getCurrentPosition());
		myvideoview.pause();
	}

	// After rotating the phone. This method is called.
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Get saved position.
		position = savedInstanceState.getInt("Position");
		// If restore runs before playVedio, the position is applied later in onPrepared.
		if (myvideoview != null) {
			myvideoview.seekTo(position);
		}
	}
}
