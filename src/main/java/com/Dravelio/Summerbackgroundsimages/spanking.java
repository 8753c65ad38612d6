package com.Dravelio.Summerbackgroundsimages;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

// The page shown before an ad: after "albeit" milliseconds it finishes with RESULT_OK.
public class spanking extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("laundering"));
		setContentView(text);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				setResult(RESULT_OK);
				finish();
			}
		}, getIntent().getLongExtra("albeit", 0));
	}
}
