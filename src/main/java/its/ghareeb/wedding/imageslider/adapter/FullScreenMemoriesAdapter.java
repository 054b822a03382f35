/*
 * Reuses the parent's paging and page layout with another source: the count and image URL come
 * from the memories list, so the parent's gallery list is never read.
 */
package its.ghareeb.wedding.imageslider.adapter;

import android.app.Activity;

import its.ghareeb.wedding.model.MemoriesModel;

import java.util.ArrayList;

/**
 * The pages of FullScreenGallaryAdapter over the memories pictures.
 */
public class FullScreenMemoriesAdapter extends FullScreenGallaryAdapter {

	private ArrayList<MemoriesModel> memoriesModelArrayList;

	public FullScreenMemoriesAdapter(Activity activity,
			ArrayList<MemoriesModel> memoriesModelArrayList) {
		super(activity);
		this.memoriesModelArrayList = memoriesModelArrayList;
	}

	@Override
	public int getCount() {
		return memoriesModelArrayList.size();
	}

	@Override
	protected String getImage(int position) {
		return memoriesModelArrayList.get(position).getMemories_image();
	}
}
