/*
 * A home screen that shows the wedding's main picture and four buttons, each of which opens its
 * own activity. onCreateView loads the picture URL from the "LoginData" preferences with Picasso
 * and registers this fragment as the click listener for all four buttons. onClick then chooses the
 * target activity by the id of the view that was tapped.
 */
package its.ghareeb.wedding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import its.ghareeb.SharedPreferenceKeys.SharedPreferenceKeys;
import its.ghareeb.wedding.homebuttons.Engagement;
import its.ghareeb.wedding.homebuttons.Gallary;
import its.ghareeb.wedding.homebuttons.Invitations;
import its.ghareeb.wedding.homebuttons.Our_story;

public class Home extends Fragment implements View.OnClickListener {

    Button ourstory;
    Button gallary;
    Button invitation;
    Button engmnt_party;
    ImageView mainImage;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview =inflater.inflate(R.layout.home, container, false);

        // The literal is the same store name as SharedPreferenceKeys.SHARED_LOGIN. The field is
        // declared further down, which Java permits.
        sharedPreferences = getActivity().getSharedPreferences("LoginData", Context.MODE_PRIVATE);
        mainImage=(ImageView) rootview.findViewById(R.id.main_image);
        // The URL comes from WEDDING_MASTER_PICTURE, with null as the default when that entry was
        // never written.
        Picasso.with(getActivity())
                .load(sharedPreferences.getString(SharedPreferenceKeys.WEDDING_MASTER_PICTURE,null))
                .into(mainImage);
        ourstory = (Button) rootview.findViewById(R.id.ourstroy);
        gallary = (Button) rootview.findViewById(R.id.gallary);
        invitation = (Button) rootview.findViewById(R.id.invitation);
        engmnt_party = (Button) rootview.findViewById(R.id.engagement_party);

        // One listener serves all four buttons, so onClick has to tell them apart by view id.
        ourstory.setOnClickListener(this);
        gallary.setOnClickListener(this);
        invitation.setOnClickListener(this);
        engmnt_party.setOnClickListener(this);

        return rootview;
    }
    SharedPreferences sharedPreferences;
    @Override
    public void onClick(View v) {
        // Each of the four button ids maps to one activity. An id not listed here falls through
        // the switch and nothing happens.
        switch (v.getId()){
            case R.id.ourstroy:
                Intent story = new Intent(getActivity(),Our_story.class);
                startActivity(story);
                break;

            case R.id.gallary:
                Intent gallary = new Intent(getActivity(),Gallary.class);
                startActivity(gallary);
                break;
            case R.id.invitation:
                Intent invitation = new Intent(getActivity(),Invitations.class);
                startActivity(invitation);
                break;
            case R.id.engagement_party:
                Intent engmnt = new Intent(getActivity(),Engagement.class);
                startActivity(engmnt);
                break;
        }
    }
}
