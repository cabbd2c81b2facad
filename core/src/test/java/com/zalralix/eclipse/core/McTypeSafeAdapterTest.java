/*
 * Checks McTypeSafeAdapter on a started platform, with an adapter factory registered only for
 * Plain. The tests cover objects that adapt themselves, objects adapted through the factory,
 * objects that already are the asked type, and objects that cannot adapt. Results come back as an
 * MiOpt, or as an iterable that skips what fails.
 */
package com.zalralix.eclipse.core;

import static org.junit.jupiter.api.Assertions.*;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McTypeSafeAdapterTest {

	static class Plain {
	}

	static class Adaptable implements IAdaptable {
		@Override
		public <T> T getAdapter(Class<T> adapter) {
			// Gives "own" for StringBuilder and null for any other type.
			return adapter == StringBuilder.class ? adapter.cast(new StringBuilder("own")) : null;
		}
	}

	@BeforeAll
	static void startPlatform() throws Exception {
		McTestPlatform.start();
		// Registered after the platform starts. The factory serves Plain only and returns a
		// StringBuilder holding "factory" for any request.
		Platform.getAdapterManager().registerAdapters(new IAdapterFactory() {
			@Override
			public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
				return adapterType.cast(new StringBuilder("factory"));
			}

			@Override
			public Class<?>[] getAdapterList() {
				return new Class<?>[] { StringBuilder.class };
			}
		}, Plain.class);
	}

	@Test
	void adaptsThroughOwnAdapterThenFactoryThenCast() {
		assertEquals("own", McTypeSafeAdapter.getAdapter(StringBuilder.class, new Adaptable()).get().toString());
		assertEquals("factory", McTypeSafeAdapter.getAdapter(StringBuilder.class, new Plain()).get().toString());
		Plain plain = new Plain();
		// A Plain is already an Object, so the same instance comes back.
		assertSame(plain, McTypeSafeAdapter.getAdapter(Object.class, plain).get());
		// There is no own adapter and no factory entry for Integer, and a Plain is not an Integer,
		// so the result is none.
		assertTrue(McTypeSafeAdapter.getAdapter(Integer.class, new Plain()).isNone());
		assertTrue(McTypeSafeAdapter.getAdapter(Object.class, (Object)null).isNone());
	}

	@Test
	void adaptsOptionalObjects() {
		assertEquals("factory", McTypeSafeAdapter.getAdapter(StringBuilder.class, McOpt.opt(new Plain())).get().toString());
		assertTrue(McTypeSafeAdapter.getAdapter(StringBuilder.class, McOpt.none()).isNone());
	}

	@Test
	void dropsWhatCannotBeAdapted() {
		// Of the five inputs only the Adaptable and the Plain yield a StringBuilder. The String,
		// the null and the Integer 3 are dropped, and the input order is kept.
		Iterator<StringBuilder> adapted = McTypeSafeAdapter.getAdapterIterable(StringBuilder.class, Arrays.asList(new Adaptable(), "text", null, new Plain(), 3)).iterator();
		assertEquals("own", adapted.next().toString());
		assertEquals("factory", adapted.next().toString());
		assertFalse(adapted.hasNext());
	}
}
