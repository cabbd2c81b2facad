/*
 * A grammar problem routed to the visitor's grammarProblem; all arguments pass unchanged to the
 * base constructor that takes guesses.
 */
package com.zalralix.eclipse.ui.spellling;

import com.zalralix.util.MiText;

import java.util.List;

public class McGrammarProblem extends McAbstractSpellingProblem {

	public McGrammarProblem(final int offset, final int length, final MiText message, final List<String> guesses) {
		super(offset, length, message, guesses);
	}

	@Override
	public void accept(final MiVisitor visitor) {
		visitor.grammarProblem(this);
	}

}
