/*
 * A memories screen that shows wedding pictures in a fixed-width grid. onCreateView only inflates
 * the layout. onViewCreated sizes the grid, then starts MemoriesAsyncTask with the static model
 * list, this fragment and the wedding id from the "LoginData" preferences. fillData is public and
 * puts a memoriesGridviewadapter over that static list, using the column width computed earlier.
 */
package its.ghareeb.wedding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import its.ghareeb.AsyncTasks.MemoriesAsyncTask;
import its.ghareeb.SharedPreferenceKeys.SharedPreferenceKeys;
import its.ghareeb.wedding.imageslider.adapter.memoriesGridviewadapter;
import its.ghareeb.wedding.imageslider.helper.AppConstant;
import its.ghareeb.wedding.imageslider.helper.Utils;
import its.ghareeb.wedding.model.MemoriesModel;

import java.util.ArrayList;

public class Memories extends Fragment {

    // Declare variables
    private ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Static, so every Memories instance shares one list. The instance setter replaces this shared
     * field for all of them.
     */
    private static ArrayList<MemoriesModel> memoriesModelArrayList = new ArrayList<>();

    public static ArrayList<MemoriesModel> getMemoriesModelArrayList() {
        return memoriesModelArrayList;
    }

    public void setMemoriesModelArrayList(ArrayList<MemoriesModel> memoriesModelArrayList) {
        Memories.memoriesModelArrayList = memoriesModelArrayList;
    }

    private memoriesGridviewadapter adapter;
    private Utils utils;
    private GridView gridView;
    private int columnWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview =inflater.inflate(R.layout.memories, container, false);

        return rootview;
    }
    /**
     * Runs after onCreateView has returned the view, so the grid can be looked up here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.grid_view);
        utils = new Utils(getActivity());

        // Initilizing Grid View
        InitilizeGridLayout();

        imagePaths = utils.getFilePaths();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LoginData",Context.MODE_PRIVATE);
        // The wedding id is sent as a decimal string, or "0" when the key is missing.
        new MemoriesAsyncTask(getActivity(),memoriesModelArrayList,this)
                .execute(sharedPreferences.getInt(SharedPreferenceKeys.WEDDING_ID,0)+"");
    }


    /**
     * Converts GRID_PADDING from dp to pixels. The column width is the screen width minus four
     * padding widths, meaning two outer edges and two gaps between three columns, divided by
     * NUM_OF_COLUMNS. For example, with 8px padding on a 1080px screen and three columns, (1080 -
     * 32) / 3 = 349.33, which is truncated to 349.
     */
    private void InitilizeGridLayout() {
        Resources r = getResources();
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AppConstant.GRID_PADDING, r.getDisplayMetrics());

        // three columns with padding on both sides and between them
        columnWidth = (int) ((utils.getScreenWidth() - (4 * padding)) / AppConstant.NUM_OF_COLUMNS);

        gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps each column at exactly columnWidth instead of spreading leftover pixels
        // into the columns.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }

    /**
     * Replaces the adapter on every call. It relies on columnWidth already having been set by
     * InitilizeGridLayout.
     */
    public void fillData() {
        adapter = new memoriesGridviewadapter(getActivity(), columnWidth, getMemoriesModelArrayList());
        gridView.setAdapter(adapter);

    }
}
