package jp.co.ralnotra.android.view.common;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding adapter that loads an image view's imgUrl, with the optional placeholder. */
@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {

    /** A layout that leaves the placeholder out binds: data binding hands the adapter null for it. */
    @Test
    public void anImageUrlWithoutAPlaceholderLoads() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        BindingAdapterKt.loadImg(image, "file:///android_asset/none.png", null);
    }
}
