/*
 * Connects native game code to Google Play services sign-in, games and Plus features on Android,
 * and reports each outcome back through the native callbacks declared below. Static methods called
 * from native code post their UI work to the activity's UI thread. The constructor must run first
 * because almost every method uses the activity it stores. The requested-client bitmask decides
 * which service path each call takes, and InitGameAPI reads it when it runs. Sign-in results
 * arrive through onSignInSucceeded and onSignInFailed, which decide what to report from three
 * request flags that InitGameAPI sets. Friends are loaded page by page into one shared JSON array.
 */
package com.solsatra.GLSocialLib.GameAPI;

import static com.solsatra.GLSocialLib.ConsoleAndroidGLSocialLib.Log_Debug;
import static com.solsatra.GLSocialLib.ConsoleAndroidGLSocialLib.Log_Info;
import static com.solsatra.GLSocialLib.ConsoleAndroidGLSocialLib.Log_Major_Error;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a GameAPI Implementation for Google+ Services.
 * 
 */
public class GameAPIAndroidGLSocialLib implements GameHelper.GameHelperListener {

	/**
	 * Activity given to the constructor. UI-thread posts, intent launches, resource lookups and
	 * GameHelper creation all go through it, so it must be set before any of those static calls.
	 */
	static Activity mGameActivity;
	/**
	 * Layout that hosts the +1 button. ShowPlusOneButton adds the button here and
	 * HidePlusOneButton removes it.
	 */
	public static RelativeLayout sFrameLayout;
	/**
	 * Payload stored by SetData and passed as-is as the third argument of every
	 * nativeGameAPICompleteWithData call in this class, so native code gets back the bytes it last
	 * set.
	 */
	static byte[] mRawData;

	/**
	 * Implemented in native code. These calls are how the results of the requests below reach the
	 * game.
	 */
	public static native void nativeGameAPIComplete();

	public static native void nativeGameAPISetCanceled();

	public static native void nativeGameAPIDidPlusOneButton();

	/**
	 * Called with cancelled true and a reason when an init sign-in fails, and with false and an
	 * empty message after an init success or a games reconnect.
	 */
	public static native void nativeGameAPINotifyAuthChanges(boolean cancelled, String errorMessage);

	public static native void nativeGameAPIDidNotComplete(String errorMsg);

	/**
	 * Every call in this class passes stale as false.
	 */
	public static native void nativeGameAPICompleteWithData(String jsonData, boolean stale, byte[] error_retry_data);

	/**
	 * Called at the end of InitGameAPI on both of its branches.
	 */
	public static native void nativeInit();

	public void SetData(byte[] data) {
		mRawData = data;
	}

	private static boolean isAvatarRequest = false;

	/**
	 * Bitmask of the CLIENT_* flags, set by SetRequestedClients. Example: the value 3 (games plus
	 * Plus) makes GetPlayerID and GetPlayerName take their games branch, because they test
	 * CLIENT_GAMES first, while GetPlayerAvatar tests CLIENT_PLUS first.
	 */
	protected static int mRequestedClients = 0;

	/**
	 * Each flag is a separate bit so they combine with bitwise OR; CLIENT_ALL is 1|2|4 = 7.
	 */
	public static final int CLIENT_GAMES = 0x01;
	public static final int CLIENT_PLUS = 0x02;
	public static final int CLIENT_APPSTATE = 0x04;
	public static final int CLIENT_ALL = CLIENT_GAMES | CLIENT_PLUS | CLIENT_APPSTATE;

	/* Request codes we use when invoking an external activity */
	public static final int REQUEST_ACHIEVEMENTS = 1001;
	/**
	 * Request codes handed to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int REQUEST_LEADEARBOARD = 1002;
	public static final int RC_UNUSED = 9002;
	/**
	 * Results that come back under this code are forwarded to GameHelper.onActivityResult.
	 */
	public static final int FAILED_SIGN_IN = 9001;
	public static final int POST_ON_PAGE = 1004;
	public static final int PLUS_ONE_REQUEST_CODE = 1005;
	public static final int OPEN_BROWSER = 1006;

	static AchievementManager mAchievementManager;
	static LeadearboardManager mLeadearboardManager;

	public static boolean isLogged = false;
	/**
	 * Set true each time the button is shown, and false by HidePlusOneButton only when a button
	 * exists.
	 */
	public static boolean canViewOneButton = false;
	public static String sOneButtonLink = "";

	/**
	 * Created lazily by GetGameHelper. IsLoggedIn and GetSignInCancelled do not create it; they
	 * treat null as signed out and as cancelled.
	 */
	protected static GameHelper mHelper = null;

	/**
	 * Created once and reused, so later shows just re-attach the same view.
	 */
	static PlusOneButton mPlusOneButton = null;
	/**
	 * Friends collected across result pages as objects with id, name and, when present, picture.
	 * GetFriends replaces it with an empty array when a new load starts.
	 */
	static JSONArray s_userData = null;
	/**
	 * Set by InitGameAPI's Plus-only branch. The sign-in callbacks use it to tell that connection
	 * apart from an explicit login.
	 */
	private static boolean sIsConnectingOnResume = false;

	/**
	 * Pending-request markers. onResume reports "User is signed out" when any of them is set and
	 * the helper is neither signed in nor connecting.
	 */
	static boolean sAuthRequestIsCalling = false;
	static boolean sInitRequestIsCalling = false;
	static boolean sLoginRequestIsCalling = false;

	/**
	 * Stores the activity, the instance and the layout in statics so that later static calls from
	 * native code can find them. Constructing another instance replaces all three.
	 */
	public GameAPIAndroidGLSocialLib(Activity context, RelativeLayout r) {
		Log_Debug("Google: GameAPIAndroidGLSocialLib constructor");
		mGameActivity = context;
		s_instance = this;
		sFrameLayout = r;
	}

	/**
	 * Passed to GameHelper.setup as the listener, so that sign-in results reach onSignInSucceeded
	 * and onSignInFailed on this object.
	 */
	public static GameAPIAndroidGLSocialLib s_instance = null;

	/**
	 * Opens a share dialog addressed to comma-separated user ids. The outcome is reported later by
	 * onActivityResult under POST_ON_PAGE, not by this method.
	 */
	public static void sendGameRequestToFriends(String userIds, String message, String userNames) {

		if (userIds == null || userIds.isEmpty()) {
			nativeGameAPIDidNotComplete("You didn't select any user to get your invitation!");
			return;
		}
		{
			if (message != null) {
				Log_Info("sendGameRequestToFriends() message: " + message);
			}
			Log_Info("sendGameRequestToFriends() uids: " + userIds);

			// Checked after the id check. With the mask 1 (games only), the request fails with "No
			// Plus Client".
			if ((mRequestedClients & CLIENT_PLUS) == 0) {
				nativeGameAPIDidNotComplete("No Plus Client");
				return;
			}
			ArrayList<Person> persons = new ArrayList<Person>();

			String[] userIdsArr = userIds.split(",");
			int size = userIdsArr.length;
			String[] userNamesArr = null;
			if (userNames != null && !userNames.equals("")) {
				userNamesArr = userNames.split(",");
			} else {
				// With no names, the ids double as display names. Example: userIds "a,b" and
				// userNames "" give two recipients whose names are "a" and "b".
				userNamesArr = userIdsArr;
			}

			// Names are paired with ids by position.
			for (int i = 0; i < size; i++) {
				persons.add(PlusShare.createPerson(userIdsArr[i], userNamesArr[i]));
			}
			// Create an interactive post builder.
			final PlusShare.Builder builder = new PlusShare.Builder(mGameActivity);
			// Set the pre-filled message, the content type and the recipients.
			builder.a((CharSequence) message);
			builder.a("text/plain");
			builder.a(persons);
			// The link is fixed here rather than taken from the arguments. It is passed to the
			// builder both as a Uri and as a string.
			String plusUrl = "https://play.google.com/store/apps/details?id=com.solsatra.android.ANMP.GloftPTHM";
			Uri playuri = Uri.parse(plusUrl);
			builder.b(playuri).a("PLAY", playuri, plusUrl).b(plusUrl);
			final Intent shareIntent = builder.a();
			// FLAG_ACTIVITY_CLEAR_TOP is added to the share intent before it is launched.
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The launch is posted to the activity's UI thread.
			mGameActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mGameActivity.startActivityForResult(shareIntent, POST_ON_PAGE);
				}
			});
		}
	}

	// GoogleApiClient
	public static boolean IsLoggedIn() {
		// Never creates a helper, unlike GetGameHelper, so it returns false before any helper
		// exists.
		return mHelper != null && mHelper.isSignedIn();
	}

	// GoogleApiClient
	public static void DisconnectFromService() {
		// The runnable calls mHelper directly, so a helper must already exist when it runs.
		Log_Debug("Signing out!!");
		mGameActivity.runOnUiThread(new Runnable() {
			public void run() {
				mHelper.signOut();
			}
		});
	}

	// GoogleApiClient
	public static void GetPlayerID() {
		// Exceptions from either branch are caught and reported as did-not-complete with the
		// exception text.
		if (IsLoggedIn()) {
			try {
				if ((mRequestedClients & CLIENT_GAMES) != 0) {
					// The string returned by this call is sent unchanged as the result data.
					nativeGameAPICompleteWithData(Games.o.a(GetGameHelper().getApiClient()), false, mRawData);
				} else if ((mRequestedClients & CLIENT_PLUS) != 0) {
					Person currentPerson = Plus.g.a(GetGameHelper().getApiClient());
					if (currentPerson != null) {
						nativeGameAPICompleteWithData(currentPerson.B(), false, mRawData);
					} else {
						nativeGameAPIDidNotComplete("No Id could be retrieved");
					}
				} else {
					nativeGameAPIDidNotComplete("No Game Client & No Plus Client connected");
				}
			} catch (Exception e) {
				nativeGameAPIDidNotComplete("Exception raised when attempting to retrieve user id: " + e.toString());
			}
		} else {
			nativeGameAPIDidNotComplete("Not logged in!");
		}
	}

	// GoogleApiClient
	public static void GetPlayerName() {
		// Same branch order and error reporting as GetPlayerID, so with both client bits set the
		// games player is used.
		if (IsLoggedIn()) {
			try {
				if ((mRequestedClients & CLIENT_GAMES) != 0) {
					Player p = Games.o.b(GetGameHelper().getApiClient());
					if (p != null) {
						nativeGameAPICompleteWithData(p.b(), false, mRawData);
					} else {
						nativeGameAPIDidNotComplete("No player could be retrieved\n");
					}
				} else if ((mRequestedClients & CLIENT_PLUS) != 0) {
					Person currentPerson = Plus.g.a(GetGameHelper().getApiClient());
					if (currentPerson != null) {
						nativeGameAPICompleteWithData(currentPerson.x(), false, mRawData);
					} else {
						nativeGameAPIDidNotComplete("No person could be retrieved");
					}
				} else {
					nativeGameAPIDidNotComplete("No Game Client & No Plus Client connected");
				}
			} catch (Exception e) {
				nativeGameAPIDidNotComplete("Exception raised when attempting to retrieve user name: " + e.toString());
			}
		} else {
			nativeGameAPIDidNotComplete("Not logged in!");
		}
	}

	// GoogleApiClient
	public static void GetPlayerAvatar() {
		// Unlike GetPlayerID, there is no IsLoggedIn check here. Any failure of the calls below
		// reaches the catch and is reported with the "Not logged in!" prefix.
		try {
			Log_Debug("GetPlayerAvatar");
			if ((mRequestedClients & CLIENT_PLUS) != 0) {
				Log_Debug("GetCurrentPerson");
				Person currentPerson = Plus.g.a(GetGameHelper().getApiClient());

				// All three checks must pass to send a URL; a null person or a failed check gives
				// "No Avatar could be retrieved".
				if (currentPerson != null && currentPerson.F() && currentPerson.D().i()) {
					nativeGameAPICompleteWithData(currentPerson.D().f(), false, mRawData);
				} else {
					nativeGameAPIDidNotComplete("No Avatar could be retrieved");
				}

			} else if ((mRequestedClients & CLIENT_GAMES) != 0) {
				Log_Debug("GetCurrentPlayer");
				Player p = Games.o.b(GetGameHelper().getApiClient());
				if (p == null) {
					nativeGameAPIDidNotComplete("No player was retrieved");
				} else // p != null
				{
					if (p.c()) {
						// The returned value is sent as its toString text.
						nativeGameAPICompleteWithData(p.d().toString(), false, mRawData);
					} else {
						nativeGameAPIDidNotComplete("No Avatar could be retrieved");
					}
				}
			} else {
				nativeGameAPIDidNotComplete("No Game Client & No Plus Client connected");

			}

		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	// Starts a fresh friends request; the arguments are not used.
	public static void GetFriendsData(boolean loggedIn, boolean wantScores, int mMask, int nOfFriends) {
		try {
			GetFriends(null);
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	/**
	 * Removes the button from the layout on the UI thread but keeps the object for later reuse.
	 * Nothing is reported to native code.
	 */
	public static void HidePlusOneButton() {
		Log_Debug("Google: GameAPIAndroidGLSocialLib HidePlusOneButton - START ???");
		mGameActivity.runOnUiThread(new Runnable() {
			public void run() {

				Log_Debug("Google: GameAPIAndroidGLSocialLib HidePlusOneButton robinn");

				if (mPlusOneButton != null) {
					Log_Debug("Google: GameAPIAndroidGLSocialLib HidePlusOneButton BEFORE canViewOneButton = " + canViewOneButton);
					canViewOneButton = false;
					Log_Debug("Google: GameAPIAndroidGLSocialLib HidePlusOneButton 1");

					// removeViewInLayout detaches the view without requesting a new layout pass.
					sFrameLayout.removeViewInLayout(mPlusOneButton);
					Log_Debug("Google: GameAPIAndroidGLSocialLib HidePlusOneButton 2");
				}
			}
		});
	}

	/**
	 * Launches the intent under PLUS_ONE_REQUEST_CODE. onActivityResult then calls
	 * nativeGameAPIDidPlusOneButton for any result except RESULT_CANCELED.
	 */
	public static PlusOneButton.OnPlusOneClickListener sPlusOneListener = new PlusOneButton.OnPlusOneClickListener() {
		@Override
		public void onPlusOneClick(Intent intent) {

			mGameActivity.startActivityForResult(intent, PLUS_ONE_REQUEST_CODE);
		}
	};

	/**
	 * Width and height are accepted but not passed on; only x and y become the button's margins.
	 */
	public static void ShowPlusOneButton(final String link, final int x, final int y, final int width, final int height) {
		mGameActivity.runOnUiThread(new Runnable() {
			public void run() {
				insideShowPlusOneButton(link, x, y);
			}
		});
	}

	/**
	 * Places the button at the top-left corner, with both margins set to 0.
	 */
	public static void ShowPlusOneButton(final String link) {
		mGameActivity.runOnUiThread(new Runnable() {
			public void run() {
				insideShowPlusOneButton(link, 0, 0);
			}
		});
	}

	/**
	 * Touches views, so it must run on the UI thread; both ShowPlusOneButton overloads post it
	 * there. When not signed in it does nothing, and errors are only logged, so native code gets
	 * no callback either way.
	 */
	public static void insideShowPlusOneButton(String link, int x, int y) {
		try {

			if (mHelper != null && mHelper.isSignedIn()) {
				if (mPlusOneButton == null) {
					mPlusOneButton = new PlusOneButton(mGameActivity);
				}
				mPlusOneButton.a(sPlusOneListener);

				sOneButtonLink = link;
				Log_Debug("Google:  mPlusOneButton.initialize");
				mPlusOneButton.a(sOneButtonLink, sPlusOneListener);
				Log_Debug("Google: GameAPIAndroidGLSocialLib ShowPlusOneButton");

				canViewOneButton = true;

				// Removing the view before adding it lets the button be shown again. addView
				// throws when the view still has a parent.
				sFrameLayout.removeViewInLayout(mPlusOneButton);
				Log_Debug("Google: GameAPIAndroidGLSocialLib ShowPlusOneButton - 1");
				sFrameLayout.addView(mPlusOneButton);
				Log_Debug("Google: GameAPIAndroidGLSocialLib ShowPlusOneButton - 2");

				// After addView the RelativeLayout has given the button
				// RelativeLayout.LayoutParams, so the cast holds. The margins are in pixels.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlusOneButton.getLayoutParams();
				params.leftMargin = x;
				params.topMargin = y;
				Log_Debug("Google: GameAPIAndroidGLSocialLib ShowPlusOneButton - 3");

				mPlusOneButton.setLayoutParams(params);

				Log_Debug("Google: GameAPIAndroidGLSocialLib ShowPlusOneButton - 4");
			}
		} catch (Exception e) {
			Log_Debug("Google: Error on initialize mPlusOneButton: " + e.toString());
		}
	}

	/**
	 * Only stores the mask. InitGameAPI reads it when its runnable runs and passes it to
	 * GameHelper.setup, so call this first.
	 */
	public static void SetRequestedClients(int clients) {
		mRequestedClients = clients;
	}

	/*
	 * Connect to the games client
	 * 
	 * See DisconnectFromService to sever the connection with the games client.
	 */
	public static void ConnectToService() {
		// On the UI thread it calls setup without a client mask, then onStart. Results arrive
		// through the listener callbacks.
		Log_Debug("ConnectToService()");
		mGameActivity.runOnUiThread(new Runnable() {
			public void run() {
				GetGameHelper().setup(s_instance);
				GetGameHelper().onStart(mGameActivity);
			}
		});
	}

	public static String GetAccessToken() {
		Log_Debug("GetAccessToken");
		// Creates the helper if needed and returns its mToken field as it currently stands.
		return GetGameHelper().mToken;
	}

	/*
	 * Returns the cached list of the user's friends (people in the Google+ circles), or requests it if nothing has
	 * been loaded yet.
	 */
	public static void GetUserData(String userIds) {
		Log_Debug("Google: GetUserData - IsSignedIn - START! ids = " + userIds);
		try {
			// s_userData stays null until InitGameAPI takes its Plus-only branch or GetFriends
			// runs; until then the friends are requested. The userIds argument is only logged.
			if (s_userData != null && s_userData.length() > 0) {
				Log_Debug("Google: GetUserData: " + s_userData.toString());
				nativeGameAPICompleteWithData(s_userData.toString(), false, mRawData);
			} else {
				GetFriends(null);
			}
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}

	}

	/**
	 * Loads friends one page at a time. A null token starts a new list. Each successful page
	 * appends its people to s_userData. When the page carries a next token the method calls itself
	 * with that token; otherwise it sends the whole array once. Example: pages of 3 and 2 people
	 * give one completion with a 5-element array.
	 */
	public static void GetFriends(String nextPageToken) {
		Log_Debug("GetFriends - pageToken = " + nextPageToken);
		try {
			if ((mRequestedClients & CLIENT_PLUS) == 0) {
				Log_Debug("No Plus Client");
				nativeGameAPIDidNotComplete("No Plus Client");
			} else {
				// Clear JSON array on first request; if an error occurs old friends data is ignored
				if (nextPageToken == null) {
					Log_Debug("Google: GetFriends - CLEAR FRIENDS LIST DATA!");
					Log_Debug("nextPageToken = null -> clear friends buffer");
					// clear buffer
					s_userData = new JSONArray();
				}

				GameHelper helper = GetGameHelper();
				// When no helper exists or it is not signed in, the request fails at once.
				if (helper != null && helper.isSignedIn()) {
					Log_Debug("Google: GetFriends - IsSignedIn");

					// The callback runs later and appends to the shared static array, not to a
					// copy.
					Plus.g.a(helper.getApiClient(), nextPageToken).a(new ResultCallback<People.LoadPeopleResult>() {
						@Override
						public void onResult(final People.LoadPeopleResult peopleData) {
							Log_Debug("Google: GetFriends - onResult");
							// Branch logged as success; anything else goes to the failure branch
							// below.
							if (peopleData.A_().e()) {
								Log_Debug("Google: GetFriends - onResult - success");

								final PersonBuffer personBuffer = peopleData.E_();
								Log_Debug("Google: Number of persons loaded = " + personBuffer.b());
								try {

									// People without a picture get only id and name, for example
									// {"id":"1","name":"A"}.
									for (Person currentPerson : personBuffer) {
										Log_Debug("Person: id = " + currentPerson.B() + " name = " + currentPerson.x());
										JSONObject userJSON = new JSONObject();
										if (currentPerson != null) {
											userJSON.put("id", currentPerson.B());
											userJSON.put("name", currentPerson.x());

											if (currentPerson.F()) {
												userJSON.put("picture", currentPerson.D().f());
												Log_Debug("Google: Person IMG_URL:   " + currentPerson.D().f());
											}

											Log_Debug("Google: Person ID:        " + currentPerson.B());
											Log_Debug("Google: Person NAME:      " + currentPerson.x());
											s_userData.put(userJSON);
										}
									}
								} catch (JSONException e) {
									Log_Debug("Exception raised while adding person id's to JSON array: " + e.toString());
								}

								// This local shadows the method parameter and holds the token for
								// the following page.
								String nextPageToken = peopleData.c();
								Log_Debug("nextPageToken = " + nextPageToken);
								if (nextPageToken != null) {
									GetFriends(nextPageToken);
								} else {
									// data receive complete, send to cpp
									Log_Debug("Google: Finished Request: DATA: " + s_userData.toString());
									nativeGameAPICompleteWithData(s_userData.toString(), false, mRawData);
								}

								personBuffer.c();
							} else {
								Log_Major_Error("GetFriends - : " + peopleData.A_().toString());
								if (s_userData.length() > 0) {
									nativeGameAPIDidNotComplete("LoadVisible Failed:" + peopleData.A_().toString());
								} else {
									// nothing received yet: send the empty list
									nativeGameAPICompleteWithData(s_userData.toString(), false, mRawData);
								}
							}
						}
					});
				} else {
					nativeGameAPIDidNotComplete("Not logged in!");
				}
			}
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}

	}

	/*
	 * Set up the Achievements and the Leaderboards
	 */
	public static void InitGameAPI(boolean offlineAccess, boolean forceNewToken, boolean forceShowLogin) {
		// The anonymous Runnable cannot take constructor arguments. init copies the two flags into
		// fields and returns this, so the object can be passed straight to runOnUiThread. The
		// branch taken depends on mRequestedClients at the moment the runnable runs.
		Log_Debug("Setting up Game Services & Plus Client");
		mGameActivity.runOnUiThread(new Runnable() {
			private boolean mForceNewToken;
			private boolean mForceShowLogin;

			public Runnable init(boolean forceNewToken, boolean forceShowLogin) {
				this.mForceNewToken = forceNewToken;
				this.mForceShowLogin = forceShowLogin;
				return this;
			}

			public void run() {

				// MUST INITIALIZED BEFORE USING OTHERS FUNCTIONS!
				if (GetGameHelper() != null) {
					GetGameHelper().setMaxAutoSignInAttempts(0);
					GetGameHelper().setup(s_instance, mRequestedClients);
				} else {
					Log_Debug("Google: GetGameHelper() is null");
				}

				if ((mRequestedClients & CLIENT_GAMES) != 0) {
					// The achievement and leaderboard managers exist only when CLIENT_GAMES was
					// requested; otherwise their calls fail inside their try and are reported as
					// not logged in.
					mAchievementManager = new AchievementManager(GetGameHelper(), mGameActivity);
					mLeadearboardManager = new LeadearboardManager(GetGameHelper(), mGameActivity);
				}

				// Any mask with bit 1 or 4 set calls nativeInit with no connection attempt here.
				// Other masks, such as 2 or 0, take the else branch. Example: mask 2 with
				// forceShowLogin false sets the three flags but does not connect, so a later
				// onResume finds the helper idle and reports "User is signed out".
				if ((mRequestedClients & (CLIENT_GAMES | CLIENT_APPSTATE)) != 0) {
					nativeInit();
				} else {
					GoogleApiClient mGoogleApiClient = GetGameHelper().getApiClient();
					if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
						Log_Debug("Google: 1");
						sInitRequestIsCalling = true;
						sAuthRequestIsCalling = true;
						sIsConnectingOnResume = true;

						if (mForceShowLogin) {
							mGoogleApiClient.connect();
						}
					}
					// Reset here even when the client is already connected or connecting.
					s_userData = new JSONArray();
					nativeInit();
				}
			}
		}.init(forceNewToken, forceShowLogin));

	}

	/**
	 * The manager takes the score first and the tag second, the reverse of this method's
	 * arguments.
	 */
	public static void SubmitScore(String tag, int score) {
		try {
			mLeadearboardManager.submitScore(score, tag);
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	/**
	 * achievementId is the name of a string resource in the app's package, and the text of that
	 * resource is the id sent. An unknown name makes getIdentifier return 0, and getString(0) then
	 * throws Resources.NotFoundException, which is reported as did-not-complete.
	 */
	public static void IncrementAchievement(String achievementId, int incrementBy) {
		try {
			Resources resources = mGameActivity.getResources();
			int resourceId = resources.getIdentifier(achievementId, "string", mGameActivity.getPackageName());
			String invokerAchievementId = mGameActivity.getString(resourceId);

			mAchievementManager.incrementAchievement(invokerAchievementId, incrementBy);
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	/**
	 * Resolves the id through the same string-resource lookup as IncrementAchievement.
	 */
	public static void UnlockAchievement(String achievement) {
		try {
			Resources resources = mGameActivity.getResources();
			int resourceId = resources.getIdentifier(achievement, "string", mGameActivity.getPackageName());
			String invokerAchievementId = mGameActivity.getString(resourceId);
			mAchievementManager.unlockAchievement(invokerAchievementId);
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString() + " " + e.getMessage());
		}
	}

	public static void ResetAchievements() {
		try {
			// Passes the literal "all" together with the activity.
			mAchievementManager.resetAchievement("all", mGameActivity);
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	public static void ShowAchievements() {
		try {
			mAchievementManager.showAchievements();
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	/**
	 * The argument is passed to the leaderboard manager as-is, without the string-resource lookup
	 * used for achievements.
	 */
	public static void ShowLeadearboardWithId(String achievement) {
		try {
			mLeadearboardManager.ShowLeadearboard(achievement);
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	public static void ShowAllLeadearboards() {
		try {
			mLeadearboardManager.showAllLeadearboards();
		} catch (Exception e) {
			nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
		}
	}

	/**
	 * Results arrive through onActivityResult under POST_ON_PAGE. link must not be null, since its
	 * length is read; an empty link posts the message without the call-to-action settings.
	 */
	public static void PostToWall(String message, String link, String actionLabel, String deepLinkID) {
		Log_Info("postToWall()");
		Log_Info("postToWall() msg: " + message);
		Log_Info("postToWall() link: " + link);
		Log_Info("postToWall() actionLabel: " + actionLabel);
		Log_Info("postToWall() deepLinkID: " + deepLinkID);
		if ((mRequestedClients & CLIENT_PLUS) == 0) {
			nativeGameAPIDidNotComplete("No Plus Client");
		} else {
			// Create an interactive post builder.
			PlusShare.Builder builder = new PlusShare.Builder(mGameActivity);

			// Set the pre-filled message and the content type.
			builder.a((CharSequence) message).a("text/plain");

			// Set call-to-action metadata only when a link is given.
			if (link.length() > 0) {
				Uri finalurl = Uri.parse(link);
				builder.b(finalurl).a(actionLabel, finalurl, deepLinkID).b(deepLinkID);

			}

			final Intent shareIntent = builder.a();
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mGameActivity.runOnUiThread(new Runnable() {
				public void run() {
					mGameActivity.startActivityForResult(shareIntent, POST_ON_PAGE);
				}
			});
		}
	}

	/**
	 * The file must exist before the share intent is built; otherwise "File not found!" is
	 * reported. The type is always image/png, whatever the file's extension.
	 */
	public static void PostPhotoToWall(String fileName, String msg) {
		if ((mRequestedClients & CLIENT_PLUS) == 0) {
			nativeGameAPIDidNotComplete("No Plus Client");
		} else {
			File postfile = new File(fileName);
			Uri photoUri = Uri.fromFile(postfile);
			if (postfile.exists()) {
				PlusShare.Builder builder = new PlusShare.Builder(mGameActivity).a(photoUri).a((CharSequence) msg).a("image/png");
				final Intent shareIntent = builder.a();
				shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				mGameActivity.runOnUiThread(new Runnable() {
					public void run() {
						mGameActivity.startActivityForResult(shareIntent, POST_ON_PAGE);
					}
				});
			} else {
				nativeGameAPIDidNotComplete("File not found!");
			}
		}
	}

	/**
	 * Creates the helper on first use from mGameActivity and returns the same instance afterwards.
	 */
	public static GameHelper GetGameHelper() {
		if (mHelper == null) {
			Log_Debug("GameAPIAndroidGLSocialLib create a new GameHelper");
			mHelper = new GameHelper(mGameActivity);
			if (mHelper == null) {
				Log_Debug("GameAPIAndroidGLSocialLib create a new GameHelper BUT NULL!!!");
			}
		}
		return mHelper;
	}

	/**
	 * With no helper, the sign-in counts as cancelled.
	 */
	public static boolean GetSignInCancelled() {
		if (mHelper == null) {
			return true;
		}
		return mHelper.getSignInCancelled();
	}

	/*
	 * Activity functions
	 */

	public Activity getGameActivity() {
		return mGameActivity;
	}

	public PlusOneButton getPlusOneButton() {
		Log_Debug("Google: getPlusOneButton()");
		return mPlusOneButton;
	}

	/**
	 * Expects the activity's results to be forwarded here. Each request code maps to one reporting
	 * path, and unknown codes are ignored.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		Log_Debug("Google: onActivityResult() requestCode=" + requestCode + " and " + "resultCode=" + responseCode);
		switch (requestCode) {
			// OPEN BROWSER
			case OPEN_BROWSER:
				Log_Debug("OPEN_BROWSER: resultCode=" + responseCode);

				if (mHelper == null) {
					Log_Debug("Google: mHelper is null");
					onSignInFailed();
				} else {
					// If Play services are not available, this reports success only when already
					// signed in and the result is RESULT_OK, and failure otherwise. If they are
					// available, it starts a new connection.
					int playServiceState = GetGameHelper().isGooglePlayServicesAvailable();
					if (playServiceState != ConnectionResult.SUCCESS) {
						if (IsLoggedIn() && (responseCode == Activity.RESULT_OK)) {
							onSignInSucceeded();
						} else {
							onSignInFailed();
						}
					} else {
						ConnectToService();
					}
				}
				break;
			// Sign in result
			case FAILED_SIGN_IN:
				if (mHelper == null) {
					Log_Debug("Google: mHelper is null");
				} else {
					mHelper.onActivityResult(requestCode, responseCode, intent);
				}
				// A cancel is reported to native code in addition to being forwarded to the
				// helper.
				if (responseCode == Activity.RESULT_CANCELED) {
					nativeGameAPISetCanceled();
				}

				break;

			// From the +1 button
			case PLUS_ONE_REQUEST_CODE:
				Log_Debug("PLUS_ONE_REQUEST_CODE: resultCode=" + responseCode);
				// Any result other than RESULT_CANCELED counts as a completed +1.
				if (responseCode != Activity.RESULT_CANCELED) {
					Log_Debug("onPlusOneButton: You set +1 for this app!");
					nativeGameAPIDidPlusOneButton();
				}
				break;

			// From plus client: success or failure after posting to somebody's wall
			case POST_ON_PAGE:
				if (responseCode == Activity.RESULT_OK) {
					nativeGameAPIComplete();
				} else {
					switch (responseCode) {
						case Activity.RESULT_CANCELED:
							// A cancel sends two callbacks: canceled, then did-not-complete.
							nativeGameAPISetCanceled();
							nativeGameAPIDidNotComplete("USER CANCELED!");
							break;
						case 10002: // sign in failed
							nativeGameAPIDidNotComplete("RESULT_SIGN_IN_FAILED!");
							break;
						case 10006: // network failure
							nativeGameAPIDidNotComplete("RESULT_NETWORK_FAILURE!");
							break;
						case 10007: // send request failed
							nativeGameAPIDidNotComplete("RESULT_SEND_REQUEST_FAILED!");
							break;
						default:
							nativeGameAPIDidNotComplete("UNKNOWN_ERROR!");
							break;
					}

				}
				break;
			// From games client
			case REQUEST_ACHIEVEMENTS:
			case REQUEST_LEADEARBOARD:
				// Completion is reported first for every result. On 10001 the games client is
				// removed, the user is signed out, the client is added back, and native code is
				// told that auth has changed.
				nativeGameAPIComplete();
				if (responseCode == 10001) { // reconnect required
					GetGameHelper().removeClient(CLIENT_GAMES);
					DisconnectFromService();
					GetGameHelper().addClient(CLIENT_GAMES);
					nativeGameAPINotifyAuthChanges(false, "");
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Posted to the UI thread. init stores the instance in a field in the same way as
	 * InitGameAPI's runnable.
	 */
	public void onResume() {
		mGameActivity.runOnUiThread(new Runnable() {
			GameAPIAndroidGLSocialLib mInstance;

			public Runnable init(GameAPIAndroidGLSocialLib instance) {
				mInstance = instance;

				return this;
			}

			@Override
			public void run() {

				boolean canConnect = false;
				// With no helper, or with a helper that is signed in or connecting, nothing
				// happens and the flags stay set.
				if (sAuthRequestIsCalling || sInitRequestIsCalling || sLoginRequestIsCalling) {
					if (mHelper != null) {
						if (!mHelper.isSignedIn() && !mHelper.isConnecting()) {
							canConnect = true;
						}
					}
				}

				if (canConnect) {

					sAuthRequestIsCalling = false;
					sInitRequestIsCalling = false;
					sLoginRequestIsCalling = false;
					sIsConnectingOnResume = false;
					mInstance.nativeGameAPIDidNotComplete("User is signed out");
				}
			}
		}.init(this));
	}

	@Override
	public void onSignInFailed() {
		sAuthRequestIsCalling = false;
		Log_Debug("onSignInFailed");

		// The init branch wins when InitGameAPI also set sIsConnectingOnResume, and ends both.
		if (sInitRequestIsCalling) {
			sInitRequestIsCalling = false;
			sIsConnectingOnResume = false;
			if (GetGameHelper().hasSignInError()) {
				// account undefined = sign out;
				nativeGameAPINotifyAuthChanges(true, GetGameHelper().getSignInError().toString());
			} else if (GetGameHelper().getSignInCancelled()) {
				nativeGameAPINotifyAuthChanges(true, "User Canceled");
			}
			nativeGameAPIComplete();

		} else if (sIsConnectingOnResume == false) {
			sLoginRequestIsCalling = false;
			sIsConnectingOnResume = false;
			nativeGameAPIDidNotComplete("Sign In Failed!");
		} else {
			sIsConnectingOnResume = false;
		}
	}

	@Override
	public void onSignInSucceeded() {
		sAuthRequestIsCalling = false;
		Log_Debug("onSignInSucceeded");

		if (sInitRequestIsCalling) {
			sInitRequestIsCalling = false;
			sIsConnectingOnResume = false;
			nativeGameAPINotifyAuthChanges(false, "");
			nativeGameAPIComplete();
		} else if (sIsConnectingOnResume == false) {
			sLoginRequestIsCalling = false;
			sIsConnectingOnResume = false;
			nativeGameAPIComplete();
		} else {
			sIsConnectingOnResume = false;
		}
	}

}
