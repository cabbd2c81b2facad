package com.zalralix.api;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

/**
 * Holds the client context that the library's caller hands in; none until it does.
 */
public final class McClientContextManager {

	private static volatile MiOpt<MiClientContext> clientContext = McOpt.none();

	private McClientContextManager() {
	}

	public static MiOpt<MiClientContext> getClientContext() {
		return clientContext;
	}

	/**
	 * null clears the client context.
	 */
	public static void setClientContext(MiClientContext context) {
		clientContext = McOpt.opt(context);
	}
}
