/*
 * Binds each FeedItem to a newly inflated row. The name and status are shown as text, the time
 * stamp as a phrase relative to now, and the picture is either loaded by Picasso or hidden.
 */
package its.ghareeb.wedding.imageslider.adapter;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import its.ghareeb.wedding.R;
import its.ghareeb.wedding.data.FeedItem;

import java.util.List;

/**
 * Rows of the live-events feed: title, text, relative time and the image where there is one.
 */
public class FeedListAdapter extends BaseAdapter {

	private Activity activity;
	private List<FeedItem> feedItems;

	public FeedListAdapter(Activity activity, List<FeedItem> feedItems) {
		this.activity = activity;
		this.feedItems = feedItems;
	}

	@Override
	public int getCount() {
		return feedItems.size();
	}

	@Override
	public Object getItem(int location) {
		return feedItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.custom_event_list, parent, false);
		TextView name = (TextView) view.findViewById(R.id.name);
		TextView timestamp = (TextView) view.findViewById(R.id.timestamp);
		TextView statusMsg = (TextView) view.findViewById(R.id.txtStatusMsg);
		ImageView feedImageView = (ImageView) view.findViewById(R.id.feedImage1);

		FeedItem item = feedItems.get(position);
		name.setText(item.getName());
		statusMsg.setText(item.getStatus());
		// Measured against the current time, with seconds as the smallest unit; a stamp 90,000 ms
		// old reads "1 minute ago". A non-numeric stamp throws NumberFormatException here.
		timestamp.setText(DateUtils.getRelativeTimeSpanString(
				Long.parseLong(item.getTimeStamp()), System.currentTimeMillis(),
				DateUtils.SECOND_IN_MILLIS));

		// Only null hides the image view; since each row is inflated fresh, GONE never has to be
		// undone for a later item.
		if (item.getImge() != null) {
			Picasso.with(activity).load(item.getImge()).into(feedImageView);
		} else {
			feedImageView.setVisibility(View.GONE);
		}
		return view;
	}
}
