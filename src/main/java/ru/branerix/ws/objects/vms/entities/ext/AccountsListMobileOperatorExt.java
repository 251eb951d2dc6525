/*
 * Gives each account-list entity its own ImportAccountFromFileButton, exposed to the bean viewer
 * as a BeanViewerAction; it has no setter, so the button is fixed when the object is built.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.raltezo.vms.ui.mobileoperator.ImportAccountFromFileButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.AccountsListMobileOperator;

public class AccountsListMobileOperatorExt extends AccountsListMobileOperator {
	
	  BeanViewerAction<ViewerContext> btreaddata=new ImportAccountFromFileButton();

	  public BeanViewerAction<ViewerContext> getBtreaddata() {
		return btreaddata;
	}

	private static final long serialVersionUID = -6811656845996131383L;

}
