package sa.ixsabex.lmd.presentation.activateSIM.customer_info;

/**
 * The identity types the customer-info form treats specially, by the type name the server sends.
 */
public enum DocumentTypes {
    /**
     * Each value must equal the server's type name character for character, spaces and case
     * included.
     */
    SAUDI_ID("Saudi ID"),
    GCC("GCC ID"),
    GCC_PASSWORD("GCC Passport"),
    PASSPORT_PILGRIMS("Pilgrims Passport"),
    BORDER_NUMBER_PILGRIMS("Pilgrims Border Number"),
    TEMPORARY_IQAMA("Temporary Iqama");

    private final String value;

    DocumentTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
