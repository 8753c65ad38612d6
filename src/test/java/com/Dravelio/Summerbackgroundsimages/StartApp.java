/*
 * Launches through App.launch and prints the title, the gallery size and selected position, the
 * preview drawable's intrinsic size (or empty), and the labels of the three buttons. It asserts
 * nothing, so it passes whenever launch and those lookups succeed.
 */
package com.Dravelio.Summerbackgroundsimages;

import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Not a test: the README's start command. Launches the app under Robolectric and prints its screen.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		absorb app = App.launch().get();
		Gallery gallery = app.findViewById(R.id.entre);
		ImageView preview = app.findViewById(R.id.inch);
		System.out.println("Screen: " + app.getTitle());
		System.out.println("Gallery: " + gallery.getCount() + " wallpapers, selected " + gallery.getSelectedItemPosition());
		System.out.println("Preview: " + (preview.getDrawable() == null ? "empty" : "image " + preview.getDrawable().getIntrinsicWidth() + "x" + preview.getDrawable().getIntrinsicHeight()));
		for (int id : new int[]{R.id.neurons, R.id.capitals, R.id.leaders}) {
			System.out.println("Button: " + ((Button) app.findViewById(id)).getText());
		}
	}
}
