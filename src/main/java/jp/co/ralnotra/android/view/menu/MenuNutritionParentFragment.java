/*
 * Shows nutrition details for a menu item as child fragments in one container, with an optional
 * row of size tabs that switches which child is visible. newInstance packs the menu type, menu id
 * and flags into arguments. On a fresh start, onCreate loads the menu and adds either one child or
 * one child per group entry, hiding all but the first selected one. onSaveInstanceState stores the
 * tag of the visible child, and onViewCreated reapplies it before initTab builds the tabs, so the
 * selected tab and the shown child agree after recreation. Each child is tagged with its menu id
 * string, and that tag is what links a tab to its child.
 */
package jp.co.ralnotra.android.view.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductGroupInfoDesc;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.view.BaseFragment;

public class MenuNutritionParentFragment extends BaseFragment {

    @BindView(R.id.nutrition_container) LinearLayout nutritionContainer;
    @BindView(R.id.menu_size)           LinearLayout menuSize;
    @BindView(R.id.menu_layout)         HorizontalScrollView menuLayout;


    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;
    private boolean isFormProductDetail = false;
    private boolean isFormOverflowProductDetail = false;
    ProductMenu productMenu;

    /**
     * Size tab buttons keyed by menu id string, the same string used as the child fragment tag;
     * initTab clears and refills the map.
     */
    private Map<String, MenuNutritionAdapter.CustomButton> sizeTabs = new HashMap<>();
    private Integer currentSelectedId = 0;
    /**
     * Tag of the child to select after recreation, set from saved state in onViewCreated; while
     * null, initTab falls back to the current menu's own id.
     */
    private String selectedTabTag = null;
    AnnotationText annotationText;

    private void initTab(){
        // Tabs are hidden when the fragment is opened from product detail, because onCreate then
        // adds only one child, or when the menu has no group id to look up.
        if(isFormProductDetail || productMenu == null || productMenu.realmGet$group() == null
                || productMenu.realmGet$group().realmGet$id() == null){
            menuLayout.setVisibility(View.GONE);
            return;
        }
        ProductGroupInfo productGroupInfo = MenuJob.getProductGroupInfo(productMenu.realmGet$group().realmGet$id());

        // Without group info or with an empty list there is nothing to switch between, so the tab
        // strip stays hidden.
        if(productGroupInfo == null || productGroupInfo.realmGet$list() == null || productGroupInfo.realmGet$list().isEmpty()){
            menuLayout.setVisibility(View.GONE);
            return;
        }

        // Clearing the map first keeps the click handler from re-enabling buttons left over from
        // an earlier call.
        sizeTabs.clear();
        for(ProductGroupInfoDesc productGroupInfoDesc : productGroupInfo.realmGet$list()){
            MenuNutritionAdapter.CustomButton sizeTab = new MenuNutritionAdapter.CustomButton(getContext());

            // The selected tab is disabled, so the disabled state marks the current size; e.g.
            // with selectedTabTag "12", the tab whose menu_id is 12 is disabled and the others
            // stay enabled.
            sizeTab.setEnabled(!productGroupInfoDesc.realmGet$menu_id().toString().equals(selectedTabTag != null ? selectedTabTag : productMenu.realmGet$id().toString()));

            sizeTab.setTag(productGroupInfoDesc.realmGet$menu_id().toString());
            sizeTab.setText(productGroupInfoDesc.getRealSizeName());

            sizeTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-enable every tab, then disable only the clicked one.
                    for(MenuNutritionAdapter.CustomButton customButton : sizeTabs.values()){
                        customButton.setEnabled(true);
                    }
                    MenuNutritionAdapter.CustomButton selectedTab = sizeTabs.get(productGroupInfoDesc.realmGet$menu_id().toString());
                    if(selectedTab != null){
                        selectedTab.setEnabled(false);
                    }

                    // Shows the child whose tag equals the clicked tab's tag and hides every other
                    // child of the group; entries with no existing child are skipped.
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    for(ProductGroupInfoDesc productGroupInfoDesc : productGroupInfo.realmGet$list()){
                        Fragment existFragment = getChildFragmentManager().findFragmentByTag(productGroupInfoDesc.realmGet$menu_id().toString());
                        if(existFragment != null){
                            if(productGroupInfoDesc.realmGet$menu_id().toString().equals(v.getTag())){
                                fragmentTransaction.show(existFragment);
                            }else{
                                fragmentTransaction.hide(existFragment);
                            }
                        }
                    }
                    fragmentTransaction.commit();
                }
            });

            // If two entries share a menu id, the later button replaces the earlier one in the
            // map, though both are added to the row.
            sizeTabs.put(productGroupInfoDesc.realmGet$menu_id().toString(), sizeTab);
            menuSize.addView(sizeTab);
        }

        menuLayout.setVisibility(View.VISIBLE);
    }

    /**
     * onCreate reads these back; the initial tab key is not set here, so onCreate falls back to a
     * default for it.
     */
    public static MenuNutritionParentFragment newInstance(int menuType, int initMenuId, boolean isFormProductDetail, boolean isFormOverflowProductDetail) {
        MenuNutritionParentFragment fragment = new MenuNutritionParentFragment();
        Bundle args = new Bundle();
        args.putInt(BundleKeys.initMenuId, initMenuId);
        args.putInt(BundleKeys.initMenuType, menuType);
        args.putBoolean(BundleKeys.isFormProductDetail, isFormProductDetail);
        args.putBoolean(BundleKeys.isFormOverflowProductDetail, isFormOverflowProductDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both default to -1 when missing; a menuId of -1 makes the starting tab come from the
        // saved key or the group list.
        int menuType = getArguments().getInt(BundleKeys.initMenuType, -1);
        int menuId = getArguments().getInt(BundleKeys.initMenuId, -1);
        isFormProductDetail = getArguments().getBoolean(BundleKeys.isFormProductDetail, false);
        isFormOverflowProductDetail = getArguments().getBoolean(BundleKeys.isFormOverflowProductDetail, false);

        productMenu = MenuJob.getMenu(menuType, menuId);
        annotationText = MenuJob.getAnnotationText();

        // From product detail only one child for this menu is added and no tabs are used; on
        // recreation that child is already restored, so nothing is added.
        if(isFormProductDetail){
            if (savedInstanceState != null) {
                return;
            }
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            Integer menuFragmentId = productMenu.realmGet$id();
            MenuNutritionFragment nutritionFragment = MenuNutritionFragment.newInstance(-1, menuType, menuFragmentId);
            fragmentTransaction.add(R.id.nutrition_container, nutritionFragment, menuFragmentId.toString());
            fragmentTransaction.commit();
            return;
        }

        // Picks the child that starts visible: the passed menu id if there is one, otherwise the
        // initMenuTap argument, otherwise the first group entry's menu id or, without a group
        // list, the menu's own id.
        String selectedTabId = "";
        if(menuId != -1){
            selectedTabId = String.valueOf(menuId);
        }else{
            if(productMenu.realmGet$group() != null && productMenu.realmGet$group().realmGet$list() != null && !productMenu.realmGet$group().realmGet$list().isEmpty()){
                selectedTabId = getArguments().getString(BundleKeys.initMenuTap, productMenu.realmGet$group().realmGet$list().get(0).realmGet$menu_id().toString());
            }else{
                selectedTabId = getArguments().getString(BundleKeys.initMenuTap, productMenu.realmGet$id().toString());
            }
        }

        // After recreation the fragment manager has already restored the children, so adding them
        // again would create duplicates; visibility is reapplied in onViewCreated instead.
        if (savedInstanceState != null) {
            return;
        }

        // A single fragment is used when there is no group or any size has no name
        boolean isSingleSize = true;

        if(productMenu.realmGet$group() != null){
            isSingleSize = false;
            for(ProductGroupInfoDesc productGroupInfoDesc : productMenu.realmGet$group().realmGet$list()){
                if(productGroupInfoDesc.getRealSizeName().isEmpty()){
                    isSingleSize = true;
                    break;
                }
            }
        }

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if(isSingleSize){
            Integer menuFragmentId = productMenu.realmGet$id();
            MenuNutritionFragment nutritionFragment = MenuNutritionFragment.newInstance(-1, menuType, menuFragmentId);
            fragmentTransaction.add(R.id.nutrition_container, nutritionFragment, menuFragmentId.toString());
        }else{
            for (ProductGroupInfoDesc productGroupInfoDesc : productMenu.realmGet$group().realmGet$list()){
                Integer menuFragmentId = productGroupInfoDesc.realmGet$menu_id();
                // Group children receive the group id as their first argument, while the single
                // child gets -1.
                MenuNutritionFragment nutritionFragment = MenuNutritionFragment.newInstance(productMenu.realmGet$group().realmGet$id(), menuType, menuFragmentId);
                fragmentTransaction.add(R.id.nutrition_container, nutritionFragment, menuFragmentId.toString());
                // Every group child is added, but only the one whose tag equals selectedTabId
                // stays shown; e.g. with selectedTabId "7" and entries 7 and 8, the child tagged
                // "8" is hidden.
                if (!selectedTabId.equals(menuFragmentId.toString())) {
                    fragmentTransaction.hide(nutritionFragment);
                }
            }

        }
        fragmentTransaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_menu_nutrition_parent, container, false);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Releases the menu and annotation objects loaded in onCreate and nulls the fields.
        if(productMenu != null){
            productMenu.recycle();
            productMenu = null;
        }
        if(annotationText != null){
            annotationText.recycle();
            annotationText = null;
        }

        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Any IllegalStateException from unbinding is caught and ignored, so view teardown carries
        // on.
        try {
            if(unbinder != null) {
                unbinder.unbind();
            }
        }catch (IllegalStateException e){

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the tag of the first visible child, which is the menu id of the selected size;
        // onViewCreated reads it back under the same key.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                outState.putString(BundleKeys.initMenuTap, fragment.getTag());
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // On restore, shows only the child whose tag matches the saved key (defaulting to this
        // menu's id) and records that key so initTab disables the matching tab.
        if (savedInstanceState != null && getChildFragmentManager().getFragments() != null) {
            String uuid = savedInstanceState.getString(BundleKeys.initMenuTap, productMenu.realmGet$id().toString());
            selectedTabTag = uuid;
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (uuid.equals(fragment.getTag())) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.hide(fragment);
                }
            }
            fragmentTransaction.commit();
        }

        // Runs after selectedTabTag is set from saved state, so the tab states match the restored
        // child.
        initTab();
    }

    /**
     * Keys for the arguments and saved state; initMenuTap is read from both the arguments and the
     * saved bundle.
     */
    public class BundleKeys {
        public static final String initMenuId = "initMenuId";
        public static final String initMenuType = "initMenuType";
        public static final String isFormProductDetail = "isFormProductDetail";
        public static final String isFormOverflowProductDetail = "isFormOverflowProductDetail";
        public static final String initMenuTap = "initMenuTap";
    }
}
