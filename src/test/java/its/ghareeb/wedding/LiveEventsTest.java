/*
 * Tests MainActivity's live-events page, pager index 3, and the Send_live form that adds an event
 * to it. The add image button is visible with main(true) and invisible with main(false), matching
 * the owner and non-owner test names. A sent event travels from the form to a toast and the form's
 * finish, and a freshly built MainActivity then lists it first. With no active network the page
 * shows an offline message instead of the list. The form's own checks are covered for an empty
 * title and for picture picks that carry no file path or no row.
 */
package its.ghareeb.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveEventsTest extends AppDriver {

    @Test
    public void ownerSeesTheAddButtonAndEveryEventNewestFirst() {
        View events = page(main(true), 3).getView();
        assertEquals(View.VISIBLE, events.findViewById(R.id.addimage).getVisibility());
        AdapterView<?> list = rows(events, R.id.list, 3);
        // The seed's events, after any that a test sent.
        int first = list.getAdapter().getCount() - 3;
        View cake = row(list, first), vows = row(list, first + 1);
        assertEquals("Cake time", text(cake, R.id.name));
        assertEquals("Five layers of lemon cake.", text(cake, R.id.txtStatusMsg));
        assertFalse(text(cake, R.id.timestamp).isEmpty());
        waitForPicture(cake.findViewById(R.id.feedImage1));
        assertEquals("Vows", text(vows, R.id.name));
        // An event without a picture hides its image view with GONE instead of leaving an empty
        // slot.
        assertEquals(View.GONE, vows.findViewById(R.id.feedImage1).getVisibility());
        assertEquals("Guests arriving", text(row(list, first + 2), R.id.name));
    }

    @Test
    public void ownerSendsAnEventWithItsImage() throws Exception {
        MainActivity main = main(true);
        View events = page(main, 3).getView();
        events.findViewById(R.id.addimage).performClick();
        // The form is built from the intent MainActivity started, so it receives whatever that
        // click put on the intent.
        Send_live form = Robolectric.buildActivity(Send_live.class, nextStarted(main)).setup().get();
        type(form, R.id.title, "Fireworks");
        type(form, R.id.dec, "Over the old town.");
        form.findViewById(R.id.upload_image).performClick();
        // The picked picture is what feedImage1 of the new event loads after the reopen below.
        pickPicture(form);
        form.findViewById(R.id.send_button).performClick();
        waitForToast("your event sent successfully");
        assertTrue(form.isFinishing());

        // A new MainActivity loads the list afresh; the new event must be row 0 of at least four.
        View reopened = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 3).getView();
        View fireworks = row(rows(reopened, R.id.list, 4), 0);
        assertEquals("Fireworks", text(fireworks, R.id.name));
        assertEquals("Over the old town.", text(fireworks, R.id.txtStatusMsg));
        waitForPicture(fireworks.findViewById(R.id.feedImage1));
    }

    @Test
    public void nonOwnersGetNoAddButtonAndNoNetworkGivesTheOfflinePage() {
        View events = page(main(false), 3).getView();
        assertEquals(View.INVISIBLE, events.findViewById(R.id.addimage).getVisibility());
        rows(events, R.id.list, 3);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the activity is built, so the page takes the offline
        // branch from its first load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View offline = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 3).getView();
        assertNull(offline.findViewById(R.id.list));
        // The offline page has no list; its first child holds the message.
        assertEquals("No connection: check your network and try again", ((TextView) ((ViewGroup) offline).getChildAt(0)).getText().toString());
    }

    @Test
    public void aPickWithoutAFilePathOrARowIsIgnored() throws Exception {
        // wedding_id 1 is saved as a login would save it, because this form is opened directly
        // without one.
        loginData().edit().putInt("wedding_id", 1).commit();
        Send_live form = Robolectric.buildActivity(Send_live.class).setup().get();
        type(form, R.id.title, "Cake");
        // As the test name says, a pick without a file path and one without a row are both
        // ignored, and the event is still sent.
        for (String item : new String[] {"nopath", "none"}) {
            form.findViewById(R.id.upload_image).performClick();
            pickPicture(form, item);
        }
        form.findViewById(R.id.send_button).performClick();
        waitForToast("your event sent successfully");
    }

    @Test
    public void anEmptyTitleSendsNothing() {
        Send_live form = Robolectric.buildActivity(Send_live.class).setup().get();
        type(form, R.id.dec, "No title.");
        // With no title the form only toasts: it stays open and shows no dialog, so nothing is
        // sent.
        form.findViewById(R.id.send_button).performClick();
        assertEquals("please enter the event title", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
