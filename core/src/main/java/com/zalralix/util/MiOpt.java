package com.zalralix.util;

/**
 * An optional value: either defined and holding a non-null value, or none.
 */
public interface MiOpt<T> {

	boolean isDefined();

	boolean isNone();

	/**
	 * Throws NoSuchElementException when none.
	 */
	T get();
}
