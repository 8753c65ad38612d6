/*
 * Robolectric tests of the interstitial flow for three ad networks, driven by rules in the remote
 * config. App.config puts the startup rule in diving21 and the browsing rule in diving22. The stub
 * ad classes record each shown unit in a static "shown" list that outlives a single test, so each
 * test clears it first. Daily show and click counts are read from dated preference keys through
 * App.count. browse stands in for scrolling by asking the gallery adapter for views, which the
 * tests expect to trigger the browsing ad.
 */
package com.Dravelio.Summerbackgroundsimages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	// Scrolls through a dozen thumbnails.
	static void browse(absorb app) {
		Gallery gallery = app.findViewById(R.id.entre);
		for (int i = 0; i < 12; i++) {
			// i % 3 keeps the position inside the three-image adapter. The idle that follows lets
			// the stubs' posted loads and shows complete.
			gallery.getAdapter().getView(i % 3, null, gallery);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void admobShowsTheStartUpAdAfterItsPageAndTheBrowsingAdWhileBrowsing() {
		// Read with scholars' fields, each rule means start at 0, every 1st, max fill 101, and 5
		// shows and 5 clicks a day. Only the startup rule has a 1000 ms page time, so a spanking
		// page should open before its ad.
		App.remote(200L, App.config("admob,start-unit,0,1,101,5,5,1000", "admob,browse-unit,0,1,101,5,5,0"));
		InterstitialAd.shown.clear();
		absorb app = App.launch().get();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(spanking.class.getName(), intent.getComponent().getClassName());
		spanking page = Robolectric.buildActivity(spanking.class, intent).setup().get();
		assertEquals("An ad follows in a moment.", App.text(page));
		// At 900 ms the page must still be open. The next 100 ms reaches the rule's 1000 ms, which
		// is passed as the page delay, and the page then finishes with RESULT_OK.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertFalse(page.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		// The ad waits for the page's result, so nothing is shown until RESULT_OK is handed back
		// to the launching activity.
		assertTrue(InterstitialAd.shown.isEmpty());
		shadowOf(app).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals(List.of("start-unit"), InterstitialAd.shown);
		assertEquals(1, App.count("efficient", "startup"));
		browse(app);
		assertEquals(List.of("start-unit", "browse-unit"), InterstitialAd.shown);
		assertEquals(1, App.count("efficient", "browsing"));
	}

	@Test
	public void facebookShowsTheStartUpAdOnLoadAndTheBrowsingAdWhileBrowsing() {
		// With a page time of 0 no page is expected, and the startup ad shows as soon as its load
		// callback runs during launch.
		App.remote(200L, App.config("facebook,fb-start,0,1,101,5,5,0", "facebook,fb-browse,0,1,101,5,5,0"));
		com.facebook.ads.InterstitialAd.shown.clear();
		absorb app = App.launch().get();
		assertEquals(List.of("fb-start"), com.facebook.ads.InterstitialAd.shown);
		browse(app);
		assertEquals(List.of("fb-start", "fb-browse"), com.facebook.ads.InterstitialAd.shown);
		assertEquals(1, App.count("efficient", "browsing"));
	}

	@Test
	public void unityShowsBothAdsAndCountsTheirFinishUnderEachPlacement() {
		// Units are written as game#placement, and only the part after the # is recorded as shown.
		App.remote(200L, App.config("unity,game#start,0,1,101,5,5,0", "unity,game#browse,0,1,101,5,5,0"));
		UnityAds.shown.clear();
		absorb app = App.launch().get();
		assertEquals(List.of("start"), UnityAds.shown);
		browse(app);
		assertEquals(List.of("start", "browse"), UnityAds.shown);
		assertEquals(1, App.count("efficient", "browsing"));
		// Click counts are checked only as positive, since finishing each ad is expected to count
		// under its own placement.
		assertTrue(App.count("drowning", "startup") > 0);
		assertTrue(App.count("drowning", "browsing") > 0);
	}

	@Test
	public void anUnknownNetworkShowsItsDebugToastWhileBrowsing() {
		// The startup rule is empty and the browsing rule names an unknown network. With tents set
		// to debug, the test expects a toast about the unknown network.
		marcel config = App.config("", "other,unit,0,1,101,5,5,0");
		config.tents = "debug";
		App.remote(200L, config);
		browse(App.launch().get());
		assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void isAdDueAndTheDailyCapsDecideWhetherAnAdIsDue() {
		// Startup allows 1 show a day and browsing 1 click a day. Setting today's browsing click
		// count to 1 should block the browsing ad. The startup cap should stop the second launch
		// from showing another, which leaves a single start-unit.
		App.remote(200L, App.config("admob,start-unit,0,1,101,1,5,0", "admob,browse-unit,0,1,101,5,1,0"));
		App.prefs().edit().putLong(App.today("drowning", "browsing"), 1).apply();
		InterstitialAd.shown.clear();
		App.launch();
		absorb app = App.launch().get();
		browse(app);
		assertEquals(List.of("start-unit"), InterstitialAd.shown);
		// With poojitx stored as 50 and arguments 2, 3 and 51, seven calls are expected to be due
		// only on the third and sixth. With 0, 1 and 50, a call is expected not to be due.
		App.prefs().edit().putLong("poojitx", 50).apply();
		boolean[] due = new boolean[7];
		for (int i = 0; i < due.length; i++) {
			due[i] = hurricane.isAdDue(app, "x", 2L, 3L, 51L);
		}
		assertArrayEquals(new boolean[]{false, false, true, false, false, true, false}, due);
		assertFalse(hurricane.isAdDue(app, "x", 0L, 1L, 50L));
	}

	@Test
	public void returningPreloadsTheBrowsingAdAndLeavingReleasesIt() {
		App.remote(200L, App.config("", "admob,browse-unit,0,1,101,5,5,0"));
		ActivityController<absorb> controller = App.launch();
		browse(controller.get());
		// Showing the preloaded ad while browsing should leave the static B interstitial unloaded
		// until a resume loads it again. Destroying the activity should set the field to null.
		assertFalse(hurricane.adMobInterstitialB.isLoaded());
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hurricane.adMobInterstitialB.isLoaded());
		controller.pause().stop().destroy();
		assertNull(hurricane.adMobInterstitialB);
	}
}
