/*
 * The contract for forms whose subsystem filter ExtractorFilterSys4ParPanel looks up.
 */
package ru.raltezo.vms.ui.systemparameter;

public interface FormWithSubsystemFilter {
	
	public FilterSys4ParPanel getFilterSys4ParPanel();

}
