/*
 * Collects tuning-variable descriptors in one static list that every instance shares, filled
 * through the static addListVar and returned as an array by getListVar. Only variables registered
 * before a getListVar call appear in its result.
 */
package ru.raltezo.vms.plugin;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.plugin.CommonPlugin;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class CommonEvent extends CommonPlugin {

	/**
	 * This list is static and never cleared. Every addListVar call grows the same list for the
	 * life of the class, and calls with equal arguments add duplicate entries.
	 */
	private static List<IntegrationTuningVar> listVar = new ArrayList<IntegrationTuningVar>();

	/**
	 * Builds a new descriptor from the four arguments and appends it, so entries keep their
	 * registration order.
	 */
	public static void addListVar(Integer npp, String title, Integer typeVar, String varname) {

		IntegrationTuningVar var = new IntegrationTuningVar();

		var.setNpp(npp);
       	var.setTitle(title);
       	var.setTypeVar(typeVar);
       	var.setVarname(varname);
		listVar.add(var);
	}
	
	@Override
	public IntegrationTuningVar[] getListVar() {
		// Copies the list into a new array of exactly its size. Callers get the entries in
		// insertion order, and writing into that array does not change the list.
		return listVar.toArray(new IntegrationTuningVar[listVar.size()]);		
	}

	@Override
	
	public String getVersion() 
		{
			return null;
		}	
	
}
