/*
 * Sign-in prompt screen with a single button. Creating its view logs a display event, and tapping
 * the button logs a next event and then posts goLogin on the default EventBus for the host to act
 * on. It relies on the base class for arguments, subscriber control and loading, and keeps its own
 * binding for the button.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * BMInducationFragment
 * <pre>
 * チェインキャンペーン・BigMac50周年 ログイン/新規登録誘導画面のフラグメントクラス
 * </pre>
 */
public class BMInducationFragment extends BMBaseFragment {

    @BindView(R.id.btn_login)
    ImageButton btnLogin;

    /**
     * Separate from the base class's private binder; it holds the binding made in this class's
     * onViewCreated.
     */
    private Unbinder unbinder;

    /**
     * このクラスのインスタンス化とフラグメント引数のセットを行い、そのインスタンスを返す
     *
     * @return BMInducationFragment
     */
    public static BMInducationFragment newInstance() {
        BMInducationFragment fragment = new BMInducationFragment();
        // An empty Bundle as arguments gives the base class a non-null args when there is no saved
        // state.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    /**
     * 「次へ」ボタンクリック
     */
    @OnClick(R.id.btn_login)
    void onClickLoginButton() {
        // The analytics event is logged before the navigation event is posted.
        ContentsManager.logEvent("BIGMac50th-notLogin-Next",null);
        // ログイン/新規登録
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goLogin));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for the base side effect of setting args; the display event below is logged each
        // time the view is created, not on each resume.
        super.onCreateView(inflater, container, savedInstanceState);

        // 画面のレイアウトIDからインスタンスを構築
        ContentsManager.logEvent("BIGMac50th-notLogin-Display",null);
        return inflater.inflate(R.layout.fragment_bm_inducation, container, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding an already cleared binding throws IllegalStateException, which is absorbed
        // here as in the base class.
        try {
            // Unbinder#unbind()を呼び出して全コンポーネントを破棄しないとメモリリークが発生する
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // 何もしない
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The click guard must follow this class's bind call, since btnLogin is null until the
        // binding fills it.
        super.onViewCreated(view, savedInstanceState);

        // Unbinder#unbind()を呼び出して全コンポーネントを破棄しないとメモリリークが発生する
        unbinder = ButterKnife.bind(this, view);

        // クリックガードを設定
        McdClickGuard.guard(btnLogin);
    }

}
