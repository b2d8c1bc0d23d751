package sa.ixsabex.lmd.presentation.utils;

/**
 * Number text helpers for screens that may be shown in Arabic.
 */
public class SharedClass {

    /**
     * Writes Arabic-Indic and Persian digits and the Arabic decimal and group separators as their
     * English forms, for example "١٢٫٥٠" becomes "12.50".
     */
    public String getEnglishNumbers(String number) {
        // Null input throws. Latin digits and any other character pass through unchanged.
        char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // Both digit ranges map by offset, so U+0663 and U+06F3 both become '3'.
            if (c >= '\u0660' && c <= '\u0669') chars[i] = (char) (c - '\u0660' + '0');
            else if (c >= '\u06F0' && c <= '\u06F9') chars[i] = (char) (c - '\u06F0' + '0');
            else if (c == '\u066B') chars[i] = '.';
            else if (c == '\u066C') chars[i] = ',';
        }
        return new String(chars);
    }
}
