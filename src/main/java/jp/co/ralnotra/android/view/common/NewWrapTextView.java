package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that breaks its lines at any character where the width runs out (WrapTextViewFilter),
 * as Japanese text needs, instead of at word boundaries. The text is wrapped again whenever the
 * width changes.
 */
public class NewWrapTextView extends AppCompatTextView {

    private CharSequence rawText;

    public NewWrapTextView(Context context) {
        this(context, null);
    }

    public NewWrapTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NewWrapTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new WrapTextViewFilter(this)});
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text;
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && rawText != null) {
            final CharSequence text = rawText;
            post(() -> setText(text));
        }
    }
}
