/*
 * Runs a server-side action on the rows selected in the event log table, once for each message
 * type among them. actionPerformed sorts the selected EventLogReceiving rows by message type,
 * ignoring case, and walks them in order, collecting ids until the type changes. runAction then
 * gets each finished group. It looks up the Action4MessageType for that type through the web
 * service proxy. It loads the class named by the first hit's code through getMethodObject and
 * calls performAction on it with the group's ids. The search criteria object dirSC is a field
 * reused by every call, so each lookup overwrites the type set by the previous one.
 */
package ru.raltezo.vms.ui.event.eventlogreceiving;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.action.CommonActionImpl;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Action4MessageTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Action4MessageTypeSearchCriteria;
import ru.branerix.ws.objects.events.entities.Action4MessageType;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;

public class Action4MessageTypeButton extends BeanViewerAction<ViewerContext>{
	Action4MessageTypeWSProxy actionWSProxy = 
			(Action4MessageTypeWSProxy)CurrentProxyFactory
			.getProxy(Action4MessageType.class);
	Action4MessageTypeSearchCriteria dirSC = new Action4MessageTypeSearchCriteria();

	@Override
	public void actionPerformed(Object message) {
		BigContentViewer table = (BigContentViewer)getContext()
				.getPresentator().getViewer();
		List<Object>listObject = table.getSelectedItems();
		if(listObject!=null && listObject.size()>0){
			// Sorting makes equal types adjacent, so one pass can split the rows into groups; the
			// comparator casts every selected item to EventLogReceiving.
			Collections.sort(listObject, new Comparator<Object>() {
				@Override
				public int compare(Object arg0, Object arg1) {
					return ((EventLogReceiving)arg0).getMessageType().compareToIgnoreCase(
							((EventLogReceiving)arg1).getMessageType());
				}
			});
			List<Long>listId = new ArrayList<Long>();
			listId.clear();
			String messType = ((EventLogReceiving)listObject.get(0)).getMessageType();
			// Grouping compares with case-sensitive equals, unlike the sort. For example, sorted
			// types A, A, B with ids 1, 2, 3 give runAction([1, 2], "A") at i = 2, then id 3 is
			// collected and runAction([3], "B") runs after the loop.
			for(int i = 0;i<listObject.size();i++){
				if(!messType.equals(((EventLogReceiving)listObject.get(i)).getMessageType())){
					// A group whose type is blank is skipped, here and for the last group below.
					if(!messType.trim().equals("")){
						runAction(listId, messType);
					}
					// Clearing after runAction is fine because runAction copies the ids into an
					// array before it returns.
					listId.clear();
					messType = ((EventLogReceiving)listObject.get(i)).getMessageType();
				}
				listId.add(((EventLogReceiving)listObject.get(i)).getId());
			}
			// The last group never meets a type change inside the loop, so it has to be run here.
			if(!messType.trim().equals("")){
				runAction(listId, messType);
			}
		}else{
			return;
		}

	}
	private void runAction(List<Long>listId,String messType){
		// The type is passed without asterisks, so the search criteria do not take it as a
		// substring match; only the first hit in the result list is used.
		dirSC.setMessageType(messType);
		SearchResultList sr = actionWSProxy.getList(InitializedVariable.context, dirSC);
		Object currentAction;
		if(!sr.isEmpty()){
			// If the code names no loadable class, getMethodObject returns null and this group is
			// silently skipped.
			currentAction = getMethodObject(((Action4MessageType)sr.getObjList()[0]).getCode());
			if(currentAction!=null){
				// The loaded class must be a CommonActionImpl, or this cast throws
				// ClassCastException.
				CommonActionImpl ce = (CommonActionImpl)currentAction;
				boolean flag = ce.performAction(InitializedVariable.context,
						listId.toArray(new Long[listId.size()]));
			}
		}
	}
	@Override
	public String getHint() {
		return "Выполнить действие";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAction4MessageType;
	}
	
	/**
	 * Loads the class by name and creates it through its no-argument constructor. It returns null,
	 * after printing the stack trace, when the name is null, the class is not found or creating
	 * the instance fails.
	 */
	public Object getMethodObject(String mainClass) {
		Class<?> cl;
		if(mainClass==null){
			return null;
		}
		try {
			cl = Class.forName(mainClass);
			try {
				return cl.newInstance();			
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
