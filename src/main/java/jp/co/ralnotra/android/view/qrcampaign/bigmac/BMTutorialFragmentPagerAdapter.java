/*
 * Supplies the tutorial pages for a fixed count of five. Positions 0 to 3 are image pages fed from
 * the bitmap list by index, and position 4 is the terms page showing the given text.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BMTutorialFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Bitmap> imageBitmaps;
    private String termsString;

    // Constructor
    public BMTutorialFragmentPagerAdapter(FragmentManager fragmentManager, String termsString, List<Bitmap> imageBitmaps) {
        super(fragmentManager);
        this.termsString = termsString;
        this.imageBitmaps = imageBitmaps;
    }

    @Override
    public Fragment getItem(int position) {
        BMTutorialImageFragment fragment = null;
        Bitmap bitmap = null;
        // A list shorter than four leaves bitmap null for the missing positions. For example, with
        // three images, position 3 gets an image page with no bitmap, and the size check avoids an
        // IndexOutOfBoundsException.
        if (imageBitmaps.size() > position) {
            bitmap = imageBitmaps.get(position);
        }
        switch(position) {
            case 0:
                fragment = BMTutorialImageFragment.newInstance(bitmap);
                break;
            case 1:
                fragment = BMTutorialImageFragment.newInstance(bitmap);
                break;
            case 2:
                fragment = BMTutorialImageFragment.newInstance(bitmap);
                break;
            case 3:
                fragment = BMTutorialImageFragment.newInstance(bitmap);
                break;

            // The terms page is returned directly because the local variable is typed for image
            // pages only.
            case 4:
                // 注意事項
                BMTutorialTermsFragment bmTutorialTermsFragment = BMTutorialTermsFragment.newInstance(termsString);
                return bmTutorialTermsFragment;
            default:
                break;
        }
        return fragment;
    }

    // Number of Fragments
    @Override
    public int getCount() {
        // チュートリアル画像4枚 + 注意事項１枚
        return 5;
    }
}
