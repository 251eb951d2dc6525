/*
 * Loads a conductor waybill by the number typed into the form and binds it to the panel for
 * settlement. The number is validated and searched through the web service proxy, then checked for
 * age and for an already entered fact amount. If it passes, the full object is fetched and
 * prepared. Each failure goes through errorInput, which shows a message on an empty waybill
 * instead.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

/**
 * Обнаружение изменения данных о номере билетно-учетного листа
 */
public class ChangeWaybillNum  extends ActionCalculatedObject{
	/**
	 * One proxy per action instance, obtained when the action is created and used for both the
	 * search and the full load.
	 */
	ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) 
		CurrentProxyFactory.getProxy(ConductorWayBillExt.class);
	
	/* (non-Javadoc)
	 * @see ru.branerix.beanviewer.core.ActionCalculatedObject
	 * 			#actionPerformed(java.lang.Object)
	 */
	@Override
	public void actionPerformed(Object message) {
		if (initializing)
			return;
		
		FieldPresentation fp = getContext().getPresentator();
		UISetter panel = getContext().getParentContext().getPanel();
		panel.updateField(fp);
		
		ConductorWayBillSearchCriteria sc = new ConductorWayBillSearchCriteria();
		String num = (String)fp.getViewer().getValue(); 
		
		// The message field is hidden at the start of each run and shown again only on the error
		// paths below.
		FieldPresentation fmes = panel.getPresentatorForName("message");
		((BeanPanel) panel).setVisibleToField(fmes, false);
		
		ConductorWayBillExt wayBill = new ConductorWayBillExt();
		
		if (num == null || num.trim().equals("")){
			((BeanPanel) panel).setVisibleToField(fmes, true);
			errorInput("Введите номер билетно-учетного листа", wayBill);
			return;
		}
		
		// The search matches the number exactly; sorting by
		// date descending makes the first hit the newest.
		sc.setWaybillNum(num);
		sc.appendSorting(SortObject.getInstance("waybillDate", SortObject.DIRECTION_DESC));
		SearchResultList sr = (SearchResultList) 
			proxy._universalLoadList(InitializedVariable.context, sc);
		
		if (sr.isEmpty()){
			((BeanPanel) panel).setVisibleToField(fmes, true);
			errorInput("Не найден билетно-учетный лист с номером " +
					"'" + num + "'", wayBill);
			return;
		}
		
		ConductorWayBill cWB = (ConductorWayBill) sr.getObjList()[0];
		Calendar calCurrent = Calendar.getInstance();
		calCurrent.setTime(new Date());
		Calendar cal = Calendar.getInstance();
		cal.setTime(cWB.getWaybillDate());
		// Calendar months count from 0, so this rejects a waybill from an earlier year once today
		// is past 2 January. On 2 January a waybill from last year is still accepted; on 3 January
		// it is not.
		if (cal.get(Calendar.YEAR)<calCurrent.get(Calendar.YEAR) && 
				(calCurrent.get(Calendar.MONTH)>0 || (calCurrent.get(Calendar.MONTH)==0 &&
						calCurrent.get(Calendar.DAY_OF_MONTH)>2))){
			((BeanPanel) panel).setVisibleToField(fmes, true);
			errorInput("Найден не тот билетно-учетный лист с номером " +
					"'" + num + "'", wayBill);
			return;
		}
		
		// A positive fact amount means revenue has already been entered for this waybill; a null
		// or zero amount lets it through.
		if (cWB.getFactAmount()!=null && cWB.getFactAmount().compareTo(new BigDecimal(0))>0){
			((BeanPanel) panel).setVisibleToField(fmes, true);
			errorInput("Билетно-учетный лист с номером " +
					"'" + num + "' " + "уже рассчитан.", wayBill);
			return;
		}
		
		ConductorWayBillExt conductorWB = (ConductorWayBillExt) 
			proxy._universalGetCurrentObject(InitializedVariable.context, cWB.getId());
		List<TicketRollExt> ticketRoll = null;
		// When the loaded waybill has rolls, their opening amounts are summed into summaBegin and
		// the rolls are copied into a list. Otherwise the list stays null and summaBegin is left
		// as loaded.
		if (conductorWB.getRolls() != null){
			ticketRoll = new ArrayList<TicketRollExt>();
			BigDecimal sumB = new BigDecimal(0);
			for (int j = 0; j<conductorWB.getRolls().length; j++){
				TicketRollExt trE = (TicketRollExt) conductorWB.getRolls()[j];
				sumB = sumB.add(trE.getSummaBegin());
				ticketRoll.add(trE);
			}
			conductorWB.setSummaBegin(sumB);
		}
		conductorWB.setTicketRoll(ticketRoll);
		// The difference and the returned date are set on the prepared object before it replaces
		// the form's object.
		conductorWB.setDifference(conductorWB.getCalcDifference());
		conductorWB.setReturnedDate(new Date());
		wayBill = conductorWB;
		
		panel.setObject(wayBill);
		panel.updateUI();
	}
	
	/**
	 * Обработка ошибочного ввода
	 * @param text - текст сообщения
	 */
	public void errorInput(String text, ConductorWayBillExt wayBill){
		// Callers pass a new empty waybill, so binding it clears any previously loaded data and
		// leaves only the message text on the panel.
		wayBill.setMessage(text);
		getContext().getParentContext().getPanel()
			.setObject(wayBill);
		getContext().getParentContext().getPanel().updateUI();
	}
}
