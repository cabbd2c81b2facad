package com.zalralix.util;

/**
 * A text that may be undefined; an undefined text reads as the empty string.
 */
public interface MiText {

	String asString();
}
