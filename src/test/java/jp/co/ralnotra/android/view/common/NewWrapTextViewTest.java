package jp.co.ralnotra.android.view.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text view that breaks its lines at any character where its width runs out. */
@RunWith(RobolectricTestRunner.class)
public class NewWrapTextViewTest {

    /** Text set on a padded view before its first layout is kept as it is, to be wrapped once the width is known. */
    @Test
    public void textSetBeforeLayoutOnAPaddedViewIsKeptWhole() {
        NewWrapTextView view = new NewWrapTextView(RuntimeEnvironment.getApplication());
        view.setPadding(8, 0, 8, 0);
        view.setText("ご利用規約");
        assertEquals("ご利用規約", view.getText().toString());
    }
}
