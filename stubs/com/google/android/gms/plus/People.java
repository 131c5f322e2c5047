// Stand-in for Google Play services, which are not here: the Plus people API. It answers for the
// player in PlayServices and pages the people that player sees (PlayServices.pageSize a page).
package com.google.android.gms.plus;

import com.google.android.gms.common.PlayServices;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.List;

public class People {
	/** The current person. */
	public Person a(GoogleApiClient client) {
		return client.player(GoogleApiClient.PLUS);
	}

	/** The page of visible people from pageToken (null: the first page), made when it is delivered. */
	public PendingResult<LoadPeopleResult> a(final GoogleApiClient client, final String pageToken) {
		return new PendingResult<LoadPeopleResult>(() -> {
			if (!client.has(GoogleApiClient.PLUS)) {
				return new LoadPeopleResult(new Status(false, "SIGN_IN_REQUIRED"), null, null);
			}
			List<Person> all = PlayServices.people;
			int from = pageToken == null ? 0 : Integer.parseInt(pageToken);
			int to = Math.min(from + PlayServices.pageSize, all.size());
			return new LoadPeopleResult(new Status(true, "SUCCESS"), new PersonBuffer(new ArrayList<Person>(all.subList(from, to))),
					to < all.size() ? String.valueOf(to) : null);
		});
	}

	public static class LoadPeopleResult {
		private final Status status;
		private final PersonBuffer buffer;
		private final String nextPageToken;

		LoadPeopleResult(Status status, PersonBuffer buffer, String nextPageToken) {
			this.status = status;
			this.buffer = buffer;
			this.nextPageToken = nextPageToken;
		}

		public Status A_() {
			return status;
		}

		public PersonBuffer E_() {
			return buffer;
		}

		/** The next page's token, null after the last page. */
		public String c() {
			return nextPageToken;
		}
	}
}
