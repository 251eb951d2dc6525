/*
 * Directory field for picking a contractor, shown and searched by its contractor identifier. The
 * content class is fixed to IndividualContractorExt, and quick-search text goes into
 * ContractorSearchCriteria. The button opens a ContractorList page in the "filterInList" view and
 * preselects the current value there.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;

public class ContractorDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Created on the first button press and then kept, so later presses reopen the page on the
	 * same list instance.
	 */
	ContractorList list;
	
	@SuppressWarnings("rawtypes")
	public Class getTableCellViewerClass() {
		return ContractorDirectoryCellViewer.class;
	}

	public ContractorDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so the content class stays IndividualContractorExt whatever the
		// framework passes.
		super.setContentClass(IndividualContractorExt.class);
	}

	@Override
	public String objectToString(Object obj) {
		if(obj == null){
			return super.objectToString(obj);
		}
		return ((IndividualContractorExt)obj).getIdentifierContractor();
	}

	/**
	 * sc must be a ContractorSearchCriteria, otherwise the cast throws ClassCastException.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String quickSearchString) {
		((ContractorSearchCriteria)sc).setQuickSearch(quickSearchString);
		return sc;
	}

	public static class ContractorDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public ContractorDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object my) {
			// A null cell value is shown as an empty string.
			super.setValue(my==null?"":((IndividualContractorExt)my).getIdentifierContractor());
		}

	}
	
	public void buttonActionPerfomed() {
		try {
				if (list == null) {
					list = new ContractorList();
				}
				getFactory().newPage(IndividualContractorExt.class, ContractorList.class, list, getViewerContext(), "filterInList");
				// The selection is set after the page is built, so the list highlights the field's
				// current contractor.
				Object o = getValue();
				((ObjectUIList)list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any exception from building the page or setting the selection is logged at SEVERE
			// and not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}

}
