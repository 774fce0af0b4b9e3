/*
 * Hosts the support screen: it sets its layout, marks the support entry in the navigation view,
 * sets the toolbar back navigation and puts a SupportFragment into the container. It also builds
 * the loading dialog that SupportFragment shows and dismisses through showDialog and dismissDialog
 * with DialogId.Loading. When sendEvent runs, it reports this screen to Firebase after the
 * superclass work.
 */
package jp.co.ralnotra.android.view.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.view.ToolBarActivity;

/**
 * サポートアクティビティ
 */
public class SupportActivity extends ToolBarActivity {

    /**
     * SOURCE retention means the annotation itself is dropped at compile time; only the int
     * constant inside it is used, as the dialog id shared with SupportFragment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogId {
        int Loading = 28672;
    }

    //================================================================================
    // Override methods
    //================================================================================

    // アクティビティ環境設定
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        // ナビゲーション設定
        getNavigationView().setCheckedItem(R.id.nav_support);
        // ツールバー設定
        setToolbarNavigationBack();

        // Fragmentを初期化
        SupportFragment supportFragment = SupportFragment.newInstance();

        // Fragmentトランザクションクラスを生成, トランザクションの開生
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // FragmentをFragmentトランザクションクラスを使用して、Fragmentの変更する処理
        // containerとsupportFragmentを紐ずく
        transaction.replace(R.id.container, supportFragment);

        // commit
        transaction.commit();
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case DialogId.Loading:
                // The managed-dialog mechanism behind showDialog builds this once per id and
                // reuses it; progress(true, 0) gives an indeterminate spinner and
                // cancelable(false) stops the user from cancelling it.
                return new MaterialDialog.Builder(contextThemeWrapper)
                    .content(getString(R.string.login_job_loading_title))
                    .progress(true, 0)
                    .cancelable(false)
                    .keyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning true consumes Back and Search, so neither key reaches the
                            // dialog while it is showing; every other key returns false and is
                            // handled as usual.
                            return false || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
                        }
                    })
                    .build();
        }
        // Any id other than Loading is left to the superclass.
        return super.onCreateDialog(id, args);
    }



    // 最終的に終わる
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void sendEvent() {
        super.sendEvent();

        // Firebase-send event
        FirebaseEvent.setCurrentScreen(this, FirebaseEvent.ContentType.screen_support, null);
    }
}
