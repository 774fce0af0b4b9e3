/*
 * Shows a product's allergen table as one RecyclerView list with two sections. The constructor
 * keeps only the entries whose allergen is set and counts the mandatory ones in numOfLow.
 * getItemCount and getItemViewType derive a fixed layout from those two numbers: a header at
 * position 0, the first numOfLow entries, a second header at numOfLow + 1, the remaining entries,
 * and a footer as the last row. onCreateViewHolder inflates a holder for each type.
 * onBindViewHolder hands the position to that holder, which maps it back to a list index using the
 * same numbers.
 */
package jp.co.ralnotra.android.view.menu;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import clickguard.ClickGuard;

import io.realm.RealmList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.Menu.ShowDialogEvent;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.ProductMenuAllergen;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;

import org.greenrobot.eventbus.EventBus;

public class MenuAllergyAdapter extends RecyclerView.Adapter<MenuAllergyAdapter.BaseHolder> {

    /**
     * Filtered copy of the menu's allergen entries. Every element has a non-null allergen, so list
     * indices count only entries that get a row.
     */
    private RealmList<ProductMenuAllergen> productMenuAllergens = new RealmList<ProductMenuAllergen>();

    ProductMenu productMenu;
    AnnotationText annotationText;

    /**
     * Number of kept entries whose allergen is mandatory. It sizes the first section and puts the
     * second header at position numOfLow + 1.
     */
    int numOfLow;

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and Footer get their own layouts. Main and any other value fall through to the
        // default branch and get a normal allergen row.
        switch (viewType){
            case ItemType.Header:
                return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_menu_allergy_header, parent, false));
            case ItemType.Footer:
                return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_menu_allergy_footer, parent, false));
            default:
                return new MainHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_menu_allergy, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder baseHolder, int i) {
        // Each holder type binds itself from the adapter position, reading the adapter's fields
        // through its inner-class reference.
        baseHolder.onBindViewHolderBaseHolder(i);
    }

    public MenuAllergyAdapter(final ProductMenu productmenu, AnnotationText annotationText){

        this.productMenu = productmenu;
        this.annotationText = annotationText;

        this.numOfLow = 0;
        // Entries with a null allergen are skipped for both the list and the count, so they get no
        // row and shift no index.
        for (ProductMenuAllergen item : productmenu.realmGet$allergen()) {
            if (item.realmGet$allergen() != null) {
                productMenuAllergens.add(item);
            }
            if (item.realmGet$allergen() != null) {
                if (item.realmGet$allergen().realmGet$mandatory()) {
                    this.numOfLow = this.numOfLow + 1;
                }
            }
        }
    }

    public AnnotationText getAnnotationText() {
        return annotationText;
    }

    @Override
    public int getItemCount() {
        // An empty filtered list gives no rows at all, so neither header nor footer is shown.
        if (productMenu == null || productMenuAllergens == null || productMenuAllergens.size() == 0){
            return 0;
        }
        else{
            // Example: 5 kept entries give 8 rows, which are two headers, five entries and the
            // footer.
            return productMenuAllergens.size() + 3;//sum of number of items + header + middle header + footer
        }
    }

    @ItemType
    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so with numOfLow 0 positions 0 and 1 are both headers.
        // Example with 5 entries, 2 of them mandatory: position 0 is a header, 1 and 2 are
        // entries, 3 is a header, 4 to 6 are entries, and 7 is the footer.
        if (position == 0 ) {
            return ItemType.Header;
        }
        else if (position == this.numOfLow + 1){
            return ItemType.Header;
        }
        else if (position == getItemCount() - 1){
            return ItemType.Footer;
        }
        else{
            return ItemType.Main;
        }
    }

    public ProductMenu getProductMenu() {
        return productMenu;
    }

    class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);

        }
        /**
         * The base bind does nothing; each row type overrides it.
         */
        public void onBindViewHolderBaseHolder(int i){}
    }

    class HeaderHolder extends BaseHolder{

        @BindView(R.id.menu_name)
        TextView menuName;
        @BindView(R.id.menu_shadow_top)
        View menuShadowTop;
        @BindView(R.id.menu_shadow_bottom)
        View menuShadowBottom;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolderBaseHolder(int i) {
            // Only the second header has a position above numOfLow. Its count is the number of
            // non-mandatory entries: with 8 rows and numOfLow 2, 8 - 2 - 3 gives 3. The top shadow
            // is shown only on this header, which sits between the two sections.
            if(i > numOfLow) {
                menuName.setText(String.format(itemView.getContext().getResources().getString(R.string.menu_detail_allergy_optional), String.valueOf(getItemCount() - numOfLow - 3)));
                menuShadowTop.setVisibility(View.VISIBLE);
                menuShadowBottom.setVisibility(View.VISIBLE);
            }else{

                menuName.setText(String.format(itemView.getContext().getResources().getString(R.string.menu_detail_allergy_required), String.valueOf(numOfLow)));
                menuShadowTop.setVisibility(View.GONE);
                menuShadowBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    class FooterHolder extends BaseHolder{

        @BindView(R.id.menu_name)
        TextView menuName;

        @BindView(R.id.menu_link)
        TextView menuLink;

        @BindView(R.id.menu_annotation)
        TextView menuAnnotation;

        @BindView(R.id.menu_footer_title)
        TextView footerTitle;

        @BindView(R.id.tvAllergenNotes)
        TextView tvAllergenNotes;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolderBaseHolder(int i) {
            // The notes line is shown only when MenuManger returns non-empty text. Otherwise it is
            // set to GONE, so a reused footer does not keep earlier notes.
            String productAllergenNotes = MenuManger.INSTANCE.getProductAllergenNotes(productMenu);
            if (!TextUtils.isEmpty(productAllergenNotes)) {
                tvAllergenNotes.setVisibility(View.VISIBLE);
                tvAllergenNotes.setText(productAllergenNotes);
            } else {
                tvAllergenNotes.setVisibility(View.GONE);
            }

            // productMenu is dereferenced here without a null check. MenuJob turns its update date
            // into the title text.
            footerTitle.setText(MenuJob.getUpdateDateString(productMenu.realmGet$update_date()));

            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Opens the URL held in the clicked view's tag through ScreenTransitionUtil. The tag
            // is set below from the annotation's link.
            ClickGuard.GuardedOnClickListener menuAnnotationListener =  McdClickGuard.wrap(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    ScreenTransitionUtil.onClickThroughUrl((String) view.getTag(), false);
                }
            });

            // The annotation text and the dialog link are set up only when annotation text with an
            // allergen entry exists.
            if (annotationText != null && annotationText.realmGet$allergen() != null) {
                if (!TextUtils.isEmpty(annotationText.realmGet$allergen().getCurrentText())) {
                    // MenuJob.convertUrlLink builds the text into sb using the given span. The
                    // span forwards a click only when the view's tag is a String, that is, when a
                    // link has been stored on the view.
                    menuAnnotation.setText(MenuJob.convertUrlLink(sb, annotationText.realmGet$allergen().getCurrentText(), new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            if (view.getTag() != null && view.getTag() instanceof String) {
                                menuAnnotationListener.onClick(view);
                            }
                        }
                    }));
                }

                if (annotationText.realmGet$allergen().realmGet$link() != null && !annotationText.realmGet$allergen().realmGet$link().isEmpty()) {
                    // The tag carries the URL that the click listener reads. LinkMovementMethod is
                    // what lets the clickable spans in menuAnnotation receive taps.
                    menuAnnotation.setTag(annotationText.realmGet$allergen().realmGet$link());
                    menuAnnotation.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Right-aligned link that asks for the dialog to be shown
                SpannableStringBuilder sbMenuLink = new SpannableStringBuilder();
                // The link's wording is taken from the text already in the view and wrapped again
                // on each bind.
                sbMenuLink.append(menuLink.getText());

                ClickGuard.GuardedOnClickListener menuLinkListener =  McdClickGuard.wrap(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {

                        ShowDialogEvent event = new ShowDialogEvent();
                        event.setDialogId(ShowDialogEvent.DialogId.Allergy);
                        EventBus.getDefault().post(event);
                    }
                });

                // A single span covers the whole text, so a tap anywhere on it posts the Allergy
                // dialog event on the default EventBus. The underline a ClickableSpan normally
                // draws is switched off.
                sbMenuLink.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        menuLinkListener.onClick(view);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, sbMenuLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // ALIGN_OPPOSITE puts the text at the end of the line, which is the right side in
                // a left-to-right layout.
                sbMenuLink.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, sbMenuLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



                menuLink.setText(sbMenuLink);
                // Without this movement method the ClickableSpan would not receive taps.
                menuLink.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    class MainHolder extends BaseHolder{

        @BindView(R.id.menu_icon)
        ImageView menuIcon;

        @BindView(R.id.menu_name)
        TextView menuName;

        @BindView(R.id.menu_value)
        ImageView menuValue;

        @BindView(R.id.menu_under_line)
        View menuUnderLine;

        @BindView(R.id.rootLayout)
        LinearLayout rootLayout;

        public MainHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @DrawableRes
        public int getTypeIcon(String nMenuAllergyTypeFF){
            if ("1".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_egg;
            } else if ("2".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_milk;
            } else if ("3".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_wheat;
            } else if ("13".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_shrimp;
            } else if ("14".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_crab;
            } else if ("4".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_soba;
            } else if ("5".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_peanut;
            } else if ("10".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_abalone;
            } else if ("11".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_squid;
            } else if ("12".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_fisheggs;
            } else if ("17".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_orange;
            } else if ("27".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_cashew;
            } else if ("18".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_kiwi;
            } else if ("7".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_beef;
            } else if ("23".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_walnut;
            } else if ("26".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_sesame;
            } else if ("15".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_salmon;
            } else if ("16".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_mackerel;
            } else if ("6".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_soybeans;
            } else if ("8".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_chicken;
            } else if ("25".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_banana;
            } else if ("9".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_pork;
            } else if ("21".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_matsutake;
            } else if ("19".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_peach;
            } else if ("22".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_yam;
            } else if ("20".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_apple;
            } else if ("24".equals(nMenuAllergyTypeFF)) {
                return R.drawable.ic_menu_allergy_gelatin;
            }

            return -1;
        }

        @DrawableRes
        public int getValueIcon(String divMark){
            if ("●".equals(divMark)) {
                return R.drawable.ic_allergies_circle_black;
            } else if("○".equals(divMark)) {
                return  R.drawable.ic_allergies_circle_border_grey;
            } else if("◇".equals(divMark)) {
                return R.drawable.ic_allergies_rhomb_grey;
            } else if("▲".equals(divMark)) {
                return R.drawable.ic_allergies_triangle_border_grey;
            } else if("△".equals(divMark)){
                return R.drawable.ic_allergies_triangle_border_grey;
            }else{
                return R.drawable.ic_allergies_cross_grey;
            }
        }

        @Override
        public void onBindViewHolderBaseHolder(int i) {
            // Number of header rows placed before this item
            int positionOfAllergen = 0;
            // Rows 1 to numOfLow come after one header, and later rows come after two. Example
            // with numOfLow 2: position 2 maps to index 1 and position 4 maps to index 2.
            if(i <= numOfLow) {
                positionOfAllergen = 1;
            } else {
                positionOfAllergen = 2;
            }

            int indexOfAllergen = i - positionOfAllergen;

            // Positions past the last entry bind nothing instead of throwing from get.
            if (productMenu == null || productMenuAllergens == null || indexOfAllergen >= productMenuAllergens.size()) {
                return;
            }

            ProductMenuAllergen allergen = productMenuAllergens.get(indexOfAllergen);

            if (allergen != null) {
                if (allergen.realmGet$allergen() != null) {
                    // An empty name leaves the view's existing text in place.
                    if (!TextUtils.isEmpty(allergen.realmGet$allergen().getRealName())) {

                        menuName.setText(allergen.realmGet$allergen().getRealName());
                    }

                    // Any mark other than "×", including null, gets the highlighted background.
                    rootLayout.setBackgroundResource(!"×".equals(allergen.realmGet$div_mark()) ? R.color.c_f7b500_20 : R.color.colorWhite);

                    menuValue.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), getValueIcon(allergen.realmGet$div_mark())));

                    int nextIndex = indexOfAllergen + 1;

                    // The underline is hidden on the last row of each section, which is index
                    // numOfLow - 1 and the list's last index. With 5 entries and numOfLow 2,
                    // indices 1 and 4 have no line.
                    menuUnderLine.setVisibility((nextIndex == numOfLow || nextIndex == productMenuAllergens.size()) ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Row types are int constants checked by IntDef in the source. Header and Footer are negative,
     * and Main is 0.
     */
    @IntDef({ItemType.Header, ItemType.Main, ItemType.Footer})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType{
        int Main = 0;
        int Header = -1;
        int Footer = -2;
    }


}
