/*
 * Hosts a swipeable pager of four diagnostics tabs. onCreate inflates the layout, builds a
 * DiagnosePagerAdapter on the support fragment manager and attaches it to the view pager. The
 * adapter turns positions 0 to 3 into the info, regions, events and logs fragments. Tab titles
 * come from a string resource array kept in that same order.
 */
package co.braviria.sdk.debug;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.braviria.sdk.R;
import co.braviria.sdk.debug.tabs.EventsTabFragment;
import co.braviria.sdk.debug.tabs.InfoTabFragment;
import co.braviria.sdk.debug.tabs.LogsTabFragment;
import co.braviria.sdk.debug.tabs.RegionsTabFragment;

/**
 * Activity showing diagnosing info.
 */
public class DiagnosticsActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmob_activity_diagnose);

        // The activity is passed as the adapter's context so that getPageTitle can resolve the
        // title string resources.
        final DiagnosePagerAdapter adapter = new DiagnosePagerAdapter(this, getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
    }

    static public class DiagnosePagerAdapter extends FragmentPagerAdapter
    {
        final private Context context;

        /**
         * The order must match the cases in getItem. getPageTitle indexes this array directly, so
         * a position outside 0..3 would throw ArrayIndexOutOfBoundsException.
         */
        @StringRes
        final static private int[] tabTitleResIds = new int[]{R.string.vmob_diagnostics_info_tab, R.string.vmob_diagnostics_regions_tab, R.string.vmob_diagnostics_events_tab, R.string.vmob_diagnostics_logs_tab};

        public DiagnosePagerAdapter(Context context, FragmentManager fm)
        {
            super(fm);

            this.context = context;
        }

        @Override
        public int getCount()
        {
            // This fixed count must equal both the length of tabTitleResIds and the number of
            // cases in getItem.
            return 4;
        }

        @Override
        public Fragment getItem(int position)
        {
            switch (position)
            {
                case 0:
                    return new InfoTabFragment();

                case 1:
                    return new RegionsTabFragment();

                case 2:
                    return new EventsTabFragment();

                case 3:
                    return new LogsTabFragment();

                // Falls back to the info tab. This is never reached while getCount returns 4.
                default:
                    return new InfoTabFragment();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position)
        {
            // Example: position 2 resolves the events tab string, which sits third in
            // tabTitleResIds.
            return context.getResources().getString(tabTitleResIds[position]);
        }
    }
}
