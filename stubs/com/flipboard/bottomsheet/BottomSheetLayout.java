// Stand-in for Flipboard's bottomsheet (com.flipboard:bottomsheet-core) BottomSheetLayout, which no registry serves
// here. Written from its callers: a FrameLayout around the screen content that shows a sheet view at its bottom, over a
// dimmed backdrop that dismisses the sheet when tapped.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View backdrop;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showWithSheetView(View sheetView) {
        if (this.sheetView != null) dismissSheet();
        backdrop = new View(getContext());
        backdrop.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        backdrop.setOnClickListener(v -> dismissSheet());
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                given != null ? given.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(sheetView, params);
        this.sheetView = sheetView;
    }

    public void dismissSheet() {
        if (sheetView == null) return;
        removeView(sheetView);
        removeView(backdrop);
        sheetView = null;
        backdrop = null;
    }
}
