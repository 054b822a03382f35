/*
 * Shows one wedding's schedule as a list and opens turn-by-turn navigation to an entry's
 * coordinates when it is tapped. onCreateView reads the stored wedding id and starts
 * ScheduleAsyncTask, passing it this fragment and the same list object the fragment reads later.
 * fillData binds that list to the ListView through a new ScheduleListAdapter. Taps index into the
 * list, so it must match what the adapter shows.
 */
package its.ghareeb.wedding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import its.ghareeb.AsyncTasks.ScheduleAsyncTask;
import its.ghareeb.wedding.adapter.ScheduleListAdapter;
import its.ghareeb.wedding.model.ScheduleModel;

import java.util.ArrayList;

public class Schedule extends Fragment implements AdapterView.OnItemClickListener {
    private ListView scheduleListView;
    private ScheduleListAdapter scheduleListAdapter;

    public ArrayList<ScheduleModel> getScheduleModelArrayList() {
        return scheduleModelArrayList;
    }

    public void setScheduleModelArrayList(ArrayList<ScheduleModel> scheduleModelArrayList) {
        this.scheduleModelArrayList = scheduleModelArrayList;
    }

    private ArrayList<ScheduleModel> scheduleModelArrayList = new ArrayList<ScheduleModel>();
    private static int save = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule, container, false);
        scheduleListView = (ListView) view.findViewById(R.id.list);
        scheduleListView.setOnItemClickListener(this);
        // The id comes from the "LoginData" preferences and falls back to 0 when absent. It is
        // sent as text, so a stored 12 becomes "12".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LoginData", Context.MODE_PRIVATE);
        new ScheduleAsyncTask(getActivity(), scheduleModelArrayList, this).execute(sharedPreferences.getInt("wedding_id", 0) + "");
        return view;
    }




    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The tapped position indexes the fragment's list directly, so an entry at latitude 30.1
        // and longitude 31.2 yields "google.navigation:q=30.1,31.2". startActivity throws if no
        // installed app handles that scheme.
        Intent navigation = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q="+scheduleModelArrayList.get(position).getSchedule_latitude()+","+scheduleModelArrayList.get(position).getSchedule_longitude()));
        startActivity(navigation);

    }

    /**
     * Builds a fresh adapter on each call from whatever list the getter returns at that moment,
     * including one swapped in through the setter. scheduleListView must already be set, so this
     * only works after onCreateView.
     */
    public void fillData() {

        scheduleListAdapter = new ScheduleListAdapter(getActivity(), getScheduleModelArrayList());
        scheduleListView.setAdapter(scheduleListAdapter);

    }
}
