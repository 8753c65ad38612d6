package com.Dravelio.Summerbackgroundsimages;

// One ad rule: "network,unitId,startAt,everyNth,maxFill,dailyShows,dailyClicks,pageMillis".
public class scholars {

	public String kelley = "", jess = "";
	public long payment, minister, darren, passing, libyan, against;

	public scholars(String rule) {
		String[] parts = rule.split(",");
		if (parts.length < 8) {
			return;
		}
		kelley = parts[0];
		jess = parts[1];
		payment = Long.parseLong(parts[2]);
		minister = Long.parseLong(parts[3]);
		darren = Long.parseLong(parts[4]);
		passing = Long.parseLong(parts[5]);
		libyan = Long.parseLong(parts[6]);
		against = Long.parseLong(parts[7]);
	}
}
