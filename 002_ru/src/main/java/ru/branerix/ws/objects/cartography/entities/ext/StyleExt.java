package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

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
}
