package com.solsatra.android.ANMP.GloftPTHM;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The in-game promotion: the publisher's promotion page with a close button, and the rewards it
 * gives.
 */
public class IGPFreemiumActivity extends Activity {

	public static boolean isLaunching = false;
	public static boolean isShowing = false;

	/**
	 * The promotion page; Game.populateURLParameters fills its placeholders.
	 */
	public static String pageUrl = "http://ingameads.publisher.example/igp/?game=PTHM&mode=MODE&country=COUNTRY&udid=UDID&hdidfv=HDIDFV&d=DEVICE&f=FIRMWARE";
	/**
	 * The promotion server's rewards answer for a game and a language.
	 */
	public static String rewardsUrl = "http://ingameads.publisher.example/igp/rewards.php?game=GAME&lang=LANG&udid=UDID&hdidfv=HDIDFV";

	WebView webView;

	public static void launchIGP(int mode, boolean fromGame) {
		isLaunching = true;
		Intent intent = new Intent(Game.activityContext, IGPFreemiumActivity.class);
		intent.putExtra("mode", mode);
		Game.activityContext.startActivity(intent);
	}

	/**
	 * Asks the promotion server, on its own thread, for the rewards the player earned. Its answer is
	 * JSON: "rewards" (each with "item" and "amount"), and "title" and "message" when it has one.
	 */
	public static void retrieveItems(final int language, final String game, final GameCallbacks callbacks) {
		new Thread(new Runnable() {
			public void run() {
				try {
					String url = Game.populateURLParameters(rewardsUrl.replace("GAME", game)
							.replace("LANG", Game.languageCodes[language < 0 || language >= Game.languageCodes.length ? 0 : language]));
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					StringBuilder body = new StringBuilder();
					String line;
					while ((line = in.readLine()) != null) {
						body.append(line);
					}
					in.close();
					JSONObject answer = new JSONObject(body.toString());
					JSONArray rewards = answer.optJSONArray("rewards");
					for (int i = 0; rewards != null && i < rewards.length(); i++) {
						JSONObject reward = rewards.getJSONObject(i);
						callbacks.onReward(reward.getString("item"), reward.getInt("amount"));
					}
					if (answer.has("message")) {
						callbacks.onMessage(answer.optString("title"), answer.getString("message"));
					}
				} catch (Exception e) {
				}
				callbacks.onClose();
			}
		}).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int mode = getIntent().getIntExtra("mode", 0);

		RelativeLayout layout = new RelativeLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		layout.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		ImageButton closeButton = new ImageButton(this);
		closeButton.setImageResource(R.drawable.igp_close);
		closeButton.setContentDescription(getString(R.string.igpClose));
		closeButton.setOnTouchListener(new ButtonTouchListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(closeButton, params);
		setContentView(layout);

		webView.loadUrl(Game.populateURLParameters(pageUrl.replace("MODE", String.valueOf(mode))));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isLaunching = false;
		isShowing = true;
	}

	/**
	 * Cleared on pause, before the game resumes, so that the game's view leaves its suspended state.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isShowing = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isLaunching = false;
	}

	void onButtonClicked() {
		finish();
	}
}
