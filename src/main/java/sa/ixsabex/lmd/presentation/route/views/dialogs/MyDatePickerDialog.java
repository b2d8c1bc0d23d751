/*
 * DatePickerDialog that keeps a chosen title on screen: setPermanentTitle stores and shows it, and
 * each date change re-applies it after the base handling.
 */
package sa.ixsabex.lmd.presentation.route.views.dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class MyDatePickerDialog extends DatePickerDialog {

    private CharSequence title;

    public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, theme, listener, year, month, dayOfMonth);
    }


    public void setPermanentTitle(CharSequence title) {
        this.title = title;
        setTitle(title);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Until setPermanentTitle is called, the stored title is null, and that null is what gets
        // set.
        setTitle(title);
    }
}
