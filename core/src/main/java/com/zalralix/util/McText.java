/*
 * Immutable text behind MiText. text(null) and undefined() both return the one shared empty
 * instance, but text("") gives a new, distinct object.
 */
package com.zalralix.util;

public final class McText implements MiText {

	private static final McText UNDEFINED = new McText("");

	private final String text;

	private McText(String text) {
		this.text = text;
	}

	/**
	 * The text of null is undefined.
	 */
	public static MiText text(String text) {
		if(text == null) {
			return undefined();
		}
		return new McText(text);
	}

	public static MiText undefined() {
		return UNDEFINED;
	}

	@Override
	public String asString() {
		return text;
	}
}
