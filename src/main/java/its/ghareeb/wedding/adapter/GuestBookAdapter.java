/*
 * Binds each GuestbookModel in the list to a custom_guest_list row. Each row shows the guest name
 * and comment, an image loaded through Picasso, and the comment time as relative text. The list is
 * kept by reference, so changes to it appear the next time rows are built. The row count is the
 * list size, and each item id is its position.
 */
package its.ghareeb.wedding.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import its.ghareeb.wedding.R;
import its.ghareeb.wedding.model.GuestbookModel;

import java.util.ArrayList;

public class GuestBookAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Stored as given, not copied, by the constructor.
	 */
	private ArrayList<GuestbookModel> guestbookModelList;

	public GuestBookAdapter(Context context,
			ArrayList<GuestbookModel> guestbookModelList) {
		this.context=context;
		this.guestbookModelList=guestbookModelList;
	}

	@Override
	public int getCount() {
		
		return guestbookModelList.size();
	}

	@Override
	public Object getItem(int position) {
		return guestbookModelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 View view;
		    
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
		        // A new row is inflated on every call and convertView is not reused; attachToRoot
		        // is false because the list view adds the row itself.
		        view = inflater.inflate(R.layout.custom_guest_list, parent, false);
		        TextView guest_name = (TextView)view.findViewById(R.id.guest_name);
		        TextView guest_content = (TextView)view.findViewById(R.id.guest_contents);
		        TextView guest_date = (TextView)view.findViewById(R.id.guest_date);
		        ImageView guest_image = (ImageView)view.findViewById(R.id.guest_image) ;
		        
		        guest_name.setText(guestbookModelList.get(position).getGuestName());
		        guest_content.setText(guestbookModelList.get(position).getGuestComment());
		        // Picasso loads the image asynchronously, so the row can appear before its
		        // picture.
		        Picasso.with(context).load(guestbookModelList.get(position).getGuestImage()).into(guest_image);
		        // The timestamp string is parsed as epoch milliseconds, and non-numeric text
		        // throws NumberFormatException. A resolution of one second lets a 30-second-old
		        // comment read "30 seconds ago" rather than "0 minutes ago".
		        CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(
		        		Long.parseLong(guestbookModelList.get(position).getCommentTimeStamp()), System.currentTimeMillis(),
		                DateUtils.SECOND_IN_MILLIS);
		        guest_date.setText(timeAgo);
		        
		    return view;
	}

}
