package com.galvevik.mpossdk.api;

/**
 * Terminal and merchant identifiers read from the terminal data reply.
 */
public class TerminalData {
    /**
     * Both identifiers stay null until their setters run.
     */
    String TID;
    String MID;

    public void setTID(String TID) {
        this.TID = TID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }
}
