/*
 * Feeds city choices to a list or drop-down view, showing each city's Arabic or English name by
 * the current app language and narrowing the shown cities as the user types. The adapter's shown
 * list starts as the list passed in, while a private copy keeps every city. The filter searches
 * that copy on a worker thread, and publishResults swaps the matches into the shown list on the
 * main thread. The same language test picks both the name displayed and the name matched against
 * the typed text.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_info.adapters;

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
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CityResponseModel;

public class CityAdapter extends ArrayAdapter<CityResponseModel> {
    /**
     * Full set of cities, copied once so filtering still searches every city after clear() and
     * addAll() have changed the shown list.
     */
    private final List<CityResponseModel> cityResponseModelList;

    public CityAdapter(@NonNull Context context, @NonNull List<CityResponseModel> cityResponseModelList) {
        super(context, 0, cityResponseModelList);
        this.cityResponseModelList = new ArrayList<>(cityResponseModelList);
    }

    @Override
    public Filter getFilter() {
        return cityFilter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates list_item only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, parent, false);
        }

        TextView text = convertView.findViewById(R.id.text_list_item);
        CityResponseModel city = getItem(position);

        // Language code "ar" shows the Arabic name; any other language shows the English one.
        if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
            text.setText(city.getCityNameAr());
        } else {
            text.setText(city.getCityNameEn());
        }

        return convertView;
    }


    private final Filter cityFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            List<CityResponseModel> suggestions = new ArrayList<>();

            // Null or empty text restores all cities.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(cityResponseModelList);
            } else {
                // Typed text is lowercased and trimmed, while names are only lowercased, so "  Jed
                // " becomes "jed" and matches "Jeddah" because contains() matches anywhere in the
                // name.
                String filter = constraint.toString().toLowerCase().trim();

                if (cityResponseModelList != null) {
                    for (CityResponseModel city : cityResponseModelList) {
                        if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                            if (city.getCityNameAr().toLowerCase().contains(filter)) {
                                suggestions.add(city);
                            }
                        } else {
                            if (city.getCityNameEn().toLowerCase().contains(filter)) {
                                suggestions.add(city);
                            }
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
            // The list is replaced by the matches, so text that matches no city leaves it empty.
            clear();
            if (results.count > 0) {
                addAll((List) results.values);
                notifyDataSetChanged();
            }
        }
    };
}
