/*
 * Sorts a copy of the offered sizes with an AreaComparator given this picker, and returns the
 * first of them; the caller's list keeps its own order.
 */
package com.solsatra.glads.vast.util;

import com.solsatra.glads.vast.model.MediaSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the media whose area is nearest the view's.
 */
public class DefaultMediaPicker {

	int targetArea;

	public DefaultMediaPicker(int width, int height) {
		targetArea = width * height;
	}

	@SuppressWarnings("unchecked")
	public MediaSize pickMedia(List<MediaSize> sizes) {
		List<MediaSize> sorted = new ArrayList<MediaSize>(sizes);
		Collections.sort(sorted, new AreaComparator(this));
		// An empty list throws here.
		return sorted.get(0);
	}
}
