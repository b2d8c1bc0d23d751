/*
 * Shows identity types in a list or drop-down, one row per item in the given list, labelled with
 * the Arabic translation when the app language is Arabic and with the type name otherwise.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_info.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.IdentityType;

public class IdTypeAdapter extends ArrayAdapter<IdentityType> {

    private List<IdentityType> items;
    /**
     * Layout resource id for each row, also handed to ArrayAdapter.
     */
    private int viewResourceId;

    public IdTypeAdapter(
            @NonNull Context context,
            int textViewResourceId,
            @NonNull List<IdentityType> objects) {
        super(context, textViewResourceId, objects);
        items = objects;
        viewResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows come from the layout resource passed to the constructor and are inflated
            // without a parent; a recycled row is used as is.
            view = inflater.inflate(viewResourceId, null);
        }

        IdentityType identityType = items.get(position);

        // A null item, or a layout without text_list_item, leaves the row's text as inflated or as
        // last set.
        if (identityType != null) {
            TextView textName = view.findViewById(R.id.text_list_item);

            if (textName != null) {
                if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                    textName.setText(identityType.getArabicTranslation());
                } else {
                    textName.setText(identityType.getType());
                }


            }
        }

        return view;
    }
}
