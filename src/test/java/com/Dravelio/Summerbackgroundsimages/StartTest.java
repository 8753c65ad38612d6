/*
 * Checks what a plain launch leaves behind and how the ad rule parser behaves. The first test
 * expects decoded settings in preferences and a three-image gallery whose preview follows the
 * selection. It also expects the default config cached at level 100 with empty ad rules. The
 * second test traces scholars on a full rule and on the empty string.
 */
package com.Dravelio.Summerbackgroundsimages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startDecodesSettingsShowsGalleryAndPreviewAndSavesDefaultConfig() {
		absorb app = App.launch().get();
		SharedPreferences prefs = App.prefs();
		assertEquals("100", prefs.getString("dresser", null));
		assertEquals("Saved to Downloads: ", prefs.getString("centre", null));
		assertEquals("monument is the last line of grass", "intro", prefs.getString("monument", null));
		Gallery gallery = app.findViewById(R.id.entre);
		ImageView preview = app.findViewById(R.id.inch);
		assertEquals(3, gallery.getCount());
		// The preview width shows which image is displayed: 8 at the initial position, 16 at
		// position 2.
		assertEquals(8, preview.getDrawable().getIntrinsicWidth());
		gallery.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(16, preview.getDrawable().getIntrinsicWidth());
		assertEquals(100, prefs.getLong("obscure", 0));
		marcel config = new Gson().fromJson(prefs.getString("antennas", ""), marcel.class);
		assertEquals("release", config.tents);
		assertEquals(Long.valueOf(100), config.douglas);
		assertEquals("", config.diving21);
	}

	@Test
	public void scholarsParsesARuleAndTheEmptyDefault() {
		scholars rule = new scholars("admob,ca-app/1,2,3,40,5,6,700");
		assertEquals("admob", rule.network);
		assertEquals("ca-app/1", rule.unitId);
		assertEquals(2, rule.startAt);
		assertEquals(3, rule.everyNth);
		assertEquals(40, rule.maxFill);
		assertEquals(5, rule.dailyShows);
		assertEquals(6, rule.dailyClicks);
		assertEquals(700, rule.pageMillis);
		// The empty string splits into one part, fewer than eight, so the constructor returns
		// early and every field keeps its default.
		scholars none = new scholars("");
		assertEquals("", none.network);
		assertEquals(0, none.dailyShows + none.dailyClicks + none.pageMillis);
	}
}
