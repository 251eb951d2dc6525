package ru.raltezo.cartography.analytics;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The analytics tree's add button is made before the framework gives it a context (it used to read
 * the context while being made, so the tree had no add button).
 */
public class AnalyticTreeEditorTest {

	@Test
	public void adderIsMadeWithoutAContext() {
		// A null context right after construction shows the Adder was built without reading or
		// needing one.
		assertNull(new AnalyticTreeEditor.Adder().getContext());
	}
}
