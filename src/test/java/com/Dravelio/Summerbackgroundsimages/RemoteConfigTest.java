/*
 * Tests of how launch reconciles the config held by the in-memory database stub at App.PATH with
 * the copy cached in preferences. The stored level ballet picks the path. With nothing stored, the
 * default is uploaded at level 100. Another level is fetched and cached, and 999 keeps the cache.
 * When offline or without Play services, the cache is applied and nothing is read. The tests
 * expect antennas to hold the cached JSON, obscure the level in use, sont whether debug toasts are
 * on, and clients whether ads are on.
 */
package com.Dravelio.Summerbackgroundsimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

	/**
	 * Written by the listener in stored(), which runs on the main looper, so it is only valid
	 * after idling.
	 */
	dance stored;

	// What the database server holds at the app's path now.
	dance stored() {
		FirebaseDatabase.getInstance().getReference(App.PATH).addListenerForSingleValueEvent(new ValueEventListener() {
			public void onDataChange(DataSnapshot snapshot) {
				stored = snapshot.getValue(dance.class);
			}

			public void onCancelled(DatabaseError error) {
			}
		});
		// The stub answers by posting to the main looper, so onDataChange has run by the time this
		// idle returns.
		ShadowLooper.idleMainLooper();
		return stored;
	}

	// A cached config at the threshold level, with debug toasts on, as an earlier start left it.
	void cached() {
		// tents set to debug marks the cache: seeing debug in antennas, or sont true, after launch
		// shows that the cache was applied rather than the server's release config.
		marcel config = App.config("", "");
		config.tents = "debug";
		App.prefs().edit().putString("antennas", new Gson().toJson(config)).putLong("obscure", 100).apply();
	}

	@Test
	public void nothingStoredUploadsTheDefaultConfigAndAppliesIt() {
		// The Play services package is still installed, so only the missing data is under test.
		App.remote(null, null);
		absorb app = App.launch().get();
		dance uploaded = stored();
		assertEquals(Long.valueOf(100), uploaded.ballet);
		assertEquals("release", uploaded.harihar.tents);
		assertEquals(Long.valueOf(100), uploaded.harihar.douglas);
		assertEquals("release", app.config.tents);
	}

	@Test
	public void anotherLevelIsFetchedStoredAndOpensTheNotice() {
		marcel config = App.config("", "");
		// etiquette 1 with a title, message and link is expected to make launch open the admiral
		// notice.
		config.etiquette = 1L;
		config.murder = "Moved";
		config.governing = "Get the new app";
		config.wilton = "https://example.org/new";
		App.remote(200L, config);
		absorb app = App.launch().get();
		assertEquals(200, App.prefs().getLong("obscure", 0));
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(admiral.class.getName(), next.getComponent().getClassName());
		admiral notice = Robolectric.buildActivity(admiral.class, next).setup().get();
		assertEquals("Moved", notice.getTitle());
		assertEquals("Get the new app", App.text(notice));
		// The notice's root layout holds the message at child 0 and the button at child 1.
		// Clicking the button should open the link as ACTION_VIEW.
		LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
		((Button) layout.getChildAt(1)).performClick();
		Intent view = shadowOf(notice).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/new", view.getDataString());
	}

	@Test
	public void level999KeepsTheCachedConfig() {
		cached();
		// Level 999 on the server is expected to leave the cached config, debug included,
		// untouched.
		App.remote(999L, App.config("", ""));
		App.launch();
		assertEquals("debug", new Gson().fromJson(App.prefs().getString("antennas", ""), marcel.class).tents);
		assertTrue(App.prefs().getBoolean("sont", false));
	}

	@Test
	public void debugWordTurnsToastsOnAndDouglasZeroTurnsAdsOff() {
		// The 1000 ms startup page would start an activity if ads ran. douglas 0 should stop that,
		// leaving no startup show and no started activity.
		marcel config = App.config("admob,start,0,1,101,5,5,1000", "");
		config.tents = "debug";
		config.douglas = 0L;
		App.remote(200L, config);
		absorb app = App.launch().get();
		assertTrue(App.prefs().getBoolean("sont", false));
		assertFalse(App.prefs().getBoolean("clients", true));
		assertEquals(0, App.count("efficient", "startup"));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void offlineOrWithoutPlayServicesTheCachedConfigIsAppliedAndNothingRead() {
		cached();
		App.remote(200L, App.config("", ""));
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The online network info is kept to restore it for the second half; a null active network
		// makes the device offline.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		App.launch();
		assertEquals(100, App.prefs().getLong("obscure", 0));
		assertTrue(App.prefs().getBoolean("sont", false));
		// Second half: the cache is rebuilt and sont cleared, so a true value must come from this
		// launch. The device is online again, but the Play services package is gone.
		cached();
		App.prefs().edit().putBoolean("sont", false).apply();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
		shadowOf(connectivity).setActiveNetworkInfo(online);
		App.launch();
		assertEquals(100, App.prefs().getLong("obscure", 0));
		assertTrue(App.prefs().getBoolean("sont", false));
	}
}
