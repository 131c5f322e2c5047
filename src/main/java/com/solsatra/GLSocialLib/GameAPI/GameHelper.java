package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.solsatra.android.ANMP.GloftPTHM.Game;

/**
 * The Google sign-in helper: connects the client, shows the sign-in screen (request 9001) when
 * the user asked to sign in (onStart) or while the user cancelled it fewer times than the auto
 * sign-in attempts allow, and tells its listener the outcome.
 */
public class GameHelper implements GoogleApiClient.Callbacks {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private Activity mActivity;
	private GameHelperListener mListener;
	private int mClients = GameAPIAndroidGLSocialLib.CLIENT_GAMES;
	private GoogleApiClient mClient;
	public String mToken;
	private int mMaxAutoSignInAttempts = 3;
	private boolean mUserSignIn = false;
	private boolean mResolving = false;
	private ConnectionResult mSignInError;
	private boolean mSignInCancelled = false;

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	/** clients: the CLIENT_* bits; a change makes a new client. */
	public void setup(GameHelperListener listener, int clients) {
		if (clients != mClients) {
			mClients = clients;
			mClient = null;
		}
		setup(listener);
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		if (mClient == null) {
			mClient = new GoogleApiClient(mClients, this);
		}
	}

	/** The user asks to sign in. */
	public void onStart(Activity activity) {
		mActivity = activity;
		mUserSignIn = true;
		mSignInError = null;
		mSignInCancelled = false;
		mClient.connect();
	}

	public boolean isSignedIn() {
		return mClient != null && mClient.isConnected();
	}

	public boolean isConnecting() {
		return mResolving || (mClient != null && mClient.isConnecting());
	}

	public void signOut() {
		if (mClient != null) {
			mClient.disconnect();
		}
		mToken = null;
	}

	public GoogleApiClient getApiClient() {
		return mClient;
	}

	public void setMaxAutoSignInAttempts(int max) {
		mMaxAutoSignInAttempts = max;
	}

	public boolean hasSignInError() {
		return mSignInError != null;
	}

	public ConnectionResult getSignInError() {
		return mSignInError;
	}

	public boolean getSignInCancelled() {
		return mSignInCancelled;
	}

	/** The stand-in services are always there. */
	public int isGooglePlayServicesAvailable() {
		return ConnectionResult.SUCCESS;
	}

	public void removeClient(int client) {
		mClients &= ~client;
	}

	public void addClient(int client) {
		mClients |= client;
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != GameAPIAndroidGLSocialLib.FAILED_SIGN_IN) {
			return;
		}
		mResolving = false;
		if (responseCode == Activity.RESULT_OK) {
			mClient.connect();
		} else {
			if (responseCode == Activity.RESULT_CANCELED) {
				SharedPreferences prefs = prefs();
				prefs.edit().putInt(Game.signInCancellationsKey, prefs.getInt(Game.signInCancellationsKey, 0) + 1).commit();
				mSignInCancelled = true;
			} else {
				mSignInError = new ConnectionResult(ConnectionResult.SIGN_IN_FAILED, null);
			}
			mUserSignIn = false;
			mListener.onSignInFailed();
		}
	}

	@Override
	public void onConnected() {
		mUserSignIn = false;
		mToken = mClient.getAccessToken();
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Intent signIn = result.getResolution();
		if (signIn != null && (mUserSignIn || prefs().getInt(Game.signInCancellationsKey, 0) < mMaxAutoSignInAttempts)) {
			mResolving = true;
			mActivity.startActivityForResult(signIn, GameAPIAndroidGLSocialLib.FAILED_SIGN_IN);
		} else {
			// Not signed in, which is no error of its own; an earlier attempt's error is over.
			mSignInError = null;
			mUserSignIn = false;
			mListener.onSignInFailed();
		}
	}

	private SharedPreferences prefs() {
		return mActivity.getSharedPreferences(Game.gameHelperPrefsName, Context.MODE_PRIVATE);
	}
}
