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
		kelley = parts[0].trim();
		jess = parts[1].trim();
		payment = Long.parseLong(parts[2].trim());
		minister = Long.parseLong(parts[3].trim());
		darren = Long.parseLong(parts[4].trim());
		passing = Long.parseLong(parts[5].trim());
		libyan = Long.parseLong(parts[6].trim());
		against = Long.parseLong(parts[7].trim());
	}
}
