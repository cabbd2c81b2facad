package com.zalralix.util.errorhandling;

/**
 * An unchecked error that keeps its cause.
 */
public class McError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	protected McError(String message, Throwable cause) {
		super(message, cause);
	}

	public static McError create(String message, Throwable cause) {
		return new McError(message, cause);
	}
}
