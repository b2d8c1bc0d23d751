/*
 * Feeds nationality choices to a list or drop-down view, labelled in Arabic or English by the
 * current app language, and narrows them as the user types. A private copy of the given list keeps
 * every nationality. The filter searches that copy on a worker thread, and publishResults replaces
 * the shown items on the main thread. Typed text that matches nothing changes nothing, so the last
 * non-empty result stays on screen.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_info.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.ArrayList;
import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.Nationality;

public class NationalitiesAdapter extends ArrayAdapter<Nationality> {

    /**
     * Complete nationality list, copied so searches are not limited by earlier filtering.
     */
    private final List<Nationality> nationalityList;


    public NationalitiesAdapter(@NonNull Context context, @NonNull List<Nationality> nationalityList) {
        super(context, 0, nationalityList);
        this.nationalityList = new ArrayList<>(nationalityList);
    }

    @Override
    public Filter getFilter() {
        return ntionalityFilter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, parent, false);
        }

        TextView text = convertView.findViewById(R.id.text_list_item);
        // getItem reads the shown, possibly filtered, items, so position counts within the current
        // matches.
        Nationality nationality = getItem(position);

        if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
            text.setText(nationality.getNationalityArabic());
        } else {
            text.setText(nationality.getNationality());
        }

        return convertView;
    }

    @SuppressLint("DefaultLocale")
    private Filter ntionalityFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            List<Nationality> suggestions = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(nationalityList);
            } else {
                // Lowercased and trimmed once per search, then matched as a substring: "sau"
                // matches any name containing it, such as "Saudi".
                String filter = constraint.toString().toLowerCase().trim();

                for (Nationality nationality : nationalityList) {
                    // The language is read again for each item, so the name searched follows the
                    // app language at the moment of filtering.
                    if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                        if (nationality.getNationalityArabic().toLowerCase().contains(filter)) {
                            suggestions.add(nationality);
                        }
                    } else {
                        if (nationality.getNationality().toLowerCase().contains(filter)) {
                            suggestions.add(nationality);
                        }
                    }
                }
            }

            results.values = suggestions;
            results.count = suggestions.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only a non-empty result replaces the shown items; an empty constraint restores the
            // full list because it yields every nationality.
            if (results.count > 0) {
                clear();
                addAll((List) results.values);
                notifyDataSetChanged();
            }
        }
    };
}
