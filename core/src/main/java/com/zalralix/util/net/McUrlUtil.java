package com.zalralix.util.net;

import com.zalralix.util.errorhandling.McError;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public final class McUrlUtil {

	private McUrlUtil() {
	}

	/**
	 * Unlike URL.toURI(), also takes URLs with unencoded characters such as the spaces in Eclipse
	 * file locations: their parts are encoded anew.
	 */
	public static URI toUri(URL url) {
		try {
			return url.toURI();
		} catch (URISyntaxException e) {
			try {
				return new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
			} catch (URISyntaxException e2) {
				throw McError.create(String.format("Could not convert URL '%s' to URI", url), e2);
			}
		}
	}
}
