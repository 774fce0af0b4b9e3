package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.model.bigmac.BMRankingResult;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.qrcampaign.BMJsonFileApi;
import jp.co.ralnotra.android.view.beacon.util.BarCodeEvent;
import jp.co.ralnotra.android.view.mmr.MymTabTest;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;
import replacement.crm.CrmServer;

/**
 * The QR campaign (BMEntryActivity) on its server's replacement: a member enters with a nickname, prefecture and
 * store, scans a campaign code on a burger box, and finds the code's points and the nickname in the ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class BMEntryActivityTest {

    @Test
    public void aMemberEntersScansACodeAndIsRankedWithItsPoints() throws Exception {
        Activity main = Host.openMain();
        MymTabTest.register("bigmac@example.com", "Passw0rd!");
        Activity bm = Host.start(new Intent(main, BMEntryActivity.class)
                .putExtra("cid", CrmServer.consumerId("bigmac@example.com")));

        // Not entered yet: the tutorial, whose last page holds the terms; then the nickname and the prefecture.
        ViewPager tutorial = top(bm).getView().findViewById(R.id.view_pager);
        tutorial.setCurrentItem(4);
        Host.settle(1);
        tutorial.findViewById(R.id.btn_agree).performClick();
        Host.settle(1);
        ((EditText) bm.findViewById(R.id.edit_nickname)).setText("BigMacKing");
        bm.findViewById(R.id.btn_nickname_entry).performClick();
        Host.settle(2);
        assertTrue(Screens.texts(top(bm).getView()).contains("東京都"));
        top(bm).getView().findViewById(R.id.btn_state_entry).performClick();
        Host.settle(3);
        // The store, found by the store screen's search among the stores it has loaded.
        EditText search = top(bm).getView().findViewById(R.id.search_view);
        search.setText("東京駅");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(2);
        RecyclerView results = top(bm).getView().findViewById(R.id.recycler_view);
        Screens.texts(results);
        results.getChildAt(0).performClick();
        Host.settle(2);
        assertTrue(Screens.texts(top(bm).getView()).contains("東京駅前店"));
        top(bm).getView().findViewById(R.id.btn_entry).performClick();
        Host.settle(3);
        assertTrue(top(bm) instanceof BMTopFragment);
        assertEquals("0", text(top(bm), R.id.label_point));

        // The QR screen (a device with a back camera, the camera allowed); its scanner finds a code on a box.
        Host.addBackCamera(bm);
        Shadows.shadowOf(bm.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bm.findViewById(R.id.btn_qrcode).performClick();
        Host.settle(1);
        BarCodeEvent scan = new BarCodeEvent();
        scan.setActionType(BarCodeEvent.ActionType.QrCode);
        scan.setEvent("mcdonaldsjp://bm2018?id=BOX-0001");
        // (On a device whose animations are off: the points screen's confetti never stops.)
        ValueAnimator.setDurationScale(0);
        EventBus.getDefault().post(scan);
        // The points screen shows the code's points.
        Host.settle(3);
        assertTrue(top(bm) instanceof BMPostFragment);
        assertEquals("100", text(top(bm), R.id.label_point));
        bm.findViewById(R.id.btn_ranking).performClick();
        Host.settle(3);
        assertEquals("100", text(top(bm), R.id.label_point));
        assertEquals("1", text(top(bm), R.id.value_national_ranking));

        // The national ranking lists the member by the nickname with the points.
        top(bm).getView().findViewById(R.id.btn_national_ranking).performClick();
        Host.settle(3);
        List<String> ranking = Screens.texts(top(bm).getView());
        assertTrue(ranking.toString(), ranking.contains("BigMacKing") && ranking.contains("100"));
    }

    @Test
    public void twoFilesAskedAtOnceComeEachFromItsOwnUrl() throws Exception {
        String[] names = {"info", "titles"};
        JSONObject[] files = new JSONObject[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            String url = System.getProperty(BigMacJob.ROOT_PROPERTY) + "/json/" + names[n] + ".json";
            BMJsonFileApi.getInstance().callApi(null, url, new ApiResultCallback<List<JSONObject>>() {
                @Override
                public void onSuccess(List<JSONObject> file) {
                    files[n] = file.get(0);
                }

                @Override
                public void onFailure(Exception exception) {
                }
            });
        }
        Host.settle(2);
        assertTrue(files[0].has("news") && files[1].has("titles"));
    }

    @Test
    public void aRankingPageShowsItsRankAgainWhenTheScreenIsRecreated() throws Exception {
        Host.openMain();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        BMRankingResult result = new BMRankingResult(new JSONObject("{\"rank\":\"7\",\"ranklist\":[]}"));
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BMRankingContentFragment.newInstance(1, result, null)).commitNow();
        // as on rotation: the framework makes the page anew from its arguments
        screen.recreate();
        Host.settle(1);
        assertEquals("7", text(screen.get().getSupportFragmentManager().getFragments().get(0), R.id.value_ranking));
    }

    private static Fragment top(Activity bm) {
        List<Fragment> fragments = ((BMEntryActivity) bm).getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
