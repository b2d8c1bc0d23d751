/*
 * Holds one parsed reconciliation reply as a mutable holder filled through setters, with
 * package-private fields. Header values stay as the strings received. Card scheme totals build up
 * in the order of the addCardSchemeTotals calls.
 */
package com.galvevik.mpossdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A reconciliation reply: header fields, the totals of each card scheme and the raw response.
 */
public class ReconciliationResult {
	Retailer retailer;
	String bankID;
	String merchantID;
	String terminalID;
	String mcc;
	String STAN;
	String version;
	String transactionType;
	String transactionTypeArb;
	String result;
	Campaign campaign;
	/**
	 * Starts empty and only grows. Each add appends, so duplicates are kept and the order follows
	 * the calls.
	 */
	List<CardSchemeTotals> cardSchemeTotals = new ArrayList<CardSchemeTotals>();
	/**
	 * Keeps the whole reply text next to the parsed fields, so values that were not mapped into
	 * fields can still be found.
	 */
	String completeResponse;

	public void setRetailer(Retailer retailer) {
		this.retailer = retailer;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public void setMerchantID(String merchantID) {
		this.merchantID = merchantID;
	}

	public void setTerminalID(String terminalID) {
		this.terminalID = terminalID;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public void setSTAN(String STAN) {
		this.STAN = STAN;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public void setTransactionTypeArb(String transactionTypeArb) {
		this.transactionTypeArb = transactionTypeArb;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setCampaign(Campaign campaign) {
		this.campaign = campaign;
	}

	public void addCardSchemeTotals(CardSchemeTotals totals) {
		cardSchemeTotals.add(totals);
	}

	public void setCompleteResponse(String completeResponse) {
		this.completeResponse = completeResponse;
	}
}
