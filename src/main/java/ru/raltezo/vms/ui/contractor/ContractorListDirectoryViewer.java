/*
 * Directory field used as a filter value, holding an array of contractor ids rather than one
 * object. setValue accepts a Contractor or a Long[] and records the ids in lID. valueToString
 * turns the ids into display text, fetching the contractor from the web service when there is
 * exactly one id. getValue hands back the id array. The button opens a fresh ContractorList in the
 * "filterInList" view.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.ContractorWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;

public class ContractorListDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	@SuppressWarnings("rawtypes")
	public Class getTableCellViewerClass() {
		return ContractorDirectoryCellViewer.class;
	}

	public ContractorListDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored; the content class is always Contractor.
		super.setContentClass(Contractor.class);
	}

	/**
	 * Shared by getValue, setValue and valueToString; null means no contractor is chosen.
	 */
	private Long[] lID;
	
	public Object getValue() {
		Object o = super.getValue();
		// A Contractor picked from the list becomes a one-id array; otherwise the earlier lID is
		// kept, so callers get ids and never the object.
		if (o instanceof Contractor) lID = new Long[]{((Contractor)o).getId()};
		return lID;
	}

	public void setValue(Object obj) {
		if (obj instanceof Contractor) {
			lID = new Long[]{((Contractor)obj).getId()};
		} else lID = (Long[]) obj;
		// lID is set first because valueToString reads lID, not its argument.
		super.setValue(valueToString(obj));
	}
	
	public String valueToString(Object obj) {
		if(lID == null){
			return "";
		}
		// For example, lID {5} fetches contractor 5 and shows its identifier, {5, 7, 9} shows the
		// message with "3 шт.", and an empty array shows it with 0.
		if (lID.length == 1) {
			Contractor cont = null;
			ContractorWSProxy proxy = (ContractorWSProxy) CurrentProxyFactory.getProxy(Contractor.class);
	        // This is one service call each time a single id is shown; a null result shows empty
	        // text.
	        cont = (Contractor) proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
	        if (cont != null) return objectToString(cont);
	        else return "";
		} else return "Фильтрация по нескольким объектам ("+lID.length+" шт.)";
	}

	@Override
	public String objectToString(Object obj) {
		if(obj == null){
			return "";
		}
		return ((IndividualContractorExt)obj).getIdentifierContractor();
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String quickSearchString) {
		((ContractorSearchCriteria)sc).setQuickSearch(quickSearchString);
		return sc;
	}

	public static class ContractorDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public ContractorDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object my) {
			super.setValue(my==null?"":((IndividualContractorExt)my).getIdentifierContractor());
		}

	}

	public void buttonActionPerfomed() {
		try {
			// A new list is made on each press, and no current value is preselected.
			ContractorList list = new ContractorList();
			getFactory().newPage(IndividualContractorExt.class, ContractorList.class, list, getViewerContext(), "filterInList");
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}
	
}
