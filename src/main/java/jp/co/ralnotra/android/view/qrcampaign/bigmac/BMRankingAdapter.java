/*
 * Feeds a ranking list into a RecyclerView. Every entry but the last becomes a normal row, and the
 * last becomes a footer row that can also show the user's own rank when it lies below the listed
 * ranks. Both holder classes are inner classes, so at bind time they read the adapter's current
 * rankList, myRankIndex and user fields directly. onCreateViewHolder picks the layout from
 * getItemViewType, and onBindViewHolder hands the position to the holder's own bind method.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMRankingRanklist;

public class BMRankingAdapter extends RecyclerView.Adapter<BMRankingAdapter.BMBaseHolder> {
    private static final String TAG = "BMRankingAdapter";

    /**
     * Entries in display order: row position n shows rankList[n]. A null array yields no rows.
     */
    private BMRankingRanklist rankList[];
    private final String tag;

    private String myRank;
    /**
     * Row position that the its-you markers point at. The fragment passes -1 when the user has no
     * row, and then no row matches.
     */
    private int myRankIndex;
    private String myNickname;
    private String myPoint;

    public BMRankingAdapter(BMRankingRanklist rankList[], String myRank,
                            int myRankIndex, String myNickname, String myPoint, String tag) {
        super();
        this.rankList = rankList;
        this.tag = tag;

        this.myRank = myRank;
        this.myRankIndex = myRankIndex;
        this.myNickname = myNickname;
        this.myPoint = myPoint;
    }

    /**
     * Maps the rank text "1", "2" and "3" to crown drawables. Any other text, including null or a
     * padded form such as "01", gives null, and callers then clear the crown.
     */
    private Integer getCrownImageResource(String rank) {
        if (rank != null && rank.equals("1")) {
            return R.drawable.bm_3_1_1_ranking_1stcrown;
        }
        else if (rank != null && rank.equals("2")) {
            return R.drawable.bm_3_1_1_ranking_2ndcrown;
        }
        else if (rank != null && rank.equals("3")) {
            return R.drawable.bm_3_1_1_ranking_3rdcrown;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return rankList == null ? 0 : rankList.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position gets type 1. With five entries, positions 0 to 3 are normal rows
        // and position 4 is the footer. A null list gives a count of zero, so no position is asked
        // for here.
        if (position < rankList.length-1) {
            return 0;//TYPE_NORMAL;
        }
        return 1;//TYPE_FOOTER;
    }

    public String getMyNickname() {
        return myNickname;
    }

    public String getMyPoint() {
        return myPoint;
    }

    public String getMyRank() {
        return myRank;
    }

    public int getMyRankIndex() {
        return myRankIndex;
    }

    public BMRankingRanklist[] getRankList() {
        return rankList;
    }

    public void setMyNickname(String myNickname) {
        this.myNickname = myNickname;
    }

    public void setMyPoint(String myPoint) {
        this.myPoint = myPoint;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public void setMyRankIndex(int myRankIndex) {
        this.myRankIndex = myRankIndex;
    }

    /**
     * Replaces the array only. The RecyclerView must still be notified for the rows to redraw.
     */
    public void setRankList(BMRankingRanklist[] rankList) {
        this.rankList = rankList;
    }

    @Override
    public void onBindViewHolder(BMRankingAdapter.BMBaseHolder holder, int position) {
        holder.onBindViewHolderBaseHolder(position);
    }

    @Override
    public BMRankingAdapter.BMBaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 from getItemViewType selects the footer layout. attachToRoot is false because the
        // RecyclerView adds the row itself.
        if (viewType == 1) {
            return new BMRankingFooterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_bm_ranking_footer, viewGroup, false), tag);
        }
        return new BMRankingHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_bm_ranking, viewGroup, false), tag);
    }

    /**
     * Maps 2 to 8 to the numbered list backgrounds. The value 1, and any other value, falls back
     * to listbg01.
     */
    private int getBackgroundImageResource(int index) {
        switch (index) {
            case 2:
                return R.drawable.bm_3_1_1_ranking_listbg02;
            case 3:
                return R.drawable.bm_3_1_1_ranking_listbg03;
            case 4:
                return R.drawable.bm_3_1_1_ranking_listbg04;
            case 5:
                return R.drawable.bm_3_1_1_ranking_listbg05;
            case 6:
                return R.drawable.bm_3_1_1_ranking_listbg06;
            case 7:
                return R.drawable.bm_3_1_1_ranking_listbg07;
            case 8:
                return R.drawable.bm_3_1_1_ranking_listbg08;
            default:
                return R.drawable.bm_3_1_1_ranking_listbg01;
        }
    }

    class BMRankingHolder extends BMRankingAdapter.BMBaseHolder {
        @BindView(R.id.image_bg)
        ImageView imageBg;

        @BindView(R.id.image_its_you_top)
        ImageView imageItsYouTop;

        @BindView(R.id.image_crown)
        ImageView imageCrown;

        @BindView(R.id.label_rank)
        TextView labelRank;

        @BindView(R.id.label_nickname)
        TextView labelNickname;

        @BindView(R.id.label_totalpoint)
        TextView labelTotalpoint;

        @BindView(R.id.label_point_unit)
        TextView labelPointUnit;

        @BindView(R.id.image_its_you_bottom)
        ImageView imageItsYouBottom;

        public BMRankingHolder(View itemView) {
            super(itemView);
        }

        public BMRankingHolder(View itemView, String tag) {
            super(itemView, tag);
        }

        @Override
        public void onBindViewHolderBaseHolder(int position) {
            BMRankingRanklist ranklist = BMRankingAdapter.this.rankList[position];

            Integer crownImageID = getCrownImageResource(ranklist.rank);
            if (crownImageID != null) {
                imageCrown.setImageResource(crownImageID);
            }
            else {
                // Recycled rows keep their previous crown, so a row without a crown must clear it
                // explicitly.
                imageCrown.setImageBitmap(null);
            }

            // Backgrounds repeat every eight rows. Position 9 gives bgID 1 and is shown with
            // listbg02, while positions 0, 8 and 16 all use listbg01.
            int bgID = position % 8;
            imageBg.setImageResource(getBackgroundImageResource(bgID + 1));

            // Rows whose bgID is 0, 1 or 4 get white text; all other rows get rgb(63, 9, 9). Both
            // branches set every label, so a recycled row loses its old color.
            if (bgID == 0 || bgID == 1 || bgID == 4) {
                labelRank.setTextColor(Color.rgb(255, 255, 255));
                labelNickname.setTextColor(Color.rgb(255, 255, 255));
                labelTotalpoint.setTextColor(Color.rgb(255, 255, 255));
                labelPointUnit.setTextColor(Color.rgb(255, 255, 255));
            } else {
                labelRank.setTextColor(Color.rgb(63, 9, 9));
                labelNickname.setTextColor(Color.rgb(63, 9, 9));
                labelTotalpoint.setTextColor(Color.rgb(63, 9, 9));
                labelPointUnit.setTextColor(Color.rgb(63, 9, 9));
            }

            labelNickname.setText(ranklist.nickname);
            labelRank.setText(ranklist.rank + "位");
            labelTotalpoint.setText(ranklist.totalpoint);

            // The bottom marker goes on the row just above the user's. With myRankIndex 5 it shows
            // on position 4; with 0 or -1, no row matches.
            if (position + 1 == myRankIndex) {
                imageItsYouBottom.setVisibility(View.VISIBLE);
            } else {
                imageItsYouBottom.setVisibility(View.INVISIBLE);
            }

            // The top marker goes on the user's own row, but never on position 0. So with
            // myRankIndex 5, rows 4 and 5 carry the bottom and top markers.
            if (position > 0 && position == myRankIndex) {
                imageItsYouTop.setVisibility(View.VISIBLE);
            } else {
                imageItsYouTop.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Footer row. It shows the last entry without a background, text colors or bottom marker, plus
     * a separate block with the user's own rank, nickname and points.
     */
    class BMRankingFooterHolder extends BMRankingAdapter.BMBaseHolder {
        @BindView(R.id.image_bg)
        ImageView imageBg;

        @BindView(R.id.layout_last_rank)
        LinearLayout layoutLastRank;

        @BindView(R.id.layout_my_rank)
        RelativeLayout layoutMyRank;

        @BindView(R.id.image_its_you_top)
        ImageView imageItsYouTop;

        @BindView(R.id.image_crown)
        ImageView imageCrown;

        @BindView(R.id.label_rank)
        TextView labelRank;

        @BindView(R.id.label_nickname)
        TextView labelNickname;

        @BindView(R.id.label_totalpoint)
        TextView labelTotalpoint;

        @BindView(R.id.label_point_unit)
        TextView labelPointUnit;

        @BindView(R.id.label_my_rank)
        TextView labelMyRank;

        @BindView(R.id.label_my_nickname)
        TextView labelMyNickname;

        @BindView(R.id.label_my_totalpoint)
        TextView labelMyTotalpoint;

        @BindView(R.id.label_my_point_unit)
        TextView labelMyPointUnit;

        public BMRankingFooterHolder(View itemView) {
            super(itemView);
        }

        public BMRankingFooterHolder(View itemView, String tag) {
            super(itemView, tag);
        }

        @Override
        public void onBindViewHolderBaseHolder(int position) {
            BMRankingRanklist ranklist = BMRankingAdapter.this.rankList[position];

            Integer crownImageID = getCrownImageResource(ranklist.rank);
            if (crownImageID != null) {
                imageCrown.setImageResource(crownImageID);
            }
            else {
                imageCrown.setImageBitmap(null);
            }

            if (position > 0 && position == myRankIndex) {
                imageItsYouTop.setVisibility(View.VISIBLE);
            } else {
                imageItsYouTop.setVisibility(View.INVISIBLE);
            }

            labelRank.setText(ranklist.rank + "位");
            labelNickname.setText(ranklist.nickname);
            labelTotalpoint.setText(ranklist.totalpoint);

            // This block reads the adapter's myRank, myNickname and myPoint, not the list entry.
            labelMyRank.setText(myRank + "位");
            labelMyNickname.setText(myNickname);
            labelMyTotalpoint.setText(myPoint);

            // Null or unparsable rank text leaves 0, because every parse failure is swallowed.
            int myRankInt = 0;
            try {
                myRankInt = Integer.parseInt(ranklist.rank);
            } catch (Exception e) {}
            int myRankInt2 = 0;
            try {
                myRankInt2 = Integer.parseInt(myRank);
            } catch (Exception e) {}
            // The user's block shows only when the last listed rank is numerically smaller than
            // the user's rank. With a last rank of "50", a user rank of "120" shows it and "30"
            // hides it; "--" parses to 0 and also hides it.
            if (myRankInt < myRankInt2) {
                layoutMyRank.setVisibility(View.VISIBLE);
            } else {
                layoutMyRank.setVisibility(View.GONE);
            }
        }
    }

    class BMBaseHolder extends RecyclerView.ViewHolder {
        final String tag;
        public BMBaseHolder(View itemView) {
            this(itemView, null);
        }

        public BMBaseHolder(View itemView, String tag) {
            super(itemView);
            // Binds the subclass's @BindView fields during construction. Those fields carry no
            // initializers, since an initializer would run after this call and overwrite the bound
            // view.
            ButterKnife.bind(this, itemView);
            this.tag = tag;
        }

        /**
         * Does nothing by default. Each row subclass overrides it to fill its views from the
         * adapter's state.
         */
        public void onBindViewHolderBaseHolder(int position) {}
    }
}
