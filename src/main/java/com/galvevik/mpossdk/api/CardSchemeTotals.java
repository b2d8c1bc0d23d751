package com.galvevik.mpossdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Totals of one card scheme, one HostTotals per Totals element.
 */
public class CardSchemeTotals {
	String name;
	String nameArb;
	/**
	 * Starts empty, never null, and keeps host totals in the order added.
	 */
	List<HostTotals> hostTotals = new ArrayList<HostTotals>();

	public void setName(String name) {
		this.name = name;
	}

	public void setNameArb(String nameArb) {
		this.nameArb = nameArb;
	}

	public void addHostTotals(HostTotals totals) {
		hostTotals.add(totals);
	}
}
