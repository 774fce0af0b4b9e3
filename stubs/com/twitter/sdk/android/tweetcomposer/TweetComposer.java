// Stand-in for Twitter Kit's tweet composer (com.twitter.sdk.android:tweet-composer, not served
// here). The Builder makes the intent that opens a tweet with the given text and URL: a share
// intent for the Twitter app when the device has it, else a web intent to the tweet page.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {

    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String WEB_INTENT_URL = "https://twitter.com/intent/tweet";

    private TweetComposer() {
    }

    public static class Builder {
        private final Context context;
        private String text;
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Intent createIntent() {
            Intent appIntent = new Intent(Intent.ACTION_SEND);
            appIntent.setType("text/plain");
            appIntent.putExtra(Intent.EXTRA_TEXT, sharedText());
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(appIntent, 0)) {
                if (info.activityInfo != null && info.activityInfo.packageName.startsWith(TWITTER_PACKAGE)) {
                    appIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return appIntent;
                }
            }
            Uri.Builder web = Uri.parse(WEB_INTENT_URL).buildUpon();
            if (text != null) {
                web.appendQueryParameter("text", text);
            }
            if (url != null) {
                web.appendQueryParameter("url", url.toString());
            }
            return new Intent(Intent.ACTION_VIEW, web.build());
        }

        /** The text followed by the URL, as one tweet. */
        private String sharedText() {
            StringBuilder shared = new StringBuilder();
            if (text != null) {
                shared.append(text);
            }
            if (url != null) {
                if (shared.length() > 0) {
                    shared.append(' ');
                }
                shared.append(url);
            }
            return shared.toString();
        }
    }
}
