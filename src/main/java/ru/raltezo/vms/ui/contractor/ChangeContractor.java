/*
 * Reloads the people offered for a contract's contractor or customer after that party changes. The
 * action builds the companion field name from its own property and, unless it is initializing,
 * first pushes the edited value into the contract. It then asks the person web service for people
 * linked to the chosen party's id. The companion ItemPersonDirectoryViewer gets that list, or is
 * cleared, and the panel redraws it.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PersonWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PersonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contract;
import ru.branerix.ws.objects.vms.entities.Person;

public class ChangeContractor extends ActionCalculatedObject {
	
	@Override
	public void actionPerformed(Object message) {
		String fldName = null;
	    FieldPresentation fp = getContext().getPresentator();
	    // For example, property "contractor" gives "contractorPerson" and "customer" gives
	    // "customerPerson"; any other property matches neither check below, so id stays null and
	    // the clear branch runs.
	    fldName = fp.getProperty() + "Person";
	    Contract contract = (Contract) getContext().getParentContext().getObject();
	    // updateField writes the edited value into the contract object, so the contract is read
	    // again afterwards; during initialization the stored contract is used as it is.
	    if (!initializing) {
	    	getContext().getParentContext().getPanel().updateField(fp);
	    	contract = (Contract) getContext().getParentContext().getObject();
	    }
	    PersonWSProxy proxy = (PersonWSProxy) CurrentProxyFactory.getProxy(Person.class);
	    PersonSearchCriteria sc = new PersonSearchCriteria(); 

	    Long id = null;
	    if ("contractorPerson".equals(fldName))
	    	if (contract.getContractor() != null)
	    		id = contract.getContractor().getId();
	    if ("customerPerson".equals(fldName))
	    	if (contract.getCustomer() != null)
	    		id = contract.getCustomer().getId();
	    if (id != null) {
	    	// The search filters on the single party id; the same contractor-id filter is used for
	    	// customers as well.
	    	sc.setContractorIdList(new Long[]{id});
		    SearchResultList sr = proxy.getList( InitializedVariable.context, sc);
		    // An empty result clears the companion list, so people of the previous party are no
		    // longer offered.
		    if (!sr.isEmpty()) {
		    	List<Person> list = new ArrayList<Person>();
		    	for (int i = 0; i < sr.getObjList().length; i++)
		    		list.add ((Person)sr.getObjList()[i]);
		    	((ItemPersonDirectoryViewer)getContext().getParentContext().getPanel().getPresentatorForName(fldName).getViewer()).setDirectoryItems(list.toArray(new Person[list.size()]));
		    } else ((ItemPersonDirectoryViewer)getContext().getParentContext().getPanel().getPresentatorForName(fldName).getViewer()).setDirectoryItems(null);
	    } else ((ItemPersonDirectoryViewer)getContext().getParentContext().getPanel().getPresentatorForName(fldName).getViewer()).setDirectoryItems(null);
	    // fldName is built by concatenation, so it is never null at this point.
	    if (fldName != null) getContext().getParentContext().getPanel().updateUIForPresentatorName(fldName);
	}
}
