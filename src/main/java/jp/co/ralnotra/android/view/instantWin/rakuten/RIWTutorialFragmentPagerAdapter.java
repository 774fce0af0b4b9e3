/*
 * Supplies the tutorial pages: one image page per image path, followed by a single terms page.
 * With paths [a, b], getCount returns 3; positions 0 and 1 become RIWTutorialImageFragment for a
 * and b, and position 2 becomes RIWTutorialTermsFragment with termsString. An empty list yields
 * only the terms page at position 0.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

class RIWTutorialFragmentPagerAdapter extends FragmentPagerAdapter {
  InstantWinEvent event;
  private String termsString;
  private List<String> imagePaths;

  public RIWTutorialFragmentPagerAdapter(FragmentManager fragmentManager, InstantWinEvent event, String termsString, List<String> imagePaths) {
    super(fragmentManager);
    this.event = event;
    this.termsString = termsString;
    this.imagePaths = imagePaths;
  }

  @Override public int getCount() {
    return imagePaths.size() + 1;
  }

  @Override public Fragment getItem(int position) {
    if (imagePaths.size() > position) {
      return RIWTutorialImageFragment.newInstance(event, R.layout.fragment_rakuten_instant_win_tutorial_image, position, imagePaths.get(position));
    } else {
      return RIWTutorialTermsFragment.newInstance(event, R.layout.fragment_rakuten_instant_win_tutorial_terms, position, termsString);
    }
  }
}
