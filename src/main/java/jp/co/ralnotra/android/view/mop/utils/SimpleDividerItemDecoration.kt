package jp.co.ralnotra.android.view.mop.utils

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The list divider of the store list: the theme's divider drawn below each row of a vertical list.
 */
class SimpleDividerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
