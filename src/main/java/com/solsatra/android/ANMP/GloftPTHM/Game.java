/*
 * Hosts the game's native engine inside an Android activity and exposes static bridge methods that
 * native code calls for device facts, volume, disk space, browser pages, toasts and alerts.
 * Lifecycle callbacks drive a small start-up state machine in which onResume runs setup either
 * directly or after the installer; setup loads the native library, initializes the helper and
 * social libraries, measures RAM and calls nativeInit last. Static fields such as activityContext,
 * audioReady, audioSuspended, paused and diskError carry state between callbacks and static entry
 * points, so activityContext must be set by onCreate or setup before any bridge method runs.
 * Pause, stop and focus loss queue work on the game thread and suspend audio, and resume and focus
 * gain reverse them.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solsatra.GLSocialLib.GameAPI.GameAPIAndroidGLSocialLib;
import com.solsatra.GLSocialLib.PlatformAndroid;
import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.NetworkStateReceiver;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Tracking;
import com.solsatra.android.ANMP.GloftPTHM.PushNotification.SimplifiedAndroidUtils;
import com.solsatra.android.ANMP.GloftPTHM.iab.InAppBilling;
import com.solsatra.android.ANMP.GloftPTHM.installer.GameInstaller;
import com.solsatra.android.ANMP.GloftPTHM.utils.GoogleAnalyticsTracker;
import com.solsatra.gameoptions.GameOptions;
import com.solsatra.glads.GLAds;
import com.solsatra.glf.GL2JNIActivity;
import com.solsatra.glf.GL2JNILib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;
import java.util.Locale;

public class Game extends GL2JNIActivity
{

    /**
     * Start-up phases read by onResume: INITIAL before the installer decision, READY_TO_START once
     * the installer was launched and setup is deferred, and GAME_STARTED as soon as setup begins.
     */
    enum TypeState
    {
        INITIAL, READY_TO_START, GAME_STARTED
    }

    public static final String gameHelperPrefsName = "GAMEHELPER_SHARED_PREFS";
    public static final String signInCancellationsKey = "KEY_SIGN_IN_CANCELLATIONS";

    /**
     * Set in onCreate and again in setup; the static bridge methods dereference it without a null
     * check, so they must not run before onCreate.
     */
    public static Game activityContext;
    /**
     * Created only when null, so one layout is reused across activity recreations within the
     * process.
     */
    public static RelativeLayout rootLayout;
    /**
     * Recreated on every onCreate, handed to the game API library in setup and added over the
     * content view there.
     */
    public static RelativeLayout overlayLayout;

    private static PlatformAndroid platform;
    private static FacebookAndroidGLSocialLib facebookLib;
    private static GameAPIAndroidGLSocialLib gameApiLib;

    public static final boolean debugBuild = true;

    private static boolean initialized = false;
    /**
     * Static, so the start-up phase survives activity recreation and is not reset by a new
     * onCreate.
     */
    private static TypeState state = TypeState.INITIAL;

    private static boolean libraryLoaded = false;

    /**
     * Ensures the three social libraries and their nativeInit calls are created only once per
     * process, even if setup runs again.
     */
    private static boolean socialLibsCreated = false;

    public static int sdkVersion = android.os.Build.VERSION.SDK_INT;

    public static int igpLaunchMode = 0;
    static AudioManager audioManager;

    /**
     * Last value passed to onWindowFocusChanged; resumeAudioIfFocused refuses to resume audio
     * while this is false.
     */
    public static boolean hasWindowFocus;

    public static boolean bootFlag = false;

    /**
     * Becomes true right after the native library is loaded in setup, so the native audio suspend
     * and resume calls are never made before the library exists.
     */
    public static boolean audioReady = false;
    /**
     * Set in onPause only once the installer has started and cleared near the end of onResume; it
     * keeps onPause from queueing a second pause and selects the state-machine branch in onResume.
     */
    public static boolean paused = false;
    /**
     * Records whether nativeSuspendAudio was the last audio call, so suspend and resume are not
     * issued twice in a row.
     */
    public static boolean audioSuspended = false;

    /**
     * Total device RAM in bytes, filled in by setup; stays 0 if setup has not run or the fallback
     * read fails.
     */
    public static long totalRam = 0x00;

    static int delayMillis = 1500;
    String igpMessage;

    private static boolean initFlag = false;

    public static boolean alertMessageVisible = false;
    public static AlertDialog alertDialog = null;

    /**
     * While true, onResume skips resuming the game and its audio; ShowAlert sets it and
     * setNodiskspace can set or clear it.
     */
    public static boolean diskError = false;

    /**
     * Both timestamps are shared by NoBackWarning and toastMessage to throttle how often a toast
     * is posted.
     */
    static long lastNoBackWarningTime = System.currentTimeMillis();
    static long lastToastTime = System.currentTimeMillis();
    static Toast toast = null;

    static final Handler mainHandler = new FinishHandler();
    ProgressThread progressThread = null;

    GameProgressDialog progressDialog = null;
    boolean loadingHidden = false;
    /**
     * Set in onStop and checked in onRestart, so the active-state runnable is queued only after a
     * stop has happened.
     */
    public boolean restartPending = false;

    /**
     * While true, OpenURL will not launch a second external browser; the next onPause clears it
     * and marks the render view paused.
     */
    static boolean externalBrowserOpened = false;

    public Game()
    {
        super();
        SUtils.setContext(this);
    }


    /**
     * Finishes the activity and then kills the process, so no code after this call runs.
     */
    public static void Exit()
    {
        activityContext.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void ExitApp()
    {
        GameOptions.ExitGame();
        activityContext.finish();
    }

    public static int GetBuildVersion()
    {
        return sdkVersion;
    }

    public static String GetCountry()
    {
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    /**
     * Returns the index of the device language in the table, or 0 when the language is not listed;
     * for example "ko" gives 6, and "zh" gives 7 unless the full locale is zh_TW, which gives 15.
     */
    public static int GetDeviceLanguage()
    {
        Locale locale = Locale.getDefault();
        String countryLang = locale.getLanguage();

        String[] langCodes =
        { "en", "fr", "de", "it", "es", "ja", "ko", "zh", "pt", "ru", "tr", "ar",
                "th", "in", "vi", "zh_TW" };
        int langCode = 0;

        int lng = Arrays.asList(langCodes).indexOf(countryLang);
        langCode = lng < 0 ? 0 : lng;

        if (countryLang.equals("zh") && locale.toString().equals("zh_TW"))
        {
            langCode = Arrays.asList(langCodes).indexOf("zh_TW");
        }

        return langCode;
    }

    public static String GetDeviceModel()
    {
        return Build.MODEL + "";
    }

    public static boolean GetDiskErrorStatus()
    {
        return diskError;
    }

    /**
     * Result is in megabytes: available blocks times block size in bytes, divided by 1024 twice;
     * for example 256000 blocks of 4096 bytes is 1048576000 bytes, 1024000 KB, 1000 MB. The
     * product is computed in long, so it does not overflow int.
     */
    public static long GetFreeDiskspaceMemory()
    {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());

        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long freeMemory = availableBlocks * blockSize;
        freeMemory = freeMemory / 1024;
        freeMemory = freeMemory / 1024;
        return freeMemory;
    }

    /**
     * Same megabyte calculation as GetFreeDiskspaceMemory, but for the internal data partition.
     */
    public static long GetFreeMemoryInternal()
    {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long freeMemory = availableBlocks * blockSize;
        freeMemory = freeMemory / 1024;
        freeMemory = freeMemory / 1024;
        return freeMemory;
    }

    /**
     * Integer percentage of the music stream's maximum, truncated; for example 7 of 15 gives 700 /
     * 15 = 46. Needs audioManager, which onCreate sets.
     */
    public static int GetMasterVolume()
    {
        int maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        int percentVolume = currentVolume * 100 / maxVolume;
        return percentVolume;
    }

    public static int GetNews()
    {
        return InGameBrowser.getUnreadNewsNumber();
    }

    public static long GetRamSize()
    {
        return totalRam;
    }

    /**
     * Reads the folder stored in the installer's preference file; setup passes the result to the
     * native side as its resource path.
     */
    public static String GetSDfolder()
    {
        String sdFolder = SUtils.getPreferenceString("SDFolder",
                GameInstaller.mPreferencesName);
        if (sdFolder == "")
        {
            sdFolder = "/sdcard/publisher/games/GloftPTHM";
        }
        return sdFolder;
    }

    public static int GetUnreadNewsNumber()
    {
        return InGameBrowser.getUnreadNewsNumber();
    }

    /**
     * elapsedRealtime keeps counting during deep sleep, unlike SystemClock.uptimeMillis.
     */
    public static long GetUptimeMillis()
    {
        return SystemClock.elapsedRealtime();
    }

    public static void InitBridgeLibrary()
    {
        PopUpsBridgeClass.InitBridgeLibrary(activityContext, rootLayout);
    }

    public static void InitGLAdsLibrary()
    {
        // Base address and parent view must both be set before the ads library shows anything; the
        // parent is the shared rootLayout.
        GLAds.setGLAdsBaseURL("http://ingameads.publisher.example/ads/adserver/index.php");

        GLAds.setParentView(rootLayout);
    }

    public static void InitInGameBrowser(String sessionId, int langIndex)
    {
        InGameBrowser.sessionId = sessionId;
        InGameBrowser.languageIndex = langIndex;
    }

    public static boolean IsPlusOnePressed()
    {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activityContext);
        return prefs.getBoolean("GameAPIPlusOnePressed", false);
    }

    public static void MinimizeApp()
    {
        activityContext.moveTaskToBack(true);
    }

    /**
     * Posts the warning toast only when more than 1000 ms passed since the previous call; both
     * timestamps are refreshed on every call, so presses 900 ms apart keep suppressing each other
     * and never show the toast.
     */
    public static void NoBackWarning()
    {
        String warning = activityContext.getString(R.string.noBACK,
                activityContext);

        lastToastTime = System.currentTimeMillis();

        if (lastToastTime - lastNoBackWarningTime > 1000)
        {
            activityContext.runOnUiThread(new ShowToastRunnable(warning));
        }

        lastNoBackWarningTime = System.currentTimeMillis();

    }

    /**
     * Does nothing while the in-game browser is showing or loading or the render view is paused.
     * External links open at most once until the next onPause clears externalBrowserOpened; other
     * links get a lang parameter when none is present, for example "page?id=1" with language index
     * 1 becomes "page?id=1&lang=fr".
     */
    public static void OpenURL(String url, boolean showInGameBrowserIfPossible)
    {
        if (InGameBrowser.browserShowing || InGameBrowser.browserLoading
                || activityContext.renderView.paused)
        {
            return;
        }

        if (OutGameBrowser.shouldOpenWithExternalBrowser(url))
        {
            if (!externalBrowserOpened)
            {
                externalBrowserOpened = OutGameBrowser
                        .openWithExternalBrowser(url);
            }
        }
        else
        {
            String language = "";
            // The lowercase check finds an existing lang parameter in any letter case, so one is
            // never added twice.
            if (!url.toLowerCase().contains("lang="))
            {
                language = new String[]
                { "en", "fr", "de", "it", "es", "ja", "ko", "zh", "pt", "ru", "tr",
                        "ar", "th", "in", "vi", "zh_TW" }[InGameBrowser.languageIndex];
                language = (url.contains("?") ? "&lang=" : "?lang=") + language;
                url = url + language;
            }
            InGameBrowser.showInGameBrowserWithUrl(url);
        }
    }

    public static void RefreshNews()
    {
        InGameBrowser.refreshUnreadNewsNumber();
    }

    public static void RefreshUnreadNewsNumber()
    {
        InGameBrowser.refreshUnreadNewsNumber();
    }

    public static void SendAppToBackground()
    {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME);
        activityContext.startActivity(intent);
    }

    /**
     * Converts a percentage to the stream's volume scale with truncation; 50 percent of 15 sets 7,
     * which GetMasterVolume reads back as 46, so a set and get do not round-trip exactly.
     */
    public static void SetMasterVolume(int percent)
    {
        int maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = maxVolume * percent / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    /**
     * commit writes synchronously, so IsPlusOnePressed reads true immediately afterwards.
     */
    public static void SetPlusOnePressed()
    {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activityContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("GameAPIPlusOnePressed", true);
        editor.commit();
    }

    /**
     * Both flags are set before the dialog is built, so an onResume arriving meanwhile will not
     * resume the game. The dialog is shown through runOnUiThread because this can be called from
     * the native thread.
     */
    public static void ShowAlert(String title, String message, String button)
    {
        Game.alertMessageVisible = true;
        Game.diskError = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle(title);

        builder.setMessage(message);

        builder.setPositiveButton(button, new DiskSpaceOkListener());
        builder.setOnCancelListener(new DiskSpaceCancelListener());

        activityContext.runOnUiThread(new ShowDialogRunnable(builder));
    }

    /**
     * Same guard as OpenURL: ignored while a browser page is up or loading or rendering is paused.
     */
    public static void ShowCustomerCare()
    {
        if (InGameBrowser.browserShowing || InGameBrowser.browserLoading
                || activityContext.renderView.paused)
        {
            return;
        }

        InGameBrowser.showCustomerCare();
    }

    public static void ShowCustomerCareWithBANType(int banType)
    {
        if (InGameBrowser.browserShowing || InGameBrowser.browserLoading
                || activityContext.renderView.paused)
        {
            return;
        }

        InGameBrowser.showCustomerCareWithBANType(banType);
    }

    public static void ShowForum()
    {
        if (InGameBrowser.browserShowing || InGameBrowser.browserLoading
                || activityContext.renderView.paused)
        {
            return;
        }

        InGameBrowser.showForum();
    }

    public static void ShowNews()
    {
        if (InGameBrowser.browserShowing || InGameBrowser.browserLoading
                || activityContext.renderView.paused)
        {
            return;
        }

        InGameBrowser.showNews();
    }

    /**
     * Only the session id, user name and auth code are stored on the browser; the remaining
     * arguments are not read here.
     */
    public static void UpdateBrowserCredentials(String sessionId,
            String userName, String billingId, String langCode,
            String authCode, String gameType)
    {
        InGameBrowser.sessionId = sessionId;
        InGameBrowser.userName = userName;
        InGameBrowser.authToken = authCode;
    }

    public static void UpdateInGameBrowserLang(int langIndex)
    {
        InGameBrowser.languageIndex = langIndex;
    }

    /**
     * Audio resumes only when the library is loaded and the window has focus, so a resume without
     * focus leaves audioSuspended true for the next focus gain.
     */
    private void resumeAudioIfFocused()
    {
        if (audioReady && hasWindowFocus)
        {
            nativeResumeAudio();
            audioSuspended = false;
        }
    }

    /**
     * Returns 0 on the very first launch, and persists the flag synchronously so every later call
     * returns 1.
     */
    public static int checkAppFirstLaunch()
    {
        int flag = 0;

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activityContext);
        boolean isFirstLaunch = prefs.getBoolean("first_launch", true);
        if (isFirstLaunch)
        {
            prefs.edit().putBoolean("first_launch", false).commit();
        }
        else
        {
            flag = 1;
        }

        return flag;
    }

    private void suspendAudioIfActive()
    {
        if (audioReady)
        {
            nativeSuspendAudio();
            audioSuspended = true;
        }
    }

    /**
     * Skips posting the loading dialog when no context has been registered with SUtils.
     */
    private void showLoadingOnUiThread()
    {
        if (SUtils.getContext() != null)
        {
            SUtils.runOnUiThread(new ProgressDialogRunnable(this));
        }
    }

    public native void nativeHandleKey(int keyCode, boolean p);

    public native int initVox(int nativeInitialized_);

    public static native void nativeInit(Game game);

    public static native int nativeGetGameLanguage();

    public static native void nativeReceiveIGPReward(int amount, String itemName);

    public native void nativeResumeAudio();

    public native boolean nativeIsInActionPhase();

    public native void nativeResumeGame();

    public native void nativePauseGame();

    public native void nativeHasLowFPS();

    public native void nativeDisableBufferOperations();

    public native void nativeSuspendAudio();

    /**
     * Order matters: the native library is loaded before any native init call, super.setup runs
     * before the render view is checked, and nativeInit runs only after every library and the
     * overlay are ready, with the device-specific native calls after it.
     */
    @Override
    protected final void setup()
    {
        state = TypeState.GAME_STARTED;
        activityContext = this;
        if (rootLayout == null)
        {
            rootLayout = new RelativeLayout(this);
        }

        // Must precede every native call below, including the social and helper nativeInit calls.
        System.loadLibrary("PuzzlePets_101a");
        audioReady = true;

        if (debugBuild)
        {
            GL2JNILib.setResourcePath(GetSDfolder());
        }

        SUtils.setContext(this);
        Device.init();
        SUtils.init();

        if (!socialLibsCreated)
        {
            platform = new PlatformAndroid(this);
            PlatformAndroid.nativeInit();

            facebookLib = new FacebookAndroidGLSocialLib(this, this);
            FacebookAndroidGLSocialLib.nativeInit();

            gameApiLib = new GameAPIAndroidGLSocialLib(this, overlayLayout);
            GameAPIAndroidGLSocialLib.nativeInit();

            socialLibsCreated = true;
        }

        DataSharing.init(this);
        DataSharing.doNativeInit();

        SimplifiedAndroidUtils.Init(this);

        Device.nativeInit();
        SUtils.nativeInit();

        SendInfo.setContext(this);

        super.setup();

        // Creates the render view only if the base setup left none.
        if (GL2JNIActivity.instance.renderView == null)
        {
            GL2JNILib.createView();
        }

        // Billing is initialized only when the base class reports the native side as initialized.
        if (nativeInitialized)
        {
            InAppBilling.init(this);
        }

        ActivityManager actManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

        actManager.getMemoryInfo(memInfo);

        // From API 16 the memory info gives total RAM directly; older systems parse the first line
        // of /proc/meminfo, whose second token is in kB, so "MemTotal: 2048000 kB" gives 2048000 *
        // 1024 = 2097152000 bytes. Any read or parse error leaves totalRam unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            totalRam = memInfo.totalMem;
        }
        else
        {
            try
            {
                FileReader fstream = new FileReader("/proc/meminfo");
                BufferedReader in = new BufferedReader(fstream, 8192);

                String load = in.readLine();

                String[] sArray = load.split("\\s+");
                totalRam = Integer.valueOf(sArray[1]).intValue() * 1024L;
                in.close();
            }
            catch (Exception e)
            {

            }
        }

        if (overlayLayout != null)
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            addContentView(overlayLayout, params);
        }

        nativeInit(activityContext);

        // Model names are matched case-insensitively by substring, so any model containing these
        // strings gets the native adjustment.
        if (GetDeviceModel().toLowerCase().contains("lg-p920"))
        {
            nativeDisableBufferOperations();
        }

        if (GetDeviceModel().toLowerCase().contains("gt-p7510"))
        {
            nativeHasLowFPS();
        }
    }
    private String language;

    /**
     * Request code 100 with a result other than 1 exits the process; any other code is forwarded
     * to the social library that owns it, and the two checks are independent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
        	if (resultCode != 1) {
        		Exit();
        	}
        }
        else {
        	if (facebookLib != null)
        	{
        		if (requestCode == 64206)
        		{
        			facebookLib.onActivityResult(requestCode, resultCode, data);
        		}
        	}
        	if (gameApiLib != null)
        	{
        		if (requestCode == GameAPIAndroidGLSocialLib.FAILED_SIGN_IN
        				|| requestCode == GameAPIAndroidGLSocialLib.REQUEST_ACHIEVEMENTS
        				|| requestCode == GameAPIAndroidGLSocialLib.REQUEST_LEADEARBOARD
        				|| requestCode == GameAPIAndroidGLSocialLib.POST_ON_PAGE
        				|| requestCode == GameAPIAndroidGLSocialLib.PLUS_ONE_REQUEST_CODE)
        		{
        			gameApiLib.onActivityResult(requestCode, resultCode, data);
        		}
        	}
        }
    }

    /**
     * Back is only forwarded to the ads library; the default handling is not called, so Back does
     * not finish the activity.
     */
    @Override
    public void onBackPressed()
    {
        GLAds.onBackPressed();

    }

    /**
     * When the activity is not the root of its task it finishes at once, setting relaunching only
     * if the installer has not started. Otherwise it prepares the layouts, the audio manager
     * needed by the volume methods, and the full-screen keep-screen-on window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (!isTaskRoot())
        {
            if(!GameInstaller.sbStarted) {
                relaunching = true;
            }
            finish();
            return;
        }

        if (rootLayout == null)
        {
            rootLayout = new RelativeLayout(this);
        }
        overlayLayout = new RelativeLayout(this);
        activityContext = this;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        language = Locale.getDefault().getLanguage();

        GameOptions.onCreate(this);

        if (SUtils.getContext() == null)
        {
            SUtils.setContext(this);
        }
        Tracking.init();
    }

    /**
     * Queues work on the game thread through the base activity instead of running native calls on
     * the UI thread.
     */
    private static void gameThread(Runnable runnable)
    {
        GL2JNIActivity.newThread(runnable);
    }

    @Override
    protected void onDestroy()
    {

        super.onDestroy();
    }

    /**
     * Menu and search presses are consumed without reaching the native side; every other key is
     * reported with true and passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (!(keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH))
        {
            nativeHandleKey(keyCode, true);
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Long presses are reported with false, the same flag used for key releases.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        if (!(keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH))
        {
            nativeHandleKey(keyCode, false);
            return super.onKeyLongPress(keyCode, event);
        }
        return true;
    }

    /**
     * Search releases are consumed; a menu release sends key code 53 and then the menu code
     * itself, and every other key is reported once.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_SEARCH)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            // The menu key also sends key code 53 to the game
            nativeHandleKey(53, false);
        }
        nativeHandleKey(keyCode, false);
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Only the first pause after native initialization queues a pause and suspends audio, because
     * paused blocks repeats once set.
     */
    @Override
    protected void onPause()
    {
        if ((paused == false) && nativeInitialized == true)
        {
            gameThread(new PauseGameRunnable(this));

            if (!audioSuspended)
            {
                suspendAudioIfActive();
            }
        }

        super.onPause();

        // A pause caused by opening the external browser marks the render view paused, which makes
        // the browser and IGP entry points refuse further requests.
        if (externalBrowserOpened)
        {
            externalBrowserOpened = false;
            renderView.paused = true;
        }

        // paused is set only after the installer has started, so earlier pauses leave onResume on
        // its first branches.
        if(GameInstaller.sbStarted) {
            GameOptions.onPause();
            paused = true;
        }
    }

    /**
     * Queues the active-state runnable only when onStop has set restartPending after the installer
     * started.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();

        if(GameInstaller.sbStarted && restartPending) {
            gameThread(new ActiveStateRunnable(this));
        }
    }

    /**
     * Picks a path by state: run setup if the installer started but native code is not
     * initialized, resume the game and audio if it is initialized and there is no disk error, or
     * otherwise advance the start-up state machine when coming back from a pause.
     */
    @Override
    protected void onResume()
    {
        SUtils.setContext(this);
        NetworkStateReceiver.updateConnectionType();

        if(GameInstaller.sbStarted && !nativeInitialized && !paused) {
            setup();
        }
        if (nativeInitialized)
        {
            if (!(GetDiskErrorStatus()))
            {

                gameThread(new ResumeGameRunnable(this));

                if (audioSuspended)
                {
                    resumeAudioIfFocused();
                }
            }
        }

        else if (paused)
        {
            if (nativeInitialized == false)
            {
                switch (state)
                {
                case INITIAL:
                    // startInstaller() returning false means setup runs now. Otherwise, setup waits
                    // for a later resume.
                    if (!startInstaller())
                        setup();
                    else
                        state = TypeState.READY_TO_START;
                    break;
                case READY_TO_START:
                    // From READY_TO_START, setup runs only once the installer reports it has
                    // started; otherwise the activity finishes.
                    if (GameInstaller.sbStarted)
                    {
                        setup();
                    }
                    else
                    {
                        if (GameInstaller.sbStarted)
                        {
                            startInstaller();
                            state = TypeState.READY_TO_START;
                        }
                        else
                        {
                            finish();
                        }
                    }

                    break;
                case GAME_STARTED:
                    break;
                }
            }
        }

        super.onResume();

        // request items to the Android IGP server
        if (state == TypeState.GAME_STARTED)
        {
            IGPFreemiumActivity.retrieveItems(nativeGetGameLanguage(), "PTHM",
                    new IGPCallbackAdapter(this));
        }

        if(GameInstaller.sbStarted) {
            GameOptions.onResume();

            if (gameApiLib != null)
            {
                gameApiLib.onResume();
            }
            // paused is cleared only after all the checks above, so they still saw the paused
            // state.
            if (paused)
            {
                paused = false;
            }
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        GoogleAnalyticsTracker.activityStart(this);

        GoogleAnalyticsTracker.Init(getApplicationContext());
    }

    /**
     * Audio is suspended even before the installer starts; the inactive-state runnable and
     * restartPending are set only after it has started.
     */
    @Override
    protected void onStop()
    {
        super.onStop();

        if (!audioSuspended)
        {
            suspendAudioIfActive();
        }
        GoogleAnalyticsTracker.activityStop(this);

        if(GameInstaller.sbStarted) {
            restartPending = true;
            gameThread(new InactiveStateRunnable(this));
        }

        Tracking.setFlag(1);
    }

    /**
     * Focus changes call onResume and onPause directly once native code is initialized, so losing
     * focus pauses the game even without a lifecycle pause; the paused flag keeps a real onPause
     * from queueing the pause twice.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        hasWindowFocus = hasFocus;
        if (hasWindowFocus)
        {
            if (nativeInitialized)
            {
                onResume();
                resumeAudioIfFocused();
            }
        }
        else
        {
            if (nativeInitialized)
            {
                onPause();
                suspendAudioIfActive();
            }
        }

        super.onWindowFocusChanged(hasFocus);

        if (!hasFocus)
        {
            Tracking.setFlag(16);
        }
        else
        {
            Tracking.onLaunchGame(2);
        }
    }

    public static native void nativeShowMessage(String title, String message);

    /**
     * Upper-case codes in the same order as the language tables above, so a language index maps to
     * both; index 7 is "CN" here and "zh" there.
     */
    public static String[] languageCodes =
    { "EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR", "RU", "TR", "AR",
            "TH", "ID", "VI", "ZT" };

    /**
     * Negative modes are clamped to 0 and the mode is stored even when the launch is skipped
     * because the IGP is already launching, showing or rendering is paused.
     */
    public static void launchIGP(int mode)
    {
        if (mode < 0)
        {
            mode = 0;
        }

        igpLaunchMode = mode;

        if (!(IGPFreemiumActivity.isLaunching || IGPFreemiumActivity.isShowing || activityContext.renderView.paused))
        {
            IGPFreemiumActivity.launchIGP(mode, true);
        }

    }

    public static void launchWelcomeScreen(int countdown)
    {
        SplashScreenActivity.cacheAndStart(countdown);
    }

    /**
     * The message "Hide" cancels any current toast; any other message is posted only if more than
     * 2500 ms passed since the last toast call, and because the timestamps are shared with
     * NoBackWarning, each suppresses the other.
     */
    public static void toastMessage(String message)
    {

        if (message.equals("Hide"))
        {
            if (toast != null)
            {
                toast.cancel();
                toast = null;
            }

        }
        else
        {
            StringBuilder buffer = new StringBuilder(message);

            lastToastTime = System.currentTimeMillis();

            if (lastToastTime - lastNoBackWarningTime > 2500)
            {
                activityContext.runOnUiThread(new ToastRunnable(buffer));
            }

            lastNoBackWarningTime = System.currentTimeMillis();
        }
    }

    public static void splashScreenFunc()
    {
    }

    public static void setNodiskspace(boolean b)
    {
        diskError = b;
    }

    public static void showloading()
    {
        if (SUtils.getContext() != null)
        {
            SUtils.runOnUiThread(new ProgressDialogRunnable(activityContext));
        }
    }

    /**
     * Only sets the flag on the current activity; no view is touched here.
     */
    public static void hideloading()
    {
        activityContext.loadingHidden = true;
    }

    /**
     * Replaces the placeholders in the given link with device and locale
     * values.
     * 
     * @param link
     *            : string representing the current link.
     * 
     * @return String with the replaced parameters.
     */

    public static String populateURLParameters(String link)
    {
        // Placeholders are replaced in a fixed order: UDIDPHONE before UDID and DEVICE_NAME before
        // DEVICE, because the shorter names are prefixes of the longer ones and would otherwise
        // corrupt them.
        String firmware = Build.VERSION.RELEASE;

        String country = GetCountry();
        String udid = Device.getSerial();
        String udid_phone = udid;

        String operator = "ANMP";

        // replaceAll takes the placeholder as a regular expression and gives "$" and "\" a special
        // meaning in the replacement, so device values containing those characters change how the
        // replacement is applied.
        link = link.replaceAll("COUNTRY", country);
        link = link.replaceAll("UDIDPHONE", udid_phone);
        link = link.replaceAll("UDID", udid);
        link = link.replaceAll("HDIDFV", Device.getHDIDFV());
        link = link.replaceAll("OPERATOR", operator);
        link = link.replaceAll("DEVICE_NAME", android.os.Build.MANUFACTURER
                + "_" + android.os.Build.MODEL);
        link = link.replaceAll("DEVICE", android.os.Build.MANUFACTURER + "_"
                + android.os.Build.MODEL);
        link = link.replaceAll("FIRMWARE", firmware);
        // Spaces are stripped last, so they also vanish from inserted values; a manufacturer
        // "Acme" with model "X 1" becomes "Acme_X1".
        link = link.replaceAll(" ", "");

        return link;
    }

    public static Game getActivityContext()
    {
        return activityContext;
    }

    /**
     * Returns -1 when the sign-in library has no instance yet, otherwise 1 if sign-in was
     * cancelled and 0 if not.
     */
    public static int getGoogleSignInCancelled()
    {
        if (GameAPIAndroidGLSocialLib.s_instance == null)
        {
            return -1;
        }

        return GameAPIAndroidGLSocialLib.GetSignInCancelled() == true ? 1 : 0;
    }

    /**
     * Reads the cancellation count from a private preference file, returning 0 when nothing has
     * been stored.
     */
    public static int getNumGoogleSignInCancellations()
    {
        return SUtils.getContext()
                .getSharedPreferences(gameHelperPrefsName, Context.MODE_PRIVATE)
                .getInt(signInCancellationsKey, 0);
    }

    /**
     * Runs the redirect on a new background thread, so the caller returns immediately.
     */
    public static void hitFacebookLink(int linkOption, int fromScreen)
    {
        (new Thread(new AdRedirectRunnable(linkOption, fromScreen))).start();
    }

    public static boolean isAlertMessageVisible()
    {
        return Game.alertMessageVisible;
    }

    /**
     * True only for API levels 14 and 15.
     */
    private static boolean isIceCreamSandwich()
    {
        return sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && sdkVersion < Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isInFullScreenAd()
    {
        return GLAds.t;
    }

    /**
     * True only for API levels 16 to 18.
     */
    private static boolean isJellyBean()
    {
        return sdkVersion >= Build.VERSION_CODES.JELLY_BEAN && sdkVersion < Build.VERSION_CODES.KITKAT;
    }

    /**
     * True only for API levels 19 and 20.
     */
    private static boolean isKitKat()
    {
        return (sdkVersion >= Build.VERSION_CODES.KITKAT) && (sdkVersion <= Build.VERSION_CODES.KITKAT_WATCH);
    }
}
