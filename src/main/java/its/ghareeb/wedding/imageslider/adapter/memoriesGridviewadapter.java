/*
 * Grid cells over the memories list. Each click sends the tag "memories" to
 * FullScreenViewActivity, and the count, item and image URL all come from this list, so the
 * parent's gallery list is never read.
 */
package its.ghareeb.wedding.imageslider.adapter;

import android.app.Activity;

import its.ghareeb.wedding.model.MemoriesModel;

import java.util.ArrayList;

/**
 * The grid of GridViewImageAdapter over the memories pictures.
 */
public class memoriesGridviewadapter extends GridViewImageAdapter {

	private ArrayList<MemoriesModel> memoriesModelArrayList;

	public memoriesGridviewadapter(Activity activity, int imageWidth,
			ArrayList<MemoriesModel> memoriesModelArrayList) {
		super(activity, imageWidth, "memories");
		this.memoriesModelArrayList = memoriesModelArrayList;
	}

	@Override
	public int getCount() {
		return memoriesModelArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return memoriesModelArrayList.get(position);
	}

	@Override
	protected String getImage(int position) {
		return memoriesModelArrayList.get(position).getMemories_image();
	}
}
