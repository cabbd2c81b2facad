/*
 * Checks the spelling-problem types: a spelling problem turns each suggestion into a proposal that
 * replaces its flagged range, grammar and surrogate-character problems offer no proposals, and
 * accept sends each problem to its own visitor method.
 */
package com.zalralix.eclipse.ui.spellling;

import static org.junit.jupiter.api.Assertions.*;

import com.zalralix.util.McText;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.swt.graphics.Point;
import org.junit.jupiter.api.Test;

class McSpellingProblemTest {

	@Test
	void proposalsReplaceFlaggedRange() {
		// Offset 4 and length 5 cover "thier" in "See thier car".
		McSpellingProblem problem = new McSpellingProblem(4, 5, McText.text("Unknown word"), List.of("their", "there"));
		assertEquals(4, problem.getOffset());
		assertEquals(5, problem.getLength());
		assertEquals("Unknown word", problem.getMessage());
		ICompletionProposal[] proposals = problem.getProposals();
		assertEquals(2, proposals.length);
		Document document = new Document("See thier car");
		// The second proposal follows the suggestion order, so it replaces characters 4 to 9 with
		// "there".
		proposals[1].apply(document);
		assertEquals("See there car", document.get());
		// The caret lands after the replacement, at offset 4 plus the length 5 of "there", which
		// gives 9, with nothing selected.
		assertEquals(new Point(9, 0), proposals[1].getSelection(document));
		assertEquals(0, new McGrammarProblem(0, 3, McText.text("Grammar"), List.of()).getProposals().length);
	}

	@Test
	void surrogateCharacterProblemCoversOneCharacter() {
		// Only an offset is passed, and the length is fixed at one character.
		McSurrogateCharacterProblem problem = new McSurrogateCharacterProblem(7, McText.text("Surrogate"));
		assertEquals(7, problem.getOffset());
		assertEquals(1, problem.getLength());
		assertEquals("Surrogate", problem.getMessage());
		assertEquals(0, problem.getProposals().length);
	}

	@Test
	void acceptCallsVisitorMethodOfItsType() {
		List<Object> visited = new ArrayList<Object>();
		MiSpellingProblem.MiVisitor visitor = new MiSpellingProblem.MiVisitor() {
			@Override
			public void spellingProblem(McSpellingProblem problem) {
				visited.add("spelling");
			}

			@Override
			public void grammarProblem(McGrammarProblem problem) {
				visited.add("grammar");
			}

			@Override
			public void surrogateCharacterProblem(McSurrogateCharacterProblem problem) {
				visited.add("surrogate");
			}
		};
		// The calls come in a different order from the interface methods, so the recorded list
		// shows each type picked its own method.
		new McGrammarProblem(0, 1, McText.text("g"), List.of()).accept(visitor);
		new McSurrogateCharacterProblem(0, McText.text("s")).accept(visitor);
		new McSpellingProblem(0, 1, McText.text("s"), List.of()).accept(visitor);
		assertEquals(List.of("grammar", "surrogate", "spelling"), visited);
	}
}
