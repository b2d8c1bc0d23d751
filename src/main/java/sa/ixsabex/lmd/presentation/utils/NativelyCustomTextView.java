/*
 * Subclasses AppCompatTextView without adding behaviour. Each constructor passes straight to the
 * superclass, and the two-argument one is the form layout inflation calls with the XML attributes.
 */
package sa.ixsabex.lmd.presentation.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, declared by class name in its layouts.
 */
public class NativelyCustomTextView extends AppCompatTextView {

    public NativelyCustomTextView(Context context) {
        super(context);
    }

    public NativelyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativelyCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
