/*
 * Checks that LanguageManager follows the default language set on the context. For Japanese it
 * reports isJp and the Japan locale and puts ja into the resources' configuration. For a language
 * it has no case for, here French, it reports not Japanese and falls back to English in the
 * configuration.
 */
package jp.co.ralnotra.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    @Test
    public void checkSystemLanguageFollowsTheFirstSystemLocale() {
        Context context = RuntimeEnvironment.getApplication();
        // checkSystemLanguage reads the language set here, then updates both the manager's state
        // and the context's configuration.
        LanguageManager.INSTANCE.setDefaultLanguage(context, "ja");
        LanguageManager.INSTANCE.checkSystemLanguage(context);
        assertTrue(LanguageManager.INSTANCE.isJp());
        assertEquals(Locale.JAPAN, LanguageManager.INSTANCE.getLanguageLocal());
        assertEquals("ja", context.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // French stands for any language other than Japanese; the resources then carry en instead
        // of fr.
        LanguageManager.INSTANCE.setDefaultLanguage(context, "fr");
        LanguageManager.INSTANCE.checkSystemLanguage(context);
        assertFalse(LanguageManager.INSTANCE.isJp());
        assertEquals("en", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
