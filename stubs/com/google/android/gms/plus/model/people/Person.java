// Stand-in for Google Play services, which are not here: a Plus person.
package com.google.android.gms.plus.model.people;

public class Person {
	private final String id;
	private final String name;
	private final Image image;

	public Person(String id, String name, String imageUrl) {
		this.id = id;
		this.name = name;
		this.image = imageUrl == null ? null : new Image(imageUrl);
	}

	public String B() {
		return id;
	}

	public String x() {
		return name;
	}

	/** Whether the person has an image. */
	public boolean F() {
		return image != null;
	}

	/** The image, null when the person has none. */
	public Image D() {
		return image;
	}

	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		/** Whether the image has a URL. */
		public boolean i() {
			return url != null;
		}

		public String f() {
			return url;
		}
	}
}
