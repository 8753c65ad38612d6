/*
 * Shows a gallery of bundled wallpaper images and lets the user set one as wallpaper, save it to
 * Downloads or share it, while also driving an ad schedule from a settings object. On startup it
 * first loads string settings from a raw resource into shared preferences, then reads those keys
 * back into fields. It then compares a locally cached settings level with one stored in Firebase,
 * and when they agree (or the remote is unreachable) applies the settings. Applying the settings
 * decides whether ads are enabled and preloads ads. Gallery scrolling decodes the full image on a
 * background task and periodically triggers ad checks from the adapter.
 */
package com.Dravelio.Summerbackgroundsimages;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class absorb extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	private ImageView previewImage;
	/**
	 * Counts adapter getView calls since the last ad check; the adapter resets it to zero each
	 * time a check fires.
	 */
	int adapterCounter = 0;
	private Gallery gallery;
	private Bitmap previousBitmap;
	/**
	 * Parallel to resourceIds, filled from a second string array; its size is the gallery item
	 * count.
	 */
	private ArrayList<Integer> thumbnailIds;
	private ArrayList<Integer> resourceIds;
	private wiltshire loadTask;
	boolean seattleFlag;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	/**
	 * Remembers which button asked for storage permission: 1 means save to Downloads, 2 means
	 * share, so the permission callback can resume that action.
	 */
	int pendingAction;
	long politicsValue;
	/**
	 * Incremented on every onResume; the first resume follows onCreate, so only later resumes
	 * reach the ad preload path.
	 */
	long resumeCount;
	long threshold;
	int randomBound;
	marcel config,pendingConfig;
	/**
	 * Random value from 1 to randomBound drawn once per launch; applyConfig disables ads when it
	 * exceeds the configured douglas value.
	 */
	long randomPick;
	/**
	 * Number of ad checks the adapter has triggered this launch; zero selects the first-check
	 * rule, any other value the repeat rule.
	 */
	long sessionCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.resumeCount = 0;
		this.sessionCount = 0;
		prefs = this.getSharedPreferences("shantinath", MODE_PRIVATE);
		editor = prefs.edit();
		// Must run before the getString calls below, because it writes the keys they read;
		// otherwise every field would get the empty default.
		loadPreferencesFromRaw();
		emptyString = "";
		numberDefault = prefs.getString("alot", emptyString);
		paavanKey = prefs.getString("paavan", emptyString);
		raghavendraKey = prefs.getString("raghavendra", emptyString);
		huronKey = prefs.getString("huron", emptyString);
		ekachandraKey = prefs.getString("ekachandra", emptyString);
		ignoranceKey = prefs.getString("ignorance", emptyString);
		absolutelyKey = prefs.getString("absolutely", emptyString);
		diplomacyKey = prefs.getString("diplomacy", emptyString);
		warrantKey = prefs.getString("warrant", emptyString);
		cabinsKey = prefs.getString("cabins", emptyString);
		graftonKey = prefs.getString("grafton", emptyString);
		perennialKey = prefs.getString("perennial", emptyString);
		tractorKey = prefs.getString("tractor", emptyString);
		depositionKey = prefs.getString("deposition", emptyString);
		databasePath = prefs.getString("menace", emptyString);
		concordKey = prefs.getString("concord", emptyString);
		earningKey = prefs.getString("earning", emptyString);
		expectedTents = prefs.getString("oslo", emptyString);
		defaultTents = prefs.getString("prajin", emptyString);
		errorSuffix = prefs.getString("explores", emptyString);
		mimeBase = prefs.getString("galway", emptyString);
		cacheDirName = prefs.getString("dheemant", emptyString);
		extensionSeparator = prefs.getString("queer", emptyString);
		nameSeparator = prefs.getString("vibrators", emptyString);
		universeKey = prefs.getString("universe", emptyString);
		pathSeparator = prefs.getString("raghav", emptyString);
		shareExtension = prefs.getString("pitched", emptyString);
		saveExtension = prefs.getString("marty", emptyString);
		dataColumn = prefs.getString("relativity", emptyString);
		dateAddedColumn = prefs.getString("ages", emptyString);
		mimeTypeColumn = prefs.getString("taipei", emptyString);
		paavanKey = prefs.getString("paavan", emptyString);
		monumentKey = prefs.getString("monument", emptyString);
		resourceType = prefs.getString("moved", emptyString);
		chooserTitle = prefs.getString("daring", emptyString);
		// threshold and randomBound both come from the same "dresser" entry; parseLong and
		// parseInt throw if that entry or the "alot" default is not numeric.
		threshold = Long.parseLong(prefs.getString("dresser", numberDefault));
		politicsValue = Long.parseLong(prefs.getString("politics", numberDefault));
		randomBound = Integer.parseInt(prefs.getString("dresser", numberDefault));
		adapterCounter = 0;
		hurricane.init(absorb.this);

		// nextInt needs randomBound greater than zero; for a bound of 100 the pick lies in 1..100.
		randomPick = new Random().nextInt(randomBound) + 1;

		editor = prefs.edit();
		editor.putString("tends", ignoranceKey);
		// "childs" counts launches, while the three counters set to zero just below are per-launch
		// tallies.
		editor.putLong("childs", 1 + prefs.getLong("childs", 0));
		editor.putLong("providence", 0);
		editor.putLong("thrill", 0);
		editor.putLong("lanka", 0);
		// Stores an independent random value from 1 to randomBound for each placement key, under
		// "poojit" plus that key.
		editor.putLong("poojit"+huronKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("poojit"+ekachandraKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("poojit"+absolutelyKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("poojit"+diplomacyKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("poojit"+cabinsKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("poojit"+graftonKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("poojit"+tractorKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("poojit"+depositionKey, new Random().nextInt(randomBound) + 1);
		// Ads start enabled each launch; applyConfig may turn "clients" off, and "sont" off hides
		// diagnostic toasts until the settings turn it back on.
		editor.putBoolean("clients", true);
		editor.putBoolean("sont", false);
		editor.putString("laundering", prefs.getString("adikavi", emptyString));
		editor.apply();
		// Re-fetches the preferences after apply so later reads use the same store the editor just
		// wrote to.
		prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
		setupViews();
		Gson gson = new Gson();
		String configJson = prefs.getString("antennas", emptyString);
		wrapper = new dance();
		cachedThreshold = 0L;
		// A saved settings JSON exists only after an earlier launch or remote fetch; its cached
		// level comes from "obscure".
		if (!configJson.equals(emptyString)) {
			wrapper.harihar = gson.fromJson(configJson, marcel.class);
			cachedThreshold = prefs.getLong("obscure",0);
			wrapper.ballet = cachedThreshold;
		}
		// Zero means there is no saved level yet (or one of zero), so default settings are written
		// and the cached level becomes threshold.
		if (cachedThreshold == 0) {
			saveConfigLocally();
			cachedThreshold = threshold;
		}
		if (this.isNetworkAvailable()) {
			try {
				if (this.isPlayServicesAvailable(absorb.this)) {
					remoteLevel = null;
					database = FirebaseDatabase.getInstance();
					// Reads only the "ballet" child, the remote level number, under the path built
					// from the "menace" and "dumped" entries.
					this.databaseRef = this.database.getReference(databasePath + prefs.getString("dumped", emptyString)).child("ballet");
					this.listenerFired = false;
					this.databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
						public void onDataChange(DataSnapshot dataSnapshot) {
							absorb.this.listenerFired = true;
							absorb.this.remoteLevel = dataSnapshot.getValue(Long.class);
							// A missing remote level means nothing is stored there yet, so the
							// defaults are uploaded and treated as being at threshold.
							if (absorb.this.remoteLevel == null) {
								absorb.this.uploadConfig();
								absorb.this.remoteLevel = absorb.this.threshold;
							}
							// Long.equals compares values, so equal levels mean the cached
							// settings are current and can be applied without fetching.
							if (absorb.this.remoteLevel.equals(absorb.this.cachedThreshold)) {
								absorb.this.applyConfig();
							} else if (absorb.this.remoteLevel.equals(999L) && absorb.this.cachedThreshold >= threshold) {
								absorb.this.applyConfig();
							} else {
								absorb.this.fetchRemoteConfig();
							}
						}

						// On a cancelled read the cached settings are still applied when their
						// level reaches threshold, so ads keep working offline from Firebase.
						public void onCancelled(DatabaseError databaseError) {
							absorb.this.listenerFired = true;
							SharedPreferences prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
							if (prefs.getBoolean("sont", false)) {
								Toast.makeText(absorb.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							if (absorb.this.cachedThreshold >= threshold) {
								absorb.this.applyConfig();
							}
						}
					});
					// Returns here because the listener callbacks apply the settings later;
					// falling through would apply them twice.
					return;
				}
				// Reached when Play Services is not available: a toast appears only while "sont"
				// is true, and the cached settings are used if their level suffices.
				SharedPreferences prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
				if (prefs.getBoolean("sont", false)) {
					Toast.makeText(absorb.this, "mackenzie", Toast.LENGTH_LONG).show();
				}
				if (cachedThreshold >= threshold) {
					absorb.this.applyConfig();
					return;
				}
				return;
			} catch (Exception e2) {
				SharedPreferences prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
				if (prefs.getBoolean("sont", false)) {
					Toast.makeText(absorb.this, e2.getMessage(), Toast.LENGTH_LONG).show();
				}
				if (cachedThreshold >= threshold) {
					applyConfig();
				}
			}
		} else if (cachedThreshold >= threshold) {
			applyConfig();
		}
	}

	private void requestStoragePermission() {
		// The request code is matched by nothing in onRequestPermissionsResult, which relies on
		// pendingAction instead.
		ActivityCompat.requestPermissions(absorb.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
	}

	/**
	 * Builds default settings from preference strings and writes them, wrapped with level
	 * threshold, to the Firebase node whose "ballet" child onCreate reads; each Long.parseLong
	 * throws on a missing or non-numeric entry.
	 */
	private void uploadConfig() {
		pendingConfig = new marcel();
		pendingConfig.douglas = Long.parseLong(prefs.getString("converters", emptyString));
		pendingConfig.etiquette = 0L;
		pendingConfig.udayan = Long.parseLong(prefs.getString("pineapple", emptyString));
		pendingConfig.applied = Long.parseLong(prefs.getString("mickey", emptyString));
		pendingConfig.iceland = Long.parseLong(prefs.getString("brent", emptyString));
		pendingConfig.murder = prefs.getString("charlton", emptyString);
		pendingConfig.governing = prefs.getString("seasoned", emptyString);
		pendingConfig.wilton = prefs.getString("bond", emptyString);
		pendingConfig.tents = this.defaultTents;
		pendingConfig.diving11 = emptyString;
		pendingConfig.diving12 = emptyString;
		pendingConfig.diving21 = emptyString;
		pendingConfig.diving22 = emptyString;
		pendingConfig.diving31 = emptyString;
		pendingConfig.diving32 = emptyString;
		pendingConfig.diving41 = emptyString;
		pendingConfig.diving42 = emptyString;
		dance wrapperTemp = new dance();
		wrapperTemp.ballet = threshold;
		wrapperTemp.harihar = pendingConfig;
		this.database.getReference(databasePath + prefs.getString("dumped", emptyString)).setValue(wrapperTemp);
	}

	/**
	 * Builds the same defaults as uploadConfig but stores them locally as JSON under "antennas"
	 * with level threshold under "obscure", which is what applyConfig and the adapter read back.
	 */
	private void saveConfigLocally() {
		pendingConfig = new marcel();
		pendingConfig.douglas = Long.parseLong(prefs.getString("converters", emptyString));
		pendingConfig.etiquette = 0L;
		pendingConfig.udayan = Long.parseLong(prefs.getString("pineapple", emptyString));
		pendingConfig.applied = Long.parseLong(prefs.getString("mickey", emptyString));
		pendingConfig.iceland = Long.parseLong(prefs.getString("brent", emptyString));
		pendingConfig.murder = prefs.getString("charlton", emptyString);
		pendingConfig.governing = prefs.getString("seasoned", emptyString);
		pendingConfig.wilton = prefs.getString("bond", emptyString);
		pendingConfig.tents = this.defaultTents;
		pendingConfig.diving11 = emptyString;
		pendingConfig.diving12 = emptyString;
		pendingConfig.diving21 = emptyString;
		pendingConfig.diving22 = emptyString;
		pendingConfig.diving31 = emptyString;
		pendingConfig.diving32 = emptyString;
		pendingConfig.diving41 = emptyString;
		pendingConfig.diving42 = emptyString;
		Gson gson = new Gson();
		String serialized = gson.toJson(pendingConfig);
		this.editor.putLong("obscure", this.threshold);
		this.editor.putString("antennas", serialized);
		this.editor.apply();
		this.prefs = this.getSharedPreferences("shantinath", MODE_PRIVATE);
	}

	/**
	 * Reads the whole remote node, not just its level, caches settings JSON and level locally and
	 * then applies them; a null snapshot leaves the old cache untouched and applies nothing.
	 */
	private void fetchRemoteConfig() {
		DatabaseReference dbRef = this.database.getReference(databasePath + prefs.getString("dumped", emptyString));
		dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
			public void onDataChange(DataSnapshot dataSnapshot) {
				fetchedWrapper = dataSnapshot.getValue(dance.class);
				if (fetchedWrapper != null) {
					editor = prefs.edit();
					Gson gson = new Gson();
					String serialized = gson.toJson(fetchedWrapper.harihar);
					editor.putString("antennas", serialized);
					editor.putLong("obscure", fetchedWrapper.ballet);
					editor.apply();
					prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
					applyConfig();
				}
			}

			public void onCancelled(DatabaseError databaseError) {
				// Failure only shows a toast; the local cache stays as it was and applyConfig is
				// not called.
				Toast.makeText(absorb.this, "punishment", Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Parses the cached JSON under "antennas"; the earlier steps in onCreate ensure it has been
	 * written, otherwise config would be null and the field reads below would fail.
	 */
	private void applyConfig() {
		Gson gson = new Gson();
		config = gson.fromJson(prefs.getString("antennas", emptyString), marcel.class);
		// Example: randomPick 45 and douglas 30 turn ads off for this launch, while a pick of 30
		// or less keeps them on.
		if (randomPick > config.douglas) {
			editor.putBoolean("clients", false);
			editor.apply();
			prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
		}
		// Matching the expected tents value turns on "sont", which enables the diagnostic toasts
		// elsewhere.
		if (config.tents.equals(this.expectedTents)) {
			editor.putBoolean("sont", true);
			editor.apply();
			prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
		}
		// An etiquette value of 1 opens the admiral activity and skips all ad loading; the
		// defaults written locally set it to 0.
		if (config.etiquette == 1) {
			Intent intent = new Intent(this, admiral.class);
			startActivity(intent);
		} else {
			// The ad rule is built from diving21, so a null is replaced with an empty string
			// first.
			if (config.diving21 == null) {
				config.diving21 = "";
			}
			scholars rule = new scholars(config.diving21);
			long shows = hurricane.countShowsToday(absorb.this, absolutelyKey);
			long clicks = hurricane.countClicksToday(absorb.this, absolutelyKey);
			long lecture = prefs.getLong("lecture", 0);
			boolean adsOn = prefs.getBoolean("clients", false);
			// The startup ad loads only while today's shows and clicks for this placement are
			// under the rule's daily caps, "lecture" is below 1, ads are on, and the helper
			// reports the ad is due.
			if (shows < rule.dailyShows && clicks < rule.dailyClicks) {
				if (lecture < 1 && adsOn) {
					if (hurricane.isAdDue(absorb.this, absolutelyKey, rule.startAt, rule.everyNth, rule.maxFill)) {
						hurricane.setNetwork(rule.network);
						hurricane.loadStartupAd(rule.unitId, absorb.this, rule.pageMillis, absolutelyKey);
					}
				}
			}
			if (config.diving22 == null) {
				config.diving22 = "";
			}
			// Preloads the browsing ad from the diving22 rule under the same caps, without the due
			// check, so it is ready when checkAds later wants to show it.
			scholars browsingRule = new scholars(config.diving22);
			shows = hurricane.countShowsToday(absorb.this, diplomacyKey);
			clicks = hurricane.countClicksToday(absorb.this, diplomacyKey);
			lecture = prefs.getLong("lecture", 0);
			adsOn = prefs.getBoolean("clients", false);
			if (shows < browsingRule.dailyShows && clicks < browsingRule.dailyClicks) {
				if (lecture < 1 && adsOn) {
					hurricane.setNetwork(browsingRule.network);
					hurricane.loadBrowsingAd(browsingRule.unitId, absorb.this, diplomacyKey);
				}
			}
		}
	}

	public boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Static setters used by the inner load task to update this activity's fields.
	 */
	static void setPreviousBitmap(absorb owner, Bitmap bitmap) {
		owner.previousBitmap = bitmap;
	}

	static void setLoadTask(absorb owner, wiltshire task) {
		owner.loadTask = task;
	}

	/**
	 * Opens the raw image at the gallery position and streams it to Activity.setWallpaper;
	 * try-with-resources closes the stream, and an IOException only logs, skipping the follow-up
	 * step.
	 */
	private void setWallpaperFromResource(int position) {
		Resources resources = this.getResources();
		try (InputStream rawStream = resources.openRawResource(resourceIds.get(position))) {
			setWallpaper(rawStream);
			this.setResult(RESULT_OK);
			this.onWallpaperSet();
		} catch (IOException e) {
			Log.e("onions", e.getMessage());
		}
	}

	/**
	 * Re-reads the settings and shows the preloaded browsing ad only when it is due, loaded, and
	 * inside the daily caps with ads enabled; called from the adapter as the user scrolls.
	 */
	private void checkAds() {
		Gson gson = new Gson();
		config = gson.fromJson(prefs.getString("antennas", emptyString), marcel.class);
		if (config.diving22 == null) {
			config.diving22 = "";
		}
		scholars rule = new scholars(config.diving22);
		long shows = hurricane.countShowsToday(absorb.this, diplomacyKey);
		long clicks = hurricane.countClicksToday(absorb.this, diplomacyKey);
		long lecture = prefs.getLong("lecture", 0);
		boolean adsOn = prefs.getBoolean("clients", false);
		if (shows < rule.dailyShows && clicks < rule.dailyClicks) {
			if (lecture < 1 && adsOn) {
				if (hurricane.isAdDue(absorb.this, diplomacyKey, rule.startAt, rule.everyNth, rule.maxFill) && hurricane.isBrowsingAdReady(this)) {
					hurricane.showBrowsingAd(this, rule.pageMillis, diplomacyKey);
				}
			}
		}
	}

	/**
	 * Resolves each name in the two arrays to a resource id of resourceType; names resolving to 0
	 * are skipped, so list positions match array positions only when every name resolves.
	 */
	private void collectResourceIds(Resources resources, String pkgName, int wallpaperArray, int thumbnailArray) {
		String names[] = resources.getStringArray(wallpaperArray);
		for (String name : names) {
			int id = resources.getIdentifier(name, resourceType, pkgName);
			if (id != 0) {
				this.resourceIds.add(id);
			}
		}
		names = resources.getStringArray(thumbnailArray);
		for (String name : names) {
			int id = resources.getIdentifier(name, resourceType, pkgName);
			if (id != 0) {
				this.thumbnailIds.add(id);
			}
		}
	}

	private void initResourceLists() {
		// 24 is only the initial capacity; the lists grow if the arrays hold more names.
		int arraysize = 24;
		this.thumbnailIds = new ArrayList<Integer>(arraysize);
		this.resourceIds = new ArrayList<Integer>(arraysize);
		Resources mResources = getResources();
		String pkgName = getApplication().getPackageName();
		collectResourceIds(mResources, pkgName, R.array.trish, R.array.vdata);
	}

	/**
	 * Counts the wallpaper set in "providence" and "addison", records a value in "forma", then
	 * moves on to the imports activity.
	 */
	public void onWallpaperSet() {
		editor = prefs.edit();
		editor.putString("forma", prefs.getString("shoppers", emptyString));
		editor.putLong("providence", 1 + prefs.getLong("providence", 0));
		editor.putLong("addison", 1 + prefs.getLong("addison", 0));
		editor.apply();
		prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
		Intent intent = new Intent(this, imports.class);
		startActivity(intent);
	}

	/**
	 * Relies on copyResourceToDownloads having set selectedName, since the "forma" value repeats
	 * the saved file's name pieces.
	 */
	public void onWallpaperSetPersisted() {
		editor = prefs.edit();
		editor.putString("forma", prefs.getString("centre", emptyString)+  prefs.getString("constant", emptyString) + nameSeparator + selectedName + extensionSeparator + saveExtension);
		editor.putLong("thrill", 1 + prefs.getLong("thrill", 0));
		editor.putLong("urban", 1 + prefs.getLong("urban", 0));
		editor.apply();
		prefs = getSharedPreferences("shantinath", MODE_PRIVATE);

		Intent intent = new Intent(this, imports.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The three buttons save to Downloads, share, or set the wallpaper; saving and sharing
		// need storage permission on Android 6 and later.
		if (id == R.id.capitals) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {
					if (this.copyResourceToDownloads(gallery.getSelectedItemPosition())) {
						this.onWallpaperSetPersisted();
					}
				} else {
					// The permission request is asynchronous, so the intended action is recorded
					// and resumed in onRequestPermissionsResult.
					pendingAction = 1;
					requestStoragePermission();
				}
			} else if (this.copyResourceToDownloads(gallery.getSelectedItemPosition())) {
				this.onWallpaperSetPersisted();
			}
		} else if (id == R.id.leaders) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {
					shareImage(gallery.getSelectedItemPosition());
				} else {
					pendingAction = 2;
					requestStoragePermission();
				}
			} else {
				shareImage(gallery.getSelectedItemPosition());
			}
		} else if (id == R.id.neurons) {
			this.setWallpaperFromResource(gallery.getSelectedItemPosition());
		}
	}

	/**
	 * Decodes the raw image, writes it as PNG into a subfolder of the app cache, and shares it
	 * through a FileProvider content URI so the receiving app can read it without storage access.
	 */
	private void shareImage(int position) {
		Resources resources = this.getResources();
		InputStream rawStream = resources.openRawResource(resourceIds.get(position));
		Bitmap bitmap = BitmapFactory.decodeStream(rawStream);
		try {
			rawStream.close();
			File file = new File(getCacheDir(), cacheDirName);
			file.mkdirs();
			// The file path built here must match the File built below for getUriForFile, since
			// both use the same folder, base name and extension.
			String fileName = file + pathSeparator + mimeBase + extensionSeparator + shareExtension;
			FileOutputStream out = new FileOutputStream(fileName);
			bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			// On a write failure nothing is shared.
			return;
		}
		File imagePath = new File(getCacheDir(), cacheDirName);
		File newFile = new File(imagePath, mimeBase + extensionSeparator + shareExtension);
		// The authority must match a FileProvider declared for this package, or getUriForFile
		// throws.
		Uri contentUri = FileProvider.getUriForFile(this, "com.Dravelio.Summerbackgroundsimages", newFile);
		if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}
	}

	@Override
	protected void onDestroy() {
		// Ads are released before the activity is torn down; a load task still running is
		// cancelled so it does not touch the destroyed views.
		hurricane.releaseAds(absorb.this);
		super.onDestroy();
		if (this.loadTask != null) {
			if (this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
				this.loadTask.cancel(true);
				this.loadTask = null;
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Stops decoding the previous selection so fast scrolling leaves at most one live decode.
		if (this.loadTask != null) {
			if (this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
				this.loadTask.cancelDecode();
			}
		}
		// While seattleFlag is false, every selection starts a fresh full-size decode of the
		// chosen image.
		if (!this.seattleFlag) {
			this.loadTask = new wiltshire(absorb.this);
			this.loadTask.execute(position);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
		this.resumeCount++;
		// The first resume (straight after onCreate) does nothing; every later resume sets
		// preload, since both later cases do.
		if (this.resumeCount > 1) {
			boolean preload = false;
			if (this.resumeCount == 2) {
				preload = true;
			}
			if (this.resumeCount > 2) {
				preload = true;
			}
			if (preload) {
				// Uses config as last parsed by applyConfig, checkAds or the adapter, so it must
				// have been set before a second resume.
				if (config.diving22 == null) {
					config.diving22 = "";
				}
				scholars rule = new scholars(config.diving22);
				long shows = hurricane.countShowsToday(absorb.this, diplomacyKey);
				long clicks = hurricane.countClicksToday(absorb.this, diplomacyKey);
				long lecture = prefs.getLong("lecture", 0);
				boolean adsOn = prefs.getBoolean("clients", false);
				if (shows < rule.dailyShows && clicks < rule.dailyClicks) {
					if (lecture < 1 && adsOn) {
						// A loaded ad for a different placement is released and replaced; when
						// none is loaded, one is requested for this placement.
						if (hurricane.isBrowsingAdReady(this)) {
							if (!hurricane.browsingPlacement.equals(diplomacyKey)) {
								hurricane.releaseAds(absorb.this);
								hurricane.setNetwork(rule.network);
								hurricane.loadBrowsingAd(rule.unitId, absorb.this, diplomacyKey);
							}
						} else {
							hurricane.setNetwork(rule.network);
							hurricane.loadBrowsingAd(rule.unitId, absorb.this, diplomacyKey);
						}
					}
				}
			}
			if (!preload) {
				finish();
			}
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only the first grant result is checked, which is the write permission listed first in
		// the request.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (pendingAction == 1 && this.copyResourceToDownloads(gallery.getSelectedItemPosition())) {
				this.onWallpaperSetPersisted();
			}
			if (pendingAction == 2) {
				shareImage(gallery.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Forwards results to the ad helper, which may have started activities of its own.
		hurricane.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Copies the raw image named at this position in the wallpaper array to the public Downloads
	 * folder and registers it with the media store; returns false on an IOException.
	 */
	private boolean copyResourceToDownloads(int position) {
		Resources resources = this.getResources();
		InputStream rawStream = resources.openRawResource(resourceIds.get(position));
		Bitmap bitmap = BitmapFactory.decodeStream(rawStream);
		// selectedName is kept in a field because onWallpaperSetPersisted rebuilds the same name
		// after a successful copy.
		selectedName = resources.getStringArray(R.array.trish)[position];
		String exportPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("constant", emptyString);
		exportPath += nameSeparator + selectedName + extensionSeparator + saveExtension;
		File file = new File(exportPath);
		// The copy reopens the resource by name rather than by list position, so the saved file
		// uses the raw bytes, not the decoded bitmap.
		int resourceId = absorb.this.getResources().getIdentifier(selectedName, resourceType, getPackageName());
		InputStream ins = absorb.this.getResources().openRawResource(resourceId);
		try {
			rawStream.close();
			copyStream(ins, file);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Creates parent folders and the file, then copies in 1024-byte chunks; the loop ends when
	 * read returns 0 or -1, and both streams close only after a complete copy.
	 */
	public void copyStream(InputStream input, File file) throws IOException {
		file.getParentFile().mkdirs();
		file.createNewFile();
		FileOutputStream output = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int bytesRead = 0;
		while ((bytesRead = input.read(buffer)) > 0) {
			output.write(buffer, 0, bytesRead);
		}
		input.close();
		output.close();
		insertMedia(file);
	}

	private void insertMedia(File file) {
		ContentValues values = new ContentValues();
		// The column keys come from preferences; the data column key is the name separator joined
		// with the configured column name.
		values.put(nameSeparator + dataColumn, file.getAbsolutePath());
		values.put(mimeTypeColumn, mimeBase + "/*");
		values.put(this.dateAddedColumn, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true when the folder already exists or mkdirs succeeds, and logs and returns false
	 * otherwise.
	 */
	public static boolean ensureDirectory(String directory) {
		File file = new File(directory);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				Log.e("crypto :: ", "scriptures");
				return false;
			}
		}
		return true;
	}

	/**
	 * Firebase is used only when this returns SUCCESS; any other status sends onCreate down the
	 * cached-settings path.
	 */
	public boolean isPlayServicesAvailable(Context context) {
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

	// Decodes the obfuscated raw resource and stores each quoted key/value pair in the preferences.
	private String loadPreferencesFromRaw() {
		// Always returns the empty string; the real result is the preference entries written as a
		// side effect.
		InputStream inputStream = null;
		String str = "";
		try {
			inputStream = getResources().openRawResource(R.raw.grass);
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
			// available() sizes the buffer to the whole resource in one read; a shorter read
			// leaves trailing zero characters in the decoded text.
			char[] buffer = new char[inputStream.available()];
			in.read(buffer);
			in.close();
			String decodedString = new String(buffer);
			// The decoding key is itself produced by encodeXor from two literals, so both helpers
			// must keep their current behaviour for the stored data to decode.
			decodedString = decodeXor(decodedString, encodeXor("com.Dravelio.Summerbackgroundsimagesgoogle", "segamisdnuorgkcabremmuS.repapllawremmuS.moc"));
			editor = prefs.edit();
			String[] lines = decodedString.split("\n");
			for (int i = 0; i < lines.length; i++) {
				// Example: the line "a":"b" splits on quotes into "", a, :, b, giving four parts,
				// so key a gets value b; lines with fewer than four parts are skipped.
				String[] split = lines[i].split("\"");
				if (split.length > 3) {
					String key = split[1];
					String value = split[3];
					editor.putString(key, value);
				}
			}
			editor.apply();
			// Re-fetching after apply lets the getString calls in onCreate see the new entries.
			prefs = getSharedPreferences("shantinath", MODE_PRIVATE);
			return str;
		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e2) {
					Log.e("ContentValues", e2.getMessage());
				}
			}
		}
		return str;
	}

	private void setupViews() {
		// Resource lists are built before the adapter is attached because getCount reads
		// thumbnailIds.
		adapterCounter = 0;
		setContentView(R.layout.heaters);
		initResourceLists();
		setContentView(R.layout.heaters);
		gallery = findViewById(R.id.entre);
		gallery.setAdapter(new ImageAdapter(absorb.this));
		gallery.setOnItemSelectedListener(this);
		// With callbacks off during a fling, a selection fires only when scrolling settles,
		// avoiding a decode per passing item.
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.neurons).setOnClickListener(this);
		findViewById(R.id.capitals).setOnClickListener(this);
		findViewById(R.id.leaders).setOnClickListener(this);
		previewImage = findViewById(R.id.inch);
	}

	/**
	 * Each pair of hex digits is one byte XORed with the key character at half the index; the key
	 * is doubled until it covers the output, e.g. a 3-character key for 20 hex digits grows to 12
	 * characters.
	 */
	private static String decodeXor(String hex, String key) {
		StringBuilder builder = new StringBuilder();
		// An odd-length hex string makes substring run past the end and throw on the last pair.
		while (key.length() < (hex.length() / 2)) {
			key += key;
		}
		for (int i = 0; i < hex.length(); i += 2) {
			char code = (char) (Integer.parseInt(hex.substring(i, i + 2), 16) ^ key.charAt(i / 2));
			builder.append(Character.toString(code));
		}
		return builder.toString();
	}

	/**
	 * XORs each character with the key character at the same index and appends it as hex, padding
	 * to two digits, so a code of 7 becomes "07" while codes above 255 produce more digits.
	 */
	private static String encodeXor(String text, String key) {
		String finalResultHex = "";
		while (key.length() < text.length()) {
			key += key;
		}
		for (int i = 0; i < text.length(); i++) {
			int code = Integer.valueOf(text.charAt(i)) ^ Integer.valueOf(key.charAt(i));
			String codeHex = Integer.toHexString(code);
			if (codeHex.length() < 2) {
				codeHex = "0" + codeHex;
			}
			if (i == 0) {
				finalResultHex = codeHex;
			} else {
				finalResultHex += codeHex;
			}
		}
		return finalResultHex;
	}

	@Override
	public void onNothingSelected(AdapterView parent) {}

	private boolean isNetworkAvailable() {
		// Only the active network is checked; connected means onCreate may try Firebase.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Decodes one full-size image off the main thread and shows it in the preview, recycling the
	 * bitmap it replaces.
	 */
	class wiltshire extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;
		absorb owner;

		wiltshire(absorb owner) {
			this.owner = owner;
			// ARGB_8888 without dithering keeps full color depth, at four bytes per pixel.
			this.options = new BitmapFactory.Options();
			this.options.inDither = false;
			this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * requestCancelDecode stops a decode in progress, and cancel marks the task so
		 * onPostExecute discards any result.
		 */
		void cancelDecode() {
			this.options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (this.isCancelled()) {
				return null;
			}
			try {
				return BitmapFactory.decodeResource(this.owner.getResources(), this.owner.resourceIds.get(params[0]), this.options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}
			// mCancel is set by requestCancelDecode, so a decode cancelled too late to stop is
			// still dropped here.
			if (!this.isCancelled() && !this.options.mCancel) {
				if (this.owner.previousBitmap != null) {
					// The old bitmap is recycled before the new one is stored, so it must no
					// longer be drawn anywhere else.
					this.owner.previousBitmap.recycle();
				}
				ImageView imageView = this.owner.previewImage;
				imageView.setImageBitmap(bitmap);
				absorb.setPreviousBitmap(this.owner, bitmap);
				Drawable drawable = imageView.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				imageView.postInvalidate();
				absorb.setLoadTask(this.owner, null);
			} else {
				// A cancelled result is recycled at once since nothing will display it.
				bitmap.recycle();
			}
		}
	}

	/**
	 * Supplies thumbnails to the gallery and uses each getView call as a scroll counter that paces
	 * ad checks.
	 */
	private class ImageAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		absorb owner;

		ImageAdapter(absorb owner) {
			this.owner = owner;
			this.inflater = this.owner.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return this.owner.thumbnailIds.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			adapterCounter++;
			Gson gson = new Gson();
			// Settings are parsed again on every call so changes from a remote fetch take effect
			// while scrolling.
			config = gson.fromJson(prefs.getString("antennas", emptyString), marcel.class);
			if (config != null) {
				if (sessionCount == 0) {
					// Example: with udayan 10 the first check fires on the 16th call, since 16
					// minus 5 exceeds 10; later checks fire once the counter exceeds applied.
					if ((this.owner.adapterCounter-5) > config.udayan) {
						this.owner.checkAds();
						this.owner.adapterCounter = 0;
						sessionCount++;
					}
				} else {
					if (this.owner.adapterCounter > config.applied) {
						this.owner.checkAds();
						this.owner.adapterCounter = 0;
						sessionCount++;
					}
				}
			}
			ImageView imageView;
			// Reuses the recycled view when the gallery provides one, inflating a new one only
			// when needed.
			if (convertView == null) {
				imageView = (ImageView) this.inflater.inflate(R.layout.subpart, parent, false);
			} else {
				imageView = (ImageView) convertView;
			}
			int thumbnailResourceId = this.owner.thumbnailIds.get(position);
			imageView.setImageResource(thumbnailResourceId);
			Drawable imageDrawable = imageView.getDrawable();
			// A null drawable means the thumbnail id did not resolve to an image; this is only
			// logged.
			if (imageDrawable != null) {
				imageDrawable.setDither(true);
			} else {
				Log.e("phpbb", String.format("manuel", thumbnailResourceId, position));
			}
			return imageView;
		}
	}

	/**
	 * Level read from Firebase; stays null until the listener fires, then falls back to threshold
	 * when the remote has none.
	 */
	Long remoteLevel;
	/**
	 * Level of the settings cached locally under "obscure", or threshold after defaults were
	 * written.
	 */
	Long cachedThreshold;
	boolean lotusFlag;
	String expectedTents;
	String huronKey;
	String ekachandraKey;
	String ignoranceKey;
	String absolutelyKey;
	String diplomacyKey;
	String cabinsKey;
	String warrantKey;
	String tractorKey;
	String perennialKey;
	String depositionKey;
	String financeKey;
	String earningKey;
	String concordKey;
	String monumentKey;
	String mimeBase;
	String selectedName;
	String shareExtension;
	String saveExtension;
	String dataColumn;
	String dateAddedColumn;
	String mimeTypeColumn;
	String emptyString;
	FirebaseDatabase database;
	DatabaseReference databaseRef;
	String graftonKey;
	String raghavendraKey;
	String paavanKey;
	String defaultTents;
	String numberDefault;
	String resourceType;
	String errorSuffix;
	String universeKey;
	String chooserTitle;
	String databasePath;
	int permissionRequestCode;
	String cacheDirName;
	String pathSeparator;
	boolean listenerFired;
	dance fetchedWrapper;
	marcel localConfig;
	dance spareWrapper;
	dance wrapper;
	String extensionSeparator;
	String nameSeparator;
}
