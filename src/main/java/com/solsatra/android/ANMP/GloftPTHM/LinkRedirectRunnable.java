/*
 * Resolves a link through the owner's activity and falls back to the raw link on null. It then
 * removes every "link:" occurrence, so "link:abc" becomes "abc", and opens the result.
 */
package com.solsatra.android.ANMP.GloftPTHM;

final class LinkRedirectRunnable implements Runnable {
	final String link;
	final LinkOpener owner;

	LinkRedirectRunnable(LinkOpener owner, String link) {
		this.owner = owner;
		this.link = link;
	}

	@Override
	public final void run() {
		String redirectedLink =
			owner.activity.resolveLink(link);
		if (redirectedLink == null) {
			redirectedLink = link;
		}
		owner.openLink(redirectedLink.replace("link:", ""));
	}
}
