/*
 * Tests HttpTools, VASTLog and DefaultMediaPicker under Robolectric, reading log output through
 * ShadowLog. logged() returns the messages for one tag in order. The request test uses a local
 * server that counts hits to /ping, and the media tests trace area distances against a 40x25 view.
 */
package com.solsatra.glads.vast.util;

import static org.junit.Assert.*;

import android.util.Log;

import com.solsatra.glads.vast.model.MediaSize;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VastUtilTest {

	static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void httpGetSendsOneRequestOnItsOwnThread() throws Exception {
		AtomicInteger requests = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ping", exchange -> {
			requests.incrementAndGet();
			// Status 204 with length -1 sends no body.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
		try {
			HttpTools.httpGetURL(null);
			HttpTools.httpGetURL("");
			HttpTools.httpGetURL("nothing://127.0.0.1/");
			HttpTools.httpGetURL(url);
			// Waits up to 5 s for three messages, since the request runs on its own thread, then
			// 100 ms more so that any extra message would show up.
			for (int i = 0; i < 100 && logged(HttpTools.logTag).size() < 3; i++) {
				Thread.sleep(50);
			}
			Thread.sleep(100);
		} finally {
			server.stop(0);
		}
		assertEquals(1, requests.get());
		assertTrue(logged(HttpTools.logTag).containsAll(List.of("connection to URL:nothing://127.0.0.1/",
				"connection to URL:" + url, "response code:204, for URL:" + url)));
		assertEquals(3, logged(HttpTools.logTag).size());
	}

	@Test
	public void onlyVerboseIsWrittenAndOnlyAtVerboseLevel() {
		// Only v writes anything; e, w, i and d write nothing, and once the level drops to debug
		// even v writes nothing.
		VASTLog.v("VAST", "one");
		VASTLog.e("VAST", "e");
		VASTLog.e("VAST", "e", new Exception());
		VASTLog.w("VAST", "w");
		VASTLog.i("VAST", "i");
		VASTLog.d("VAST", "d");
		VASTLog.setLoggingLevel(VASTLog.LOG_LEVEL.debug);
		VASTLog.v("VAST", "two");
		// Restores verbose, the level the first call logged under.
		VASTLog.setLoggingLevel(VASTLog.LOG_LEVEL.verbose);
		assertEquals(List.of("one"), logged("VAST"));
		assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("VAST").get(0).type);
	}

	@Test
	public void picksTheSizeNearestTheViewsArea() {
		// The 40x25 view has area 1000: below is 800 (off by 200), nearest is 900 (off by 100) and
		// above is 2304 (off by 1304), so nearest wins.
		MediaSize below = new MediaSize(40, 20);
		MediaSize nearest = new MediaSize(30, 30);
		MediaSize above = new MediaSize(64, 36);
		assertSame(nearest, new DefaultMediaPicker(40, 25).pickMedia(List.of(below, above, nearest)));
	}

	@Test
	public void comparatorRules() {
		DefaultMediaPicker picker = new DefaultMediaPicker(40, 25);
		AreaComparator comparator = new AreaComparator(picker);
		// Against area 1000, 900 and 1100 are both 100 off and compare equal, so pickMedia keeps
		// whichever is listed first. 1050 and 950 are only 50 off and sort before either of them.
		MediaSize below100 = new MediaSize(30, 30);
		MediaSize above100 = new MediaSize(44, 25);
		MediaSize above50 = new MediaSize(42, 25);
		MediaSize below50 = new MediaSize(38, 25);
		assertEquals(0, comparator.compare(below100, above100));
		assertSame(below100, picker.pickMedia(List.of(below100, above100)));
		assertSame(above100, picker.pickMedia(List.of(above100, below100)));
		assertEquals(1, comparator.compare(below100, above50));
		assertEquals(-1, comparator.compare(above50, below100));
		assertEquals(-1, comparator.compare(below50, above100));
		assertEquals(1, comparator.compare(above100, below50));
	}
}
