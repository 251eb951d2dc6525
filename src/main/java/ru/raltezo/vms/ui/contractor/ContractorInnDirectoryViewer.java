/*
 * Variant of the contractor directory field that shows and lists contractors by their getInn value
 * instead of the identifier; search and the list page are inherited unchanged.
 */
package ru.raltezo.vms.ui.contractor;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;

public class ContractorInnDirectoryViewer<T> extends ContractorDirectoryViewer<T> {

	public ContractorInnDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public Class getTableCellViewerClass() {
		return ContractorDirectoryCellViewer.class;
	}

	/**
	 * This nested class hides the parent's class of the same name, so getTableCellViewerClass here
	 * returns the INN-showing one.
	 */
	public static class ContractorDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public ContractorDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object my) {
			super.setValue(my==null?"":((IndividualContractorExt)my).getInn());
		}

	}

	public String objectToString(Object obj) {
		if(obj == null){
			// A null value gives an empty string rather than the base class text.
			return "";
		}
		return ((IndividualContractorExt)obj).getInn();
	}

}
