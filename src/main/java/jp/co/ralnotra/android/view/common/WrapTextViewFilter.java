/*
 * An input filter that rebuilds inserted text, adding a newline before each character that would
 * push the current run past the TextView's inner width, measured with the view's own paint.
 */
package jp.co.ralnotra.android.view.common;

import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

public class WrapTextViewFilter implements InputFilter {
    private final TextView view;

    public WrapTextViewFilter(TextView view) {
        this.view = view;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextPaint textPaint = view.getPaint();
        // Compound padding covers both the view padding and any compound drawables.
        int textViewWidth = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        if (textViewWidth <= 0) {  // no usable width yet, pass the input through unchanged
            return source == null ? "" : source.subSequence(start, end);
        }
        // inserts a line break wherever the text would exceed the view's width
        SpannableStringBuilder result = new SpannableStringBuilder();
        int begin = start;
        for (; start < end; start++) {
            // Measures the run from begin through the current character. When it overflows, the
            // text before that character is emitted and the character starts the next line.
            if (Layout.getDesiredWidth(source, begin, start + 1, textPaint) > textViewWidth) {
                result.append(source.subSequence(begin, start));
                result.append("\n");
                begin = start;
                continue;
            }
            // A typed newline ends the run, so the width measurement restarts from it.
            if (source.charAt(start) == '\n') {
                result.append(source.subSequence(begin, start));
                begin = start;
            }
        }
        // Flushes the last run, which the loop never appends.
        if (begin < end) {
            result.append(source.subSequence(begin, end));
        }
        return result;
    }
}
