/*
 * Shows a notice built from the JSON configuration stored in the "shantinath" preferences: its
 * title, its text, and an OK button that opens its link.
 */
package com.Dravelio.Summerbackgroundsimages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

// The notice screen: the stored config's title (murder), text (governing) and a button to its link (wilton).
public class admiral extends Activity implements View.OnClickListener {

	marcel config;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Parsed once per creation and kept in the field, so onClick uses this same object, and
		// later changes to the stored JSON appear only when the screen is created again.
		config = new Gson().fromJson(getSharedPreferences("shantinath", MODE_PRIVATE).getString("antennas", ""), marcel.class);
		setTitle(config.murder);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(this);
		text.setText(config.governing);
		layout.addView(text);
		Button button = new Button(this);
		button.setText(android.R.string.ok);
		button.setOnClickListener(this);
		layout.addView(button);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.wilton)));
	}
}
