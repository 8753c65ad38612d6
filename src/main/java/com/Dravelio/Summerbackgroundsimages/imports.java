package com.Dravelio.Summerbackgroundsimages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

// Shows the result of the last action (the "forma" text).
public class imports extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getSharedPreferences("shantinath", MODE_PRIVATE).getString("forma", ""));
		setContentView(text);
	}
}
