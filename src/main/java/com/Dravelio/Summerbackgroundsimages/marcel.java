package com.Dravelio.Summerbackgroundsimages;

// The ad and notice configuration, stored locally as JSON ("antennas") and in the remote database.
public class marcel {

	public Long douglas, etiquette, udayan, applied, iceland;
	public String murder, governing, wilton, tents;
	public String diving11, diving12, diving21, diving22, diving31, diving32, diving41, diving42;
}
