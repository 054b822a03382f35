/*
 * A PagerAdapter that builds each picture's page on demand. instantiateItem inflates the
 * full-screen layout, starts a Picasso load of getImage(position) and adds the page to the
 * container, and destroyItem removes it. The page view is also the key object, which
 * isViewFromObject checks by identity. Subclasses override getCount and getImage to page over
 * another list.
 */
package its.ghareeb.wedding.imageslider.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import its.ghareeb.wedding.R;
import its.ghareeb.wedding.model.GallaryModel;

import java.util.ArrayList;

/**
 * One full-screen page per picture; Close finishes the activity.
 */
public class FullScreenGallaryAdapter extends PagerAdapter {

	private Activity activity;
	private ArrayList<GallaryModel> gallaryModelArrayList;

	public FullScreenGallaryAdapter(Activity activity,
			ArrayList<GallaryModel> gallaryModelArrayList) {
		this.activity = activity;
		this.gallaryModelArrayList = gallaryModelArrayList;
	}

	/**
	 * Leaves the gallery list null, so a subclass using this constructor must override getCount
	 * and getImage.
	 */
	protected FullScreenGallaryAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return gallaryModelArrayList.size();
	}

	protected String getImage(int position) {
		return gallaryModelArrayList.get(position).getGallary_image();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View viewLayout = activity.getLayoutInflater().inflate(
				R.layout.layout_fullscreen_image, container, false);
		ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
		Button btnClose = (Button) viewLayout.findViewById(R.id.btnClose);

		Picasso.with(activity).load(getImage(position)).into(imgDisplay);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Close ends the hosting activity, not just the page.
				activity.finish();
			}
		});
		// The pager needs the page added here; the view returned is the object that destroyItem
		// later receives.
		container.addView(viewLayout);
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
