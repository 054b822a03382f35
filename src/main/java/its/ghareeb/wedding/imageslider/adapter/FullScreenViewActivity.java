/*
 * Shows images in a full-screen swipeable pager: the "from" extra picks the gallary or memories
 * list, each read from a static getter, and the integer "position" extra picks the page it opens
 * on.
 */
package its.ghareeb.wedding.imageslider.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import its.ghareeb.wedding.Memories;
import its.ghareeb.wedding.R;
import its.ghareeb.wedding.homebuttons.Gallary;

public class FullScreenViewActivity extends Activity {


	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);

		viewPager = (ViewPager) findViewById(R.id.pager);
		// This extra must be present, since a null value throws on equals; any value other than
		// the two below leaves the pager without an adapter.
		String fromwhere = getIntent().getStringExtra("from");

		if(fromwhere.equals("gallary")) {
			viewPager.setAdapter(new FullScreenGallaryAdapter(this,
					Gallary.getGallaryModelArrayList()));

			viewPager.setCurrentItem(getIntent().getExtras().getInt("position"));
		}

		if(fromwhere.equals("memories")){
			viewPager.setAdapter(new FullScreenMemoriesAdapter(this,
					Memories.getMemoriesModelArrayList()));

			viewPager.setCurrentItem(getIntent().getExtras().getInt("position"));
		}
	}
}
