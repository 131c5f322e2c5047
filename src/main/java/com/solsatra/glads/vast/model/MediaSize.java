package com.solsatra.glads.vast.model;

/**
 * The size of one media file of an ad.
 */
public class MediaSize {

	private final Integer width;
	private final Integer height;

	public MediaSize(Integer width, Integer height) {
		this.width = width;
		this.height = height;
	}

	public Integer getWidth() {
		return width;
	}

	public Integer getHeight() {
		return height;
	}
}
