package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class OutGameBrowser {

	public OutGameBrowser() {
		
	}
	
	/**
	 * Opens an external http link with device's browser
	 * @param url http site url
	 */
	private static void openBrowser(String url){
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	PackageManager packageManager = Game.activityContext.getPackageManager();
    	List<ResolveInfo> list = packageManager.queryIntentActivities(i,PackageManager.MATCH_DEFAULT_ONLY);
    	if(list.size()!=0)
    		Game.activityContext.startActivity(i);	
	}
	
	
	/**
	 * Opens the google play store and launches an intent with the appropriate url delegated as an argument
	 * @param url google play market url
	 * @return false if the URL isn't handled correctly
	 */
	private static boolean openGooglePlay(String url)
	{
		boolean isUrlhandled = true;
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	PackageManager packageManager = Game.activityContext.getPackageManager();
    	List<ResolveInfo> list = packageManager.queryIntentActivities(i,PackageManager.MATCH_DEFAULT_ONLY);
    	if(list.size() != 0)
    	{
    		try
    		{
    			Game.activityContext.startActivity(i);
    		}
    		catch(Exception e)
    		{
    			isUrlhandled = false;
    		}
    	}
    	else
    	{
    		try {
	    		String newUrl = url.replace("market://details?", "https://play.google.com/store/apps/details?").replace("market://search?", "https://play.google.com/store/search?");
	    		Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
		    	j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	Game.activityContext.startActivity(j);
    		} catch (Exception e) {
    			isUrlhandled = false;
    		}
    	}
		
		return isUrlhandled;
	}
	
	/**
	 * Launches an intent with the appropriate url delegated as an argument.
	 * Amazon web links fall back to http when no application handles the url.
	 * @param url amazon url
	 */
	private static void openAmazon(String url)
	{	
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	PackageManager packageManager = Game.activityContext.getPackageManager();
    	List<ResolveInfo> list = packageManager.queryIntentActivities(i,PackageManager.MATCH_DEFAULT_ONLY);
    	if(list.size()!=0)
    	{
    		Game.activityContext.startActivity(i);	
    	}
    	else if(url.contains("www.amazon.com"))
    	{
    		try{
	    		String newUrl = url.replaceAll("amzn://", "http://");
	    		Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
		    	j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	Game.activityContext.startActivity(j);
    		} catch(Exception e) {
    			
    		}
    	}
	}
	
	/**
	 * Opens SKT native uri, or the web store when the SKT application is missing
	 * @param url SKT product id
	 */
	private static void openSkt(String url)
	{
		Intent intent;
		PackageManager pm = Game.activityContext.getPackageManager();
		intent = pm.getLaunchIntentForPackage("com.skt.skaf.A000Z00040");
    
		 if (intent != null) 
		 {
	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
	        intent.setAction("COLLAB_ACTION");
	        //Before the product ID, you need to add a "/".
	        String producturi = "PRODUCT_VIEW/"+url+"/0";
	        intent.putExtra("com.skt.skaf.COL.URI",producturi.getBytes());
	        intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
		 } 
		 else 
		 {
		     intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/" + url));
		     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 }

		 Game.activityContext.startActivity(intent);
	}
	
	/**
	 * Open an external application using the interaction with the defined uri.
	 * Supported uri: 
	 * - play: launches the installed application with that package name
	 * - mailto: links
	 * - goto: links
	 * - market:// links, amzn:// links and amazon web links
	 * - skt: product links
	 * - link: links opened in the device's browser
	 * @param url uri to open
	 * @return True - when the request is handled. False when the request couldn't be handled.
	 */
	public static boolean openWithExternalBrowser(String url)
	{	
		boolean urlIsHandled = true;
		
		if(url.startsWith("play:"))
		{
			try
			{
				String packageName = url.replace("play:", "");
				packageName = packageName.split("[?]")[0];
		
				Intent start = Game.activityContext.getPackageManager().getLaunchIntentForPackage(packageName);
				
				start.addCategory(Intent.CATEGORY_LAUNCHER);
				Game.activityContext.startActivity(start);
			}
			catch( Exception e)
			{
				urlIsHandled = false;
			}
		}
		else if(url.startsWith("mailto:"))
		{
			try {
				Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
				Game.activityContext.startActivity(intent);
		    } catch (Exception e) {
				urlIsHandled = false;
		    }
		}
		else if(url.startsWith("goto:"))
		{
			url.replace("goto:", "");
			Game.splashScreenFunc();
		}
		else if(url.startsWith("market://"))
		{
			urlIsHandled = openGooglePlay(url);
		}
		else if(url.startsWith("amzn://"))
		{
			OutGameBrowser.openAmazon(url);
		}
		else if(url.contains("www.amazon.com"))
		{
			OutGameBrowser.openAmazon(url.replaceAll("http://", "amzn://").replaceAll("https://", "amzn://"));
		}
		else if(url.startsWith("skt:")) 
		{
			OutGameBrowser.openSkt(url.replaceAll("skt:", ""));
		}
		else if(url.startsWith("link:"))
		{
			url = url.replaceAll("link:", "");
			if(url.contains("www.amazon.com"))
				OutGameBrowser.openAmazon(url.replaceAll("http://", "amzn://").replaceAll("https://", "amzn://"));
			else
				OutGameBrowser.openBrowser(url);
		}
		else
		{
			urlIsHandled = false;
		}
		
		return urlIsHandled;
	}
	
	/**
	 * Returns true when this url needs to be opened with external browser
	 * @param url uri to check
	 * @return True if this url needs to be opened with external browser
	 */
	public static boolean shouldOpenWithExternalBrowser(String url)
	{
		if(url.startsWith("play:"))
			return true;
		else if(url.startsWith("mailto:"))
			return true;
		else if(url.startsWith("goto:"))
			return true;
		else if(url.startsWith("market://"))
			return true;
		else if(url.startsWith("amzn://"))
			return true;
		else if(url.contains("www.amazon.com"))
			return true;
		else if(url.startsWith("skt:")) 
			return true;
		else if(url.startsWith("link:")) 
			return true;

		return false;
	}

}
