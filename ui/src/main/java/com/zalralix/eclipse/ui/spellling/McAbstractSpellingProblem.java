/*
 * Base for problems found in a text: it holds a fixed offset, length, message and list of
 * completion proposals and serves them to both Eclipse's SpellingProblem and MiSpellingProblem.
 * Subclasses choose which visitor method accept calls. One constructor turns each guess into a
 * proposal that replaces the flagged range. The other marks a single character and offers no
 * proposals.
 */
package com.zalralix.eclipse.ui.spellling;

import com.zalralix.util.MiText;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

import java.util.List;

import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.ui.texteditor.spelling.SpellingProblem;

public abstract class McAbstractSpellingProblem extends SpellingProblem implements MiSpellingProblem {

	public McAbstractSpellingProblem(final int offset, final int length, final MiText message, final List<String> guesses) {
		super();
		this.offset = offset;
		this.length = length;
		this.message = message;
		// Sized to the number of guesses, since exactly one proposal is added per guess.
		proposals = McTypeSafe.createArrayList(guesses.size());
		for(final String guess : guesses) {
			// Each guess replaces exactly the flagged range; with offset 10 and length 4, "their"
			// replaces characters 10 to 13. The cursor position is relative to the offset and ends
			// after the guess.
			proposals.add(new CompletionProposal(guess, offset, length, guess.length()));
		}
	}

	public McAbstractSpellingProblem(final int offset, final MiText message) {
		super();
		this.offset = offset;
		length = 1;
		this.message = message;
		proposals = McTypeSafe.emptyList();
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public String getMessage() {
		return message.asString();
	}

	@Override
	public ICompletionProposal[] getProposals() {
		// The array is sized to the list so it is filled exactly; a problem built without guesses
		// yields an empty array.
		return proposals.toArray(new ICompletionProposal[proposals.size()]);
	}

	private final int offset;
	private final int length;
	private final MiText message;
	private final MiList<ICompletionProposal> proposals;

}
