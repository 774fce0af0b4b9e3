/*
 * A point card button that collapses to an icon showing the chosen card type and expands into
 * header, docomo and rakuten rows. setupView must run before any tap: it hides the rows left out
 * of the mode mask, computes the expanded height and installs one shared click listener. Taps call
 * startAnimation, which resizes the layout in two 200 ms steps. When the sequence ends, the set
 * listener flips isOpened. On closing, it acts on nextType by selecting a card and posting a start
 * event on EventBus, or by hiding the card display.
 */
package jp.co.ralnotra.android.view.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.pointcard.PointCardShowDialogEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardStartEvent;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.McdClickGuard;

import org.greenrobot.eventbus.EventBus;

public class PointCardButtonRelativeLayout extends RelativeLayout {

	private static final String TAG = "PointCardButtonRelativeLayout";

	private RelativeLayout layout;
	private ImageView icon;
	private Button body;
	private Button arrow;
	private TextView label;

	/**
	 * Child rows in the same order as item_layout_resids; setupView attaches the click listener to
	 * each by index.
	 */
	private RelativeLayout items[];
	private int item_layout_resids[] = {
			R.id.point_card_button_header,
			R.id.point_card_button_rakuten,
			R.id.point_card_button_docomo,
	};

	private RelativeLayout list;

	/**
	 * Only resetView and the animator set's end listener change this, so during an animation it
	 * still holds the state being left.
	 */
	private boolean isOpened = false;
	/**
	 * Parts of the current open or close run, rebuilt by startAnimation and released by
	 * stopAnimation.
	 */
	private List<Animator> animatorList = null;
	private AnimatorSet animatorSet = null;
	private ValueAnimator animator1 = null;
	private ValueAnimator animator2 = null;
	/**
	 * Expanded height in pixels: the list dimension minus the heights of the rows and separators
	 * that setupView hid.
	 */
	private int pointCardButtonListHeight;
	/**
	 * currentType drives the collapsed icon; nextType is what the set's end listener acts on once
	 * the menu has closed.
	 */
	private int currentType = PointCardJob.PointCardType.none;
	private int nextType = PointCardJob.PointCardType.none;


	public PointCardButtonRelativeLayout(Context context) {
		this(context, null, 0);
	}
	public PointCardButtonRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public PointCardButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/* type 1: docomo, 2: rakuten, otherwise none. */
	private int getDrawableResourceId(int type) {
		switch (type) {
			case PointCardJob.PointCardType.dpoint:
				return R.drawable.point_card_docomo;
			case PointCardJob.PointCardType.rpoint:
				return R.drawable.point_card_rakuten;
			default:
				return R.drawable.point_card_select_none;
		}
	}

	private void initView(final Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_point_card_button, this);
		this.layout = rootView.findViewById(R.id.point_card_button_layout);
		this.icon = rootView.findViewById(R.id.point_card_button_icon);
		this.body = rootView.findViewById(R.id.point_card_button_body);
		this.arrow = rootView.findViewById(R.id.point_card_button_arrow);
		this.label = rootView.findViewById(R.id.point_card_button_label);

		this.items = new RelativeLayout[item_layout_resids.length];
		for (int index = 0; index < this.item_layout_resids.length; index++) {
			this.items[index] = rootView.findViewById(this.item_layout_resids[index]);
		}

		this.list = findViewById(R.id.point_card_button_list);
	}

	/**
	 * Snaps straight to the collapsed or expanded size and look, with no animation; any running
	 * animation is stopped first so its listeners cannot overwrite the result.
	 */
	private void resetView(boolean isOpened) {
		this.isOpened = isOpened;
		stopAnimation();

		ViewGroup.LayoutParams layoutParams = this.layout.getLayoutParams();
		layoutParams.width =  this.isOpened ? getResources().getDimensionPixelSize(R.dimen.point_card_button_long_width) : getResources().getDimensionPixelSize(R.dimen.point_card_button_short_width);
		layoutParams.height = this.isOpened ? pointCardButtonListHeight : getResources().getDimensionPixelSize(R.dimen.point_card_button_base_height);

		if (this.isOpened) {
			this.icon.setImageResource(R.drawable.point_card_select_none);
			this.arrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_card_button_arrow_background_selected));
			this.label.setVisibility(View.VISIBLE);
			this.list.setVisibility(View.VISIBLE);
		} else {
			this.icon.setImageResource(getDrawableResourceId(this.currentType));
			this.arrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_card_button_arrow_background_normal));
			this.label.setVisibility(View.GONE);
			this.list.setVisibility(View.GONE);
		}
		this.layout.setLayoutParams(layoutParams);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Stops animations, removes click listeners and drops the child view references when the view
	 * leaves the window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		stopAnimation();
		this.layout = null;
		this.icon = null;
		this.body.setOnClickListener(null);
		this.body = null;
		this.arrow.setOnClickListener(null);
		this.arrow = null;
		this.label = null;
		if (this.items != null) {
			for (RelativeLayout item : this.items ) {
				item.setOnClickListener(null);
			}
			this.items = null;
		}
		this.list = null;
	}

	/**
	 * The header, docomo and rakuten groups are all shown.
	 */
	public void setupView(int type) {
		setupView(type, /* display all point card button. */
				PointCardJob.PointCardButtonMode.all);
	}

	/**
	 * visibility is a bit mask of PointCardButtonMode flags; each unset flag hides that row
	 * together with its separator.
	 */
	public void setupView(int type, int visibility) {
		this.currentType = type;

		this.layout.setVisibility(View.VISIBLE);

		/* set point card button list visibility. */
		this.pointCardButtonListHeight = getResources().getDimensionPixelSize(R.dimen.point_card_button_list_height);

		if ((visibility & PointCardJob.PointCardButtonMode.header) == 0) {
			/* header */
			this.pointCardButtonListHeight -= setCardButtonVisibility(R.id.point_card_button_header, R.dimen.point_card_button_header_height);
			/* separate */
			this.pointCardButtonListHeight -= setCardButtonVisibility(R.id.point_card_button_horizontal_separate1, R.dimen.point_card_button_separate_size);
		}
		if ((visibility & PointCardJob.PointCardButtonMode.dpoint) == 0) {
			/* docomo */
			this.pointCardButtonListHeight -= setCardButtonVisibility(R.id.point_card_button_docomo, R.dimen.point_card_button_item_height);
			/* separate */
			this.pointCardButtonListHeight -= setCardButtonVisibility(R.id.point_card_button_horizontal_separate3, R.dimen.point_card_button_separate_size);
		}
		if ((visibility & PointCardJob.PointCardButtonMode.rpoint) == 0) {
			/* rakuten */
			this.pointCardButtonListHeight -= setCardButtonVisibility(R.id.point_card_button_rakuten, R.dimen.point_card_button_item_height);
			/* separate */
			this.pointCardButtonListHeight -= setCardButtonVisibility(R.id.point_card_button_horizontal_separate2, R.dimen.point_card_button_separate_size);
		}

		resetView(false);

		icon.setImageResource(getDrawableResourceId(this.currentType));

		this.body.setOnClickListener(viewClickListener);
		this.arrow.setOnClickListener(viewClickListener);
		McdClickGuard.guard(this.body, this.arrow);

		// The header row gets the listener too, so tapping it closes the menu and then hides the
		// card display.
		for (int index = 0; index < this.item_layout_resids.length; index++) {
			this.items[index].setOnClickListener(viewClickListener);
			McdClickGuard.guard(this.items[index]);
		}
	}

	/**
	 * Hides the view with this id and returns the pixel size of the dimension, or 0 if the id is
	 * not in this layout, so callers can subtract the result directly.
	 */
	private int setCardButtonVisibility(@IdRes int id, @DimenRes int dimension) {
		View view = this.findViewById(id);
		if (view != null) {
			view.setVisibility(GONE);
			return getResources().getDimensionPixelSize(dimension);
		}
		return 0;
	}

	/** Posts a start event for the given point card type. */
	private void show(int type) {
		PointCardStartEvent startEvent = new PointCardStartEvent();
		startEvent.setTag(TAG);
		startEvent.setPointCardType(type);
		EventBus.getDefault().post(startEvent);
	}

	/**
	 * One listener serves the body, the arrow and every row; taps are ignored while the
	 * application reports account processing.
	 */
	private View.OnClickListener viewClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			/* Disable the operation during account login processing. */
			if (MyApplication.getContext().isAccountProcessing()) {
				return;
			}
			switch (view.getId()) {
				// Rows are visible only while the menu is open, so this always closes it, and the
				// end listener then hides the card display.
				case R.id.point_card_button_header:
					nextType = PointCardJob.PointCardType.hide;
					startAnimation();
					break;
				// The choice is stored in currentType at once, so the closing animation already
				// shows the new card's icon; a tap during a running animation is dropped.
				case R.id.point_card_button_docomo:
					if (animatorSet != null && animatorSet.isRunning()) {
						break;
					}
					nextType = PointCardJob.PointCardType.dpoint;
					currentType = nextType;
					startAnimation();
					break;
				case R.id.point_card_button_rakuten:
					if (animatorSet != null && animatorSet.isRunning()) {
						break;
					}
					nextType = PointCardJob.PointCardType.rpoint;
					currentType = nextType;
					startAnimation();
					break;
				// The arrow toggles the menu; with nextType none, closing takes no further action.
				case R.id.point_card_button_arrow:
					nextType = PointCardJob.PointCardType.none;
					startAnimation();
					break;
				// The body does nothing while open. When collapsed with no card chosen, it opens
				// the menu; otherwise it posts a start event for the current card.
				case R.id.point_card_button_body:
					if (!isOpened) {
						if (currentType == PointCardJob.PointCardType.none) {
							nextType = PointCardJob.PointCardType.none;
							startAnimation();
						} else {
							show(currentType);
						}
					}
					break;
			}
		}
	};

	/**
	 * Returns early while a run is in progress. Opening widens first and then grows the height;
	 * closing shrinks the height first and then narrows. Both start from the current measured
	 * size.
	 */
	private void startAnimation() {
		if (this.animatorSet != null && this.animatorSet.isRunning()) {
			return;
		}

		if (this.animatorList != null) {
			this.animatorList.clear();
			this.animatorList = null;
		}
		this.animatorList = new ArrayList<>();

		this.animator1 = null;
		if (!isOpened) {
			/** アニメーション起動. */
			PointCardJob.logEvent("Point Card - Open Point Card Menu");
			new FirebaseEvent(FirebaseEvent.ContentType.point_card, "shown").logEvent();
			this.animator1 = ValueAnimator.ofInt(this.layout.getMeasuredWidth(), getResources().getDimensionPixelSize(R.dimen.point_card_button_long_width));
			this.animator2 = ValueAnimator.ofInt(this.layout.getMeasuredHeight(), this.pointCardButtonListHeight);
			this.animatorList.add(this.animator1);
			this.animatorList.add(this.animator2);
		} else {
			this.animator1 = ValueAnimator.ofInt(this.layout.getMeasuredWidth(), getResources().getDimensionPixelSize(R.dimen.point_card_button_short_width));
			this.animator2 = ValueAnimator.ofInt(this.layout.getMeasuredHeight(), getResources().getDimensionPixelSize(R.dimen.point_card_button_base_height));
			this.animatorList.add(this.animator2);
			this.animatorList.add(this.animator1);
		}
		this.animator1.setDuration(200);
		this.animator1.setRepeatCount(0);
		this.animator1.addUpdateListener(animator1UpdateListener);
		this.animator1.addListener(animator1Listener);

		this.animator2.setDuration(200);
		this.animator2.setRepeatCount(0);
		this.animator2.addUpdateListener(animator2UpdateListener);
		this.animator2.addListener(animator2Listener);

		this.animatorSet = new AnimatorSet();
		// playSequentially follows list order, which is why the two branches add the animators in
		// opposite orders.
		this.animatorSet.playSequentially(this.animatorList);
		this.animatorSet.addListener(this.animatorSetListener);
		this.animatorSet.start();
	}

	/**
	 * Listeners are removed before end() so that stopping early does not fire the set listener,
	 * which would flip isOpened and act on nextType.
	 */
	private void stopAnimation() {
		if (this.animator1 != null) {
			this.animator1.removeAllListeners();
			this.animator1 = null;
		}
		if (this.animator2 != null) {
			this.animator2.removeAllListeners();
			this.animator2 = null;
		}
		if (this.animatorSet != null) {
			this.animatorSet.removeAllListeners();
			if (this.animatorSet.isRunning()) {
				this.animatorSet.end();
			}
			this.animatorSet = null;
		}
		if (this.animatorList != null) {
			this.animatorList.clear();
			this.animatorList = null;
		}
	}

	private ValueAnimator.AnimatorUpdateListener animator1UpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			int value = (int) animation.getAnimatedValue();

			ViewGroup.LayoutParams params = layout.getLayoutParams();
			params.width = value;
			layout.setLayoutParams(params);
		}
	};

	/**
	 * Width step. On opening, the icon and arrow switch to the selected look as it starts, and the
	 * label appears at full width. On closing, it runs after the height step and hides the label
	 * first.
	 */
	private Animator.AnimatorListener animator1Listener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
			try {
				if (isOpened) {
					label.setVisibility(View.GONE);
				} else {
					icon.setImageResource(R.drawable.point_card_select_none);
					arrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_card_button_arrow_background_selected));
				}
			} catch( Exception e){

			}
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			if (!isOpened) {
				label.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
	};

	private ValueAnimator.AnimatorUpdateListener animator2UpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			try {
				int value = (int) animation.getAnimatedValue();

				ViewGroup.LayoutParams params = layout.getLayoutParams();
				params.height = value;
				layout.setLayoutParams(params);
			} catch( Exception e){

			}
		}
	};

	/**
	 * Height step. On opening, the list is shown as the height grows. On closing, it runs first:
	 * the icon and arrow return to the current card's look, and the list is hidden at its end.
	 */
	private Animator.AnimatorListener animator2Listener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
			if (isOpened) {
				icon.setImageResource(getDrawableResourceId(currentType));
				arrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_card_button_arrow_background_normal));
			} else {
				list.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			if (isOpened) {
				list.setVisibility(View.GONE);
			}
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
	};

	private Animator.AnimatorListener animatorSetListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
		}

		// Flipping isOpened only after the whole sequence is what lets the step listeners read the
		// previous state.
		@Override
		public void onAnimationEnd(Animator animation) {
			isOpened = !isOpened;

			if (isOpened) {
				/** アニメーションオープン時 何もしない. */
			} else {
				/** アニメーションクローズ時 次TYPEとして開く or データ表示. */
				switch (nextType) {
					case PointCardJob.PointCardType.dpoint:
						PointCardJob.changeSelectType(TAG, nextType);
						show(nextType);
						break;
					case PointCardJob.PointCardType.rpoint:
						PointCardJob.changeSelectType(TAG, nextType);
						show(nextType);
						break;
					case PointCardJob.PointCardType.hide:
						PointCardJob.logEvent("Point Card - Hide Point Card Menu");
						new FirebaseEvent(FirebaseEvent.ContentType.point_card, "clicked_hide").logEvent();
						PointCardJob.changeDisplay(TAG, false);
						PointCardShowDialogEvent dialog = new PointCardShowDialogEvent();
						dialog.setDialogId(PointCardShowDialogEvent.DialogId.DisplayReset);
						EventBus.getDefault().post(dialog);
						break;
				}
			}
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
	};


}
