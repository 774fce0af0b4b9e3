/*
 * Shows the details of one product menu item. newInstance puts a menu type and id into the
 * arguments. Once the view exists, onViewCreated binds the views with ButterKnife, fetches the
 * ProductMenu from MenuJob and fills in the name, price, description, image, limitation icons and
 * update date. A tap on the footer frame opens a URL taken from string resources, through a
 * click-guarded listener. onDestroyView recycles the held menu and unbinds the views, so the bound
 * fields and productMenu are valid only between onViewCreated and onDestroyView.
 */
package jp.co.ralnotra.android.view.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.BaseFragment;

public class MenuDetailFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and onViewCreated reads, so both sides must use these
     * constants.
     */
    public class BundleKeys {
        public static final String initMenuId = "initMenuId";
        public static final String initMenuType = "initMenuType";
    }

    @BindView(R.id.menu_image)
    ImageView menuImage;
    @BindView(R.id.menu_icon_limited_area)
    ImageView menuIconLimitedArea;
    @BindView(R.id.menu_icon_limited_shop)
    ImageView menuIconLimitedShop;
    @BindView(R.id.menu_icon_limited_time)
    ImageView menuIconLimitedTime;
    @BindView(R.id.menu_icon_limited_quantity_list)
    ImageView menuIconLimitedQuantityList;

    @BindView(R.id.menu_name)
    TextView menuName;
    @BindView(R.id.menu_price)
    TextView menuPrice;
    @BindView(R.id.menu_desc)
    TextView menuDesc;
    @BindView(R.id.menu_update_date)
    TextView menuUpdateDate;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_menu_detaile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before any bound field is used below; the Unbinder is kept so
        // onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);

        // Assigned before the user can tap anything, because onClickMenuFooter forwards every
        // footer tap to this wrapped listener.
        menuFooterListener = McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenTransitionUtil.onClickThroughUrl(getString(R.string.menu_detail_footer_url), false);
            }
        });

        // A missing argument defaults to -1. The result is also stored in productMenu so
        // onDestroyView can recycle it. The lines below dereference menu without a null check, so
        // they rely on getMenu returning an object.
        ProductMenu menu = productMenu = MenuJob.getMenu(getArguments().getInt(BundleKeys.initMenuType, -1), getArguments().getInt(BundleKeys.initMenuId, -1));
        String name = MenuJob.getMenuName(menu);
        // A null name is shown as an empty string rather than passed to setText.
        menuName.setText(name == null ? "" : name);
        menuPrice.setText(MenuJob.getPriceString(menu));
        menuDesc.setText(menu.description != null ? menu.description : "");
        if (menu.img_url_l != null) {
            ImageUtil.load(menu.img_url_l, menuImage);
        }
        // is_time_limited is a plain boolean. The other three flags are nullable, and only the
        // value 1 shows their icon; null or any other value hides it with GONE, so the hidden icon
        // takes no layout space.
        menuIconLimitedTime.setVisibility(menu.is_time_limited ? View.VISIBLE : View.GONE);
        menuIconLimitedArea.setVisibility(menu.is_area_limited != null && menu.is_area_limited == 1 ? View.VISIBLE : View.GONE);
        menuIconLimitedShop.setVisibility(menu.is_shop_limited != null && menu.is_shop_limited == 1 ? View.VISIBLE : View.GONE);
        menuIconLimitedQuantityList.setVisibility(menu.is_quantity_limited != null && menu.is_quantity_limited == 1 ? View.VISIBLE : View.GONE);
        // When update_date is null, the text view keeps whatever the layout gives it.
        if (menu.update_date != null) {
            menuUpdateDate.setText(MenuJob.getUpdateDateString(menu.update_date));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the menu fetched in onViewCreated and drops the reference, so a recreated view
        // fetches the menu again.
        if (productMenu != null) {
            productMenu.recycle();
            productMenu = null;
        }
        // unbind throws IllegalStateException if the bindings were already cleared; catching it
        // makes a repeated onDestroyView harmless.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * The type and id are stored in the arguments Bundle rather than in fields, so they survive
     * when the framework recreates the fragment.
     */
    public static MenuDetailFragment newInstance(int type, int menuId) {
        MenuDetailFragment instance = new MenuDetailFragment();
        Bundle args = new Bundle();
        args.putInt(MenuDetailFragment.BundleKeys.initMenuId, menuId);
        args.putInt(MenuDetailFragment.BundleKeys.initMenuType, type);
        instance.setArguments(args);
        return instance;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView.
     */
    ProductMenu productMenu;
    ClickGuard.GuardedOnClickListener menuFooterListener;

    /**
     * ButterKnife attaches this handler to the footer frame; the tap passes ButterKnife's
     * debouncing first and then the click guard in menuFooterListener.
     */
    @OnClick(R.id.menu_footer_frame)
    void onClickMenuFooter(View v) {
        menuFooterListener.onClick(v);
    }
}
