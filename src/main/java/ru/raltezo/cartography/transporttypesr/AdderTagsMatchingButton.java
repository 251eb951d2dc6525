/*
 * Adds a TagsMatchingR row from inside a TransportTypesR form, making sure the parent is valid and
 * stored first so the new row can point at it. It commits any open cell edit and copies the panel
 * into the bound object. If required fields are empty it shows an error dialog and stops.
 * Otherwise it saves an unstored parent and reloads the panel with the result. It then runs the
 * inherited add action and writes the parent's id into the new item.
 */
package ru.raltezo.cartography.transporttypesr;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.TransportTypesRWSProxy;
import ru.branerix.ws.objects.cartography.entities.TagsMatchingR;
import ru.branerix.ws.objects.cartography.entities.TransportTypesR;

public class AdderTagsMatchingButton extends AdderButtonInAsyncList { 
		
		TransportTypesRWSProxy proxy = (TransportTypesRWSProxy) CurrentProxyFactory.getProxy(TransportTypesR.class);
	
		@Override
	 	 public void actionPerformed(Object event){
			// Commits an in-progress table cell edit so its value is part of the object that is
			// validated and saved.
			getContext().getParentContext().getPanel().stopCellEditor();

	      	getContext().getParentContext().getPanel().updateMainObject();

	    	if (!getContext().getParentContext().getPanel().isValidate()){	
				getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя создавать с незаполненными обязательными полями"), 
						new BeanViewerAction[]{new MessageOKButton()});
				
				return;
			}
	    	
	    	TransportTypesR ttr = (TransportTypesR) getContext().getParentContext().getObject();

	    	// the parent must be stored so the new item can reference its id
	    	if(!ttr.isStored()){
	    		getContext().getParentContext().getPanel().updateMainObject();
	    		// The returned object replaces ttr, so the id read later comes from the saved copy
	    		// rather than the unsaved one.
	    		ttr = (TransportTypesR) ManagerBD.universalSave(proxy, ttr);
	    		getContext().getParentContext().getPanel().setObject(ttr);
	    		getContext().getParentContext().getPanel().updateUI();
	    	}
	    	UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage()) ;
	    	super.actionPerformed(event);
	    	
	    	// Looked up again after the inherited add has run, so the current panel for this page
	    	// key is taken as the one holding the new TagsMatchingR.
	    	panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage()) ;
	    	TagsMatchingR tm = (TagsMatchingR)panel.getObject();
	    	// Without a parent id the new item is left without a transport type link, but it is
	    	// still redisplayed.
	    	if(ttr != null && ttr.getId() != null)
	    		tm.setTransportTypes_id(ttr.getId());
	    	panel.setObject(tm);
	    	panel.updateUI();
	    }
	  }
