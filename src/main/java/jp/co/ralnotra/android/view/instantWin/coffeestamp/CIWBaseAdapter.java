/*
 * Shows the coffee stamp screen as a RecyclerView of config rows, with each row's type string
 * mapped to a view type number. This class builds and binds only image rows: every view type gets
 * an ImageHolder, which loads its row's image from the campaign event's assets without the cache.
 * Binding is handed to each holder's onBindViewHolderBaseHolder. Holders read rows, event and
 * mContext straight from the adapter, and while rows is null the list has no items.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.ImageUtilLoader;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;

/**
 * A list of the coffee stamp config's rows: a row's "type" picks its view ("terms" 1, "courses" 2, any other an image
 * of the campaign's assets); subclasses give the holders of types 1 and 2.
 */
public class CIWBaseAdapter extends RecyclerView.Adapter<CIWBaseAdapter.BaseHolder> {
    protected final Context mContext;
    protected final InstantWinEvent event;
    /**
     * Read from the event's config once, when the adapter is constructed.
     */
    protected final String termsString;
    protected List<InstantWinConfig.CoffeeStampData.Row> rows;

    CIWBaseAdapter(Context context, InstantWinEvent event) {
        this.mContext = context;
        this.event = event;
        this.termsString = event.getConfig().termsOfServiceText;
    }

    @Override
    public int getItemViewType(int position) {
        String type = rows.get(position).type;
        // Calling equals on the literal means a null type gives 0 instead of throwing. For
        // example, "courses" gives 2, and "image" or null gives 0.
        return "terms".equals(type) ? 1 : "courses".equals(type) ? 2 : 0;
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets an image row here, inflated with the parent's context and not
        // attached to the parent.
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_coffeestamp_instant_win_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Hands binding to the holder, which knows what kind of row it shows.
        holder.onBindViewHolderBaseHolder(position);
    }

    /** Gives the row's container the row's aspect ratio (its size in the 750-wide design). */
    void adjustRatioConstraint(ConstraintLayout container, InstantWinConfig.CoffeeStampData.Size size) {
        // If any dimension is missing, the container keeps its current layout height.
        if (size == null || size.width == null || size.height == null) {
            return;
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Multiplying before dividing keeps int precision. With a 1080px screen and size 750x500,
        // 1080*500/750 = 720px. Dividing first would give 500/750 = 0. The height follows the
        // screen width, not the container's width.
        params.height = container.getResources().getDisplayMetrics().widthPixels * size.height / size.width;
        container.setLayoutParams(params);
    }

    abstract static class BaseHolder extends RecyclerView.ViewHolder {
        BaseHolder(@NonNull View itemView) {
            super(itemView);
            // Fills any @BindView fields declared by the holder's runtime class.
            ButterKnife.bind(this, itemView);
        }

        abstract void onBindViewHolderBaseHolder(int position);
    }

    /**
     * An inner class rather than a static one, so it can reach the adapter's mContext, event and
     * rows.
     */
    class ImageHolder extends BaseHolder {
        final ImageView imageView;

        ImageHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up directly instead of through a ButterKnife binding.
            imageView = itemView.findViewById(R.id.image_view);
        }

        @Override
        void onBindViewHolderBaseHolder(int position) {
            // The image path is built from the campaign event and the row's image name, and the
            // loader is taken for the adapter's context.
            ImageUtil.noCacheLoadWithResize(ImageUtilLoader.getInstance(mContext),
                    InstantWinJob.getImagePath(event, rows.get(position).image), imageView, null);
        }
    }
}
