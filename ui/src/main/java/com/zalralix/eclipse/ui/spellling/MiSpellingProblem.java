/*
 * A common view of a problem: position, message and proposals, plus a visitor with one method per
 * concrete problem class, so callers can branch on the type without casts.
 */
package com.zalralix.eclipse.ui.spellling;

import org.eclipse.jface.text.contentassist.ICompletionProposal;

public interface MiSpellingProblem {

	void accept(MiVisitor visitor);

	int getOffset();

	int getLength();

	String getMessage();

	ICompletionProposal[] getProposals();

	public interface MiVisitor {

		void spellingProblem(McSpellingProblem problem);

		void grammarProblem(McGrammarProblem problem);

		void surrogateCharacterProblem(McSurrogateCharacterProblem problem);

	}

}
