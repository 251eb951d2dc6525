/*
 * Filters a list of system parameters in memory by the code and description criteria inherited
 * from DirectoriesSearchCriteria, comparing case-insensitively through ConformityConditions;
 * field4Update is only stored and returned here.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterExt;

public class DirectoriesSearchCriteria4List extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = -7336339438052894561L;

	public DirectoriesSearchCriteria4List(String field4Update) {
		super();
		this.field4Update = field4Update;
	}

	protected String field4Update;

	/**
	 * @return the field4Update
	 */
	public String getField4Update() {
		return this.field4Update;
	}

	/**
	 * @param field4Update
	 *            the field4Update to set
	 */
	public void setField4Update(String field4Update) {
		this.field4Update = field4Update;
	}

	public List<SystemParameterExt> getFilteredSystemParameter(List<SystemParameterExt> items) {
		String eCode = null;
		String eDesc = null;

		// Emptiness is tested before trimming, so a blank criterion such as "  " trims to "" and
		// yields a ConformityConditions without a filter that accepts every code.
		eCode = getCode() == null || getCode().isEmpty() ? null : getCode().trim().toLowerCase();
		eDesc = getDescription() == null || getDescription().isEmpty() ? null : getDescription().trim().toLowerCase();
		if (eCode == null && eDesc == null) {
			// With no criteria the same list instance is returned, not a copy.
			return items;
		}
		ConformityConditions ccs = new ConformityConditions(eCode);
		ConformityConditions cce = new ConformityConditions(eDesc);

		List<SystemParameterExt> items2 = new ArrayList<>();
		for (SystemParameterExt sp : items) {
			// && binds tighter than ||, so an item is kept when its code matches or its
			// description matches; code "*sys" with description "mail" keeps items whose code
			// starts with "sys" or whose description contains "mail".
			if (eCode != null && ccs.conformityEquals(sp.getCode().trim().toLowerCase()) || (eDesc != null && cce.conformityEquals(sp.getDescription().trim().toLowerCase()))) {
				items2.add(sp);
			}
		}
		return items2;
	}
}
