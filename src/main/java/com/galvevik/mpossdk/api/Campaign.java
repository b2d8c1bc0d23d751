/*
 * Holds two mutable strings, rrCodeData and campaignText, each with a plain getter and setter and
 * no checks.
 */
package com.galvevik.mpossdk.api;

public class Campaign {

	String rrCodeData;
	String campaignText;

	public String getRrCodeData() {
		return rrCodeData;
	}

	public void setRrCodeData(String rrCodeData) {
		this.rrCodeData = rrCodeData;
	}

	public String getCampaignText() {
		return campaignText;
	}

	public void setCampaignText(String campaignText) {
		this.campaignText = campaignText;
	}

}
