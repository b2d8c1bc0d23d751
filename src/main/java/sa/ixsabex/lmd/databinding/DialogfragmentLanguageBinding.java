/*
 * Gives typed access to the two radio buttons in the language dialog layout, whose root is itself
 * a RadioGroup. inflate always inflates without attaching and then hands the view to bind. bind
 * finds each button by id and throws NullPointerException naming the first id that is absent.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class DialogfragmentLanguageBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton arBtn;

    @NonNull
    public final RadioButton englishBtn;

    private DialogfragmentLanguageBinding(@NonNull RadioGroup rootView,
            @NonNull RadioButton arBtn, @NonNull RadioButton englishBtn) {
        this.rootView = rootView;
        this.arBtn = arBtn;
        this.englishBtn = englishBtn;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogfragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogfragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. Setting attachToParent to true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialogfragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogfragmentLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id holds the button being looked up, so the error message names the one that was
            // absent.
            id = R.id.ar_btn;
            RadioButton arBtn = rootView.findViewById(id);
            if (arBtn == null) {
                break missingId;
            }

            id = R.id.english_btn;
            RadioButton englishBtn = rootView.findViewById(id);
            if (englishBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RadioGroup.
            return new DialogfragmentLanguageBinding((RadioGroup) rootView, arBtn, englishBtn);
        }
        // Reached only when a lookup returned null. The id is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
