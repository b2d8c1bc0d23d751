/*
 * Feeds region choices to a list or drop-down view, showing each region's Arabic or English name
 * by the current app language, and filters them from typed text. The constructor keeps a copy of
 * all regions for searching, while ArrayAdapter holds the shown items. performFiltering builds the
 * matches from the copy, and publishResults puts them on screen. Searches that find nothing leave
 * the previous items shown.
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
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.RegionResponseModel;

public class RegionAdapter extends ArrayAdapter<RegionResponseModel> {
    /**
     * Unfiltered regions; filtering always starts from this copy, never from what is currently
     * shown.
     */
    private final List<RegionResponseModel> regionResponseModelList;

    public RegionAdapter(@NonNull Context context, @NonNull List<RegionResponseModel> regionResponseModelList) {
        super(context, 0, regionResponseModelList);
        this.regionResponseModelList = new ArrayList<>(regionResponseModelList);
    }

    @Override
    public Filter getFilter() {
        return regoinFilter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Inflates list_item with the parent for layout params but without attaching it, as the
        // list attaches rows itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, parent, false);
        }

        TextView text = convertView.findViewById(R.id.text_list_item);
        RegionResponseModel regionResponseModel = getItem(position);

        if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
            text.setText(regionResponseModel.getRegionNameAr());
        } else {
            text.setText(regionResponseModel.getRegionNameEn());
        }

        return convertView;
    }

    private Filter regoinFilter = new Filter() {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            List<RegionResponseModel> suggestions = new ArrayList<>();

            // Null or empty text gives every region, which publishResults uses to restore the full
            // list.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(regionResponseModelList);
            } else {
                // Example: " Mak" becomes "mak", which matches any region whose name in the
                // current language contains "mak" in any case.
                String filter = constraint.toString().toLowerCase().trim();

                for (RegionResponseModel region : regionResponseModelList) {
                    if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                        if (region.getRegionNameAr().toLowerCase().contains(filter)) {
                            suggestions.add(region);
                        }
                    } else {
                        if (region.getRegionNameEn().toLowerCase().contains(filter)) {
                            suggestions.add(region);
                        }
                    }
                }
            }

            Filter.FilterResults results = new Filter.FilterResults();
            results.values = suggestions;
            // The count is what publishResults tests; zero skips the update.
            results.count = suggestions.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // clear() and addAll() run on the main thread here, and only when there are matches.
            if (results.count > 0) {
                clear();
                addAll((List) results.values);
                notifyDataSetChanged();
            }
        }
    };
}
