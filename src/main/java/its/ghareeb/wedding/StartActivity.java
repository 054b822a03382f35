/*
 * Runs the first-launch login screen, or skips straight to MainActivity once the
 * "first_login_status" flag in the "LoginData" preferences is false. The owner button opens a
 * dialog that takes a username and password. The invited button opens a dialog that takes a
 * wedding name. The guest button starts its task at once. Each path starts a login async task with
 * this activity and the shared loginArrayList. fillData and ownerData copy the first LoginModel
 * into the preferences, clear the first-login flag, commit, then open MainActivity and finish;
 * ownerData also sets "is_owner".
 */
package its.ghareeb.wedding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import its.ghareeb.AsyncTasks.GuestLoginAsyncTask;
import its.ghareeb.AsyncTasks.InvitedLoginAsyncTask;
import its.ghareeb.AsyncTasks.OwnerLoginAsyncTask;
import its.ghareeb.wedding.model.LoginModel;

import java.util.ArrayList;

public class StartActivity extends Activity implements View.OnClickListener {

	private Button signUp_button, invited_button, guest_button;
	SharedPreferences sharedPreferences;
	/**
	 * Created once in onCreate and reused by both fillData and ownerData, which are the only
	 * places that commit it.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Passed by reference to every login task, and read only at index 0 by fillData and ownerData.
	 */
	private ArrayList<LoginModel> loginArrayList = new ArrayList<LoginModel>();

	public ArrayList<LoginModel> getLoginArrayList() {
		return loginArrayList;
	}

	public void setLoginArrayList(ArrayList<LoginModel> loginArrayList) {
		this.loginArrayList = loginArrayList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		// The other screens read "wedding_id" from this same "LoginData" file.
		sharedPreferences = getSharedPreferences("LoginData", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// The default of true means a fresh install with nothing stored yet shows the login
		// buttons.
		boolean firstLogin = sharedPreferences.getBoolean(
				"first_login_status", true);

		if (firstLogin == true) {
			intializeView();
		} else {
			// finish() after starting MainActivity removes this screen, so Back from MainActivity
			// does not come back to it.
			Intent LoginIntent = new Intent(StartActivity.this,
					MainActivity.class);
			startActivity(LoginIntent);
			finish();
		}
	}

	/**
	 * Runs only on first login, so the button fields stay null on the skip path, where no click
	 * can arrive.
	 */
	private void intializeView() {
		signUp_button = (Button) findViewById(R.id.signUp_button);
		invited_button = (Button) findViewById(R.id.invited_button);
		guest_button = (Button) findViewById(R.id.guest_button);
		signUp_button.setOnClickListener(this);
		invited_button.setOnClickListener(this);
		guest_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signUp_button:
			// custom dialog
			final Dialog login = new Dialog(StartActivity.this);
			login.setContentView(R.layout.login_dilog_groom);
			login.setTitle("Login to " + "Wedding Name");

			Button btnLogin = (Button) login.findViewById(R.id.btnLogin);
			Button btnCancel = (Button) login.findViewById(R.id.btnCancel);
			final EditText txtUsername = (EditText) login
					.findViewById(R.id.txtUsername);
			final EditText txtPassword = (EditText) login
					.findViewById(R.id.txtPassword);

			btnLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The trim only checks for emptiness; the untrimmed text goes to the task, so
					// "  bob " is sent with its spaces.
					if ((txtUsername.getText().toString().trim().length() > 0)
							&& (txtPassword.getText().toString().trim()
									.length() > 0)) {
						new OwnerLoginAsyncTask(StartActivity.this,
								loginArrayList,StartActivity.this)
								.execute(txtUsername.getText().toString(),
										txtPassword.getText().toString());
						// The dialog closes as soon as the task starts, not when it ends; on empty
						// input it stays open so the user can retry.
						login.dismiss();
					} else
						Toast.makeText(StartActivity.this,
								"Please enter Username and Password",
								Toast.LENGTH_LONG).show();
				}
			});

			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					login.dismiss();
				}
			});

			login.show();
			break;
		case R.id.invited_button:
			// custom dialog
			final Dialog invited = new Dialog(StartActivity.this);
			invited.setContentView(R.layout.login_invited_dilog);
			invited.setTitle("Enter Wedding Name");

			Button btnLoginInvited = (Button) invited
					.findViewById(R.id.btnLoginInvited);
			final EditText txtUsernameInvited = (EditText) invited
					.findViewById(R.id.txtUsernameInvited);

			btnLoginInvited.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (txtUsernameInvited.getText().toString().trim().length() > 0) {
						new InvitedLoginAsyncTask(StartActivity.this,
								loginArrayList,StartActivity.this).execute(txtUsernameInvited
										.getText().toString());
						// As with the owner dialog, this closes when the task starts, while empty
						// input leaves the dialog open.
						invited.dismiss();
					} else
						Toast.makeText(StartActivity.this,
								"Please enter wedding name ",
								Toast.LENGTH_LONG).show();
				}
			});

			invited.show();
			break;
		case R.id.guest_button:
			// The guest path sends the fixed string "guest" with no dialog and no user input.
			new GuestLoginAsyncTask(this, loginArrayList,StartActivity.this).execute("guest");
			break;

		}
	}

	public void fillData() {
		// Clearing this flag makes the next onCreate jump straight to MainActivity; any stored
		// "is_owner" value is left as it was.
		editor.putBoolean("first_login_status", false);
		// get(0) throws IndexOutOfBoundsException on an empty list, and any later entries are
		// ignored.
		editor.putInt("wedding_id", getLoginArrayList().get(0)
				.getWedding_id());
		editor.putString("bride_first_name", getLoginArrayList().get(0)
				.getBride_first_name());
		editor.putString("bride_last_name", getLoginArrayList().get(0)
				.getBride_last_name());
		editor.putString("groom_first_name", getLoginArrayList().get(0)
				.getGroom_first_name());
		editor.putString("groom_last_name", getLoginArrayList().get(0)
				.getGroom_last_name());
		editor.putString("wedding_master_picture", getLoginArrayList().get(0)
				.getWedding_master_picture());
		// commit writes synchronously, so the stored values are in place before MainActivity
		// starts and reads them.
		editor.commit();
		Intent LoginIntent = new Intent(StartActivity.this, MainActivity.class);
		startActivity(LoginIntent);
		finish();
	}
	/**
	 * Identical to fillData except that it also stores "is_owner" as true.
	 */
	public void ownerData(){
		editor.putBoolean("first_login_status", false);
		editor.putBoolean("is_owner", true);
		editor.putInt("wedding_id", getLoginArrayList().get(0)
				.getWedding_id());
		editor.putString("bride_first_name", getLoginArrayList().get(0)
				.getBride_first_name());
		editor.putString("bride_last_name", getLoginArrayList().get(0)
				.getBride_last_name());
		editor.putString("groom_first_name", getLoginArrayList().get(0)
				.getGroom_first_name());
		editor.putString("groom_last_name", getLoginArrayList().get(0)
				.getGroom_last_name());
		editor.putString("wedding_master_picture", getLoginArrayList().get(0)
				.getWedding_master_picture());
		editor.commit();
		Intent LoginIntent = new Intent(StartActivity.this, MainActivity.class);
		startActivity(LoginIntent);
		finish();
	}
}
