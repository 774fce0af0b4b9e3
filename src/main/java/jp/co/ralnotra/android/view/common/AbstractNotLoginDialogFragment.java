/*
 * Builds the "not logged in" dialog as a MaterialDialog around the layout named by getLayoutResId,
 * then sizes, styles and wires it before handing it to the subclass. The dialog cannot be
 * cancelled with the back key or by touching outside it, so only its buttons close it. Its width
 * is chosen so that a 650:965 box fits within 78% of the screen width and 84% of the screen
 * height, and its height wraps the content. The re-login and register buttons first dismiss the
 * dialog and then call the matching abstract hook. The close button only dismisses it, and each
 * listener is wrapped by McdClickGuard.wrap.
 */
package jp.co.ralnotra.android.view.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;

/**
 * ログイン状態でない場合のDialog
 */
public abstract class AbstractNotLoginDialogFragment extends WrapperDialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The builder gets its context through this wrapper, so the R.style.MaterialDialog_Cust
        // theme applies to the views it inflates.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.MaterialDialog_Cust);
        final MaterialDialog dialog = new MaterialDialog.Builder(ctw)
                .customView(this.getLayoutResId(), false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // These are the two bounds. On a 1080x1920 screen w0 = (int)842.4 = 842 and h0 =
        // (int)1612.8 = 1612.
        int w0 = (int)(dm.widthPixels * 0.78);
        int h0 = (int)(dm.heightPixels * 0.84);

        // w1 is the width that a 650:965 box would have at height h0. With the numbers above,
        // ceil(1612*650/965) = 1086.
        int w1 = (int) Math.ceil(h0*650.f/965.f);
        int h1 = (int) Math.ceil( w0*965.f/650.f );  // 縦横比そのまま

        // The smaller width wins, so the box fits both bounds. With the numbers above, min(1086,
        // 842) gives 842.
        int wActually = (w1<w0)?w1:w0;

        Window window = dialog.getWindow();
        // A transparent window background means only what the custom layout draws is visible
        // around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This takes the first child of the decor view and casts its params to
        // FrameLayout.LayoutParams. It then gives that child the chosen width, a wrapped height
        // and centre gravity.
        View parent = ((ViewGroup)window.getDecorView()).getChildAt(0);
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams)parent.getLayoutParams();
        frameLayoutParams.width = wActually;
        frameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 縦方向はコンテンツの大きさ.
        frameLayoutParams.gravity = Gravity.CENTER;
        parent.setLayoutParams(frameLayoutParams);

        // ルートの背景を透明にする
        View md_root = parent.findViewById(R.id.md_root);
        // The null check lets layouts without an md_root view go through unchanged.
        if (md_root != null) md_root.setBackgroundColor(Color.TRANSPARENT);

        View relativeLayout = dialog.findViewById(R.id.relativeLayout);
        // The custom layout's relativeLayout gets new params of the same width with zero margins,
        // and these replace whatever its XML declared.
        ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(wActually, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = 0;
        lp.setMargins(margin,margin,margin,margin);
        relativeLayout.setLayoutParams(lp);


        final AppCompatTextView titleTextView = (AppCompatTextView) dialog.findViewById(R.id.titleTextView);
        final AppCompatTextView bodyTextView = (AppCompatTextView) dialog.findViewById(R.id.bodyTextView);

        final Button reLoginButton = (Button) dialog.findViewById(R.id.reLoginButton);

        // The dialog is dismissed before the hook runs, and the hook receives the clicked view.
        reLoginButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickReLogin(view);
            }
        }));

        final Button registerButton = (Button) dialog.findViewById(R.id.registerButton);

        registerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickRegister(view);
            }
        }));

        final ImageView closeButton = (ImageView) dialog.findViewById(R.id.closeButton);

        closeButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }));

        // The subclass gets the finished dialog and may change it further, and whatever it returns
        // is what the fragment shows.
        return onCreateDialog(dialog, savedInstanceState);
    }

    /**
     * The layout must contain the ids relativeLayout, reLoginButton, registerButton and
     * closeButton, because they are dereferenced above without a null check.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * This is called after the dialog has been dismissed by the re-login button.
     */
    public abstract void onClickReLogin(final View view);

    /**
     * This is called after the dialog has been dismissed by the register button.
     */
    public abstract void onClickRegister(final View view);

    /**
     * The return value here becomes the result of onCreateDialog(Bundle).
     */
    public abstract Dialog onCreateDialog(final MaterialDialog dialog, final Bundle savedInstanceState);
}
