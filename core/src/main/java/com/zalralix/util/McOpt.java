/*
 * Immutable optional value behind MiOpt, where a null field means none. opt maps null to the one
 * shared NONE, so every empty result from here is the same object.
 */
package com.zalralix.util;

import java.util.NoSuchElementException;

public final class McOpt<T> implements MiOpt<T> {

	/**
	 * A single empty instance that none() casts to any T; the cast cannot fail at use because it
	 * holds no value.
	 */
	private static final McOpt<Object> NONE = new McOpt<Object>(null);

	private final T value;

	private McOpt(T value) {
		this.value = value;
	}

	/**
	 * The opt of null is none.
	 */
	public static <T> MiOpt<T> opt(T value) {
		if(value == null) {
			return none();
		}
		return new McOpt<T>(value);
	}

	@SuppressWarnings("unchecked")
	public static <T> MiOpt<T> none() {
		return (MiOpt<T>)NONE;
	}

	@Override
	public boolean isDefined() {
		return value != null;
	}

	@Override
	public boolean isNone() {
		return value == null;
	}

	@Override
	public T get() {
		if(value == null) {
			throw new NoSuchElementException("get() on none");
		}
		return value;
	}
}
