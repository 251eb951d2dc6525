/*
 * Opens the waybill-creation dialog with prefilled values. It takes a date from the parent list's
 * search criteria, or tomorrow if there is none, and resolves the current subdivision from runtime
 * parameters of the page's workplace. It asks the waybill service for the highest existing number
 * so the form can propose the next one. ChangeDateOrSubdivisionFromCreateWaybill repeats the same
 * number rule when the user edits the date or the subdivision. A static helper gathers the ids of
 * all subdivisions.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.warrant.WarrantList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class CreateWayBillButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		Date createDate = null;
		// For a waybill list or a warrant list, the upper bound of the date filter is preferred,
		// and the lower bound is used when it is empty.
		if (getContext().getParentContext().getObject()!= null)  {
			if (getContext().getParentContext().getObject() instanceof WayBillList) {
				WayBillSearchCriteria sc = ((WayBillList)getContext().getParentContext().getObject()).getSearchCriteria();
				createDate = sc.getWaybillDateTill();
				if (createDate == null) {
					createDate = sc.getWaybillDateFrom();
				}
			}
			else if (getContext().getParentContext().getObject() instanceof WarrantList) {
				WarrantSearchCriteria sc = ((WarrantList)getContext().getParentContext().getObject()).getSearchCriteria();
				createDate = sc.getWarrantDateTill();
				if (createDate == null) {
					createDate = sc.getWarrantDateFrom();
				}
			}
		}
		// Example: with no filter date, a click on the 10th gives the 11th at the current time of
		// day.
		if (createDate==null) {
			createDate = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTime(createDate);
			cal.add(Calendar.DATE, 1);
			createDate = cal.getTime();
		}
			
		WayBillWSProxy proxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class);

		// Runtime parameters are cached in a static field on WayBillList. They are loaded on the
		// first use, for the workplace of the current page, and reused afterwards.
		if (WayBillList.sp==null) {
			WayBillList.sp = InitializedVariable.runtimeParameters((InitializedVariable.getWorkplaceId(getContext().getKeyPage())));
		}
		Long[] idList = null;
		// When a current subdivision code is configured, only the first subdivision returned for
		// that code is used, and no match leaves idList null.
		if (WayBillList.sp.get("CodeCurrentSubdivision")!=null) {
			
				SubdivisionWSProxy subProxy = (SubdivisionWSProxy) CurrentProxyFactory.getProxy(Subdivision.class);
				DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
				dsc.setCode(WayBillList.sp.get("CodeCurrentSubdivision"));
				SearchResultList srl = subProxy.getList(InitializedVariable.context, dsc);
				if (srl!= null && srl.getObjList()!= null && srl.getObjList().length > 0) {
					idList = new Long[]{((Subdivision)srl.getObjList()[0]).getId()};
				}	
			}
		
		Integer num = null;
	 	// Without a subdivision, the maximum is taken over all waybills for the date. Otherwise it
	 	// is limited to that subdivision up to the date.
	 	if (idList==null) {
			num = proxy.getMaxNumber(InitializedVariable.context, createDate);
	 	}
	 	else {
	 		WayBillSearchCriteria wbSc = new WayBillSearchCriteria();
	 		wbSc.setSubdivisionIdList(idList);
	 		wbSc.setWaybillDateTill(createDate);
	 		num = proxy.getMaxNumberForSubdivision(InitializedVariable.context, wbSc);
	 	}
		// A maximum of 41 gives 42, and a null maximum becomes 1 and then 2 after the increment.
		if (num== null) {
			num = new Integer(1);
		}
		num = num+1;
		CreateWayBillForm form = new CreateWayBillForm (createDate, num, idList);
		// Shows the form as a new page from this viewer's factory, with this action's context as
		// the parent that the form's actions and change handler reach through.
		getContext().getPresentator().getViewer().getFactory().newPage(CreateWayBillForm.class, CreateWayBillForm.class, form, getContext());

	}

	@Override
	public String getHint() {
		return "Создать путевые листы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btCreateData;
	}
	
	/**
	 * Requests up to Integer.MAX_VALUE subdivisions in one call and returns their ids in the order
	 * the server sends them. A null or empty result yields an empty array, never null.
	 */
	static Long[] getAllSubdivisionList  () {
		SubdivisionWSProxy proxy = (SubdivisionWSProxy) CurrentProxyFactory.getProxy(Subdivision.class);
		DirectoriesSearchCriteria dSC = new DirectoriesSearchCriteria();
		dSC.setCount(Integer.MAX_VALUE);
		SearchResultList sr = proxy.getList(InitializedVariable.context, dSC);
		List<Long> rez = new ArrayList<Long>();
		if (sr != null && sr.getObjList()!= null && sr.getObjList().length>0) {
			for (int i=0; i<sr.getObjList().length; i++) {
				rez.add(((Subdivision)sr.getObjList()[i]).getId());
			}
		}
		return rez.toArray(new Long[rez.size()]);
	} 

}
