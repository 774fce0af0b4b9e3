/*
 * Spaces out the items of a RecyclerView, adds extra space below the adapter's last item, and can
 * draw a divider drawable above items and below the last one. The public constructors turn
 * dimension resources, or the theme's list divider, into pixel values and then delegate to the
 * private constructor, which holds all state in final fields. getItemOffsets reserves the gaps,
 * and onDrawOver paints the divider into the top gap that getItemOffsets reserved. Both methods
 * treat adapter position 0 the same way, using the first-divider flag, so that the drawn dividers
 * match the reserved space.
 */
package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PointCardButtonPaddingDecoration extends RecyclerView.ItemDecoration {

    /** 通常時の区切りとするためのスペース[px] */
    private final int mDefaultSpace;

    /** 最終ボタンの区切りとするためのスペース[px] */
    private final int mPointCardSpace;

    /** 区切り線のDrawable。指定されていない場合は{@code null} */
    @Nullable
    private final Drawable mDivider;

    /** 先頭の要素にも区切りを表示するかどうか */
    private final boolean mShowFirstDivider;

    /** 末尾の要素の下部にも区切りを描画するかどうか */
    private final boolean mShowLastDivider;

    /**
     * コンストラクタ。
     *
     * 末尾の {@link android.view.View} の下部にのみ区切りのスペースを設定する。
     *
     * @param context Context
     * @param pointCardSpaceResId 最終Btnで表示するスペースに関する、Dimensionリソース
     */
    public PointCardButtonPaddingDecoration(Context context, @DimenRes int pointCardSpaceResId) {
        // No default space and no divider, so only the last item gets an offset: its bottom gets
        // the point-card space.
        this(0, context.getResources().getDimensionPixelSize(pointCardSpaceResId), null, false, false);
    }

    /**
     * コンストラクタ。
     *
     * 指定された {@link android.view.View} にデフォルトの区切りのスペースを設定し、
     * 末尾の {@link android.view.View} の下部にはさらに最終Btn用のスペースを設定する。
     *
     * @param context Context
     * @param defaultSpaceResId デフォルトで表示するスペースに関する、Dimensionリソース
     * @param pointCardSpaceResId 最終Btnで表示するスペースに関する、Dimensionリソース
     * @param showFirstDivider 先頭の要素にも区切りを表示するかどうか
     * @param showLastDivider 末尾の要素の下部にも区切りを描画するかどうか
     */
    public PointCardButtonPaddingDecoration(Context context, @DimenRes int defaultSpaceResId, @DimenRes int pointCardSpaceResId
            , boolean showFirstDivider, boolean showLastDivider) {
        this(context.getResources().getDimensionPixelSize(defaultSpaceResId), context.getResources().getDimensionPixelSize(pointCardSpaceResId)
                , null, showFirstDivider, showLastDivider);
    }

    /**
     * コンストラクタ。
     *
     * テーマの {@code android.R.attr.listDivider} を区切り線として使用する。
     * デフォルトのスペースは0.
     * 末尾の {@link android.view.View} の下部にはさらに最終Btn用のスペースを設定する。
     *
     * @param context Context
     * @param pointCardSpaceResId 最終Btnで表示するスペースに関する、Dimensionリソース
     * @param showFirstDivider 先頭の要素にも区切りを表示するかどうか
     * @param showLastDivider 末尾の要素の下部にも区切りを描画するかどうか
     */
    public PointCardButtonPaddingDecoration(Context context, @DimenRes int pointCardSpaceResId
            , boolean showFirstDivider, boolean showLastDivider) {
        // Passing a null attribute set resolves listDivider from the context theme; the private
        // constructor reads index 0 of this array and recycles it.
        this(0, context.getResources().getDimensionPixelSize(pointCardSpaceResId)
                , context.obtainStyledAttributes(null, new int[]{ android.R.attr.listDivider }), showFirstDivider, showLastDivider);
    }

    /**
     * コンストラクタ。
     *
     * 指定された {@link android.view.View} に区切り用のスペースを設定する。
     * ただし、末尾の {@link android.view.View} は別のスペースで区切る。
     * {@link TypedArray} が指定された場合は、その先頭の要素をDividerとして使用する。
     *
     * @param defaultSpace デフォルトで表示するスペース(px)
     * @param pointCardSpace 最終Btnで表示するスペース(px)
     * @param array Divider情報を取得するための {@link TypedArray}、でなければ{@code null}
     * @param showFirstDivider 先頭の要素にも区切りを表示するかどうか
     * @param showLastDivider 末尾の要素の下部にも区切りを描画するかどうか
     */
    private PointCardButtonPaddingDecoration(int defaultSpace, int pointCardSpace
            , @Nullable TypedArray array, boolean showFirstDivider, boolean showLastDivider) {
        mDefaultSpace = defaultSpace;
        mPointCardSpace = pointCardSpace;

        if (array != null) {
            // The drawable must be read before recycle, because the array must not be used after
            // it is recycled.
            mDivider = array.getDrawable(0);
            array.recycle();
        } else {
            mDivider = null;
        }

        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    /**
     * 各 {@link android.view.View} の区切り用のオフセットを設定する。
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With nothing to reserve, the offsets stay as super set them.
        if (mDefaultSpace == 0 && mPointCardSpace == 0 && mDivider == null) {
            return;
        }

        int adapterPosition = parent.getChildAdapterPosition(view);
        boolean isLastChild = adapterPosition == state.getItemCount() - 1;

        // Position 0 is skipped only when it is not also the last item. With a single item, the
        // item still gets its bottom point-card space even when the first-divider flag is off.
        if (adapterPosition == RecyclerView.NO_POSITION
                || (adapterPosition == 0 && !mShowFirstDivider && !isLastChild)) {
            return;
        }

        // 上部にスペースを設定する。
        //  Dividerを指定している時は、onDrawOver で描画するDividerの高さ。
        //　Dividerを指定していない時は設定されたデフォルトのDimension(Padding)を設定する。
        if (mDivider != null) {
            // The top gap equals the divider's intrinsic height, so the divider drawn in
            // onDrawOver fits the gap exactly and does not overlap the item.
            outRect.top = mDivider.getIntrinsicHeight();
        } else {
            outRect.top = mDefaultSpace;
        }

        // 下部にPaddingを設定する。
        if (isLastChild) {
            // 末尾の要素には最終Btn用のスペースを加える
            outRect.bottom = outRect.top + mPointCardSpace;
        } else {
            // Every item except the last gets the same gap above and below.
            outRect.bottom = outRect.top;
        }
    }

    /**
     * 各子Viewの上部と、必要に応じて末尾の要素の下部にDividerを描画する。
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Dividerが存在しないなら描画処理を省略する
        if (mDivider == null) {
            // Without a divider only the reserved space remains, so nothing is drawn.
            super.onDrawOver(c, parent, state);
            return;
        }

        int childCount = parent.getChildCount();
        int height = mDivider.getIntrinsicHeight();
        int left = parent.getPaddingLeft();
        // Dividers span the width inside the parent's horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();

        // 末尾の子Viewのインデックス。
        int childCountWithoutFooter = childCount - 1;

        // 各子Viewの上部にDividerを描画する。
        // アダプタ先頭の要素はmShowFirstDividerが有効な場合のみ対象とする。
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // This matches the skip in getItemOffsets; without it a divider would be drawn over
            // the first item where no gap was reserved.
            if (!mShowFirstDivider && parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider sits directly above the child's top margin. For a child top of 100, a
            // top margin of 4 and a height of 2, the bounds run from 94 to 96.
            int top = child.getTop() - params.topMargin - height;
            int bottom = top + height;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

        // The bottom divider is drawn only when the last attached child is the adapter's final
        // item, that is, once the list end has been laid out.
        if (mShowLastDivider
                && (childCount > 0)
                && parent.getChildAdapterPosition(parent.getChildAt(childCountWithoutFooter)) == state.getItemCount() - 1) {

            // 末尾のViewまで描画された場合

            // 末尾のみ例外的に下部にDividerを描画する
            View child = parent.getChildAt(childCountWithoutFooter);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This is drawn in the bottom offset, which is the divider height plus the point-card
            // space. With a 2px divider and 48px of space, the divider fills the first 2px of that
            // 50px gap.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + height;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
