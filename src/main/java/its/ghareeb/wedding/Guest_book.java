/*
 * A guest-book screen that lists wishes for the current wedding and lets a logged-in user post a
 * new one. At view creation it reads login state and the wedding id from the "LoginData"
 * preferences, then starts GuestbookAsyncTask with the shared list and this fragment. fillData is
 * public and wraps whatever list getGuestbookModelArrayList returns in a new adapter. A touch on
 * the text field, or a send tap, takes an unregistered user to LoginActivity. Otherwise a
 * non-empty wish goes to SendNewGuestWishAsyncTask.
 */
package its.ghareeb.wedding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import its.ghareeb.AsyncTasks.GuestbookAsyncTask;
import its.ghareeb.AsyncTasks.SendNewGuestWishAsyncTask;
import its.ghareeb.SharedPreferenceKeys.SharedPreferenceKeys;
import its.ghareeb.wedding.adapter.GuestBookAdapter;
import its.ghareeb.wedding.model.GuestbookModel;

import java.util.ArrayList;

public class Guest_book extends Fragment implements View.OnClickListener{
    private ListView guestList;
    private EditText edit;
    private Button sendButton;
    /**
     * This instance is handed to GuestbookAsyncTask. fillData reads the field through the getter,
     * so the adapter shows whichever list the setter last installed.
     */
    private ArrayList<GuestbookModel> guestbookModelArrayList = new ArrayList<>();

    public ArrayList<GuestbookModel> getGuestbookModelArrayList() {
        return guestbookModelArrayList;
    }

    public void setGuestbookModelArrayList(ArrayList<GuestbookModel> guestbookModelArrayList) {
        this.guestbookModelArrayList = guestbookModelArrayList;
    }

    /**
     * Set only in onCreateView. A login finished later in LoginActivity has no effect here until
     * the view is created again.
     */
    boolean registerdUser;
    private ImageView userImage;
    private GuestBookAdapter guestBookAdapter;
    SharedPreferences sharedPreferences;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview =inflater.inflate(R.layout.geust_book, container, false);
        guestList = (ListView) rootview.findViewById(R.id.geust_list);
        edit = (EditText) rootview.findViewById(R.id.wish_edit);
        userImage = (ImageView) rootview.findViewById(R.id.user_iamge);
        sendButton = (Button) rootview.findViewById(R.id.send);
        sendButton.setOnClickListener(this);



        // The literal matches SharedPreferenceKeys.SHARED_LOGIN, so this reads the store that
        // LoginActivity writes.
        sharedPreferences = getActivity().getSharedPreferences("LoginData",Context.MODE_PRIVATE);
        registerdUser = sharedPreferences.getBoolean(SharedPreferenceKeys.USER_LOGIN_STATUS,false);


        // The avatar is loaded only for a logged-in user. Otherwise the ImageView keeps whatever
        // the layout gives it.
        if(registerdUser) {
            Picasso.with(getActivity())
                    .load(sharedPreferences.getString(SharedPreferenceKeys.USER_IMAGE, ""))
                    .into(userImage);
        }
        // Must run after sharedPreferences is assigned above, because reloadData reads the wedding
        // id from it.
        reloadData();
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An unregistered user's touch is consumed and sends them to login; a registered
                // user's touch reaches the field, which takes focus.
                if(!registerdUser){
                    Intent user = new Intent(getActivity(),LoginActivity.class);
                    startActivity(user);
                }
                return !registerdUser;
            }
        });
        return rootview;
    }
    /**
     * Builds a fresh adapter on every call instead of notifying the old one. It also empties the
     * input field, so the next wish starts blank.
     */
    public void fillData(){
        guestBookAdapter = new GuestBookAdapter(getActivity(),getGuestbookModelArrayList());
        guestList.setAdapter(guestBookAdapter);
        edit.setText("");
    }

    /**
     * The wedding id is sent as a decimal string. For example, stored 12 becomes "12", and a
     * missing key becomes "0".
     */
    public void reloadData(){

        new GuestbookAsyncTask(getActivity(),guestbookModelArrayList,this)
                .execute(sharedPreferences.getInt(SharedPreferenceKeys.WEDDING_ID,0)+"");
    }

    @Override
    public void onClick(View v) {
        // The empty check comes first, so an unregistered user with an empty field sees the toast
        // rather than the login screen. Whitespace-only text is not treated as empty.
        if(edit.getText().toString().equals(""))
            Toast.makeText(getActivity(),"please type your wish",Toast.LENGTH_SHORT).show();
        else if(!registerdUser){
            Intent user = new Intent(getActivity(),LoginActivity.class);
            startActivity(user);
        }
        else
            new SendNewGuestWishAsyncTask(getActivity(),this)
                    .execute(edit.getText().toString());
    }
}
