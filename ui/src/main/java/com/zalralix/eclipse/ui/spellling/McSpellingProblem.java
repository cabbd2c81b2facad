/*
 * A final problem type routed to the visitor's spellingProblem; offset, length, message and
 * guesses pass unchanged to the base.
 */
package com.zalralix.eclipse.ui.spellling;

import com.zalralix.util.MiText;

import java.util.List;

public final class McSpellingProblem extends McAbstractSpellingProblem {

	public McSpellingProblem(final int offset, final int length, final MiText message, final List<String> guesses) {
		super(offset, length, message, guesses);
	}

	@Override
	public void accept(final MiVisitor visitor) {
		visitor.spellingProblem(this);
	}

}
