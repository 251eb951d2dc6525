/*
 * The OK button of the planned-rerouting request dialog. saveObject snapshots the stored record,
 * commits the edits and validates the period. It asks about an already accepted request, checks
 * the child-transport fields and asks the server about vehicle overlaps. It saves only when
 * something changed or the record is new, and returns a code that actionPerformed uses to decide
 * whether to close. The proxy and the signReturn flag are static, so they are shared by every
 * instance and by the dialog buttons created inside saveObject.
 */
package ru.raltezo.vms.ui.request;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.stream.Collectors;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Request4PlannedReroutingWSProxy;
import ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

public class OkSaveRequest4PlannedRerouting extends OkWithSave{
	
	/**
	 * Created once when the class loads and used by both saveObject and setOld.
	 */
	static Request4PlannedReroutingWSProxy proxy = (Request4PlannedReroutingWSProxy) CurrentProxyFactory.getProxy(Request4PlannedRerouting.class);
	
	/**
	 * Reset to false at the start of each saveObject and set to true by the "Да" and exit buttons.
	 * It is read right after the warning call to decide on cancelling.
	 */
	static Boolean signReturn;
	
	@Override
	public void actionPerformed(Object message) {
		// Codes from saveObject: -1 means cancelled, 1 means a date error, 2 means missing
		// child-transport fields, 3 means a vehicle overlap and 11 means done.
		Integer rez = saveObject(getContext());
		// Only -1 and 11 close the dialog, so codes 1 to 3 leave it open for correction.
		if(rez < 0 || rez > 10) { //-------отмена или сохранение
			close();
		}		
	}//---------actionPerformed----------
	
	
		
	public static Integer saveObject(PanelContext context) {
		// Used only to print the period in the overlap message.
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		// The snapshot is taken before the panel is committed, so it holds the values as they were
		// before editing. For a saved record they come from the server.
		Request4PlannedReroutingExt r4prOld =  setOld((Request4PlannedReroutingExt)context.getObject());
		context.getPanel().stopCellEditor();
		// Committing the open cell editor first lets a value still being typed reach the object.
		context.getPanel().updateMainObject();
		//                       признак из окна списка заявок
		Boolean acceptedNoteSt = ((Request4PlannedReroutingList)(context.getParentContext().getParentContext().getObject())).getAcceptedNoteSt();
		Request4PlannedReroutingExt r4prNew = (Request4PlannedReroutingExt)context.getObject();		
		// The check runs only when both dates are set. Equal dates pass, and so does a missing
		// date.
		if(r4prNew.getBeginDate() != null && r4prNew.getEndDate() != null && r4prNew.getBeginDate().after(r4prNew.getEndDate())) {
			InitializedVariable.factory.runMessageEx(
					new ErrorMessage("Ошибка", new String[] {
							" Дата начала позднее даты окончания."
					}),new BeanViewerAction[]{new MessageOKButton()});
			return 1;
		}
		signReturn = false;
		Boolean notEq = notEqualsRequest(r4prOld, r4prNew);
		// The question is asked only when the stored record has acceptedNote 1 and at least one
		// compared field differs.
		if(Integer.valueOf(1).equals(r4prOld.getAcceptedNote()) && notEq) {//заявка принята к сведению и отличается
			MessageOKButton okReturnValue = new MessageOKButton() {
				@Override
				public void actionPerformed(Object message) {
					signReturn = true;
				}

				@Override
				public String getName() {
					return "Да";
				}
			};
			ExitButton exitButton = new ExitButton() {
				@Override
				public void actionPerformed(Object message) {
					signReturn = true;
				}
			};
			MessageCancelButton cancel = new MessageCancelButton() {				
				@Override
				public String getName() {
					return "Нет";
				}
			};
			// The flag comes from the list window two levels up. When it is true, "Да" sets
			// signReturn and the save is abandoned, while "Нет" goes on and later clears
			// acceptedNote. When it is false, the only button is exit, which also sets signReturn,
			// so the edit cannot be saved.
			if(acceptedNoteSt) {
			InitializedVariable.factory.runMessageEx(
					new WarningMessage("Внимание", new String[] {
							" Эта заявка уже была принята к сведению. \nРедактирование приведет к необходимости \nповторного рассмотрения.\n Отменить ее редактирование?"
					}),new BeanViewerAction[]{okReturnValue, cancel});
			}else {		
			InitializedVariable.factory.runMessageEx(
					new WarningMessage("Внимание", new String[] {
							" Эта заявка уже была принята к сведению. \nУ Вас нет прав отмену 'Принято к сведению'."
					}),new BeanViewerAction[]{exitButton});
			}
			
		}//---if(notEq)		
		if(signReturn) return -1;//-----------отмена 
		// With transportingChildren equal to 1, both the start place and the road names must be
		// non-blank. If both are blank, st becomes "'Место начала движения' и 'Названия
		// автомобильных дорог'" and code 2 is returned.
		if(Integer.valueOf(1).equals(r4prNew.getTransportingChildren())) {
			String st ="";
			if(r4prNew.getPlaceBeginning() == null || r4prNew.getPlaceBeginning().trim().equals("")){
				st = "'Место начала движения'";
			}
			if(r4prNew.getNamesOfRoads() == null || r4prNew.getNamesOfRoads().trim().equals("")){
				if(!st.trim().equals("")) {
					st = st.concat(" и ");
				}
				st = st.concat("'Названия автомобильных дорог'");
			}
			if(!st.trim().equals("")) {
				InitializedVariable.factory.runMessageEx(
						new ErrorMessage("Установлено 'Перевозка детей', а\n ".concat(st).concat("\n не определено.")),
						new BeanViewerAction[]{new MessageOKButton()});
				return 2;
			}
		}
		
		// The criteria carry the new period and vehicle list. The record's own id goes into idList
		// only when it has one, so a new record sends no id.
		Request4PlannedReroutingSearchCriteria sc = new Request4PlannedReroutingSearchCriteria();
		sc.setBeginDateFrom(r4prNew.getBeginDate());
		sc.setEndDateFrom(r4prNew.getEndDate());
		sc.setListTSAsText(r4prNew.getListTSAsText());
		if(r4prNew.getId() != null) {
		sc.setIdList(new Long[] {r4prNew.getId()});
		}
		String[] rez = proxy.checkMultipleTS2Period(InitializedVariable.context, sc);
		// A null or empty answer lets the save go on. Any returned name blocks it with code 3.
		if(rez != null && rez.length > 0) {
			// Names are sorted and joined with ", ", so {"B","A"} gives "Для ТС: A, B". A missing
			// date prints as an empty string on its side of " - ".
			InitializedVariable.factory.runMessageEx(
					new ErrorMessage("Для ТС: ".concat(Arrays.asList(rez).stream().sorted((s1,s2)->s1.compareTo(s2)).collect(Collectors.joining(", "))).concat("\n есть заявки в периоде\n")
							.concat(r4prNew.getBeginDate() == null ? "" : df.format(r4prNew.getBeginDate()))
							.concat(" - ").concat(r4prNew.getEndDate() == null ? "" : df.format(r4prNew.getEndDate()))),
					new BeanViewerAction[]{new MessageOKButton()});
			return 3;
		}
		boolean saveMust = false;
		if(notEq) {//----------что то изменено
			// Editing an accepted request resets acceptedNote to 0 before saving, so the request
			// must be reviewed again.
			if(Integer.valueOf(1).equals(r4prOld.getAcceptedNote())) {
				r4prNew.setAcceptedNote(0);//-------снимаем признак 'Принято к сведению'
			}
			saveMust = true;
		}else if(r4prOld.getId() == null && r4prNew.getId() == null) { //---новая запись
			saveMust = true;			
		}

		if(saveMust) {
			// The object the server returns replaces the one in the context and the panel, so a
			// later save compares against the saved record and its id.
			r4prNew = (Request4PlannedReroutingExt) proxy.saveWithListTSAsText(InitializedVariable.context, r4prNew);
			context.setObject(r4prNew);
			context.getPanel().setObject(r4prNew);
			// Refreshes the list panel two levels up so it shows the saved row.
			context.getParentContext().getParentContext().getPanel().updateUI();
		}
		// 11 is returned whether or not a save actually happened.
		return 11;
	}// --------saveObject---------	

	

	/**
	 * A record with an id is reloaded from the server first. The 16 fields are then copied into a
	 * new object, so the snapshot does not change when the dialog object is updated. The id is
	 * copied but never compared.
	 */
	private static Request4PlannedReroutingExt  setOld(Request4PlannedReroutingExt o) {
		if(o.getId() != null) {
			o = (Request4PlannedReroutingExt) proxy.getCurrentObject(InitializedVariable.context, o.getId());
		}
		Request4PlannedReroutingExt n = new Request4PlannedReroutingExt();
		n.setAcceptedNote(o.getAcceptedNote());
		n.setBeginDate(o.getBeginDate());
		n.setCancellationRequest(o.getCancellationRequest());
		n.setDescription(o.getDescription());
		n.setEndDate(o.getEndDate());
		n.setGoalTrip(o.getGoalTrip());
		n.setGoalTripAdress(o.getGoalTripAdress());
		n.setId(o.getId());
		n.setLatTarget(o.getLatTarget());
		n.setListTSAsText(o.getListTSAsText());
		n.setLonTarget(o.getLonTarget());
		n.setNamesOfRoads(o.getNamesOfRoads());
		n.setNeedSupport(o.getNeedSupport());
		n.setTransportingChildren(o.getTransportingChildren());
		n.setPlaceBeginning(o.getPlaceBeginning());
		n.setOld(o.getOld());
		
		return n;		
	}//---------setOld----------
	
	/**
	 * Returns true at the first of the 15 numbered checks that finds a difference. Null against a
	 * value counts as different, and two values are compared with equals.
	 */
	private static boolean notEqualsRequest(Request4PlannedReroutingExt o, Request4PlannedReroutingExt n) {
		if((o.getAcceptedNote() == null && n.getAcceptedNote() != null) || (n.getAcceptedNote() == null && o.getAcceptedNote() != null) 
				|| (o.getAcceptedNote() != null && n.getAcceptedNote() != null && !o.getAcceptedNote().equals(n.getAcceptedNote()))) //1
				{
				return true;
		}
		if((o.getBeginDate() == null && n.getBeginDate() != null) || (n.getBeginDate() == null && o.getBeginDate() != null) 
				|| (o.getBeginDate() != null && n.getBeginDate() != null && !o.getBeginDate().equals(n.getBeginDate()))) //2
				{
				return true;
		}
		if((o.getCancellationRequest() == null && n.getCancellationRequest() != null) || (n.getCancellationRequest() == null && o.getCancellationRequest() != null) 
				|| (o.getCancellationRequest() != null && n.getCancellationRequest() != null && !o.getCancellationRequest().equals(n.getCancellationRequest()))) //3
				{
				return true;
		}
		// For the five text fields (description, goalTrip, goalTripAdress, namesOfRoads,
		// placeBeginning), null and a blank string count as equal. Two non-null strings compare
		// exactly, so "" against "  " differs.
		if((o.getDescription() == null && n.getDescription() != null && !(n.getDescription().trim().equals(""))) || (n.getDescription() == null && o.getDescription() != null && !(o.getDescription().trim().equals(""))) 
				|| (o.getDescription() != null && n.getDescription() != null && !o.getDescription().equals(n.getDescription()))) //4
				{
				return true;
		}
		if((o.getEndDate() == null && n.getEndDate() != null) || (n.getEndDate() == null && o.getEndDate() != null) 
				|| (o.getEndDate() != null && n.getEndDate() != null && !o.getEndDate().equals(n.getEndDate()))) //5
				{
				return true;
		}		
		if((o.getGoalTrip() == null && n.getGoalTrip() != null && !(n.getGoalTrip().trim().equals(""))) || (n.getGoalTrip() == null && o.getGoalTrip() != null && !(o.getGoalTrip().trim().equals(""))) 
				|| (o.getGoalTrip() != null && n.getGoalTrip() != null && !o.getGoalTrip().equals(n.getGoalTrip()))) //6
				{
				return true;
		}		
		if((o.getGoalTripAdress() == null && n.getGoalTripAdress() != null && !(n.getGoalTripAdress().trim().equals(""))) 
				|| (n.getGoalTripAdress() == null && o.getGoalTripAdress() != null && !(o.getGoalTripAdress().trim().equals(""))) 
				|| (o.getGoalTripAdress() != null && n.getGoalTripAdress() != null && !o.getGoalTripAdress().equals(n.getGoalTripAdress()))) //7
				{
				return true;
		}
		if((o.getLatTarget() == null && n.getLatTarget() != null) || (n.getLatTarget() == null && o.getLatTarget() != null) 
				|| (o.getLatTarget() != null && n.getLatTarget() != null && !o.getLatTarget().equals(n.getLatTarget()))) //8
				{
				return true;
		}	
		// The vehicle list has no blank rule, so null against "" counts as a change.
		if((o.getListTSAsText() != null && n.getListTSAsText() == null) || (o.getListTSAsText() == null && n.getListTSAsText() != null) 
				|| (o.getListTSAsText() != null && n.getListTSAsText() != null && !o.getListTSAsText().equals(n.getListTSAsText()))) //9
				{
				return true;
		}	
		if((o.getLonTarget() == null && n.getLonTarget() != null) || (n.getLonTarget() == null && o.getLonTarget() != null) 
				|| (o.getLonTarget() != null && n.getLonTarget() != null && !o.getLonTarget().equals(n.getLonTarget()))) //10
				{
				return true;
		}		
		if((o.getNamesOfRoads() == null && n.getNamesOfRoads() != null && !(n.getNamesOfRoads().trim().equals(""))) 
				|| (n.getNamesOfRoads() == null && o.getNamesOfRoads() != null && !(o.getNamesOfRoads().trim().equals(""))) 
				|| (o.getNamesOfRoads() != null && n.getNamesOfRoads() != null && !o.getNamesOfRoads().equals(n.getNamesOfRoads()))) //11
				{
				return true;
		}	
		if((o.getNeedSupport() == null && n.getNeedSupport() != null) || (n.getNeedSupport() == null && o.getNeedSupport() != null) 
				|| (o.getNeedSupport() != null && n.getNeedSupport() != null && !o.getNeedSupport().equals(n.getNeedSupport()))) //12
				{
				return true;
		}	
		if((o.getTransportingChildren() == null && n.getTransportingChildren() != null) 
				|| (n.getTransportingChildren() == null && o.getTransportingChildren() != null) 
				|| (o.getTransportingChildren() != null && n.getTransportingChildren() != null && !o.getTransportingChildren().equals(n.getTransportingChildren()))) //13
				{
				return true;
		}
		// Compares the old value of the stored record with the edited one.
		if((o.getOld() == null && n.getOld() != null) 
				|| (n.getOld() == null && o.getOld() != null) 
				|| (o.getOld() != null && n.getOld() != null && !o.getOld().equals(n.getOld()))) //14
				{
				return true;
		}
		
		if((o.getPlaceBeginning() == null && n.getPlaceBeginning() != null && !(n.getPlaceBeginning().trim().equals(""))) 
				|| (n.getPlaceBeginning() == null && o.getPlaceBeginning() != null && !(o.getPlaceBeginning().trim().equals("")))
				|| (o.getPlaceBeginning() != null && n.getPlaceBeginning() != null && !o.getPlaceBeginning().equals(n.getPlaceBeginning()))) //15
				{
				return true;
		}
		
		// Reached only when all 15 checks match.
		return false;
	}//----------notEqualsRequest----------


}
