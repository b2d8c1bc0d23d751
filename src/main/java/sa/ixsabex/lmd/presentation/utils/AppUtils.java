package sa.ixsabex.lmd.presentation.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.format.DateUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;

/**
 * Helpers shared by the screens and the data sources.
 */
public class AppUtils {

    /**
     * The message to show for a failed request.
     */
    public static String HandlErrorMsg(APIError error) {
        return error == null ? null : error.getMessage();
    }

    /**
     * The server's message carried in a response body, or null when there is none.
     */
    public static String HandlErrorMsg(GenerericResponseModel response) {
        return response == null ? null : response.getMessage();
    }

    /**
     * Realtime Database keys cannot hold '.', '#', '$', '[' or ']'; each becomes ','.
     */
    public static String fireBaseDriverUserNameEnconding(String userName) {
        return userName == null ? null : userName.replaceAll("[.#$\\[\\]]", ",");
    }

    /**
     * Whole days from the order's reschedule date (dd-MM-yyyy) to today: negative while the date
     * is still ahead, 0 when it cannot be read.
     */
    public static int getCurrentDateDiff(Order order) {
        try {
            // Parsed with Locale.ENGLISH whatever the device language. SimpleDateFormat is lenient
            // by default, so day 32 rolls into the next month.
            Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(order.getRescheduleDate());
            // Both sides are local calendar days, so the time of day never shifts the count. A
            // date three days ahead gives -3.
            return Days.daysBetween(LocalDate.fromDateFields(date), LocalDate.now()).getDays();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The time elapsed since the given date, for example "5 minutes ago"; a date that does not
     * match the pattern is returned as it is.
     */
    public static String getFormattedTimeSinceLastUpdate(String date, Context context, String pattern) {
        if (date == null) return "";
        try {
            long time = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
            // Minute resolution: nothing finer than minutes is shown.
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return date;
        }
    }

    public static Typeface getLightFont(Context context) {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    /**
     * A default map marker in the hue of the given colour, for example "#50018b".
     */
    public static BitmapDescriptor getMarkerIcon(String color) {
        float[] hsv = new float[3];
        // Color.parseColor throws IllegalArgumentException on an unknown colour. Only the hue is
        // kept: "#50018b" gives about 274 degrees.
        Color.colorToHSV(Color.parseColor(color), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    public static String validateArabicNumber(Context context, String text) {
        return validateArabicNumber(text);
    }

    /**
     * Writes the digits 0-9 of the text as Arabic-Indic digits.
     */
    public static String validateArabicNumber(String text) {
        if (text == null) return null;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Only ASCII digits change, so '7' becomes U+0667. Other characters pass through.
            if (chars[i] >= '0' && chars[i] <= '9') chars[i] = (char) (chars[i] - '0' + '\u0660');
        }
        return new String(chars);
    }
}
