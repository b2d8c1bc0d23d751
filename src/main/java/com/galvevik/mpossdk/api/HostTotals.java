package com.galvevik.mpossdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * One Totals element of a card scheme (a host or the terminal) with its Total lines.
 */
public class HostTotals {
	String name;
	String nameArb;
	/**
	 * Starts empty, never null; Total lines keep their order and duplicates are kept.
	 */
	List<TransactionTotal> totals = new ArrayList<TransactionTotal>();

	public void setName(String name) {
		this.name = name;
	}

	public void setNameArb(String nameArb) {
		this.nameArb = nameArb;
	}

	public void addTotal(TransactionTotal total) {
		totals.add(total);
	}
}
