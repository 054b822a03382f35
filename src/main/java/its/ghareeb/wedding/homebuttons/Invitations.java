/*
 * Shows a wedding invitation card. onCreate binds the header, the names, the date, time, year and
 * place text views and the image, then starts InvitationAsyncTask with the stored wedding_id.
 * fillData copies the first InvitationModel from the list into those views and loads the
 * invitation image with Picasso. Because fillData uses views bound in onCreate, it must run after
 * onCreate, and it also needs at least one entry in the list.
 */
package its.ghareeb.wedding.homebuttons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import its.ghareeb.AsyncTasks.InvitationAsyncTask;
import its.ghareeb.wedding.R;
import its.ghareeb.wedding.model.InvitationModel;

import java.util.ArrayList;

public class Invitations extends Activity {

	ImageView invitationImage;
	TextView  invitationHeader, Bride_name, Groom_name,Inv_title, Weeding_date,
			Weeding_time, Weeding_year, Weeding_place;
	/**
	 * Only the first entry is ever shown; setInvitationArrayList replaces the whole list.
	 */
	private ArrayList<InvitationModel> invitationArrayList = new ArrayList<InvitationModel>();
	public ArrayList<InvitationModel> getInvitationArrayList() {
		return invitationArrayList;
	}

	public void setInvitationArrayList(
			ArrayList<InvitationModel> invitationArrayList) {
		this.invitationArrayList = invitationArrayList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invitations);
		invitationImage = (ImageView) findViewById(R.id.invitation_image);
		invitationHeader = (TextView) findViewById(R.id.invitation_header);

		Bride_name = (TextView) findViewById(R.id.bride_name);
		Groom_name = (TextView) findViewById(R.id.groom_name);

		Inv_title = (TextView) findViewById(R.id.invitation_title);
		Weeding_date = (TextView) findViewById(R.id.weeding_date);
		Weeding_time = (TextView) findViewById(R.id.weeding_time);

		Weeding_year = (TextView) findViewById(R.id.weeding_year);
		Weeding_place = (TextView) findViewById(R.id.weeding_place);
		SharedPreferences sharedPreferences = getSharedPreferences(
				"LoginData", Context.MODE_PRIVATE);
		// A missing wedding_id defaults to 0 and is passed as its decimal string; unlike the other
		// screens, no list is handed to this task.
		new InvitationAsyncTask(this,Invitations.this).execute(""
				+ sharedPreferences.getInt("wedding_id", 0));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.invitations, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	public void fillData() {
		// get(0) throws IndexOutOfBoundsException if the list is empty when this runs.
		invitationHeader.setText(getInvitationArrayList().get(0).getInvitation_head_text());
		// The first and last names are joined with a single space, and the same is done for the
		// groom below.
		Bride_name.setText(getInvitationArrayList().get(0).getBride_first_name()+ " "
						+ getInvitationArrayList().get(0).getBride_last_name());
		Groom_name.setText(getInvitationArrayList().get(0).getGroom_first_name()+ " "
						+ getInvitationArrayList().get(0).getGroom_last_name());

		Inv_title.setText(getInvitationArrayList().get(0).getInvitation_request_text());
		Weeding_date.setText(getInvitationArrayList().get(0).getInvitation_day_text());
		Weeding_time.setText(getInvitationArrayList().get(0).getInvitation_time_text());

		Weeding_year.setText(getInvitationArrayList().get(0).getInvitation_year_text());
		Weeding_place.setText(getInvitationArrayList().get(0).getInvitation_place_text());
		// Picasso loads the image asynchronously, so the text fields fill before the picture
		// appears.
		Picasso.with(Invitations.this).load(getInvitationArrayList().get(0).getInvitation_image())
				.into(invitationImage);
		
	}
}
