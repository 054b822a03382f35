/*
 * Feeds five page fragments to a pager through FragmentPagerAdapter: getItem maps indices 0 to 4
 * to Home, Guest_book, Schedule, Live_events and Memories, and getCount fixes the page count at 5.
 */
package its.ghareeb.wedding.model;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import its.ghareeb.wedding.Guest_book;
import its.ghareeb.wedding.Home;
import its.ghareeb.wedding.Live_events;
import its.ghareeb.wedding.Memories;
import its.ghareeb.wedding.Schedule;

public class NavItems  extends FragmentPagerAdapter{

    public NavItems(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // Stays null for any index outside 0 to 4; getCount keeps the pager from asking for those.
        Fragment fragment = null;
        switch (index){
            case 0:
                fragment = new Home();
                break;
            case 1:
                fragment = new Guest_book();
                break;
            case 2:
                fragment = new Schedule();
                break;
            case 3:
                fragment = new Live_events();
                break;
            case 4:
                fragment = new Memories();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem.
        return 5;
    }
}
