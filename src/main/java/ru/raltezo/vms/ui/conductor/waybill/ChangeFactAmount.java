/*
 * Reacts to an edit of a revenue field on the conductor waybill form: it writes the edited value
 * into the bound object, redraws that field, runs the changeData hook and then recalculates the
 * difference shown on the panel. changeData does nothing here and is overridden by
 * ChangeTicketCount. That subclass also overrides getCurrentViewerContext, so recalcDifference and
 * getCurrentConductorWayBill still reach the waybill panel from a nested context.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.math.BigDecimal;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

/**
 * Обнаружение изменения данных о количестве выручки 
 * для билетно-учетного листа
 */
public class ChangeFactAmount extends ActionCalculatedObject{
	/* (non-Javadoc)
	 * @see ru.branerix.beanviewer.core.ActionCalculatedObject
	 * 			#actionPerformed(java.lang.Object)
	 */
	@Override
	public void actionPerformed(Object message) {
		// Events fired while the form is still being filled are ignored, so loading values does
		// not trigger a recalculation.
		if (initializing)
			return;
		
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
		// The field is written into the object and redrawn before changeData and recalcDifference
		// run, so both see the edited value.
		getContext().getParentContext().getPanel().stopCellEditor();
		
		changeData();
		recalcDifference();
	}
	
	/**
	 * Изменение данных
	 */
	public void changeData(){
		
	}
	
	/**
	 * Пересчет разницы + обновление данных на панели
	 */
	public void recalcDifference(){
		ConductorWayBillExt wayBill = getCurrentConductorWayBill();
		wayBill.setDifference(wayBill.getCalcDifference());
		// передано
		  FieldPresentation diffLabelPresentation = getCurrentViewerContext().
				  getParentContext().getPanel().getPresentatorForName("diffLabel");
		  String lab = "Передано выручки";
		  // A negative difference is shown as a revenue shortage with its absolute value. For
		  // example, a calculated difference of -150 gets the shortage label and is stored as 150,
		  // while 0 or 150 keeps the handed-over label.
		  if (wayBill.getDifference().compareTo(new BigDecimal(0))<0){
			  lab = "Недостача выручки";
			  wayBill.setDifference(wayBill.getDifference().multiply(new BigDecimal(-1)));
		  }
		  diffLabelPresentation.getViewer().setValue(lab);
		  getCurrentViewerContext().
				  getParentContext().getPanel().updateField(diffLabelPresentation);
		  getCurrentViewerContext().
				  getParentContext().getPanel().updateUIForPresentatorName("diffLabel");
		// отклонение	  
		  FieldPresentation differencePresentation = getCurrentViewerContext().
				  getParentContext().getPanel().getPresentatorForName("difference");
		  differencePresentation.getViewer().setValue(wayBill.getDifference());
		  getCurrentViewerContext().
				  getParentContext().getPanel().updateField(differencePresentation);
		  getCurrentViewerContext().
				  getParentContext().getPanel().updateUIForPresentatorName("difference");
		  getCurrentViewerContext().
				  getParentContext().getPanel().updateUI();
	}
	
	/**
	 * 
	 * @return текущий билетно-учетный лист
	 */
	public ConductorWayBillExt getCurrentConductorWayBill(){
		return (ConductorWayBillExt) getCurrentViewerContext().
				  getParentContext().getObject();
	}
	
	/**
	 * 
	 * @return текущий контекст
	 */
	public ViewerContext getCurrentViewerContext(){
		return getContext();
	}

}
