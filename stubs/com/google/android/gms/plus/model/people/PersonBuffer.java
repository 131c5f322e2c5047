// Stand-in for Google Play services, which are not here: a page of people.
package com.google.android.gms.plus.model.people;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PersonBuffer implements Iterable<Person> {
	private List<Person> persons;

	public PersonBuffer(List<Person> persons) {
		this.persons = persons;
	}

	public Iterator<Person> iterator() {
		return persons.iterator();
	}

	/** The count. */
	public int b() {
		return persons.size();
	}

	/** Closes the buffer. */
	public void c() {
		persons = Collections.emptyList();
	}
}
