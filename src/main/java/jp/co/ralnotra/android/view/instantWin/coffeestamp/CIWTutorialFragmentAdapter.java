/*
 * Supplies the coffee-stamp tutorial list, which has a terms row with an agree toggle and a row of
 * course buttons. The single isAgree flag is shared by every holder, and toggling it rebinds all
 * rows. Rebinding the course row enables its buttons only while the flag is set. A course click
 * stores that course's win tag as a pending tag and then posts the event on the EventBus with an
 * immediate tag-put action type.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.ImageUtilLoader;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;

import org.greenrobot.eventbus.EventBus;

public class CIWTutorialFragmentAdapter extends CIWBaseAdapter {

  /**
   * Adapter-wide state read by both holders, so the terms toggle and the course buttons stay in
   * step.
   */
  private boolean isAgree = false;

  CIWTutorialFragmentAdapter(Context context, InstantWinEvent event) {
    super(context, event);
    rows = event.getConfig().coffeeStampData.terms;
  }

  @NonNull
  @Override
  public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    BaseHolder holder;
    // View type 1 builds the terms row and 2 the course row, and any other type is left to the
    // base adapter.
    switch (viewType) {
      case 1:
        holder = new TermsHolder(inflater.inflate(R.layout.content_coffeestamp_instant_win_tutorial_terms, viewGroup, false));
        break;
      case 2:
        holder = new CourseHolder(inflater.inflate(R.layout.content_coffeestamp_instant_win_tutorial_courses, viewGroup, false));
        break;
      default:
        return super.onCreateViewHolder(viewGroup, viewType);
    }
    return holder;
  }

  class TermsHolder extends CIWBaseAdapter.BaseHolder {
    @BindView(R.id.content_container)  ConstraintLayout contentContainer;
    @BindView(R.id.terms_scrollview)   ScrollView termsScrollView;
    @BindView(R.id.terms_text)         TextView termsText;
    @BindView(R.id.agree_button)       ImageButton agreeButton;

    TermsHolder(View view) {
      super(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    void onBindViewHolderBaseHolder(int position) {
      termsText.setText(CIWTutorialFragmentAdapter.this.termsString);
      agreeButton.setSelected(isAgree);

      // Color.parseColor throws IllegalArgumentException if the row's color string cannot be
      // parsed.
      contentContainer.setBackgroundColor(Color.parseColor(rows.get(position).color));
      adjustRatioConstraint(contentContainer, rows.get(position).size);

      // Keep the parent list from stealing touches so the terms can scroll.
      termsScrollView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
          // Returning false afterwards lets the ScrollView still handle the touch and scroll.
          view.getParent().requestDisallowInterceptTouchEvent(true);
          return false;
        }
      });

      agreeButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // notifyDataSetChanged rebinds every row, so the course row runs updateViews and turns
          // its buttons on or off to match the new flag.
          isAgree = !isAgree;
          agreeButton.setSelected(outerAdapter().isAgree);
          notifyDataSetChanged();
        }
      }));
    }

    private CIWTutorialFragmentAdapter outerAdapter() {
      return CIWTutorialFragmentAdapter.this;
    }
  }

  class CourseHolder extends CIWBaseAdapter.BaseHolder {

    @BindView(R.id.content_container) ConstraintLayout contentContainer;
    @BindView(R.id.flex_box)          FlexboxLayout flexboxLayout;

    CourseHolder(View view) {
      super(view);
    }

    @Override
    void onBindViewHolderBaseHolder(int position) {
      contentContainer.setBackgroundColor(Color.parseColor(rows.get(position).color));
      // The buttons are rebuilt on each bind, and updateViews must run afterwards because it walks
      // the children that initFlexbox just added.
      initFlexbox();
      updateViews();
    }

    private void initFlexbox() {
      int index;
      flexboxLayout.removeAllViews();

      // With no courses the flexbox is left empty and no sizes are computed.
      if (event.getConfig().coffeeStampData.courses.size() <= 0) {
        return;
      }

      // The first course's button size sets the size of every button.
      InstantWinConfig.CoffeeStampData.Button button = event.getConfig().coffeeStampData.courses.get(0).button;
      DisplayMetrics metrics = flexboxLayout.getContext().getResources().getDisplayMetrics();

      // Sizes are given for a 750px-wide layout and scaled to the screen width.
      int count = 650 / (button.size.width + 24);
      int paddingLeft = metrics.widthPixels * 50 / 750;
      int buttonWidth = metrics.widthPixels * button.size.width / 750;
      int width = metrics.widthPixels * (button.size.width + 24) / 750;
      int height = button.size.height * buttonWidth / button.size.width;
      // Whatever width the count of slots does not fill goes into the right padding, so the
      // buttons start at the left inset.
      int paddingRight = metrics.widthPixels - (width * count + paddingLeft);

      int diff = width - buttonWidth;
      int marginLeft = diff / 2;
      int marginRight = diff - marginLeft;

      flexboxLayout.setPadding(paddingLeft, 0, paddingRight, 0);

      for (index = 0; index < event.getConfig().coffeeStampData.courses.size(); index++) {
        ImageButton imageButton = new ImageButton(mContext);
        imageButton.setContentDescription(null);
        imageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        imageButton.setPadding(0, 0, 0, 0);
        imageButton.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(buttonWidth, height);
        params.setMargins(marginLeft, 0, marginRight, 0);
        // Inserting at the loop index keeps the child order the same as the courses list, which
        // updateViews and the click indices depend on.
        flexboxLayout.addView(imageButton, index, params);

        loadCourseButton(event.getConfig().coffeeStampData.courses.get(index).button, imageButton);

        // A final copy of the index is needed so the click listener captures this iteration's
        // value.
        final int courseIndexWork = index;
        imageButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            courseSelected(courseIndexWork);
          }
        }));
      }
    }

    /**
     * The two loads are chained. The disabled image loads first and the enabled one inside its
     * callback, so the selector holds both states before it is set, and the view stays invisible
     * until then.
     */
    private void loadCourseButton(final InstantWinConfig.CoffeeStampData.Button button, final ImageView imageView) {
      final StateListDrawable selector = new StateListDrawable();

      imageView.setVisibility(View.INVISIBLE);
      ImageUtil.noCacheLoad(ImageUtilLoader.getInstance(imageView.getContext()),
          InstantWinJob.getImagePath(event, button.images.disabled), imageView, new ApiSuccessResultCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
              if (bitmap != null) {
                // The negated attribute matches the not-enabled state. If a bitmap is null, that
                // state is simply left out of the selector.
                selector.addState(new int[]{-android.R.attr.state_enabled}, new BitmapDrawable(bitmap));
              }
              ImageUtil.noCacheLoad(ImageUtilLoader.getInstance(imageView.getContext()),
                  InstantWinJob.getImagePath(event, button.images.enabled), imageView, new ApiSuccessResultCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                      if (bitmap != null) {
                        selector.addState(new int[]{android.R.attr.state_enabled}, new BitmapDrawable(bitmap));
                      }
                      imageView.setImageDrawable(selector);
                      imageView.setVisibility(View.VISIBLE);
                    }
                  });
            }
          });
    }

    private void updateViews() {
      for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
        // A button is enabled only after agreement, and the StateListDrawable then shows the
        // enabled image.
        flexboxLayout.getFlexItemAt(i).setEnabled(isAgree);
      }
    }

    /**
     * The index picks the course whose winTag is saved as a one-element pending list under the
     * event's preference key, prefix and consumer id. The save happens before the event is posted.
     */
    void courseSelected(int index) {
      String winTag = event.getConfig().coffeeStampData.courses.get(index).winTag;
      Logger.error("~!MCD(CFSTMP_1906)", "winTag selected: " + winTag);
      List<String> tags = new ArrayList<>();
      tags.add(winTag);

      ContentsManager.Preference.setInstantWinPendingTag(
          event.getPreferencesKey(),
          event.getPrefix(),
          event.getConsumerId(),
          tags);
      EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.putConsumerTags4Immediate));
    }
  }
}
