/*
 * Shows nutrition information for one menu item within a product group as a single-column list.
 * newInstance stores the group id, menu type and menu id as arguments. onViewCreated binds the
 * views, fetches the group info, the menu and the annotation text from MenuJob, and hands them to
 * MenuNutritionAdapter together with the parent fragment's child FragmentManager. onDestroyView
 * recycles all three and unbinds, so they are held only while the view exists.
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
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.view.BaseFragment;

public class MenuNutritionFragment extends BaseFragment {

    /**
     * Keys shared by newInstance and onViewCreated; initMenuId and initMenuType use the same
     * strings as MenuDetailFragment.BundleKeys.
     */
    public class BundleKeys {
        public static final String initGroupId = "initGroupId";
        public static final String initMenuId = "initMenuId";
        public static final String initMenuType = "initMenuType";
    }

    public static MenuNutritionFragment newInstance(int groupId, int type, int menuId) {
        MenuNutritionFragment instance = new MenuNutritionFragment();
        Bundle args = new Bundle();
        args.putInt(MenuNutritionFragment.BundleKeys.initGroupId, groupId);
        args.putInt(MenuNutritionFragment.BundleKeys.initMenuId, menuId);
        args.putInt(MenuNutritionFragment.BundleKeys.initMenuType, type);
        instance.setArguments(args);
        return instance;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_menu_nutrition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Each missing argument falls back to -1 before it is passed to MenuJob.
        productGroupInfo = MenuJob.getProductGroupInfo(getArguments().getInt(MenuNutritionFragment.BundleKeys.initGroupId, -1));
        productMenu = MenuJob.getMenu(getArguments().getInt(MenuNutritionFragment.BundleKeys.initMenuType, -1), getArguments().getInt(MenuNutritionFragment.BundleKeys.initMenuId, -1));
        annotationText = MenuJob.getAnnotationText();
        // A staggered grid with a span count of 1 and vertical orientation lays the items out as a
        // single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Takes the RecyclerView out of nested scrolling with any enclosing scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        // getParentFragment() is dereferenced here, so this fragment must be added as a child of
        // another fragment. The adapter receives that parent's child FragmentManager, not this
        // fragment's.
        recyclerView.setAdapter(new MenuNutritionAdapter(getParentFragment().getChildFragmentManager(), productGroupInfo, productMenu, annotationText));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each object fetched in onViewCreated is recycled and its reference cleared, so a
        // recreated view fetches fresh copies.
        if (productGroupInfo != null) {
            productGroupInfo.recycle();
            productGroupInfo = null;
        }
        if (productMenu != null) {
            productMenu.recycle();
            productMenu = null;
        }
        if (annotationText != null) {
            annotationText.recycle();
            annotationText = null;
        }
        // unbind throws IllegalStateException once its bindings are cleared; catching it keeps a
        // repeated onDestroyView harmless.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * These three are valid only between onViewCreated and onDestroyView.
     */
    ProductGroupInfo productGroupInfo;
    ProductMenu productMenu;
    AnnotationText annotationText;
}
