/*
 * Builds square image cells for a GridView, reusing a recycled cell when the grid passes one, and
 * loads each picture with Picasso from getImage(position). A tap on a cell starts
 * FullScreenViewActivity with two extras, the source tag "from" and the tapped position.
 * Subclasses pass their own tag through the protected constructor and override getCount, getItem
 * and getImage to read another list.
 */
package its.ghareeb.wedding.imageslider.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import its.ghareeb.wedding.model.GallaryModel;

import java.util.ArrayList;

/**
 * Square grid cells of the given width; a tap opens FullScreenViewActivity at that position.
 */
public class GridViewImageAdapter extends BaseAdapter {

	private Activity activity;
	private int imageWidth;
	private String from;
	private ArrayList<GallaryModel> gallaryModelArrayList;

	public GridViewImageAdapter(Activity activity, int imageWidth,
			ArrayList<GallaryModel> gallaryModelArrayList) {
		this(activity, imageWidth, "gallary");
		this.gallaryModelArrayList = gallaryModelArrayList;
	}

	/**
	 * "from" tells FullScreenViewActivity which list the position belongs to.
	 */
	protected GridViewImageAdapter(Activity activity, int imageWidth, String from) {
		// gallaryModelArrayList stays null on this path, so a subclass must override getCount,
		// getItem and getImage.
		this.activity = activity;
		this.imageWidth = imageWidth;
		this.from = from;
	}

	@Override
	public int getCount() {
		return gallaryModelArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return gallaryModelArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected String getImage(int position) {
		return gallaryModelArrayList.get(position).getGallary_image();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A new cell gets its square size and crop once; a recycled cell already has them.
		if (convertView == null) {
			imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new GridView.LayoutParams(imageWidth, imageWidth));
		} else {
			imageView = (ImageView) convertView;
		}
		// Picasso cancels an earlier load into the same ImageView, so a recycled cell does not end
		// up showing its old picture.
		Picasso.with(activity).load(getImage(position)).into(imageView);

		// The listener is replaced on every bind, so a recycled cell opens its current position,
		// which the listener captures as a final value.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, FullScreenViewActivity.class);
				intent.putExtra("from", from);
				intent.putExtra("position", position);
				activity.startActivity(intent);
			}
		});
		return imageView;
	}
}
