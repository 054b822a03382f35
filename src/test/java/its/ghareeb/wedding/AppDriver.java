package its.ghareeb.wedding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;

import backend.BackEnd;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared set-up of the tests: the back-end stand-in, started once per test class, the JVM proxies
 * and the trust in its key that point the app at it, and waiting for AsyncTask, Volley and Picasso results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    static final String SEED_FILES = "stubs/backend/files/";
    static BackEnd backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = BackEnd.start();
        pointAppAt(backEnd);
    }

    @AfterClass
    public static void stopBackEnd() throws Exception {
        backEnd.stop();
    }

    /** Lets the test's AsyncTasks finish on its own screens, not on the next test's. */
    @After
    public void finishBackgroundTasks() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pointAppAt(BackEnd backEnd) throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + backEnd.port());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + backEnd.securePort());
        HttpsURLConnection.setDefaultSSLSocketFactory(BackEnd.sslContext().getSocketFactory());
    }

    /** Runs the steps with the scheme ("http" or "https") leading nowhere, then points the app back. */
    static void unreachableOver(String scheme, Runnable steps) throws Exception {
        System.setProperty(scheme + ".proxyPort", "1");
        try {
            steps.run();
        } finally {
            pointAppAt(backEnd);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity that the given one starts, waited for. */
    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void assertStarts(Class<?> expected, Activity activity) {
        assertEquals(expected.getName(), nextStarted(activity).getComponent().getClassName());
    }

    static SharedPreferences loginData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LoginData", 0);
    }

    static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    static void type(Object screen, int id, String text) {
        EditText field = (EditText) (screen instanceof Dialog ? ((Dialog) screen).findViewById(id)
                : screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id));
        field.setText(text);
    }

    /** A row as the list's adapter binds it: a list shows only as many as fit the screen. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits until the list's adapter holds at least the given number of rows. */
    static AdapterView<?> rows(View screen, int listId, int count) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        return list;
    }

    static void waitForPicture(View image) {
        waitFor(() -> ((ImageView) image).getDrawable() != null);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the owner button and logs in with the dialog. */
    static void ownerLogin(StartActivity start, String name, String password) {
        start.findViewById(R.id.signUp_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.txtUsername, name);
        type(dialog, R.id.txtPassword, password);
        dialog.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in through StartActivity (as owner, or with the guest button) and opens MainActivity. */
    static MainActivity main(boolean owner) {
        StartActivity start = start();
        if (owner)
            ownerLogin(start, "sara-and-omar", "roses");
        else
            start.findViewById(R.id.guest_button).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(start)).setup().get();
    }

    /** Selects a tab and returns the page that the pager shows for it. */
    static Fragment page(MainActivity main, int index) {
        main.getActionBar().setSelectedNavigationItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    static LoginActivity userLogin(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.UserName, email);
        type(login, R.id.UserPassword, password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Answers the gallery picker that the activity started with a copy of a seed picture. */
    static File pickPicture(Activity activity) throws Exception {
        return pickPicture(activity, "1");
    }

    /** As above, with the item that the answer names: "nopath" lacks the file path, "none" has no row. */
    static File pickPicture(Activity activity, String item) throws Exception {
        File picture = new File(Files.createTempDirectory("picked").toFile(), "picked" + System.nanoTime() + ".png");
        Files.copy(Paths.get(SEED_FILES).resolve(new File(SEED_FILES).list()[0]), picture.toPath());
        Pictures.picked = picture;
        Robolectric.setupContentProvider(Pictures.class, "pictures");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://pictures/" + item)));
        return picture;
    }

    /** Fetches a URL that the app was given, through the stand-in. */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The gallery's answer: a row with each asked column, naming the picked file. */
    public static class Pictures extends ContentProvider {
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String item = uri.getLastPathSegment();
            String[] columns = item.equals("nopath") ? new String[] {"_display_name"} : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++)
                row[i] = columns[i].equals("_data") ? picked.getPath() : picked.getName();
            if (!item.equals("none"))
                cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
