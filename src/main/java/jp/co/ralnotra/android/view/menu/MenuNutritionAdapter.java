/*
 * Feeds a RecyclerView with the nutrient values of one product menu, laid out as a header, one row
 * per nutrient entry, then a footer. The constructor keeps only entries that have a nutrient set.
 * getItemCount and getItemViewType derive the layout from that kept list, and onCreateViewHolder
 * inflates the layout for each type. Each holder's bind reads productMenu, annotationText or
 * productMenuNutrients from the enclosing adapter.
 */
package jp.co.ralnotra.android.view.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.ProductMenuNutrient;

/**
 * Rows run: header with the product name, one row per nutrient of the product, then the footer
 * with the nutrient annotation, the notes and the update date.
 */
public class MenuNutritionAdapter extends RecyclerView.Adapter<MenuNutritionAdapter.BaseHolder> {

    /**
     * The negative header and footer ids stay apart from TYPE_MAIN; onCreateViewHolder treats any
     * other type as a nutrient row.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_MAIN = 0;
    private static final int TYPE_FOOTER = -2;

    FragmentManager fragmentManager;
    ProductGroupInfo productGroupInfo;
    ProductMenu productMenu;
    AnnotationText annotationText;

    /**
     * Holds only entries whose nutrient is non-null.
     */
    private RealmList<ProductMenuNutrient> productMenuNutrients = new RealmList<ProductMenuNutrient>();

    public MenuNutritionAdapter(FragmentManager fragmentManager, ProductGroupInfo productGroupInfo,
                                ProductMenu productMenu, AnnotationText annotationText) {
        this.fragmentManager = fragmentManager;
        this.productGroupInfo = productGroupInfo;
        this.productMenu = productMenu;
        this.annotationText = annotationText;
        // Dropping entries without a nutrient here lets MainHolder call realmGet$nutrient()
        // without null checks.
        if (productMenu != null && productMenu.realmGet$nutrient() != null) {
            for (ProductMenuNutrient item : productMenu.realmGet$nutrient()) {
                if (item != null && item.realmGet$nutrient() != null) {
                    productMenuNutrients.add(item);
                }
            }
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.content_menu_nutrition_header, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.content_menu_nutrition_footer, parent, false));
            default:
                return new MainHolder(inflater.inflate(R.layout.content_menu_nutrition, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Example: 4 kept nutrients give 6 rows. With none kept, the list stays blank, with no
        // header or footer.
        if (productMenu == null || productMenuNutrients.isEmpty()) {
            return 0;
        }
        return productMenuNutrients.size() + 2; // header + items + footer
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_MAIN;
    }

    abstract static class BaseHolder extends RecyclerView.ViewHolder {
        BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    class HeaderHolder extends BaseHolder {
        TextView menuName;
        View menuLayout;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menu_name);
            menuLayout = itemView.findViewById(R.id.menu_layout);
        }

        @Override
        void bind(int position) {
            // The size tabs live in MenuNutritionParentFragment.
            menuLayout.setVisibility(View.GONE);
            menuName.setText(productMenu.getRealName());
        }
    }

    class MainHolder extends BaseHolder {
        TextView menuName;
        TextView menuValue;
        View menuUnderLine;

        MainHolder(@NonNull View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menu_name);
            menuValue = itemView.findViewById(R.id.menu_value);
            menuUnderLine = itemView.findViewById(R.id.menu_under_line);
        }

        @Override
        void bind(int position) {
            // Subtracting one for the header gives an index from 0 to size - 1.
            int index = position - 1;
            ProductMenuNutrient item = productMenuNutrients.get(index);
            menuName.setText(item.realmGet$nutrient().getRealName());
            // A null value becomes an empty string, so "null" is never printed. The unit is joined
            // with no space: value "12" with unit "g" shows "12g", and with an empty unit only
            // "12".
            String value = item.realmGet$value() == null ? "" : item.realmGet$value();
            String unit = item.realmGet$nutrient().realmGet$unit();
            menuValue.setText(TextUtils.isEmpty(unit) ? value : value + unit);
            // No divider under the last nutrient, which sits directly above the footer.
            menuUnderLine.setVisibility(index == productMenuNutrients.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    class FooterHolder extends BaseHolder {
        TextView menuAnnotation;
        TextView menuFooterTitle;
        View nutrientNotesLayout;
        TextView tvFixedNotes;
        TextView tvNutrientNotes;

        FooterHolder(@NonNull View itemView) {
            super(itemView);
            menuAnnotation = itemView.findViewById(R.id.menu_annotation);
            menuFooterTitle = itemView.findViewById(R.id.menu_footer_title);
            nutrientNotesLayout = itemView.findViewById(R.id.nutrientNotesLayout);
            tvFixedNotes = itemView.findViewById(R.id.tvFixedNotes);
            tvNutrientNotes = itemView.findViewById(R.id.tvNutrientNotes);
        }

        @Override
        void bind(int position) {
            // Safe to read productMenu here, because a null menu produces no rows and so no
            // footer.
            menuFooterTitle.setText(MenuJob.getUpdateDateString(productMenu.realmGet$update_date()));

            // The nutrient notes come from MenuManger for this menu and are shown apart from the
            // annotation text.
            String nutrientNotes = MenuManger.INSTANCE.getProductNutrientNotes(productMenu);
            tvNutrientNotes.setText(nutrientNotes);
            tvNutrientNotes.setVisibility(TextUtils.isEmpty(nutrientNotes) ? View.GONE : View.VISIBLE);

            String text = null;
            String fixedNotes = null;
            // Both the annotation text and the fixed notes come from the nutrient part of the
            // annotation; if that part is missing, both stay null and their views hide.
            if (annotationText != null && annotationText.realmGet$nutrient() != null) {
                text = annotationText.realmGet$nutrient().getCurrentText();
                fixedNotes = annotationText.realmGet$nutrient().getCurrentFixedNotes();
            }
            menuAnnotation.setText(text);
            menuAnnotation.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            tvFixedNotes.setText(fixedNotes);
            tvFixedNotes.setVisibility(TextUtils.isEmpty(fixedNotes) ? View.GONE : View.VISIBLE);
            // The notes layout is shown when either kind of notes has text. Example: empty
            // nutrient notes with non-empty fixed notes keep the layout visible and hide only
            // tvNutrientNotes.
            nutrientNotesLayout.setVisibility(TextUtils.isEmpty(nutrientNotes) && TextUtils.isEmpty(fixedNotes) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A size tab; the disabled tab marks the selected size.
     */
    public static class CustomButton extends Button {
        /**
         * Only the Context constructor exists, so instances are made in code rather than inflated
         * from XML, which needs a constructor that also takes an AttributeSet.
         */
        public CustomButton(Context context) {
            super(context);
        }
    }
}
