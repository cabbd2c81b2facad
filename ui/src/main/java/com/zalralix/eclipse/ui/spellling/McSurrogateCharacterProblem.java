/*
 * A problem of one character with no proposals, routed to the visitor's surrogateCharacterProblem
 * callback.
 */
package com.zalralix.eclipse.ui.spellling;

import com.zalralix.util.MiText;

public class McSurrogateCharacterProblem extends McAbstractSpellingProblem {

	public McSurrogateCharacterProblem(final int offset, final MiText message) {
		super(offset, message);
	}

	@Override
	public void accept(final MiVisitor visitor) {
		visitor.surrogateCharacterProblem(this);
	}

}
