/*
 * Shows the user guide as pages in a ViewPager with a dot indicator and reports back which guide
 * button the user pressed. Guide fragments call onButtonClicked with a button number. One number
 * moves to the second page, and two others finish the activity with RESULT_OK and an extra holding
 * 1 or 2. The close menu item finishes without setting a result.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.utility.RPCCircleIndicator;

/**
 * The RPC User Guide Activity.
 * This activity displays a guide slider associate with a ViewPager.
 */
public class RPCUserGuideActivity extends AppCompatActivity implements UserGuideFragment.OnButtonClickListener {

    private ViewPager viewPager;

    @Override
    public final void onButtonClicked(int button_pressed) {
        // Button 1 only moves to page index 1. Buttons 3 and 2 both return RESULT_OK, so the
        // caller has to read the rakuten.pointcard.intent.extra.BUTTON extra to tell them apart:
        // it holds 1 for button 3 and 2 for button 2. Other numbers are ignored.
        switch (button_pressed) {
            case 1:
                viewPager.setCurrentItem(1);
                break;
            case 3:
                Intent disagreeIntent = new Intent();
                disagreeIntent.putExtra("rakuten.pointcard.intent.extra.BUTTON", 1);
                setResult(Activity.RESULT_OK, disagreeIntent);
                finish();
                break;
            case 2:
                Intent agreeIntent = new Intent();
                agreeIntent.putExtra("rakuten.pointcard.intent.extra.BUTTON", 2);
                setResult(Activity.RESULT_OK, agreeIntent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_user_guide);

        Toolbar toolbar = findViewById(R.id.rpcsdk_user_guide_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        viewPager = findViewById(R.id.rpcsdk_user_guide_pager);
        // The adapter must be set before the indicator is bound, because setViewPager creates one
        // dot per page from the adapter count at that moment.
        viewPager.setAdapter(new UserGuidePagerAdapter(getSupportFragmentManager()));

        RPCCircleIndicator circleIndicator = findViewById(R.id.rpcsdk_user_guide_indicator);
        circleIndicator.setViewPager(viewPager);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.rpcsdk_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.rpsdk_action_close) {
            // Finishing without setResult hands the caller RESULT_CANCELED and no button extra.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
