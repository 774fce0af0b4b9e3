/*
 * Feeds a RecyclerView with the country-of-material details of one product menu. The constructor
 * copies the menu's non-null country_material entries into materials. getItemCount and
 * getItemViewType then lay the list out as a header at position 0, the entries, and a footer at
 * the last position, and onCreateViewHolder creates the matching holder for each type. Each
 * holder's bind reads productMenu, annotationText or materials straight from the enclosing
 * adapter. Main rows find their entry by subtracting one from the position to skip the header.
 */
package jp.co.ralnotra.android.view.menu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterial;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;

/**
 * Rows run: header with the product name, one row per country-of-material entry, then the footer
 * with the annotation, the country-of-origin notes and the update date.
 */
public class MenuCountryMaterialAdapter extends RecyclerView.Adapter<MenuCountryMaterialAdapter.BaseHolder> {

    /**
     * Header and footer use negative ids so they cannot clash with TYPE_MAIN; onCreateViewHolder
     * sends every other type to MainHolder.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_MAIN = 0;
    private static final int TYPE_FOOTER = -2;

    ProductMenu productMenu;
    AnnotationText annotationText;
    /**
     * Holds only non-null entries, so MainHolder can index it without null checks; only the
     * constructor fills it, so later changes to the menu's entries are not picked up.
     */
    private RealmList<ProductMenuCountryMaterial> materials = new RealmList<ProductMenuCountryMaterial>();

    public MenuCountryMaterialAdapter(ProductMenu productMenu, AnnotationText annotationText) {
        this.productMenu = productMenu;
        this.annotationText = annotationText;
        // A null menu or a null entry list leaves materials empty, which makes getItemCount return
        // 0, so no holder is bound with a null productMenu.
        if (productMenu != null && productMenu.realmGet$country_material() != null) {
            for (ProductMenuCountryMaterial item : productMenu.realmGet$country_material()) {
                if (item != null) {
                    materials.add(item);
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
                return new HeaderHolder(inflater.inflate(R.layout.content_menu_country_material_header, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.content_menu_country_material_footer, parent, false));
            default:
                return new MainHolder(inflater.inflate(R.layout.content_menu_country_material, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // With no entries nothing is shown, not even the header or footer. Example: 3 entries give
        // 5 rows, with the header at 0, entries at 1 to 3 and the footer at 4.
        if (productMenu == null || materials.isEmpty()) {
            return 0;
        }
        return materials.size() + 2; // header + items + footer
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

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menu_name);
        }

        @Override
        void bind(int position) {
            menuName.setText(productMenu.getRealName());
        }
    }

    class MainHolder extends BaseHolder {
        View imageFrame;
        ImageView menuImage;
        TextView menuName;
        TextView menuInfo;
        TextView menuLink;
        View menuUnderLine;

        MainHolder(@NonNull View itemView) {
            super(itemView);
            imageFrame = itemView.findViewById(R.id.image_frame);
            menuImage = itemView.findViewById(R.id.menu_image);
            menuName = itemView.findViewById(R.id.menu_name);
            menuInfo = itemView.findViewById(R.id.menu_info);
            menuLink = itemView.findViewById(R.id.menu_link);
            menuUnderLine = itemView.findViewById(R.id.menu_under_line);
        }

        @Override
        void bind(int position) {
            // Position 1 maps to index 0 because the header takes position 0; the footer's
            // position never reaches this holder.
            int index = position - 1;
            final ProductMenuCountryMaterial item = materials.get(index);
            menuName.setText(item.realmGet$web_name());

            // One line per raw material: "material: country".
            StringBuilder info = new StringBuilder();
            if (item.realmGet$material() != null) {
                for (ProductMenuCountryMaterialInfo material : item.realmGet$material()) {
                    if (info.length() > 0) {
                        info.append('\n');
                    }
                    // Each raw material becomes one labelled line, and every line after the first
                    // starts with a newline, so two materials give two lines with no trailing
                    // break.
                    info.append(material.realmGet$main_raw_material_name()).append(": ").append(material.realmGet$country_name());
                }
            }
            // The finish country, when set, is added as a final line of its own without a label.
            if (!TextUtils.isEmpty(item.realmGet$finish_country())) {
                if (info.length() > 0) {
                    info.append('\n');
                }
                info.append(item.realmGet$finish_country());
            }
            menuInfo.setText(info);

            // Visibility is set on both branches because holders are recycled; a row without an
            // image would otherwise keep the frame made visible by an earlier row.
            if (TextUtils.isEmpty(item.realmGet$img_url())) {
                imageFrame.setVisibility(View.GONE);
            } else {
                imageFrame.setVisibility(View.VISIBLE);
                Picasso.get().load(item.realmGet$img_url()).into(menuImage);
            }

            // A link needs both text and URL. The hidden case also drops the listener that an
            // earlier row bound to this recycled view.
            if (TextUtils.isEmpty(item.realmGet$link_text()) || TextUtils.isEmpty(item.realmGet$link_url())) {
                menuLink.setVisibility(View.GONE);
                menuLink.setOnClickListener(null);
            } else {
                menuLink.setVisibility(View.VISIBLE);
                menuLink.setText(item.realmGet$link_text());
                menuLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is captured when the row is bound, so a click opens the URL of
                        // the entry this row was last bound to.
                        ScreenTransitionUtil.onClickThroughUrl(item.realmGet$link_url(), false);
                    }
                });
            }
            // The divider is hidden only under the last entry, the row just above the footer.
            menuUnderLine.setVisibility(index == materials.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    class FooterHolder extends BaseHolder {
        TextView menuAnnotation;
        TextView menuFooterTitle;
        View countryOfOriginNotesLayout;
        TextView tvCountryOfOriginNotes;

        FooterHolder(@NonNull View itemView) {
            super(itemView);
            menuAnnotation = itemView.findViewById(R.id.menu_annotation);
            menuFooterTitle = itemView.findViewById(R.id.menu_footer_title);
            countryOfOriginNotesLayout = itemView.findViewById(R.id.countryOfOriginNotesLayout);
            tvCountryOfOriginNotes = itemView.findViewById(R.id.tvCountryOfOriginNotes);
        }

        @Override
        void bind(int position) {
            // productMenu is non-null here, because a null menu makes the list empty and no footer
            // is bound.
            menuFooterTitle.setText(MenuJob.getUpdateDateString(productMenu.realmGet$update_date()));

            String notes = productMenu.realmGet$country_of_origin_notes();
            tvCountryOfOriginNotes.setText(notes);
            // Null or empty notes hide their whole layout, not just the text.
            countryOfOriginNotesLayout.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);

            String text = null;
            // A missing annotation, or one without a country_material part, leaves text null; the
            // view is then blanked and hidden.
            if (annotationText != null && annotationText.realmGet$country_material() != null) {
                text = annotationText.realmGet$country_material().realmGet$text();
            }
            menuAnnotation.setText(text);
            menuAnnotation.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
