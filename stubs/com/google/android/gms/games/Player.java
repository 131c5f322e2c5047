// Stand-in for Google Play services, which are not here: a games player.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
	private final String id;
	private final String name;
	private final String iconUrl;

	public Player(String id, String name, String iconUrl) {
		this.id = id;
		this.name = name;
		this.iconUrl = iconUrl;
	}

	public String b() {
		return name;
	}

	/** Whether the player has an icon image. */
	public boolean c() {
		return iconUrl != null;
	}

	public Uri d() {
		return iconUrl == null ? null : Uri.parse(iconUrl);
	}
}
