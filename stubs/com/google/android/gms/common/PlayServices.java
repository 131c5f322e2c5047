// Stand-in for Google Play services, which are not here: the account a run or test gives
// (the player and the people that player sees) and what the game recorded for that player.
package com.google.android.gms.common;

import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlayServices {
	/** The player signing in; while null, sign-in needs the sign-in screen and signs in nobody. */
	public static Person player;
	public static final List<Person> people = new ArrayList<Person>();
	public static int pageSize = 20;

	public static final Set<String> unlocked = new LinkedHashSet<String>();
	public static final Map<String, Integer> steps = new HashMap<String, Integer>();
	public static final Map<String, Long> scores = new HashMap<String, Long>();

	public static void givePlayer(String id, String name, String avatarUrl) {
		player = new Person(id, name, avatarUrl);
	}

	public static void givePerson(String id, String name, String avatarUrl) {
		people.add(new Person(id, name, avatarUrl));
	}

	public static void reset() {
		player = null;
		people.clear();
		pageSize = 20;
		unlocked.clear();
		steps.clear();
		scores.clear();
	}
}
