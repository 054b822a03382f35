/*
 * Tests MainActivity's five action-bar tabs and their pager pages, plus the screens reached from
 * them: the four Home buttons, the full-screen picture viewer opened from the Gallary and Memories
 * grids, and a Schedule entry's navigation intent. Robolectric does not run an activity that a
 * click starts, so each test takes the started intent with nextStarted and builds the target
 * activity from it. Content arrives after the screens are built, so values are read only after
 * waitFor or waitForPicture conditions hold. Both grid tests share tapThirdAndClose, which checks
 * the "from" extra and the pager position and then closes the viewer.
 */
package its.ghareeb.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.VideoView;

import its.ghareeb.wedding.homebuttons.Engagement;
import its.ghareeb.wedding.homebuttons.Gallary;
import its.ghareeb.wedding.homebuttons.Invitations;
import its.ghareeb.wedding.homebuttons.Our_story;
import its.ghareeb.wedding.imageslider.adapter.FullScreenViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppDriver {

    @Test
    public void fiveTabsShowTheirPages() {
        MainActivity main = main(false);
        ActionBar bar = main.getActionBar();
        String[] titles = {"Home", "Guest book", "Schedule", "Live events", "Memories"};
        Class<?>[] pages = {Home.class, Guest_book.class, Schedule.class, Live_events.class, Memories.class};
        assertEquals(5, bar.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], bar.getTabAt(i).getText());
            assertTrue(pages[i].isInstance(page(main, i)));
        }
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals(1, bar.getSelectedNavigationIndex());
    }

    @Test
    public void homeShowsTheMasterPictureAndOpensItsFourScreens() {
        MainActivity main = main(false);
        View home = page(main, 0).getView();
        waitForPicture(home.findViewById(R.id.main_image));
        // Buttons and screens are paired by index: button i must open screens[i].
        int[] buttons = {R.id.ourstroy, R.id.gallary, R.id.invitation, R.id.engagement_party};
        Class<?>[] screens = {Our_story.class, Gallary.class, Invitations.class, Engagement.class};
        for (int i = 0; i < 4; i++) {
            home.findViewById(buttons[i]).performClick();
            assertStarts(screens[i], main);
        }
    }

    @Test
    public void ourStoryShowsTheCouple() {
        Our_story story = open(Our_story.class, R.id.ourstroy);
        View screen = story.getWindow().getDecorView();
        // The test waits only for the story text and then reads the other fields at once, so they
        // are expected to be filled by the same load.
        waitFor(() -> !text(screen, R.id.story).isEmpty());
        assertEquals("About Maya", text(screen, R.id.bride_name));
        assertEquals("About Adam", text(screen, R.id.groom_name));
        assertEquals("Adam is a chef who plays the oud.", text(screen, R.id.about_groom));
        assertEquals("Maya and Adam met at a cooking class where both burned the rice.", text(screen, R.id.story));
        waitForPicture(story.findViewById(R.id.bride_pic));
        waitForPicture(story.findViewById(R.id.groom_pic));
    }

    @Test
    public void invitationShowsTheCard() {
        Invitations card = open(Invitations.class, R.id.invitation);
        View screen = card.getWindow().getDecorView();
        waitFor(() -> !text(screen, R.id.weeding_place).isEmpty());
        assertEquals("With joy in our hearts", text(screen, R.id.invitation_header));
        assertEquals("Maya Nasser", text(screen, R.id.bride_name));
        assertEquals("Adam Saleh", text(screen, R.id.groom_name));
        assertEquals("Friday, 5 September", text(screen, R.id.weeding_date));
        assertEquals("2025", text(screen, R.id.weeding_year));
        assertEquals("Seaside Hall, Harbour Road", text(screen, R.id.weeding_place));
        waitForPicture(card.findViewById(R.id.invitation_image));
    }

    @Test
    public void engagementSetsTheVideoPath() {
        Engagement engagement = open(Engagement.class, R.id.engagement_party);
        VideoView video = (VideoView) engagement.findViewById(R.id.video_view);
        // The video path is set only after loading, hence the wait for a non-null path before
        // comparing it.
        waitFor(() -> shadowOf(video).getVideoPath() != null);
        assertEquals("http://app-backend.example/smartwedding/engagement2.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void galleryGridOpensTheFullScreenPagerAtTheTappedPicture() {
        Gallary gallary = open(Gallary.class, R.id.gallary);
        AdapterView<?> grid = (AdapterView<?>) gallary.findViewById(R.id.grid_view);
        tapThirdAndClose(gallary, grid, "gallary");
    }

    @Test
    public void memoriesGridOpensTheFullScreenPagerAtTheTappedPicture() {
        MainActivity main = main(false);
        AdapterView<?> grid = (AdapterView<?>) page(main, 4).getView().findViewById(R.id.grid_view);
        tapThirdAndClose(main, grid, "memories");
    }

    @Test
    public void scheduleListsEveryEntryAndNavigatesToOne() {
        MainActivity main = main(false);
        View schedule = page(main, 2).getView();
        AdapterView<?> list = (AdapterView<?>) schedule.findViewById(R.id.list);
        // The wait needs both an adapter and three laid-out children, because getChildAt returns
        // views only once rows are laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals("Ceremony by the sea", text(list.getChildAt(0), R.id.artist));
        assertEquals("Dancing on the pier", text(list.getChildAt(2), R.id.artist));
        waitForPicture(list.getChildAt(2).findViewById(R.id.list_image));

        // Row 1 is clicked with position 1 and id 1; the resulting intent must be an ACTION_VIEW
        // navigation to that entry's place.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent navigation = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=34.8921,35.881", navigation.getDataString());
    }

    /** Opens a Home button's screen as Home starts it, after a guest login. */
    private static <T extends Activity> T open(Class<T> screen, int button) {
        MainActivity main = main(false);
        page(main, 0).getView().findViewById(button).performClick();
        // The intent Home's click started is replayed into a freshly built screen, because
        // Robolectric does not launch it.
        return Robolectric.buildActivity(screen, nextStarted(main)).setup().get();
    }

    /**
     * Waits for the grid's three cells and their pictures, taps the third (position 2), and
     * expects the viewer intent's "from" extra to name the grid it came from ("gallary" or
     * "memories").
     */
    private static void tapThirdAndClose(Activity host, AdapterView<?> grid, String from) {
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        for (int i = 0; i < 3; i++)
            waitForPicture(grid.getChildAt(i));
        grid.getChildAt(2).performClick();
        Intent fullScreen = nextStarted(host);
        assertEquals(from, fullScreen.getStringExtra("from"));

        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, fullScreen).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        // Idling the main looper lets the pager's adapter and current item settle before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        // Item 2 out of 3 shows the viewer opened at the tapped picture rather than at the first
        // one.
        assertEquals(2, pager.getCurrentItem());
        // The test takes the last attached pager child as the page shown at item 2, and its close
        // button must finish the viewer.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        waitForPicture(page.findViewById(R.id.imgDisplay));
        page.findViewById(R.id.btnClose).performClick();
        assertTrue(viewer.isFinishing());
    }
}
