/*
 * Maps terminal result codes to constants, each with a fixed English description. getStatus turns
 * a code received as text into the matching constant, and toString renders a constant as "code:
 * description".
 */
package com.galvevik.mpossdk.api;

public enum  TerminalStatus {


    /**
     * Codes are sparse (0–2, 11–18, 86–99), so a lookup for any value in a gap finds no constant.
     */
    STATUS_0 (0, "Completed – transaction approved, account debited."),
    STATUS_1 (1, "Completed – transaction declined for different reasons (including invalid PIN), account not debited."),
    STATUS_2 (2, "Completed – transaction rejected, account not debited."),
    STATUS_11 (11, "Cancelled by user, account not debited."),
    STATUS_12 (12, "Void due to communication failure or some other reason, account not debited."),
    STATUS_13 (13, "Card Not Supported"),
    STATUS_14 (14, "Transaction Not allowed"),
    STATUS_15 (15, "Expired Card"),
    STATUS_16 (16, "No Dial Tone (Phone line disconnected)"),
    STATUS_17 (17, "Card is not accepted."),
    STATUS_18 (18, "Invalid MAC"),
    STATUS_86 (86, "Invalid card."),
    STATUS_88 (88, "PIN timeout."),
    STATUS_89 (89, "Service is not accepted."),
    STATUS_90 (90, "Card removed after PIN entry."),
    STATUS_91 (91, "Card removed Before PIN entry"),
    STATUS_92 (92, "Card removed after sending request (ARQC check failed)."),
    STATUS_93 (93, "Card Timeout."),
    STATUS_94 (94, "Invalid PIN."),
    STATUS_95 (95, "Invalid Amount."),
    STATUS_96 (96, "Invalid Card (Blocked Card)"),
    STATUS_97 (97, "EMV Application is Blocked"),
    STATUS_98 (98, "Transaction declined by Card"),
    STATUS_99 (99, "EMV Card not Detected by POS (Card not inserted into POS)")
    ;

    private final int    code;
    private final String description;
    private TerminalStatus(int code, String description){
        this.code = code;
        this.description = description;
    }

    public String getDescription(){
        return this.description;
    }

    public int getCode(){
        return this.code;
    }

    @Override
    public String toString(){
        return this.code + ": " + this.description;
    }

    /**
     * Scans every constant for a code equal to the parsed string: "94" gives STATUS_94, while "3"
     * matches nothing and gives null. Null or empty input skips the scan and also gives null.
     */
    public static TerminalStatus getStatus(String statusCodeStr) {

        if (statusCodeStr != null && statusCodeStr.length() > 0) {
            for (TerminalStatus value : TerminalStatus.values()) {
                // Any text that is not a plain decimal int, such as " 94" or "9a", makes
                // Integer.parseInt throw NumberFormatException instead of returning null.
                if (value.getCode() == Integer.parseInt(statusCodeStr)) {
                    return value;
                }
            }
        }
        return null;
    }
}
