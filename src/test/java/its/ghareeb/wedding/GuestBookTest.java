/*
 * Robolectric tests of MainActivity's guest-book page, pager index 1. The first test reads the
 * seeded wishes and the picture in the second row. The second test logs a user in, types and sends
 * a wish, and then finds it in the reloaded list under that user's name. The third test shows that
 * an empty wish is refused and that, without a user login, both sending and touching the field
 * open LoginActivity.
 */
package its.ghareeb.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GuestBookTest extends AppDriver {

    @Test
    public void listsTheWeddingsWishes() {
        // The list is read only after rows has it reach the given row count of 3, so the row
        // lookups below do not see a half-filled adapter.
        AdapterView<?> list = rows(page(main(false), 1).getView(), R.id.geust_list, 3);
        View first = row(list, 0), second = row(list, 1);
        assertEquals("Lina", text(first, R.id.guest_name));
        assertEquals("So happy for you, Maya and Adam!", text(first, R.id.guest_contents));
        assertEquals("Karim", text(second, R.id.guest_name));
        assertEquals("Best food at any wedding ever.", text(second, R.id.guest_contents));
        assertFalse(text(second, R.id.guest_date).isEmpty());
        // Only the second wish's picture is awaited; nothing is checked for the first row's image.
        waitForPicture(second.findViewById(R.id.guest_image));
    }

    @Test
    public void loggedInUserSendsAWishThatIsListedAfterTheReload() {
        assertStarts(MainActivity.class, userLogin("lina@example.com", "secret1"));
        View guestBook = page(main(false), 1).getView();
        waitForPicture(guestBook.findViewById(R.id.user_iamge));
        AdapterView<?> list = rows(guestBook, R.id.geust_list, 3);
        View field = guestBook.findViewById(R.id.wish_edit);
        // Moving focus to the list first means the assertion after the touch can only pass if the
        // touch itself gave the field focus.
        list.requestFocus();
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(field.hasFocus());
        type(guestBook, R.id.wish_edit, "Dance all night!");
        guestBook.findViewById(R.id.send).performClick();
        // The toast only confirms the send; the list changes later, when the reload refills it.
        waitForToast("your wish sent successfully");
        // The reload's fillData clears the field once the list is complete.
        waitFor(() -> text(guestBook, R.id.wish_edit).isEmpty());
        // The new wish is taken from the last row, since the list may already hold more than the
        // three seeded wishes.
        View wish = row(list, list.getAdapter().getCount() - 1);
        assertEquals("Dance all night!", text(wish, R.id.guest_contents));
        assertEquals("Lina", text(wish, R.id.guest_name));
    }

    @Test
    public void wishNeedsTextAndALoggedInUser() {
        MainActivity main = main(false);
        View guestBook = page(main, 1).getView();
        // An empty field is refused with a toast before any login check, so no activity starts
        // until text is typed.
        guestBook.findViewById(R.id.send).performClick();
        assertEquals("please type your wish", ShadowToast.getTextOfLatestToast());
        type(guestBook, R.id.wish_edit, "Congratulations!");
        guestBook.findViewById(R.id.send).performClick();
        assertStarts(LoginActivity.class, main);

        // Without a user login, a touch on the field also leads to LoginActivity; the null check
        // then shows that nothing further was started.
        guestBook.findViewById(R.id.wish_edit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertStarts(LoginActivity.class, main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
