/*
 * Factories for MiList, backed by a private ArrayList subclass that only adds the MiList type.
 * Each call returns a new, modifiable list.
 */
package com.zalralix.util.typesafe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class McTypeSafe {

	private McTypeSafe() {
	}

	public static <T> MiList<T> createArrayList(int capacity) {
		return new McArrayList<T>(capacity);
	}

	/**
	 * A new modifiable list holding the given elements in their order.
	 */
	@SafeVarargs
	public static <T> MiList<T> arrayList(T... elements) {
		// Arrays.asList wraps the array and the ArrayList constructor copies it. The result shares
		// nothing with the caller's array and can grow.
		return new McArrayList<T>(Arrays.asList(elements));
	}

	public static <T> MiList<T> emptyList() {
		return createArrayList(0);
	}

	private static final class McArrayList<T> extends ArrayList<T> implements MiList<T> {

		private static final long serialVersionUID = 1L;

		McArrayList(int capacity) {
			super(capacity);
		}

		McArrayList(Collection<T> elements) {
			super(elements);
		}
	}
}
