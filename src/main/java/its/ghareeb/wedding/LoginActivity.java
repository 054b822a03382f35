/*
 * A login screen that checks the two fields are filled in and hands the credentials to
 * LoginAsyncTask. fillData is public and expects userModelArrayList to hold at least one user. It
 * commits that first user's id, name and image path, along with a logged-in flag, to the
 * SHARED_LOGIN preferences, then opens MainActivity and closes this screen. The "new user" text
 * opens SignUpActivity instead.
 */
package its.ghareeb.wedding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import its.ghareeb.AsyncTasks.LoginAsyncTask;
import its.ghareeb.SharedPreferenceKeys.SharedPreferenceKeys;
import its.ghareeb.wedding.model.UserModel;

import java.util.ArrayList;

public class LoginActivity extends Activity implements View.OnClickListener {

    private EditText UserName;
    private EditText UserPassword;
    private Button loginButton;
    private TextView Newuser;
    SharedPreferences sharedPreferences;

    SharedPreferences.Editor editor;
    /**
     * fillData reads only element 0. An empty list makes get(0) throw IndexOutOfBoundsException
     * before anything is committed.
     */
    private ArrayList<UserModel> userModelArrayList = new ArrayList<>();

    public ArrayList<UserModel> getUserModelArrayList() {
        return userModelArrayList;
    }

    public void setUserModelArrayList(ArrayList<UserModel> userModelArrayList) {
        this.userModelArrayList = userModelArrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        UserName = (EditText) findViewById(R.id.UserName);
        UserPassword = (EditText) findViewById(R.id.UserPassword);
        loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(this);
        Newuser = (TextView) findViewById(R.id.Newuser);
        Newuser.setOnClickListener(this);


        sharedPreferences = getSharedPreferences(SharedPreferenceKeys.SHARED_LOGIN, Context.MODE_PRIVATE);
        // One editor is created here and reused by fillData, so onCreate must run before fillData.
        editor = sharedPreferences.edit();
    }

    public void fillData(){
        editor.putBoolean(SharedPreferenceKeys.USER_LOGIN_STATUS, true);
        editor.putInt(SharedPreferenceKeys.USER_ID, getUserModelArrayList().get(0).getUserId());
        editor.putString(SharedPreferenceKeys.USER_NAME, getUserModelArrayList().get(0).getUserName());
        editor.putString(SharedPreferenceKeys.USER_IMAGE, getUserModelArrayList().get(0).getUserImagePath());
        // commit writes synchronously, so the entries are stored before MainActivity starts and
        // reads them.
        editor.commit();

        Intent LoginIntent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(LoginIntent);

        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // The email is checked before the password, so only one toast shows at a time. The
                // password is trimmed when sent but not when checked, so an all-space password
                // passes this check and is sent as "".
                if (UserName.getText().toString().equals(""))
                    Toast.makeText(this, "please enter your email ", Toast.LENGTH_LONG).show();
                else if (UserPassword.getText().toString().equals(""))
                    Toast.makeText(this, "please enter your password ", Toast.LENGTH_LONG).show();
                else {
                    new LoginAsyncTask(this,this)
                            .execute(UserName.getText().toString(), UserPassword.getText().toString().trim());
                }
                break;
            case R.id.Newuser:
                Intent newuser = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(newuser);
                break;
        }

    }
}
