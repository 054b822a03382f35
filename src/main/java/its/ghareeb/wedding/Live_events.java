/*
 * A live-events feed for the current wedding, posted to the backend with Volley and shown through
 * FeedListAdapter. With an active network, onCreateView builds the list and an empty feedItems
 * list shared with the adapter, then queues a POST carrying wedding_id. The response listener
 * hands the JSON to parseJsonFeed, which appends items to the shared list and notifies the
 * adapter. Without a network only the offline layout is shown and no request is made. Only an
 * owner sees the add-image button, which opens Send_live.
 */
package its.ghareeb.wedding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import its.ghareeb.SharedPreferenceKeys.SharedPreferenceKeys;
import its.ghareeb.wedding.app.AppController;
import its.ghareeb.wedding.app.CustomRequest;
import its.ghareeb.wedding.data.FeedItem;
import its.ghareeb.wedding.imageslider.adapter.FeedListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Live_events extends Fragment implements View.OnClickListener{

    /**
     * Read from IS_OWNER_LOGIN on each onCreateView. It decides whether the add-image button is
     * visible.
     */
    boolean isOwner;
    private static final String TAG = Live_events.class.getSimpleName();
    private ListView listView;
    private FeedListAdapter listAdapter;
    private List<FeedItem> feedItems;
    ImageButton addimage;
    private String URL_FEED = "http://app-backend.example/smartwedding/LiveEvents.php";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview;
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LoginData",Context.MODE_PRIVATE);
        isOwner = sharedPreferences.getBoolean(SharedPreferenceKeys.IS_OWNER_LOGIN,false);
        // In the offline branch listView, listAdapter, feedItems and addimage are never assigned.
        // No request is queued, so parseJsonFeed cannot run against them.
        if (isNetworkConnected()) {
            rootview = inflater.inflate(R.layout.live_events, container, false);
            addimage = (ImageButton) rootview.findViewById(R.id.addimage);
            listView = (ListView) rootview.findViewById(R.id.list);

            // The adapter holds this same list, so parseJsonFeed can append to it and call
            // notifyDataSetChanged without building a new adapter.
            feedItems = new ArrayList<FeedItem>();

            listAdapter = new FeedListAdapter(getActivity(), feedItems);
            listView.setAdapter(listAdapter);
            // INVISIBLE hides the button but keeps its layout space, and a hidden view receives no
            // clicks even though the listener is still attached below.
            if(!isOwner)
                addimage.setVisibility(View.INVISIBLE);
            addimage.setOnClickListener(this);

            // making fresh volley request and getting json
            HashMap<String, String> params = new HashMap<String, String>();
            // Sent as a string form field. For example, stored 7 becomes "7", and a missing key
            // becomes "0".
            params.put("wedding_id", ""+sharedPreferences.getInt(SharedPreferenceKeys.WEDDING_ID, 0));
            CustomRequest jsonReq = new CustomRequest(Request.Method.POST,
                    URL_FEED, params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    VolleyLog.d(TAG, "Response: " + response.toString());
                    if (response != null) {
                        parseJsonFeed(response);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged. The list stays empty and the user is not told.
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                }
            });

            // Adding request to volley request queue
            AppController.getInstance().addToRequestQueue(jsonReq);
        }
        else{
            rootview =inflater.inflate(R.layout.offlinemode, container, false);
        }
        return rootview;
    }
    /**
     * Parsing json reponse and passing the data to feed view list adapter
     * */
    private void parseJsonFeed(JSONObject response) {
        try {
            // The response must look like {"data":[...]}. Each element needs an int "id" and
            // string "title", "status" and "timestamp", while "image" may be absent or JSON null.
            JSONArray feedArray = response.getJSONArray("data");

            // A JSONException partway through ends the loop. Items added before it stay in
            // feedItems, but the adapter is not notified of them.
            for (int i = 0; i < feedArray.length(); i++) {
                JSONObject feedObj = (JSONObject) feedArray.get(i);

                FeedItem item = new FeedItem();
                item.setId(feedObj.getInt("id"));
                item.setName(feedObj.getString("title"));

                // Image might be null sometimes
                String image = feedObj.isNull("image") ? null : feedObj
                        .getString("image");
                item.setImge(image);
                item.setStatus(feedObj.getString("status"));
                item.setTimeStamp(feedObj.getString("timestamp"));
                feedItems.add(item);
            }

            // notify data changes to list adapater
            listAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true whenever any active network info exists. It does not check whether that network
     * is actually connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        } else
            return true;
    }

    @Override
    public void onClick(View v) {
        // Only the add-image button is handled. Any other id is ignored.
        switch (v.getId()){
            case R.id.addimage:
                Intent add = new Intent(getActivity(),Send_live.class);
                startActivity(add);
                break;
        }
    }
}
