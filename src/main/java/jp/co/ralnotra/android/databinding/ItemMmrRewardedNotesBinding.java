/*
 * Wraps the rewarded notes block: a LinearLayout root with two required TextViews, noteTitle and
 * tvNotes. The inflate overloads create the layout without attaching during inflation and hand its
 * root to bind. bind looks the two children up in that order and returns a complete binding or
 * throws naming the first one not found.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemMmrRewardedNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public static ItemMmrRewardedNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrRewardedNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; any attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.item_mmr_rewarded_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrRewardedNotesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // If noteTitle is absent, the block is left with id still set to R.id.noteTitle, and tvNotes
      // is never looked up, even if it is absent too.
      id = R.id.noteTitle;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ItemMmrRewardedNotesBinding((LinearLayout) rootView, noteTitle, tvNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMmrRewardedNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noteTitle, @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.noteTitle = noteTitle;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, typed narrowly so callers need no cast.
    return rootView;
  }
}
