/*
 * Offers Arabic and English. The button of the current language starts checked. Tapping a
 * different language sets it in LocaleChanger and recreates the host activity, so its screens load
 * again in that language.
 */
package sa.ixsabex.lmd.presentation.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.Locale;

import sa.ixsabex.lmd.databinding.DialogfragmentLanguageBinding;

/**
 * Sets the app language and recreates the screen in it.
 */
public class LanguageDialogFragment extends DialogFragment {

    private DialogfragmentLanguageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogfragmentLanguageBinding.inflate(inflater, container, false);
        // A locale in neither language leaves both buttons unchecked.
        String language = LocaleChanger.getLocale().getLanguage();
        binding.arBtn.setChecked(language.equals("ar"));
        binding.englishBtn.setChecked(language.equals("en"));
        binding.arBtn.setOnClickListener(v -> changeLanguage("ar"));
        binding.englishBtn.setOnClickListener(v -> changeLanguage("en"));
        return binding.getRoot();
    }

    private void changeLanguage(String language) {
        // The dialog closes on any tap; tapping the language already in use changes nothing else.
        dismiss();
        if (!language.equals(LocaleChanger.getLocale().getLanguage())) {
            LocaleChanger.setLocale(new Locale(language));
            requireActivity().recreate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment no longer holds the destroyed view.
        binding = null;
    }
}
