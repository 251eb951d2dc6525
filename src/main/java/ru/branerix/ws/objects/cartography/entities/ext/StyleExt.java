/*
 * Style subclass without an @Entity annotation of its own that holds rules as a List alongside the
 * inherited Rule array. The two are separate fields and are not kept in step.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.raltezo.cartography.mapnik.rule.RuleExtended;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.Style;

public class StyleExt extends Style
{
	private static final long serialVersionUID = 9076247615181197929L;

	private List<Rule> ruleList;

	public List<Rule> getRuleList()
	{
		return ruleList;
	}

	public void setRuleList(List<Rule> ruleList)
	{
		this.ruleList = ruleList;
	}

	// the list's adder opens the rules picker even when the list shows rules (its content class is then Rule)
	public RuleExtended createRuleList()
	{
		// Returns a fresh RuleExtended on every call and stores nothing, so ruleList is left
		// unchanged.
		return new RuleExtended();
	}
}
