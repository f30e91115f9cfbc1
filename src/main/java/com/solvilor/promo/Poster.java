/*
 * Mutable pair of strings for one ad; starting them as empty strings lets callers test isEmpty
 * before the ad loads, with no null check.
 */
package com.solvilor.promo;

/**
 * One ad of the Promo screen: its image URL (content) and its link (click), both empty until the
 * ad arrives.
 */
public class Poster {

	private String content = "";
	private String click = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}
}
