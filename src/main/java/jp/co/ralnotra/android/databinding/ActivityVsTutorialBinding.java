/*
 * Binds the tutorial activity layout to typed view references. inflate turns the layout resource
 * into a view tree and hands it to bind, which looks up each required child by ID and builds an
 * immutable holder. Callers pass getRoot to setContentView or a parent, and read the public final
 * fields directly. If any of the five IDs is missing from the layout, bind throws instead of
 * returning a partial binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenor.common.widget.InterceptViewPager;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVsTutorialBinding implements ViewBinding {

	/**
	 * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
	 * the root to that type.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout bottomView;

	@NonNull
	public final Button btnNext;

	@NonNull
	public final MagicIndicator magicIndicator;

	@NonNull
	public final McdToolBar mcdToolBar;

	@NonNull
	public final InterceptViewPager viewPager;

	private ActivityVsTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomView, @NonNull Button btnNext, @NonNull MagicIndicator magicIndicator, @NonNull McdToolBar mcdToolBar, @NonNull InterceptViewPager viewPager) {
		this.rootView = rootView;
		this.bottomView = bottomView;
		this.btnNext = btnNext;
		this.magicIndicator = magicIndicator;
		this.mcdToolBar = mcdToolBar;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityVsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityVsTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false the call returns the layout's own root rather than the parent,
		// and bind needs that root; the parent still supplies layout params. When attachToParent
		// is true, parent must be non-null because addView is called on it.
		View root = inflater.inflate(R.layout.activity_vs_tutorial, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityVsTutorialBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its ID in id before searching, so breaking out leaves id naming the
		// first missing view in this order. For example, if bottomView is found but btnNext is
		// absent, id equals R.id.btnNext at the break.
		missingId:
		{
			id = R.id.bottomView;
			FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
			if (bottomView == null) {
				break missingId;
			}

			id = R.id.btnNext;
			Button btnNext = ViewBindings.findChildViewById(rootView, id);
			if (btnNext == null) {
				break missingId;
			}

			id = R.id.magicIndicator;
			MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
			if (magicIndicator == null) {
				break missingId;
			}

			id = R.id.mcdToolBar;
			McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
			if (mcdToolBar == null) {
				break missingId;
			}

			id = R.id.viewPager;
			InterceptViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			return new ActivityVsTutorialBinding((ConstraintLayout) rootView, bottomView, btnNext, magicIndicator,
					mcdToolBar, viewPager);
		}
		// getResourceName gives the full package:type/name form of the ID for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
