package com.Dravelio.Summerbackgroundsimages;

// The stored configuration with its level.
public class dance {

	public Long ballet;
	public marcel harihar;
}
