/*
 * Takes one style through create, save, edit and remove on StyleList, with two rules saved
 * beforehand. Counts come from newly built lists, so they reflect what the service holds, and the
 * rules must come back in the order they were set.
 */
package ru.raltezo.cartography.mapnik.style;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.ext.StyleExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/**
 * The Mapnik styles screen: a style saved with two picked rules comes back for editing with them
 * in its rule list, and is removed.
 */
public class StyleListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves the rule through the Rule proxy first, so the style refers to stored rules, and
	 * returns the saved copy.
	 */
	private static Rule rule(String name) {
		Rule r = new Rule();
		r.setName(name);
		return (Rule) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Rule.class, ""), r, "");
	}

	@Test
	public void styleKeepsItsRules() {
		StyleList list = new StyleList();
		StyleExt s = list.createItems();
		s.setName("Main");
		s.setRules(new Rule[] { rule("Roads"), rule("Buildings") });
		// The saved copy replaces s, so the edit and removal use the stored style.
		s = (StyleExt) list.proxy._universalSave(InitializedVariable.context, s);
		assertEquals(1, new StyleList().getItems().size());

		List<Rule> rules = list.editItems(s).getRuleList();
		assertEquals(2, rules.size());
		// Index 1 is Buildings, the second rule given to setRules.
		assertEquals("Buildings", rules.get(1).getName());
		list.removeItems(s);
		assertEquals(0, new StyleList().getItems().size());
	}
}
