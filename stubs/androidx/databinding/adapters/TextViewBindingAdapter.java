// Stands in for the data binding runtime (androidx.databinding.adapters): the adapter that writes
// a bound android:text into a TextView.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
