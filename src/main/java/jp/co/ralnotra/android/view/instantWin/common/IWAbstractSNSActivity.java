/*
 * Adds Facebook and Twitter sharing with analytics logging. showFacebook shares the first
 * non-empty URL as link content, using the first word of getShareTag as the hashtag. showTwitter
 * builds text from the tag and each URL on its own line, then launches the composer. Outcomes
 * arrive through the Facebook callback registered in onCreate or through onCustomActivityResult,
 * and each one is logged as Successful or Attempted. isRequestSns is set when a share starts and
 * cleared by whichever outcome is logged.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.URL;
import java.util.Collections;
import java.util.List;

public abstract class IWAbstractSNSActivity extends IWAbstractBaseActivity {

    /**
     * The two request codes tell the web composer apart from the ACTION_SEND app intent when
     * results come back.
     */
    private static final int TWEET_COMPOSER_WEB_REQUEST_CODE = 9998;
    private static final int TWEET_COMPOSER_APP_REQUEST_CODE = 9999;

    /**
     * True from the start of a share until its outcome is logged.
     */
    protected boolean isRequestSns = false;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    /**
     * Every outcome path goes through here, which is what resets isRequestSns.
     */
    private void SNSlogEvent(String eventName, Bundle params) {
        isRequestSns = false;

        logEvent(eventName, params);
    }

    private void initSNS() {
        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(this);
        // All Facebook outcomes reach this callback through callbackManager, which
        // onCustomActivityResult feeds.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                SNSlogEvent("share-FB-Successful", null);
            }

            @Override
            public void onCancel() {
                SNSlogEvent("share-FB-Attempted", null);
            }

            @Override
            public void onError(FacebookException error) {
                SNSlogEvent("share-FB-Attempted", null);
            }
        });
    }

    protected abstract String getShareTag();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSNS();
    }

    @Override
    protected boolean onCustomActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case TWEET_COMPOSER_WEB_REQUEST_CODE:
            case TWEET_COMPOSER_APP_REQUEST_CODE:
                // An app share counts as Successful only with RESULT_OK. The web composer is
                // always logged as Successful, whatever resultCode it returns.
                if (requestCode == TWEET_COMPOSER_APP_REQUEST_CODE) {
                    if (resultCode == Activity.RESULT_OK) {
                        SNSlogEvent("share-twitter-Successful", null);
                    } else {
                        SNSlogEvent("share-twitter-Attempted", null);
                    }
                } else {
                    SNSlogEvent("share-twitter-Successful", null);
                }

                break;
            default:
                // Other request codes go to the Facebook callback manager and return false without
                // asking the parent.
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }

                return false;
        }

        return super.onCustomActivityResult(requestCode, resultCode, data);
    }

    protected void showFacebook(String image) {
        showFacebook(Collections.singletonList(image));
    }

    protected void showTwitter(String image) {
        showTwitter(Collections.singletonList(image));
    }

    protected void showFacebook(List<String> images) {
        isRequestSns = true;

        logEvent("share-FB-Start", null);

        // Check image
        boolean isEmpty = true;
        String image = null;

        for (String item : images) {
            if (item == null || item.isEmpty()) {
                continue;
            }

            image = item;
            isEmpty = false;
            break;
        }

        // No usable URL: the share ends at once as Attempted.
        if (isEmpty) {
            SNSlogEvent("share-FB-Attempted", null);

            return;
        }

        try {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

                builder.setContentUrl(Uri.parse(image));

                String shareTag = getShareTag();
                if (shareTag != null && !shareTag.isEmpty()) {
                    // Only the first space-separated word is used; "#tagA #tagB" gives the hashtag
                    // "#tagA".
                    String[] tags = shareTag.split(" ");

                    if (tags.length > 0) {
                        String tag = tags[0];

                        builder.setShareHashtag(new ShareHashtag.Builder().setHashtag(tag).build());
                    }
                }

                ShareLinkContent content = builder.build();

                shareDialog.show(content);

            } else {
                // When the dialog cannot show link content, the exception routes into the catch,
                // which logs Attempted.
                throw new IllegalStateException();
            }
        } catch (Exception ex) {
            SNSlogEvent("share-FB-Attempted", null);
        }
    }

    protected void showTwitter(List<String> images) {
        isRequestSns = true;

        logEvent("share-twitter-Start", null);

        try {
            // With tag "#x" and images ["u1", null, "u2"] the text is "#x\nu1\nu2"; without a tag,
            // the first URL gets no leading newline.
            StringBuilder builder = new StringBuilder();
            String lineSeparator = null;
            String shareTag = getShareTag();

            if (shareTag != null && !shareTag.isEmpty()) {
                builder.append(shareTag);
                lineSeparator = "\n";
            }

            boolean isEmpty = true;

            for (String item : images) {
                if (item == null || item.isEmpty()) {
                    continue;
                }

                if (lineSeparator != null) {
                    builder.append(lineSeparator);
                }

                // A malformed entry makes new URL throw, which aborts the whole share as
                // Attempted.
                builder.append(new URL(item).toString());

                isEmpty = false;
                lineSeparator = "\n";
            }

            if (isEmpty) {
                SNSlogEvent("share-twitter-Attempted", null);
                return;
            }

            Intent intent = new TweetComposer.Builder(this)
                    .text(builder.toString())
                    .createIntent();

            // An ACTION_SEND intent gets the app request code and any other action the web code,
            // which changes how onCustomActivityResult logs the outcome.
            startActivityForResult(intent,
                    Intent.ACTION_SEND.equals(intent.getAction()) ?
                            TWEET_COMPOSER_APP_REQUEST_CODE :
                            TWEET_COMPOSER_WEB_REQUEST_CODE);
        } catch (Exception ex) {
            SNSlogEvent("share-twitter-Attempted", null);
        }
    }
}
