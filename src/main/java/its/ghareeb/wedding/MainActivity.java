/*
 * Builds the tab bar from the tabs array in order and keeps it in step with the ViewPager both
 * ways. Selecting a tab moves the pager to the same index, and a swipe selects the tab at the new
 * page's index. The two stay aligned only while the tabs array and the NavItems pages have the
 * same order and count.
 */
package its.ghareeb.wedding;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import its.ghareeb.wedding.model.NavItems;

/**
 * Holds the five pages of NavItems in a pager, each with its own action-bar tab.
 */
public class MainActivity extends FragmentActivity implements ActionBar.TabListener {

    private ViewPager viewPager;
    private ActionBar actionBar;
    /**
     * String resources for the tab titles; tab i shows pager page i.
     */
    private int[] tabs = {R.string.title_activity_home, R.string.title_activity_geust_book,
            R.string.title_activity_schedule, R.string.title_activity_live_events,
            R.string.title_activity_memories};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // Adding the first tab selects it, which calls onTabSelected, so viewPager has to be
        // assigned and given its adapter before the loop.
        viewPager.setAdapter(new NavItems(getSupportFragmentManager()));

        actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        for (int tab : tabs)
            actionBar.addTab(actionBar.newTab().setText(tab).setTabListener(this));

        // A swipe selects the page's tab.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab calls onTabSelected, which asks for the page already shown;
                // the pager does not switch again, so the two listeners do not loop.
                actionBar.setSelectedNavigationItem(position);
            }
        });
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
