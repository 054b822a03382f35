/*
 * Tests user accounts: LoginActivity's email login and SignUpActivity's account creation with and
 * without a picture, along with its input checks and server errors. A successful login is checked
 * by the user values in loginData and by the MainActivity it starts. A sign-up ends by starting
 * LoginActivity and is then confirmed by logging in with the new account. unreachableOver cuts one
 * scheme for the length of a block, which shows the scheme a request uses. The signUp helper
 * builds a fresh form and fills all four fields, leaving every button click to the test.
 */
package its.ghareeb.wedding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserAccountTest extends AppDriver {

    @Test
    public void userLoginStoresTheUserAndOpensMain() throws Exception {
        // Plain http leads nowhere: the credentials reach the back end only over https.
        unreachableOver("http", () -> {
            LoginActivity login = userLogin("lina@example.com", "secret1");
            assertStarts(MainActivity.class, login);
            assertTrue(loginData().getBoolean("user_login_status", false));
            assertEquals(1, loginData().getInt("user_id", 0));
            assertEquals("Lina", loginData().getString("user_name", null));
            assertEquals("http://app-backend.example/smartwedding/lina.png", loginData().getString("user_image", null));
            assertTrue(login.isFinishing());
        });
    }

    @Test
    public void userLoginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = userLogin("", "secret1");
        assertEquals("please enter your email ", ShadowToast.getTextOfLatestToast());
        login = userLogin("lina@example.com", "");
        assertEquals("please enter your password ", ShadowToast.getTextOfLatestToast());
        // A wrong password is refused only after the server answers, so this toast is awaited,
        // while the two empty-field toasts appear before any request.
        login = userLogin("lina@example.com", "secret2");
        waitForToast("invalid user name or password");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login leaves no user_login_status behind.
        assertFalse(loginData().contains("user_login_status"));

        // The Newuser button on the same form leads to sign-up.
        login.findViewById(R.id.Newuser).performClick();
        assertStarts(SignUpActivity.class, login);
    }

    @Test
    public void signUpWithAPictureUploadsItAndCreatesTheAccount() throws Exception {
        SignUpActivity signUp = signUp("Nour", "nour@example.com", "pass1", "pass1");
        signUp.findViewById(R.id.uploadImage_imageButton).performClick();
        File picture = pickPicture(signUp);
        // Only http is cut while the sign-up is sent, so the picture upload and the account
        // creation have to succeed over https.
        unreachableOver("http", () -> {
            signUp.findViewById(R.id.signUp_button).performClick();
            waitForToast("Account Created successfuly .. try log in !");
        });
        assertStarts(LoginActivity.class, signUp);

        assertStarts(MainActivity.class, userLogin("nour@example.com", "pass1"));
        assertEquals("Nour", loginData().getString("user_name", null));
        String image = loginData().getString("user_image", null);
        // The stored image URL ends with the picked file's name, and fetching it returns the same
        // bytes, so the upload kept the file whole.
        assertEquals("http://app-backend.example/smartwedding/" + picture.getName(), image);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(image));
    }

    @Test
    public void signUpWithoutAPictureCreatesTheAccountOnceForAnEmail() {
        SignUpActivity signUp = signUp("Hadi", "hadi@example.com", "pass2", "pass2");
        signUp.findViewById(R.id.signUp_button).performClick();
        waitForToast("Account Created successfuly .. try log in !");
        assertStarts(LoginActivity.class, signUp);
        assertStarts(MainActivity.class, userLogin("hadi@example.com", "pass2"));

        // A second sign-up with the same email is refused even with a different password, and no
        // activity starts.
        SignUpActivity again = signUp("Hadi", "hadi@example.com", "pass3", "pass3");
        again.findViewById(R.id.signUp_button).performClick();
        waitForToast("Error creating account.. please try again !");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void signUpIgnoresAPickWithoutAFilePathOrARow() throws Exception {
        SignUpActivity signUp = signUp("Maha", "maha@example.com", "pass5", "pass5");
        // As in the live-events form, picks without a file path or without a row are ignored, and
        // the account is still created without a picture.
        for (String item : new String[] {"nopath", "none"}) {
            signUp.findViewById(R.id.uploadImage_imageButton).performClick();
            pickPicture(signUp, item);
        }
        signUp.findViewById(R.id.signUp_button).performClick();
        waitForToast("Account Created successfuly .. try log in !");
        assertStarts(LoginActivity.class, signUp);
    }

    @Test
    public void signUpWithTheBackEndUnreachableShowsTheError() throws Exception {
        // With https cut, the sign-up request cannot get through: the form shows its error and
        // starts nothing.
        unreachableOver("https", () -> {
            SignUpActivity signUp = signUp("Dana", "dana@example.com", "pass4", "pass4");
            signUp.findViewById(R.id.signUp_button).performClick();
            waitForToast("Error creating account.. please try again !");
            assertNull(shadowOf(signUp).getNextStartedActivity());
        });
    }

    @Test
    public void signUpChecksConnectionNameThenPasswordThenRepeat() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the form toasts a warning but still goes on to its field
        // checks, so the name check's toast is the latest one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SignUpActivity signUp = signUp("", "", "", "x");
        signUp.findViewById(R.id.signUp_button).performClick();
        assertTrue(ShadowToast.showedToast("No internet connection, please check your network"));
        // Checks run in the order name, password, repeat, and each click reports only the first
        // one that fails.
        assertEquals("please enter a user name!", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.textname, "Rami");
        signUp.findViewById(R.id.signUp_button).performClick();
        assertEquals("please enter your password!", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.textpass, "one");
        type(signUp, R.id.textrpass, "two");
        signUp.findViewById(R.id.signUp_button).performClick();
        assertEquals("password doesn't match !", ShadowToast.getTextOfLatestToast());
        // A mismatch clears both password fields, so the user must type both again.
        assertEquals("", text(signUp.getWindow().getDecorView(), R.id.textpass));
        assertEquals("", text(signUp.getWindow().getDecorView(), R.id.textrpass));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    /**
     * Each call builds a new form, so nothing typed in an earlier attempt carries over; the fields
     * are filled in the order name, email, password, repeat.
     */
    private static SignUpActivity signUp(String name, String email, String password, String repeat) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.textname, name);
        type(signUp, R.id.textemail, email);
        type(signUp, R.id.textpass, password);
        type(signUp, R.id.textrpass, repeat);
        return signUp;
    }
}
