/*
 * Shows one tutorial image. newInstance puts the bitmap into the arguments, onCreate moves it into
 * a field, and onSaveInstanceState writes it back for recreation. Once ButterKnife has bound the
 * ImageView, onViewCreated sets the bitmap on it. A null bitmap, which the pager adapter passes
 * for missing images, travels through the same path.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;

public class BMTutorialImageFragment extends BMBaseFragment {

    @BindView(R.id.image_tutorial)
    ImageView imageTutorial;

    private Bitmap imageBitmap;

    private Unbinder unbinder;

    //region ========== Constructor ==========
    public BMTutorialImageFragment() {

    }

    /**
     * Arguments are always set here, which onCreate relies on when it calls getArguments() without
     * a null check.
     */
    public static BMTutorialImageFragment newInstance(Bitmap image) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageBitmap", image);

        BMTutorialImageFragment fragment = new BMTutorialImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    // endregion

    //region ========== Basic Implementation ==========

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The bitmap is moved into a field and then removed from the arguments. A recreated
        // instance therefore restores it from the saved instance state.
        this.imageBitmap = args.getParcelable("imageBitmap");
        args.remove("imageBitmap");
        if (this.imageBitmap == null && savedInstanceState != null) {
            this.imageBitmap = savedInstanceState.getParcelable("imageBitmap");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated fragment would find neither the argument, which onCreate
        // removed, nor a saved copy, and would show no image.
        outState.putParcelable("imageBitmap", this.imageBitmap);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View v = inflater.inflate(R.layout.fragment_bm_tutorial_image, container, false);


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, and the catch swallows it.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }catch (IllegalStateException e){

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // This runs after binding so that imageTutorial is assigned; a null imageBitmap leaves the
        // view with no bitmap.
        this.imageTutorial.setImageBitmap(this.imageBitmap);

    }
    // endregion

}
