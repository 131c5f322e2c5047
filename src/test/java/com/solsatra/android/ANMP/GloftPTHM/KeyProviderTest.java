/*
 * Uses the KeyProvider content provider through the app's ContentResolver, as another app would.
 * It inserts, queries, updates and deletes rows of key and value on the key path, and watches the
 * change notifications. Row URIs and any other path are refused.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyProviderTest {

	static final Uri KEYS = Uri.parse("content://com.solsatra.android.ANMP.GloftPTHM.KeyProvider/key");

	final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	static ContentValues key(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		return values;
	}

	List<String> keys() {
		List<String> rows = new ArrayList<>();
		// Binds coins and gems to the two placeholders; sorting by key DESC puts gems before
		// coins. try-with-resources closes the cursor.
		try (Cursor cursor = resolver.query(KEYS, new String[] {"key", "value"}, "key IN (?, ?)", new String[] {"coins", "gems"}, "key DESC")) {
			while (cursor.moveToNext()) {
				rows.add(cursor.getString(0) + "=" + cursor.getString(1));
			}
		}
		return rows;
	}

	@Test
	public void anotherAppSharesKeysThroughTheProvider() {
		List<Uri> changes = new ArrayList<>();
		// notifyForDescendants is false, so only notifications on KEYS itself are recorded.
		// onChange runs on the main looper, which is idled before the check.
		resolver.registerContentObserver(KEYS, false, new ContentObserver(new Handler(Looper.getMainLooper())) {
			@Override
			public void onChange(boolean selfChange, Uri uri) {
				changes.add(uri);
			}
		});

		// New rows get ids 1 and 2 in insert order, returned as KEYS with the id appended.
		assertEquals(Uri.withAppendedPath(KEYS, "1"), resolver.insert(KEYS, key("coins", "10")));
		assertEquals(Uri.withAppendedPath(KEYS, "2"), resolver.insert(KEYS, key("gems", "3")));
		assertEquals(List.of("gems=3", "coins=10"), keys());
		assertEquals(1, resolver.update(KEYS, key("coins", "12"), "key = ?", new String[] {"coins"}));
		assertEquals(1, resolver.delete(KEYS, "key = ?", new String[] {"gems"}));
		assertEquals(List.of("coins=12"), keys());
		assertEquals("vnd.android.cursor.dir/mt-key", resolver.getType(KEYS));

		shadowOf(Looper.getMainLooper()).idle();
		// One notification for each insert, update and delete, each sent on KEYS rather than on
		// the row's URI.
		assertEquals(List.of(KEYS, KEYS, KEYS, KEYS), changes);
	}

	@Test
	public void otherPathsAreRefused() {
		// Both a row URI under the key path and another path are refused: getType gives null, and
		// each data call throws IllegalArgumentException.
		for (Uri uri : new Uri[] {Uri.withAppendedPath(KEYS, "1"), Uri.parse("content://com.solsatra.android.ANMP.GloftPTHM.KeyProvider/other")}) {
			assertNull(resolver.getType(uri));
			assertThrows(IllegalArgumentException.class, () -> resolver.insert(uri, key("coins", "1")));
			assertThrows(IllegalArgumentException.class, () -> resolver.query(uri, null, null, null, null));
			assertThrows(IllegalArgumentException.class, () -> resolver.update(uri, key("coins", "1"), null, null));
			assertThrows(IllegalArgumentException.class, () -> resolver.delete(uri, null, null));
		}
	}
}
