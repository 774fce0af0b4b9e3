package jp.co.ralnotra.android.view.login.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment;

/**
 * The overlay TinyToolbarActivity lays over its screen while a request runs: it takes every tap,
 * so nothing beneath it can be pressed until it is removed.
 */
public class OverlayFragment extends BaseFragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_overlay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.overlay)
    void onClickOverlay(View view) {
        // The tap is consumed here and goes no further.
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
