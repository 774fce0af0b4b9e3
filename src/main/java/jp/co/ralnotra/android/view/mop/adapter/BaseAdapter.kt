/*
 * Abstract base that the adapters below extend, sharing RecyclerView.ViewHolder as their holder
 * type.
 */
package jp.co.ralnotra.android.view.mop.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
}
