/*
 * Shows an information screen. onCreateView binds five TextViews through ButterKnife, sets the
 * member ID and a fixed version label, and gives three entries click handlers: one opens the open
 * source license screen, and two open WebViewActivity with a source-screen value, a title and a
 * URL as extras. Each click listener is also passed to the click guard. onDestroyView releases the
 * bindings through the Unbinder kept from the bind call.
 */
package jp.co.ralnotra.android.view.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.webview.WebViewActivity;

public class InformationFragment extends BaseFragment {

    private static final String TAG = InformationFragment.class.getSimpleName();
    /**
     * This is null until the first onCreateView; it is kept so that onDestroyView can clear the
     * bound view fields.
     */
    private Unbinder unbinder;
    /**
     * The bound fields are package-private because InformationFragment_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.information_member_id)
    TextView memberId;

    @BindView(R.id.information_version_name)
    TextView versionName;

    @BindView(R.id.information_open_source_license)
    TextView openSourceLicense;

    @BindView(R.id.information_terms)
    TextView terms;

    @BindView(R.id.information_privacy_policy)
    TextView privacyPolicy;

    public InformationFragment() {
        // Required empty public constructor
    }

    public static InformationFragment newInstance() {
        InformationFragment fragment = new InformationFragment();
        // An empty arguments bundle is attached; none of the shown code reads any arguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_information, container, false);

        // This must run before the field uses below; until binding, memberId and the other fields
        // are null.
        unbinder = ButterKnife.bind(this, view);

        memberId.setText(ContentsManager.getMemberId());
        versionName.setText("5.2.42(673)");

        openSourceLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OpenSourceLicenseActivity.class);
                startActivity(intent);
            }
        });
        // The guard is applied after the listener is set, and both steps are redone on every view
        // creation.
        McdClickGuard.guard(openSourceLicense);

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // WebViewActivity gets three extras: the Firebase screen-type value under
                // WEB_APP_FROM, the title string and the page URL.
                intent.putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_terms_and_condition.getValue());
                intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_information_terms));
                intent.putExtra("webAppUrl", getString(R.string.setting_url_terms_and_condition));
                startActivity(intent);
            }
        });
        McdClickGuard.guard(terms);

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // These are the same three keys as the terms handler, with the privacy-policy
                // screen type, title and URL.
                intent.putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_privacy_policy.getValue());
                intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_information_privacy_policy));
                intent.putExtra("webAppUrl", getString(R.string.setting_url_privacy_policy));
                startActivity(intent);
            }
        });
        McdClickGuard.guard(privacyPolicy);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A second unbind throws IllegalStateException because the bindings are already cleared,
        // so the catch keeps a repeated call from crashing; the null check covers a fragment whose
        // view was never created.
        try {
            if (unbinder != null) unbinder.unbind();
        } catch (IllegalStateException isE) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
