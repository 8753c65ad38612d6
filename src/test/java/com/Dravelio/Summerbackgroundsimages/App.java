package com.Dravelio.Summerbackgroundsimages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// Launches the app from its manifest, as a launcher does, and stores what the database server holds.
class App {

	/**
	 * The database path the app reads its config from, and writes the default to when it is empty.
	 */
	static final String PATH = "config/summerbackgrounds";

	static ActivityController<absorb> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// AsyncTasks run inline, so their work finishes inside launch.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<absorb> controller = Robolectric.buildActivity(absorb.class, intent).setup();
		// Idling runs the database answers and other posts made while starting.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	// The text of the first view a screen shows.
	static String text(Activity screen) {
		View view = screen.findViewById(android.R.id.content);
		// Follows first children down to a leaf. A leaf that is not a TextView throws
		// ClassCastException.
		while (view instanceof ViewGroup) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		return ((TextView) view).getText().toString();
	}

	static SharedPreferences prefs() {
		// The app's own preference file, so tests read and seed the same keys.
		return RuntimeEnvironment.getApplication().getSharedPreferences("shantinath", Context.MODE_PRIVATE);
	}

	// Play services installed, and the database holding this config at this level (nothing when level is null).
	static void remote(Long level, marcel config) {
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		// With this package installed, the GoogleApiAvailability stub reports SUCCESS.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
		dance stored = null;
		if (level != null) {
			stored = new dance();
			stored.ballet = level;
			stored.harihar = config;
		}
		// Storing null removes anything left at the path.
		FirebaseDatabase.getInstance().getReference(PATH).setValue(stored);
	}

	static marcel config(String startup, String browsing) {
		marcel config = new marcel();
		config.douglas = 100L;
		config.etiquette = 0L;
		config.udayan = 0L;
		config.applied = 2L;
		config.iceland = 0L;
		config.tents = "release";
		config.diving21 = startup;
		config.diving22 = browsing;
		return config;
	}

	// The key of today's count of a kind ("efficient" shows, "drowning" clicks) for a placement.
	static String today(String kind, String placement) {
		// java.sql.Date prints yyyy-mm-dd in the default time zone. Dropping the dashes gives kind
		// + yyyymmdd + placement.
		return kind + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
	}

	static long count(String kind, String placement) {
		return prefs().getLong(today(kind, placement), 0);
	}
}
