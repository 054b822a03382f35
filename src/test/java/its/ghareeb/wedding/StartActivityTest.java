/*
 * Tests StartActivity, the first screen: its three login buttons, the direct forward to
 * MainActivity once a login is saved, and the owner, invited and guest logins. Each successful
 * login is checked both by the MainActivity it starts and by what it writes to loginData():
 * wedding_id, names, the master picture, is_owner and first_login_status. The last test goes
 * through each refusal path and then checks that nothing was started and that no wedding_id was
 * saved.
 */
package its.ghareeb.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartActivityTest extends AppDriver {

    @Test
    public void firstStartShowsTheThreeLoginButtons() {
        StartActivity start = start();
        View screen = start.getWindow().getDecorView();
        assertEquals("Owner login", text(screen, R.id.signUp_button));
        assertEquals("Invited login", text(screen, R.id.invited_button));
        assertEquals("Guest login", text(screen, R.id.guest_button));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void savedLoginForwardsToMainActivity() {
        // first_login_status false is what a finished login leaves behind, as the owner test
        // asserts, so start() has to forward to MainActivity and finish.
        loginData().edit().putBoolean("first_login_status", false).commit();
        StartActivity start = start();
        assertStarts(MainActivity.class, start);
        assertTrue(start.isFinishing());
    }

    @Test
    public void ownerLoginStoresTheWeddingAsOwner() {
        StartActivity start = start();
        // The owner login saves wedding 1 with is_owner true and turns first_login_status off.
        ownerLogin(start, "sara-and-omar", "roses");
        assertStarts(MainActivity.class, start);
        SharedPreferences data = loginData();
        assertEquals(1, data.getInt("wedding_id", 0));
        assertEquals("Sara", data.getString("bride_first_name", null));
        assertEquals("Khalil", data.getString("groom_last_name", null));
        assertEquals("http://app-backend.example/smartwedding/couple.png", data.getString("wedding_master_picture", null));
        assertTrue(data.getBoolean("is_owner", false));
        assertFalse(data.getBoolean("first_login_status", true));
    }

    @Test
    public void invitedLoginStoresTheNamedWedding() {
        StartActivity start = start();
        start.findViewById(R.id.invited_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The invited login asks only for the wedding name; it saves the same wedding 1 but with
        // is_owner false.
        type(dialog, R.id.txtUsernameInvited, "sara-and-omar");
        dialog.findViewById(R.id.btnLoginInvited).performClick();
        assertStarts(MainActivity.class, start);
        assertEquals(1, loginData().getInt("wedding_id", 0));
        assertEquals("Omar", loginData().getString("groom_first_name", null));
        assertFalse(loginData().getBoolean("is_owner", false));
    }

    @Test
    public void guestLoginStoresTheGuestWedding() {
        StartActivity start = start();
        start.findViewById(R.id.guest_button).performClick();
        assertStarts(MainActivity.class, start);
        // The guest button needs no input and selects wedding 2.
        assertEquals(2, loginData().getInt("wedding_id", 0));
        assertEquals("Maya", loginData().getString("bride_first_name", null));
        assertFalse(loginData().getBoolean("first_login_status", true));
    }

    @Test
    public void loginsRefuseEmptyFieldsAndUnknownWeddings() {
        StartActivity start = start();
        // A username of a single space is refused like an empty one, right away and without a
        // request.
        ownerLogin(start, " ", "roses");
        assertEquals("Please enter Username and Password", ShadowToast.getTextOfLatestToast());
        ownerLogin(start, "sara-and-omar", "lilies");
        // A wrong password is refused only after the server answers, so this toast has to be
        // awaited, unlike the empty-field toast above.
        waitForToast("invalid wedding name or password !! , please try again  ");

        start.findViewById(R.id.invited_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnLoginInvited).performClick();
        assertEquals("Please enter wedding name ", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.txtUsernameInvited, "nobody-and-noone");
        dialog.findViewById(R.id.btnLoginInvited).performClick();
        waitForToast("invalid wedding name !! , please try again  ");

        // After all four refusals no activity was started and no wedding_id was saved.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(loginData().contains("wedding_id"));
    }
}
