package jp.co.ralnotra.android.overflow.view.store

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The behavior the store finder gives its store list sheet once the sheet has settled. */
class CommonBottomSheet : BottomSheetBehavior<View>()
