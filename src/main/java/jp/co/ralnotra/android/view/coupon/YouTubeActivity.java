package jp.co.ralnotra.android.view.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.R;

/**
 * <p>Activity to play YouTube videos.<br />
 * If the "id" is unspecified, it will end after setting the result code.</p>
 * <p>Result code (setResult)</p>
 * <ul>
 *     <li>Cancel: {@link Activity#RESULT_CANCELED}</li>
 *     <li>Video ID is undefined: 1</li>
 *     <li>API key is undefined: 2</li>
 *     <li>Initialization failure: 3</li>
 * </ul>
 */
public class YouTubeActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Stays null when onCreate finishes before binding, which is why onDestroy checks it.
     */
    private Unbinder unbinder;

    /**
     * <p>Generating start Activity Bundle<br />
     * Required: {@link BundleKeys#id}
     * </p>
     *
     * @param id video ID
     * @return Start Activity Bundle
     */
    public static Bundle newStartActivityBundle(final String id) {
        // A null or empty id is still stored; onCreate then ends with result 1.
        final Bundle bundle = new Bundle();
        bundle.putString(BundleKeys.id, id);
        return bundle;
    }

    /**
     * <p>Generating start Activity Bundle<br />
     * Required: {@link BundleKeys#id}
     * </p>
     *
     * @param id video ID
     * @param layoutResourceId YouTube playback Activity layout resource
     * @param playerStyle Player style, {@link BundleKeys#playerStyle}
     * @return Start Activity Bundle
     */
    public static Bundle newStartActivityBundle(final String id
            , @LayoutRes final int layoutResourceId
            , @YouTubePlayerStyle final int playerStyle) {
        // A custom layout needs R.id.youtube_layout for the player and R.id.close and
        // R.id.top_level_container for binding, or binding throws.
        final Bundle bundle = newStartActivityBundle(id);
        bundle.putInt(BundleKeys.layoutResourceId, layoutResourceId);
        bundle.putInt(BundleKeys.playerStyle, playerStyle);
        return bundle;
    }

    /**
     * Assigned only after every onCreate check passes; the player callbacks and the recovery retry
     * read them.
     */
    private String apiKey = null;
    private String vId = null;
    /**
     * Stays null if the playerStyle extra is none of the three YouTubePlayerStyle values.
     */
    private YouTubePlayer.PlayerStyle playerStyle = null;

    /**
     * <p>Get the first attached {@link YouTubePlayerSupportFragment}</p>
     *
     * @return non-null when succeeded
     */
    protected YouTubePlayerSupportFragment getYouTubePlayerProvider() {
        // After recreation the fragment manager reattaches the earlier player fragment, so finding
        // it here prevents adding a second one.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() != null) {
            for (final Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof YouTubePlayerSupportFragment) {
                    return (YouTubePlayerSupportFragment) fragment;
                }
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Retries initialization whenever the recovery dialog returns, whatever its result code.
        if (requestCode == RequestCode.RECOVERY_DIALOG_REQUEST) {
            getYouTubePlayerProvider().initialize(apiKey, this);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // With no Intent no id can be read, so this reports the missing video ID (1).
        if (intent == null) { // unspecified start Bundle
            setResult(ResultCode.RESULT_VIDEO_ID_IS_UNDEFINED);
            finish();
            return;
        }
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        final int layoutResourceId = intent.getIntExtra(BundleKeys.layoutResourceId, R.layout.activity_youtube);
        setContentView(layoutResourceId);
        Window window = getWindow();
        // The window draws the status bar only with this flag set and translucency cleared;
        // otherwise setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.common_status_bar));
        unbinder = ButterKnife.bind(this);
        // A local is used so the field is set only once the video ID has also been checked.
        String apiKey;
        try {
            final PackageManager pm = getPackageManager();
            final ApplicationInfo info = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The key comes from the manifest meta-data named for the Maps API key, not from the
            // Intent.
            apiKey = info.metaData.getString("com.google.android.maps.v2.API_KEY");
        } catch (PackageManager.NameNotFoundException ignored) {
            apiKey = null;
        }
        // The API key is checked before the video ID, so when both are missing the result is 2.
        if (apiKey == null || apiKey.isEmpty()) { // unspecified API key
            setResult(ResultCode.RESULT_API_KEY_IS_UNDEFINED);
            finish();
            return;
        }
        final int playerStyle = intent.getIntExtra(BundleKeys.playerStyle, YouTubePlayerStyle.DEFAULT);
        switch (playerStyle) {
            case YouTubePlayerStyle.DEFAULT:
                this.playerStyle = YouTubePlayer.PlayerStyle.DEFAULT;
                break;
            case YouTubePlayerStyle.MINIMAL:
                this.playerStyle = YouTubePlayer.PlayerStyle.MINIMAL;
                break;
            case YouTubePlayerStyle.CHROMELESS:
                this.playerStyle = YouTubePlayer.PlayerStyle.CHROMELESS;
                break;
        }
        final String id = intent.getStringExtra(BundleKeys.id);
        if (id == null || id.isEmpty()) {
            setResult(ResultCode.RESULT_VIDEO_ID_IS_UNDEFINED);
            finish();
            return;
        }
        // Assigning here ensures callbacks never see a partly validated state.
        this.apiKey = apiKey;
        this.vId = id;
        // Fragment initialization
        final FragmentManager fragmentManager = getSupportFragmentManager();
        YouTubePlayerSupportFragment fragment = getYouTubePlayerProvider();
        if (fragment == null) {
            fragment = YouTubePlayerSupportFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.youtube_layout, fragment, FragmentTags.YouTube).commit();
        }
        // Runs on every onCreate, including for a reused fragment, so the player is initialized
        // again after recreation.
        fragment.initialize(apiKey, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind throws IllegalStateException from the binding class; it is ignored here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Both the close button and the surrounding container end with RESULT_OK; only back or an
     * unset result gives RESULT_CANCELED.
     */
    @OnClick({R.id.close, R.id.top_level_container})
    void onClickOverlay(View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onInitializationFailure(final YouTubePlayer.Provider provider, final YouTubeInitializationResult result) {
        // Errors that are not user-recoverable show no dialog and leave the activity open. A
        // recoverable error's dialog returns through onActivityResult with this request code;
        // cancelling it ends with result 3.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RequestCode.RECOVERY_DIALOG_REQUEST, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    setResult(ResultCode.RESULT_INITIALIZATION_FAILURE);
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer player, final boolean wasRestored) {
        // On a restored player the video and its position are already restored; loading again
        // would restart it.
        if (!wasRestored) {
            player.setPlayerStyle(playerStyle);
            player.loadVideo(vId);
            player.play();
        }
    }

    //-------------------------------------------------------------------------------------
    // Internal class
    //-------------------------------------------------------------------------------------
    /**
     * Keys for startup Bundle
     */
    private class BundleKeys {
        /**
         * <p>Video ID</p>
         */
        static final String id = "id";
        /**
         * <p>YouTube playback Activity layout resource</p>
         * <p>Default: {@link R.layout#activity_youtube}</p>
         */
        static final String layoutResourceId = "layoutResourceId";
        /**
         * <p>Player style</p>
         * <p>Default: {@link YouTubePlayerStyle#DEFAULT}</p>
         */
        static final String playerStyle = "playerStyle";
    }

    /**
     * Fragment tags
     */
    class FragmentTags {
        /**
         * Tag for {@link YouTubePlayerSupportFragment}
         */
        static final String YouTube = "YouTube";
    }

    /**
     * Request codes
     */
    private class RequestCode {
        /**
         * Must match the check in onActivityResult for the recovery retry to run.
         */
        static final int RECOVERY_DIALOG_REQUEST = 10001;
    }

    /**
     * <p>Result codes (setResult)</p>
     * <p>ResultCode</p>
     * <ul>
     *     <li>Cancel: {@link Activity#RESULT_CANCELED}</li>
     *     <li>Video ID is undefined: 1</li>
     *     <li>API key is undefined: 2</li>
     *     <li>Initialization failure: 3</li>
     * </ul>
     */
    private class ResultCode {
        /**
         * Video ID is undefined
         */
        static final int RESULT_VIDEO_ID_IS_UNDEFINED = 1;
        /**
         * <p>(AndroidManifest.xml)</p>
         * <p>API key is undefined: meta data item named "com.google.android.maps.v2.API_KEY"
         * Check the existence of name value</p>
         * <p>&lt;meta-data android:name="com.google.android.maps.v2.API_KEY" android:value="XXXXXXXXXXXXXX" tools:ignore="ManifestResource" /&gt;<br /></p>
         */
        static final int RESULT_API_KEY_IS_UNDEFINED = 2;
        /**
         * Initialization failure: the error dialog was cancelled
         */
        static final int RESULT_INITIALIZATION_FAILURE = 3;
    }

    /**
     * Player style
     */
    @IntDef({YouTubePlayerStyle.DEFAULT, YouTubePlayerStyle.MINIMAL, YouTubePlayerStyle.CHROMELESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface YouTubePlayerStyle {
        /**
         * <p>{@link YouTubePlayer.PlayerStyle#DEFAULT} (default)</p>
         */
        int DEFAULT = 0;
        /**
         * <p>{@link YouTubePlayer.PlayerStyle#MINIMAL}</p>
         */
        int MINIMAL = 1;
        /**
         * <p>{@link YouTubePlayer.PlayerStyle#CHROMELESS}</p>
         */
        int CHROMELESS = 2;
    }
}
