/*
 * Holds one public key record with every attribute as an unparsed string. Length, exponent, expiry
 * and checksum are not checked against the key, so a mismatch passes through unnoticed.
 */
package com.galvevik.mpossdk.api.data.publickey;

/**
 * One CA public key, kept as the raw attribute strings.
 */
public class PublicKey {
    private String key;
    private String publicKeyLength;
    /**
     * Stored apart from keyIndex. No pairing or uniqueness check between the two happens here.
     */
    private String RID;
    private String keyIndex;
    private String publicKeyExponent;
    private String publicKeyExpiryDate;
    private String publicKeyChecksum;

    public void setKey(String key) {
        this.key = key;
    }

    public void setPublicKeyLength(String publicKeyLength) {
        this.publicKeyLength = publicKeyLength;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setPublicKeyExponent(String publicKeyExponent) {
        this.publicKeyExponent = publicKeyExponent;
    }

    public void setPublicKeyExpiryDate(String publicKeyExpiryDate) {
        this.publicKeyExpiryDate = publicKeyExpiryDate;
    }

    public void setPublicKeyChecksum(String publicKeyChecksum) {
        this.publicKeyChecksum = publicKeyChecksum;
    }
}
