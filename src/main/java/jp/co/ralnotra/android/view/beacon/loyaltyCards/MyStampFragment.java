/*
 * Shows a card with three stamp slots, a top banner for the stamp count and a bottom banner for
 * the check-in state. After a check-in it can also pop up a dialog. Callers build
 * MyStampFragmentArgs with createArgs and pass them to newInstance, which stores them as a Bundle.
 * updateViews reads the values back from the inherited args bundle. updateViews runs once the
 * views are bound in onViewCreated and places one FlipFragment per slot in a single child
 * transaction. Touching the dialog clears isShowDialog in args, so a later updateViews does not
 * show the dialog again.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.beacon.util.FlipFragment;

public class MyStampFragment extends TopFragment {

    @BindView(R.id.check_in_banner1) protected ImageView bannerTop;
    @BindView(R.id.check_in_banner3) protected ImageView bannerBottom;

    private Unbinder unbinder;

    /**
     * Arguments go through setArguments, so the framework keeps them when it recreates the
     * fragment.
     */
    public static MyStampFragment newInstance(Object args) {
        MyStampFragment fr = new MyStampFragment();
        Bundle bundle = newBundle(args);
        fr.setArguments(bundle);
        return fr;
    }

    /**
     * required is only ever compared with numOfStamp for equality, which selects the bottom banner
     * and the dialog shown.
     */
    public static MyStampFragmentArgs createArgs(int numOfStamp, int required, boolean isAnimation, boolean isShowDialog, boolean isChecked, boolean isDupicate, boolean isExpire) {
        return MyStampFragmentArgs.builder()
                .numOfStamp(numOfStamp)
                .required(required)
                .isAnimation(isAnimation)
                .isShowDialog(isShowDialog)
                .isChecked(isChecked)
                .isDupicate(isDupicate)
                .isExpire(isExpire)
                .build();
    }

    public static Bundle newBundle(Object args) {
        Bundle bundle = new Bundle();
        // Any other argument type leaves the bundle empty, so updateViews falls back to 0 and
        // false for every value.
        if (args instanceof MyStampFragmentArgs) {
            MyStampFragmentArgs myStampFragmentArgs = (MyStampFragmentArgs) args;
            bundle.putInt(BundleKeys.numOfStamp, myStampFragmentArgs.getNumOfStamp());
            bundle.putInt(BundleKeys.required, myStampFragmentArgs.getRequired());
            bundle.putBoolean(BundleKeys.isAnimation, myStampFragmentArgs.isAnimation());
            bundle.putBoolean(BundleKeys.isShowDialog, myStampFragmentArgs.isShowDialog());
            bundle.putBoolean(BundleKeys.isChecked, myStampFragmentArgs.isChecked());
            bundle.putBoolean(BundleKeys.isDupicate, myStampFragmentArgs.isDupicate());
            bundle.putBoolean(BundleKeys.isExpire, myStampFragmentArgs.isExpire());
        }
        return bundle;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_loyalty_cards_my_stamp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before updateViews, which writes to bannerTop and bannerBottom.
        unbinder = ButterKnife.bind(this, view);
        updateViews();
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        int numOfStamp = args.getInt(BundleKeys.numOfStamp, 0);
        int required   = args.getInt(BundleKeys.required, 0);
        boolean isAnimation  = args.getBoolean(BundleKeys.isAnimation, false);
        boolean isShowDialog = args.getBoolean(BundleKeys.isShowDialog, false);
        boolean isChecked = args.getBoolean(BundleKeys.isChecked, false);
        boolean isDupicate = args.getBoolean(BundleKeys.isDupicate, false);
        boolean isExpire = args.getBoolean(BundleKeys.isExpire, false);

        int[] ids = {R.id.stamp_container1, R.id.stamp_container2, R.id.stamp_container3};
        // drawableId is indexed by stamp count from 0 to 3, so it has one more entry than ids.
        int[] drawableId = {R.drawable.loyalty_carads_my_stamp_12_0, R.drawable.loyalty_carads_my_stamp_12_1, R.drawable.loyalty_carads_my_stamp_12_2, R.drawable.loyalty_carads_my_stamp_12_3};
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment;

        for (int index = 1; index <= ids.length; index++) {
            // null lets the newest stamp flip in with an animation
            Boolean arg = null;
            // Example with numOfStamp 2, animation on and not expired: slot 1 gets true, slot 2
            // gets null and slot 3 gets false. If the card is expired or animation is off, every
            // slot gets a plain true or false.
            if (numOfStamp != index || !isAnimation || isExpire) {
                arg = numOfStamp >= index;
            }
            fragment = FlipFragment.newInstance(arg);
            ft.replace(ids[(index - 1)], fragment);
            // A count above 3, or below 0, matches no slot and leaves the top banner as it was. A
            // count of zero is handled after the loop.
            if (numOfStamp == index) {
                bannerTop.setBackgroundResource(drawableId[index]);
            }
        }

        if (numOfStamp == 0) {
            bannerTop.setBackgroundResource(drawableId[0]);
        }

        // INVISIBLE hides the bottom banner but keeps its space in the layout.
        bannerBottom.setVisibility(isExpire ? View.INVISIBLE : View.VISIBLE);

        // An unchecked state wins first. Once checked, the banner depends on whether numOfStamp
        // equals required.
        if (!isChecked) {
            bannerBottom.setBackgroundResource(R.drawable.loyalty_carads_my_stamp_13_0);
        } else if (numOfStamp != required) {
            bannerBottom.setBackgroundResource(R.drawable.loyalty_carads_my_stamp_13_1);
        } else {
            bannerBottom.setBackgroundResource(R.drawable.loyalty_carads_my_stamp_13_2);
        }

        // commit only schedules the slot replacements; they are applied after updateViews returns.
        ft.commit();

        // Expiry takes precedence over a duplicate check-in, and a duplicate takes precedence over
        // the count check. Only the non-expired cases log a page impression.
        if (isShowDialog) {
            if (isExpire) {
                showCheckedDialog(R.layout.dialog_loyalty_cards_expire);
            } else {
                if (isDupicate) {
                    showCheckedDialog(R.layout.dialog_loyalty_cards_checked);
                    ContentsManager.logPageImpression("45anniversary-CheckIn-ed_Already", 0, 0, 0, null);
                } else if (numOfStamp != required) {
                    showCheckedDialog(R.layout.dialog_loyalty_cards_check_in);
                    ContentsManager.logPageImpression("45anniversary-CheckIn-ed_Complete", 0, 0, 0, null);
                } else {
                    showCheckedDialog(R.layout.dialog_loyalty_cards_check);
                    ContentsManager.logPageImpression("45anniversary-CheckIn-ed_CanApply", 0, 0, 0, null);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // unbinder is null if the view was never created. Butter Knife throws
            // IllegalStateException when bindings are cleared twice, which is swallowed here.
            if (unbinder != null) unbinder.unbind();
        } catch (IllegalStateException e) {
            // do nothing
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    private void showCheckedDialog(@LayoutRes int layout) {
        // The wrapper applies the MaterialDialog_Cust style to the dialog.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
        MaterialDialog materialDialog = new MaterialDialog.Builder(wrapper).customView(layout, false).build();
        // Any touch on the dialog's view dismisses it. Returning false leaves the event unconsumed
        // for the view's other handlers.
        materialDialog.getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                args.putBoolean(BundleKeys.isShowDialog, false);
                materialDialog.dismiss();
                return false;
            }
        });
        materialDialog.show();
    }

    /**
     * newBundle writes and updateViews reads through these shared keys, so a key renamed here
     * changes both sides together.
     */
    private class BundleKeys {
        final static String numOfStamp  = "numOfStamp";
        final static String required    = "required";
        final static String isAnimation = "isAnimation";
        final static String isShowDialog = "isShowDialog";
        final static String isChecked = "isChecked";
        final static String isDupicate = "isDupicate";
        final static String isExpire = "isExpire";
    }
}
