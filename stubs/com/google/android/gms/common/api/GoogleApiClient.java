// Stand-in for Google Play services, which are not here: the connection to the services. It
// connects when PlayServices has a player, else fails with the sign-in screen as resolution.
package com.google.android.gms.common.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.PlayServices;
import com.google.android.gms.plus.model.people.Person;

import java.util.UUID;

public class GoogleApiClient {
	public static final int GAMES = 0x01;
	public static final int PLUS = 0x02;
	public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

	public interface Callbacks {
		void onConnected();

		void onConnectionFailed(ConnectionResult result);
	}

	private final int apis;
	private final Callbacks callbacks;
	private boolean connected;
	private boolean connecting;
	private String token;

	/** apis: GAMES and/or PLUS bits. The outcome of connect() reaches callbacks on the main thread. */
	public GoogleApiClient(int apis, Callbacks callbacks) {
		this.apis = apis;
		this.callbacks = callbacks;
	}

	public void connect() {
		if (connected || connecting) {
			return;
		}
		connecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				connecting = false;
				if (PlayServices.player == null) {
					callbacks.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, new Intent(ACTION_SIGN_IN)));
				} else {
					connected = true;
					token = UUID.randomUUID().toString();
					callbacks.onConnected();
				}
			}
		});
	}

	public void disconnect() {
		connected = false;
		token = null;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public String getAccessToken() {
		return token;
	}

	public boolean has(int api) {
		return connected && (apis & api) != 0;
	}

	/** The signed-in player, for a client built with that api. */
	public Person player(int api) {
		if (!has(api)) {
			throw new IllegalStateException("not connected with api " + api);
		}
		return PlayServices.player;
	}
}
