package com.zalralix.api;

/**
 * The context of a client that the library's caller serves, with the client's own settings.
 */
public interface MiClientContext {

	MiRegionalSettings getRegionalSettings();
}
