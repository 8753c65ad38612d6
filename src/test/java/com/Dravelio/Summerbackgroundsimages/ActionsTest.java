/*
 * Robolectric tests of the three gallery buttons: set as wallpaper, save to Downloads and share.
 * Each test launches a fresh activity, moves the gallery to a position and clicks a button by id.
 * It then checks the platform side effect (the wallpaper bitmap, the saved file with its
 * media-store insert, or the chooser intent), the counters in the "shantinath" preferences, and
 * the text of the imports screen that follows. The storage tests grant both permissions before
 * clicking, except the last, which clicks first and grants afterwards.
 */
package com.Dravelio.Summerbackgroundsimages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

	/**
	 * Used both to grant permissions on the application shadow and as the permission array handed
	 * to onRequestPermissionsResult.
	 */
	static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	/**
	 * Idling after setSelection runs whatever the selection change queued on the main looper, so
	 * the preview matches the position before the caller clicks.
	 */
	absorb select(int position) {
		absorb app = App.launch().get();
		((Gallery) app.findViewById(R.id.entre)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return app;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call consumes one started
	 * screen. The intent must target imports. It is replayed into a real imports activity, whose
	 * first text view is returned.
	 */
	String shownBy(absorb app) {
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(imports.class.getName(), next.getComponent().getClassName());
		imports screen = Robolectric.buildActivity(imports.class, next).setup().get();
		return App.text(screen);
	}

	/**
	 * The try-with-resources closes the stream the caller opened, whether it is a raw resource or
	 * a content-resolver stream.
	 */
	static byte[] bytes(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return stream.readAllBytes();
		}
	}

	@Test
	public void setWallpaperUsesTheSelectedImageAndShowsTheResult() {
		absorb app = select(1);
		app.findViewById(R.id.neurons).performClick();
		// The three drawables differ only in width, so 12 pixels identifies the image at position
		// 1.
		assertEquals(12, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
		// One wallpaper action is expected to move each of these counters from 0 to exactly 1.
		assertEquals(1, App.prefs().getLong("providence", 0));
		assertEquals(1, App.prefs().getLong("addison", 0));
		assertEquals("Wallpaper set.", shownBy(app));
	}

	@Test
	public void saveCopiesTheSelectedImageToDownloadsAndRegistersIt() throws IOException {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		absorb app = select(2);
		app.findViewById(R.id.capitals).performClick();
		// Position 2 should be saved under this name, byte for byte the same as the raw sunset
		// drawable.
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Summer_sunset.png");
		assertArrayEquals(bytes(app.getResources().openRawResource(R.drawable.sunset)), Files.readAllBytes(saved.toPath()));
		// The first insert the shadow resolver recorded should be the media-store registration of
		// the saved file.
		ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
		ContentValues values = insert.getContentValues();
		assertEquals(saved.getAbsolutePath(), values.getAsString("_data"));
		assertEquals("image/*", values.getAsString("mime_type"));
		assertTrue(values.containsKey("date_added"));
		// The product is 1 only when both counters are exactly 1, so this checks both at once.
		assertEquals(1, App.prefs().getLong("thrill", 0) * App.prefs().getLong("urban", 0));
		assertEquals("Saved to Downloads: Summer_sunset.png", shownBy(app));
	}

	@Test
	public void shareSendsTheSelectedImageAsAPngThroughTheFileProvider() throws IOException {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		absorb app = select(1);
		app.findViewById(R.id.leaders).performClick();
		// Share opens no imports screen; the next started activity is a chooser that wraps the
		// send intent.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The content URI must use the package name as its authority, which is how the provider is
		// found.
		assertEquals("com.Dravelio.Summerbackgroundsimages", uri.getAuthority());
		// The image is written to images/image.png in the cache. Decoding it checks that it holds
		// the 12-pixel image. Reading it back through the URI checks that the provider serves that
		// same file.
		File file = new File(app.getCacheDir(), "images/image.png");
		assertEquals(12, BitmapFactory.decodeFile(file.getPath()).getWidth());
		assertArrayEquals(Files.readAllBytes(file.toPath()), bytes(app.getContentResolver().openInputStream(uri)));
	}

	@Test
	public void saveAndShareAskForStorageFirstAndSaveOnceGranted() {
		absorb app = select(2);
		// Without granted permissions, neither click should act. A write-storage request is
		// recorded, and neither the share cache file nor the Downloads file exists.
		app.findViewById(R.id.leaders).performClick();
		app.findViewById(R.id.capitals).performClick();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(app).getLastRequestedPermission().requestedPermissions[0]);
		assertFalse(new File(app.getCacheDir(), "images/image.png").exists());
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Summer_sunset.png");
		assertFalse(saved.exists());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		// Delivering a granted result with request code 0 is expected to carry out the save from
		// the last click, so the file appears and the result screen follows.
		app.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertTrue(saved.exists());
		assertEquals("Saved to Downloads: Summer_sunset.png", shownBy(app));
	}
}
