/*
 * Shows one product menu in a single-column RecyclerView. newInstance stores the menu type and id
 * in the fragment arguments. onViewCreated binds the views, loads the menu and the annotation text
 * through MenuJob, and passes both to the list's adapter. onDestroyView calls recycle on those two
 * objects, drops them, and unbinds the views, so they belong to the view's lifetime rather than
 * the fragment's.
 */
package jp.co.ralnotra.android.view.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.view.BaseFragment;

public class MenuCountryMaterialFragment extends BaseFragment {
    private Unbinder unbinder;
    ProductMenu productMenu;
    AnnotationText annotationText;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    public static MenuCountryMaterialFragment newInstance(int initMenuType, int initMenuId) {
        MenuCountryMaterialFragment fragment = new MenuCountryMaterialFragment();

        Bundle args = new Bundle();

        // The keys come from BundleKeys, so the writer here and the reader in onViewCreated always
        // match.
        args.putInt(BundleKeys.initMenuId, initMenuId);
        args.putInt(BundleKeys.initMenuType, initMenuType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_menu_country_material, container, false);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The menu and annotation are set again in onViewCreated, so clearing them here is safe
        // when a new view is created for the same fragment.
        if (productMenu != null) {
            productMenu.recycle();
            productMenu = null;
        }

        if (annotationText != null) {
            annotationText.recycle();
            annotationText = null;
        }

        // An IllegalStateException from unbind, such as the already-cleared error that ButterKnife
        // bindings throw on a second call, is ignored.
        try {
            if(unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // getArguments() is dereferenced directly, so the fragment needs arguments, as newInstance
        // sets them. A missing key falls back to -1 before the lookup.
        productMenu = MenuJob.getMenu(getArguments().getInt(BundleKeys.initMenuType, -1), getArguments().getInt(BundleKeys.initMenuId, -1));
        annotationText = MenuJob.getAnnotationText();

        // A staggered grid with a span count of 1 in the vertical direction lays the rows out as a
        // plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new MenuCountryMaterialAdapter(productMenu, annotationText));
    }

    /**
     * Key strings shared by newInstance and onViewCreated for the menu id and type arguments.
     */
    public class BundleKeys{
        public static final String initMenuId = "initMenuId";
        public static final String initMenuType= "initMenuType";
    }

}
