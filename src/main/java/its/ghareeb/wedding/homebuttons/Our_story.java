/*
 * Shows the couple's story page. onCreate binds the name, picture and description views, then
 * starts OurStoryAsyncTask with the stored wedding_id. fillData fills every view from the first
 * OurStoryModel in the list. It relies on those views already being bound and on the list holding
 * at least one entry.
 */
package its.ghareeb.wedding.homebuttons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import its.ghareeb.AsyncTasks.OurStoryAsyncTask;
import its.ghareeb.wedding.R;
import its.ghareeb.wedding.model.OurStoryModel;

import java.util.ArrayList;

public class Our_story extends Activity {
	private TextView Bride_name, Groom_name;
	private ImageView Bride_pic, Groom_pic;
	private TextView aboutBride, aboutGroom;
	private TextView story;
	/**
	 * Only index 0 is read; setOurStoryArrayList replaces the list outright.
	 */
	private ArrayList<OurStoryModel> ourStoryArrayList = new ArrayList<OurStoryModel>();
	public ArrayList<OurStoryModel> getOurStoryArrayList() {
		return ourStoryArrayList;
	}

	public void setOurStoryArrayList(
			ArrayList<OurStoryModel> ourStoryArrayList) {
		this.ourStoryArrayList = ourStoryArrayList;
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.our_story);
		SharedPreferences sharedPreferences = getSharedPreferences(
				"LoginData", Context.MODE_PRIVATE);
		Bride_name = (TextView) findViewById(R.id.bride_name);
		Groom_name = (TextView) findViewById(R.id.groom_name);
		
		Bride_pic = (ImageView) findViewById(R.id.bride_pic);
		Groom_pic = (ImageView) findViewById(R.id.groom_pic);
		
		aboutBride = (TextView) findViewById(R.id.about_bride);
		aboutGroom = (TextView) findViewById(R.id.about_groom);
		
		story = (TextView) findViewById(R.id.story);

		// The wedding_id defaults to 0 when none is stored and is sent as a decimal string; this
		// task is given no list.
		new OurStoryAsyncTask(Our_story.this, Our_story.this).execute(""+ sharedPreferences.getInt("wedding_id", 0));
	}
	
	public void fillData(){
		// Only the first names are used, with an "About " prefix, so a first name of "Ann" shows
		// "About Ann".
		Bride_name.setText("About "+getOurStoryArrayList().get(0).getBride_first_name());
		Groom_name.setText("About "+getOurStoryArrayList().get(0).getGroom_first_name());
		// The pictures load asynchronously through Picasso using the application context.
		Picasso.with(getApplicationContext()).load(getOurStoryArrayList().get(0).getBride_image()).into(Bride_pic);
		Picasso.with(getApplicationContext()).load(getOurStoryArrayList().get(0).getGroom_image()).into(Groom_pic);
		aboutBride.setText(getOurStoryArrayList().get(0).getBride_brief_description());
		aboutGroom.setText(getOurStoryArrayList().get(0).getGroom_brief_description());
		// get(0) is repeated for every field, so an empty list throws at the first one before any
		// view changes.
		story.setText(getOurStoryArrayList().get(0).getStory_text());

	}

}
