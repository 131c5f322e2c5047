// Stand-in for Google Play services, which are not here: the Plus share screen's intent.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;
import java.util.List;

public final class PlusShare {
	public static final String EXTRA_RECIPIENT_IDS = "com.google.android.gms.plus.RECIPIENT_IDS";
	public static final String EXTRA_RECIPIENT_NAMES = "com.google.android.gms.plus.RECIPIENT_NAMES";
	public static final String EXTRA_CONTENT_URL = "com.google.android.gms.plus.CONTENT_URL";
	public static final String EXTRA_DEEP_LINK_ID = "com.google.android.gms.plus.DEEP_LINK_ID";
	public static final String EXTRA_ACTION_LABEL = "com.google.android.gms.plus.ACTION_LABEL";
	public static final String EXTRA_ACTION_URL = "com.google.android.gms.plus.ACTION_URL";
	public static final String EXTRA_ACTION_DEEP_LINK_ID = "com.google.android.gms.plus.ACTION_DEEP_LINK_ID";

	public static Person createPerson(String id, String name) {
		return new Person(id, name, null);
	}

	public static class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND);

		/**
		 * The activity argument is ignored in this stub, so the intent gets no target package or
		 * caller details, unlike the Play services builder, which uses it for them.
		 */
		public Builder(Activity activity) {
		}

		/** The text. */
		public Builder a(CharSequence text) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		/** The content type. */
		public Builder a(String type) {
			intent.setType(type);
			return this;
		}

		public Builder a(List<Person> recipients) {
			ArrayList<String> ids = new ArrayList<String>();
			ArrayList<String> names = new ArrayList<String>();
			for (Person p : recipients) {
				ids.add(p.B());
				names.add(p.x());
			}
			intent.putStringArrayListExtra(EXTRA_RECIPIENT_IDS, ids);
			intent.putStringArrayListExtra(EXTRA_RECIPIENT_NAMES, names);
			return this;
		}

		/** The content URL. */
		public Builder b(Uri url) {
			intent.putExtra(EXTRA_CONTENT_URL, url.toString());
			return this;
		}

		/** The call-to-action button. */
		public Builder a(String label, Uri url, String deepLinkId) {
			intent.putExtra(EXTRA_ACTION_LABEL, label).putExtra(EXTRA_ACTION_URL, url.toString())
					.putExtra(EXTRA_ACTION_DEEP_LINK_ID, deepLinkId);
			return this;
		}

		/** The content deep link id. */
		public Builder b(String deepLinkId) {
			intent.putExtra(EXTRA_DEEP_LINK_ID, deepLinkId);
			return this;
		}

		/** The image. */
		public Builder a(Uri stream) {
			intent.putExtra(Intent.EXTRA_STREAM, stream);
			return this;
		}

		/** The share screen's intent. */
		public Intent a() {
			// The intent is returned without any check of its extras, unlike the Play services
			// builder, which rejects some inconsistent combinations.
			return intent;
		}
	}
}
