/*
 * Adapter for the coffee stamp info list. Its rows come from the info list of the event's
 * currently selected course. View type 1 inflates a terms row whose text is termsString and whose
 * background colour comes from that row's color value. Every other view type is left to
 * CIWBaseAdapter.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

public class CIWInfoAdapter extends CIWBaseAdapter {
    CIWInfoAdapter(Context context, InstantWinEvent event) {
        super(context, event);
        // The rows are picked once, at construction, by the event's course index; a later change
        // to that index does not reload them.
        this.rows = event.getConfig().coffeeStampData.courses.get(event.getCourseIndex()).info;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 is handled here; any other value falls through to the base adapter's
        // holders.
        switch (viewType) {
            case 1:
                // Inflated with attachToRoot false because the RecyclerView attaches the row
                // itself.
                return new TermsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_coffeestamp_instant_win_info_terms, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Row showing the terms text on a background coloured per row.
     */
    class TermsHolder extends BaseHolder {

        @BindView(R.id.content_container)
        ConstraintLayout contentContainer;

        @BindView(R.id.text_terms)
        TextView termsText;

        TermsHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        void onBindViewHolderBaseHolder(int position) {
            termsText.setText(termsString);
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on a string it cannot parse.
            contentContainer.setBackgroundColor(Color.parseColor(rows.get(position).color));
        }
    }
}
