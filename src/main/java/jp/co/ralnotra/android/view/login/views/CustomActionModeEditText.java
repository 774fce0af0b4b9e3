/*
 * EditText whose context-menu paste inserts only the first clipboard item as plain text, replacing
 * the selection; every other menu action, and any paste that finds no usable text, falls back to
 * the standard EditText handling.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import jp.co.ralnotra.android.main.MyApplication;

public class CustomActionModeEditText extends EditText {

  public CustomActionModeEditText(Context context) {
    super(context);
  }

  public CustomActionModeEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomActionModeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // false means either a non-paste id or no usable clipboard text, and both go to the default
    // handler.
    if (!onTextContextMenuItem4Paste(id)) {
      return super.onTextContextMenuItem(id);
    }
    return true;
  }

  // Handles paste by inserting the clipboard's plain text over the current selection.
  public boolean onTextContextMenuItem4Paste(int id) {
    if (id != android.R.id.paste) {
      return false;
    }

    // The clipboard is fetched through the application context rather than this view's context.
    ClipboardManager manager = (ClipboardManager) MyApplication.getContext()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    if (manager == null) {
      return false;
    }

    ClipData primaryClip = manager.getPrimaryClip();
    if (primaryClip == null) {
      return false;
    }

    if (primaryClip.getItemCount() == 0) {
      return false;
    }

    CharSequence text = primaryClip.getItemAt(0).getText();
    if (text == null) {
      return false;
    }

    String newText = text.toString();
    int selectionStart = getSelectionStart();
    int selectionEnd = getSelectionEnd();
    // min and max order the bounds because a selection can run backwards; for example, start 7 and
    // end 3 replace characters 3 to 7. With no selection both equal the cursor, so the text is
    // inserted there.
    getText().replace(Math.min(selectionStart, selectionEnd),
        Math.max(selectionStart, selectionEnd), newText);
    return true;
  }
}
