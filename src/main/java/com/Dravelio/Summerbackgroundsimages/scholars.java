/*
 * Splits one ad rule on commas into its eight fields; with fewer than eight parts the constructor
 * returns early, so an empty string leaves a blank network and unit and all numbers zero.
 */
package com.Dravelio.Summerbackgroundsimages;

// One ad rule: "network,unitId,startAt,everyNth,maxFill,dailyShows,dailyClicks,pageMillis".
public class scholars {

	public String network = "", unitId = "";
	public long startAt, everyNth, maxFill, dailyShows, dailyClicks, pageMillis;

	public scholars(String rule) {
		String[] parts = rule.split(",");
		if (parts.length < 8) {
			return;
		}
		network = parts[0];
		unitId = parts[1];
		startAt = Long.parseLong(parts[2]);
		everyNth = Long.parseLong(parts[3]);
		maxFill = Long.parseLong(parts[4]);
		dailyShows = Long.parseLong(parts[5]);
		dailyClicks = Long.parseLong(parts[6]);
		pageMillis = Long.parseLong(parts[7]);
	}
}
