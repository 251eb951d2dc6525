/*
 * Toolbar action that asks the server to recalculate violations for the waybill open in the bean
 * viewer panel. actionPerformed first commits pending cell edits into the main object, then
 * rejects a waybill whose id is null with an error. For a saved waybill it stores the id and shows
 * a confirmation question. Only that dialog's OK button calls recalcEvent on the WayBillSimple
 * proxy, turns the integer result into a message and shows it as an error or info dialog.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt;

public class ReCalculatedWaybillSimple extends OkWithSave {
	WayBillSimpleWSProxy wayBillSimpleProxy = (WayBillSimpleWSProxy)
			CurrentProxyFactory.getProxy(WayBillSimple.class);
	
	/**
	 * Set before the question dialog opens and read by the OK handler when the user confirms.
	 */
	Long waybillSimpleId;

	@Override
	public String getIcon() {
		  return ResourceStrings.btCalculation;
	}

	@Override
	public String getHint() {
		  return "Пересчитать нарушения";
	}

	 @Override
	 public String getName() {
		  return "Пересчитать";
	 }

	 @Override
	 public void actionPerformed(Object message) {
		 // Stopping the cell editor and updating the main object must come before getObject, or
		 // unsaved edits would not be in the object read.
		 getContext().getPanel().stopCellEditor();
		 getContext().getPanel().updateMainObject();
		 WayBillSimpleExt w=(WayBillSimpleExt)getObject();
		 if (w.getId()==null) {
		  	  InitializedVariable.factory.runMessageEx(new ErrorMessage("Путевой лист не сохранен."), new BeanViewerAction[] { new MessageOKButton() });
		 } else {
		  	  setWaybillSimpleId(w.getId());
		  	  MessageOKButton ok = new MessageOKButton() {
		  		  @Override
		  		  public void actionPerformed(Object message) {
		  			  	// Result codes handled: -1 no period, -2 no device linked, -3 to -6
		  			  	// missing events or route geometry, 999999 no navigation data, 999998 no
		  			  	// route, and a positive number is the count of new violations.
		  			  	Integer rez = wayBillSimpleProxy.recalcEvent(InitializedVariable.context, getWaybillSimpleId());
		  			    String mess="";
		  			  	if (rez == -1) mess="Не введен период действия п/листа";
		  			  	else if (rez == -2) mess="Не подключен прибор к ТС";
		  			  	else {
		  			  		// Every code except -1 and -2 starts with the old-violations-removed
		  			  		// note. Example: rez 7 gives that note plus "Найдено 7 новых
		  			  		// нарушений."; rez 0 gives the note alone.
		  			  		mess="Старые нарушения за этот периоду удалены\n (если они были).\n";
			  			  	if (rez == -3) mess=mess.concat("Новые нарушения не рассчитаны,т.к.\n").concat("нет подключенных событий:\n").concat(" 'Отклонение от маршрута'\n").concat(" 'Превышение скоростного режима'");
			  			  	if (rez == -4) mess=mess.concat("Новые нарушения не рассчитаны,т.к.\n").concat("нет 'колбасы' вокруг маршрута");
			  			  	if (rez == -5) mess=mess.concat("Новые нарушения не рассчитаны,т.к.\n").concat("нет элементов пути маршрута");
			  			  	if (rez == -6) mess=mess.concat("Новые нарушения не рассчитаны,т.к.\n").concat(" нет элементов пути маршрута типа 'отрезки маршрута'");
	
			  			  	if (rez == 999999) mess=mess.concat("Новые нарушения не рассчитаны,т.к.\n").concat("нет навигационных данных за выбранный период.");
			  			  	if (rez == 999998) mess=mess.concat("Новые нарушения не рассчитаны,т.к.\n").concat("нет маршрута, не надо рассчитывать.");
			  			  	// 999999 and 999998 are positive, so they are excluded here so they
			  			  	// are not reported as violation counts.
			  			  	if ((rez != 999999) && (rez != 999998) && (rez>0))  mess=mess.concat("Найдено ").concat(String.valueOf(rez).trim()).concat(" новых нарушений.");
		  			  	}
		  			  	
		  				// Only -1 and -2, where nothing was recalculated, are shown as errors.
		  				if (rez==-1 || rez==-2) 
		  					InitializedVariable.factory.runMessageEx(new ErrorMessage(mess), new BeanViewerAction[] { new MessageOKButton() });
		  				else
		  					InitializedVariable.factory.runMessageEx(new InfoMessage(mess), new BeanViewerAction[] { new MessageOKButton() });
		  				System.out.println(rez);
		  		  }
		  	  };
		 
		  // Cancel closes the question without calling recalcEvent.
		  InitializedVariable.factory.runMessageEx(
				  new QuestionMessage("Вы уверены, что хотите\n пересчитать нарушения по п/листу?\nПроцесс может занять продолжительное время."),
				  new BeanViewerAction[] { ok, new PanelContext.CancelButton() });
		 }
	}

	public Long getWaybillSimpleId() {
		return waybillSimpleId;
	}

	public void setWaybillSimpleId(Long waybillSimpleId) {
		this.waybillSimpleId = waybillSimpleId;
	}
		
}
