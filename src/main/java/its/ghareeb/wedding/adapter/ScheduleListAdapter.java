/*
 * Serves ScheduleModel entries to a list: position n maps to element n of the list given to the
 * constructor, which is kept as that same list. Each row is inflated anew, and Picasso loads the
 * entry's picture into it asynchronously.
 */
package its.ghareeb.wedding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import its.ghareeb.wedding.R;
import its.ghareeb.wedding.model.ScheduleModel;

import java.util.ArrayList;

/**
 * Row adapter for schedule entries: the entry's image and description.
 */
public class ScheduleListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ScheduleModel> scheduleModelList;

	public ScheduleListAdapter(Context context, ArrayList<ScheduleModel> scheduleModelList) {
		this.context = context;
		this.scheduleModelList = scheduleModelList;
	}

	@Override
	public int getCount() {
		return scheduleModelList.size();
	}

	@Override
	public Object getItem(int position) {
		return scheduleModelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not follow an entry if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused: every call inflates a new row.
		View view = inflater.inflate(R.layout.schedule_timer, parent, false);
		ImageView image = (ImageView) view.findViewById(R.id.list_image);
		TextView description = (TextView) view.findViewById(R.id.artist);

		// The text is set at once, while the picture shows up later when Picasso's load completes.
		Picasso.with(context).load(scheduleModelList.get(position).getSchedule_image_path()).into(image);
		description.setText(scheduleModelList.get(position).getSchedule_description());
		return view;
	}
}
