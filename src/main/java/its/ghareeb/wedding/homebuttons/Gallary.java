/*
 * Shows the wedding's gallery images in a fixed-column grid. onCreate sizes the grid first, then
 * starts GallaryAsyncTask with the stored wedding_id. fillData builds a GridViewImageAdapter from
 * the list and the computed column width, so it must come after onCreate. The list is static, so
 * it is shared by every instance of this screen for the life of the process.
 */
package its.ghareeb.wedding.homebuttons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.GridView;

import its.ghareeb.AsyncTasks.GallaryAsyncTask;
import its.ghareeb.wedding.R;
import its.ghareeb.wedding.imageslider.adapter.GridViewImageAdapter;
import its.ghareeb.wedding.imageslider.helper.AppConstant;
import its.ghareeb.wedding.imageslider.helper.Utils;
import its.ghareeb.wedding.model.GallaryModel;

import java.util.ArrayList;

public class Gallary extends Activity {
	private Utils utils;
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private GridViewImageAdapter adapter;
	private GridView gridView;
	/**
	 * Set in InitilizeGridLayout and later handed to the adapter in fillData.
	 */
	private int columnWidth;

	/**
	 * Static, so a recreated activity sees entries left by an earlier instance.
	 */
	private static ArrayList<GallaryModel> gallaryModelArrayList = new ArrayList<GallaryModel>();

	public static ArrayList<GallaryModel> getGallaryModelArrayList() {
		return gallaryModelArrayList;
	}

	public void setGallaryModelArrayList(
			ArrayList<GallaryModel> gallaryModelArrayList) {
		// An instance method that writes the static field, which changes the list for every
		// instance.
		Gallary.gallaryModelArrayList = gallaryModelArrayList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gallary);

		gridView = (GridView) findViewById(R.id.grid_view);

		utils = new Utils(this);

		// Initilizing Grid View
		InitilizeGridLayout();
		imagePaths = utils.getFilePaths();
		SharedPreferences sharedPreferences = getSharedPreferences(
				"LoginData", Context.MODE_PRIVATE);
		// A missing wedding_id defaults to 0 and is sent as a decimal string, so 17 becomes "17".
		new GallaryAsyncTask(Gallary.this, gallaryModelArrayList, Gallary.this)
				.execute("" + sharedPreferences.getInt("wedding_id", 0));
	}

	private void InitilizeGridLayout() {
		// 8dp padding, three columns
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				AppConstant.GRID_PADDING, getResources().getDisplayMetrics());

		// The four paddings are the two outer edges plus the two gaps between three columns; for
		// example, 1080 px width and 24 px padding give (1080 − 96) / 3 = 328 px.
		columnWidth = (int) ((utils.getScreenWidth() - (4 * padding)) / AppConstant.NUM_OF_COLUMNS);
		gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps every column exactly columnWidth, so the padding arithmetic above still
		// fills the row.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);

	}

	public void fillData() {
		adapter = new GridViewImageAdapter(Gallary.this, columnWidth,
				getGallaryModelArrayList());
		gridView.setAdapter(adapter);
	}
}
