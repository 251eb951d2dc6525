/*
 * Runs the group save for navigation devices selected in the parent list. actionPerformed commits
 * pending edits into the form, counts ticked options with the condition counter inherited from
 * MultipleChangesOkButton, and then either shows a warning or starts an UpdateFields thread. That
 * thread loads each selected device through the web-service proxy, applies the entrance names
 * and/or device type, and saves it. It posts log lines and UI changes back to the Swing event
 * thread with EventQueue.invokeLater, hiding the save and exit actions while it works and showing
 * them again in finally.
 */
package ru.raltezo.vms.ui.navigationdevice.multiplechanges;

import java.awt.EventQueue;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.vms.ui.transport.multiplechanges.MultipleChangesOkButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

public class NavigationDeviceMultipleChangesOkButton extends MultipleChangesOkButton {

	public void actionPerformed(Object message){
		
		
		// Stops cell editing and pushes the panel's values into the form first; without this, a
		// value still being typed would not be seen by the checks below.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		setCondChecked(0);
		setWarnings("");
		
		// The selection comes from the parent context's list viewer; when it is null or empty the
		// method returns without any message.
		List<Object> listSelectedObject = ((BigContentViewer)getContext()
				.getParentContext().getPresentator().getViewer()).getSelectedItems();
		if (listSelectedObject != null && listSelectedObject.size() > 0) {
			
			NavigationDeviceMultipleChangesForm form = ((NavigationDeviceMultipleChangesForm)getContext().getObject());

			// A ticked entrances box counts as a chosen option with no further check on the
			// entrance values.
			if (form.isCbEntrances()) {
				incCondChecked();
			}
				
			if (form.isCbDeviceType()) {
				if (form.getDeviceType() == null) {
					addWarnings("Нет вида ПН");
				} else 
					incCondChecked();
			}
			
			// Captured after counting and later passed as isFld, which is true when at least one
			// option counted; e.g. ticking only device type with a type chosen gives 1, so isFld
			// is true.
			int cntField = getCondChecked();

			
			// Warnings take priority: ticking device type with no type chosen shows "Нет вида ПН"
			// and starts nothing, even if entrances is also ticked.
			if (!getWarnings().isEmpty()) {
				InitializedVariable.factory.runMessageEx(new WarningMessage(getWarnings()),  new BeanViewerAction[]{ new MessageOKButton() });					
			} else if (getCondChecked() == 0) {
				InitializedVariable.factory.runMessageEx(new WarningMessage("Не выбрана ни одна опция!"),  new BeanViewerAction[]{ new MessageOKButton() });
			} else {
				// Saving runs on a separate thread so the web-service calls don't block the Swing
				// event thread.
				UpdateFields thread = new UpdateFields(form, listSelectedObject, cntField > 0);
				thread.start();
			}
		}
		
	}
	

	@Override
	public String getName() {
		return "Сохранить изменения";
	}
	

	/**
	 * Worker for one save run; objNoSaveCount counts failed saves and is read afterwards by a task
	 * queued on the event thread.
	 */
	class UpdateFields extends Thread {
		
		private NavigationDeviceMultipleChangesForm form;
		private List<Object> listSelectedObject;
		private int objNoSaveCount = 0;
		private boolean isFld = false;
		
		public UpdateFields(NavigationDeviceMultipleChangesForm form, List<Object> listSelectedObject, boolean isFld){
			this.form = form;
			this.listSelectedObject = listSelectedObject;			
			this.isFld = isFld;
		}

		public void run(){

			try {
				
				// Hides both actions so the user can't start a second run or close the dialog
				// mid-save.
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
						form.pc.getPanel().setVisibleToAction(NavigationDeviceMultipleChangesOkButton.class, false);
						form.pc.getPanel().setVisibleToAction(ExitButton.class, false);
					}
				});
				
				
				
				NavigationDeviceWSProxy ndProxy = (NavigationDeviceWSProxy) CurrentProxyFactory.
						getProxy(NavigationDevice.class);

				
				if (form.isCbEntrances() || isFld) { //изменения полей в ПН					
					EventQueue.invokeLater(new Runnable() {
						public void run()
						{
							form.addStr2Log("Изменение полей - начато");
						}
					});											
					objNoSaveCount = 0;
					for (Object obj : listSelectedObject) {
						// Each list row is a NavigationDeviceUI whose id is used only to fetch the
						// full NavigationDevice from the server before it is changed.
						NavigationDevice nd = (NavigationDevice) ndProxy._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()), ((NavigationDeviceUI)obj).getId());						
						// Entrance names are applied only when the entrances box is ticked.
						if (form.isCbEntrances()) {
							updateEntraces(nd, form.getEntraces());
						}
						
						if (isFld && form.isCbDeviceType()) {
							nd.setDeviceType(form.getDeviceType());
						}	
						
						// A failed save is printed, counted and logged with the device code, but
						// the loop continues so the remaining devices are still saved.
						try {
							nd = ndProxy.save(InitializedVariable.context, nd);
						} catch(Exception e) {
							e.printStackTrace();
							objNoSaveCount++;
							
							form.addStr2Log("Ошибка сохранения ПН : " + nd.getCode() );
						}
					}					
					// The summary is queued after the loop; the unsaved count is logged only when
					// it is above zero.
					EventQueue.invokeLater(new Runnable() {
						public void run()
						{
							form.addStr2Log("Изменение полей - окончено");
							if (objNoSaveCount > 0)
								form.addStr2Log("Не сохранено ПН : " + objNoSaveCount );
						}
					});											
				}

			} catch (Exception e) {
				// Any other exception, such as from the proxy lookup or from loading a device,
				// ends the run early; finally still restores the selection and the actions.
				e.printStackTrace();
			} finally {
				
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
						form.addStr2Log("Восстановление выделения - начато");
					}
				});											
				
				
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
				// Reads the selected row indices of the "items" list two parent contexts up,
				// refreshes that list, then selects the same indices again, so the rows selected
				// before the refresh stay selected.
				int arraySel[] = ((ListViewer)getContext().getParentContext()
						.getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().getSelectedRows();
				getContext().getParentContext()
						.getParentContext().getPanel().updateUIForPresentatorName("items");
				if (arraySel != null && arraySel.length > 0) {					
					 ((ListViewer)getContext().getParentContext()
					.getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().setSelectedRows(arraySel);
				}
					}
				});
				 
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
						form.addStr2Log("Восстановление выделения - окончено");
					}
				});											
				
				// Queued last, so the actions reappear only after the log and selection tasks
				// queued before it have run, since invokeLater runs tasks in order.
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
						form.pc.getPanel().setVisibleToAction(NavigationDeviceMultipleChangesOkButton.class, true);
						form.pc.getPanel().setVisibleToAction(ExitButton.class, true);
					}
				});											
				
			}
		}
	}
	
	
	
	// Empty inputs are copied onto the device only when clearing is permitted
	public static void updateEntraces(NavigationDevice nd, EntrancesOfNd entraces) {		
		// Applies the same rule to ae0–ae9, de0–de9 and the working-hours name: a non-null value
		// always overwrites, and a null one overwrites only with permission; e.g. a null ae3
		// leaves the device's ae3 unchanged when permission is off and sets it to null when
		// permission is on.
		if (entraces.getAe0_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe0_name(entraces.getAe0_name());			
		if (entraces.getAe1_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe1_name(entraces.getAe1_name());			
		if (entraces.getAe2_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe2_name(entraces.getAe2_name());			
		if (entraces.getAe3_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe3_name(entraces.getAe3_name());			
		if (entraces.getAe4_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe4_name(entraces.getAe4_name());			
		if (entraces.getAe5_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe5_name(entraces.getAe5_name());			
		if (entraces.getAe6_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe6_name(entraces.getAe6_name());			
		if (entraces.getAe7_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe7_name(entraces.getAe7_name());			
		if (entraces.getAe8_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe8_name(entraces.getAe8_name());			
		if (entraces.getAe9_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setAe9_name(entraces.getAe9_name());
		
		if (entraces.getDe0_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe0_name(entraces.getDe0_name());			
		if (entraces.getDe1_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe1_name(entraces.getDe1_name());			
		if (entraces.getDe2_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe2_name(entraces.getDe2_name());			
		if (entraces.getDe3_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe3_name(entraces.getDe3_name());			
		if (entraces.getDe4_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe4_name(entraces.getDe4_name());			
		if (entraces.getDe5_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe5_name(entraces.getDe5_name());			
		if (entraces.getDe6_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe6_name(entraces.getDe6_name());			
		if (entraces.getDe7_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe7_name(entraces.getDe7_name());			
		if (entraces.getDe8_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe8_name(entraces.getDe8_name());			
		if (entraces.getDe9_name() != null || entraces.isPermissionClearEntrances()) 
			nd.setDe9_name(entraces.getDe9_name());
		
		if (entraces.getNameWorkingHours() != null || entraces.isPermissionClearEntrances()) 
			nd.setNameWorkingHours(entraces.getNameWorkingHours());
		// limitValue ignores the clearing permission and is copied only when non-null, so this
		// method never sets it to null.
		if (entraces.getLimitValue() != null) 
			nd.setLimitValue(entraces.getLimitValue());
	}	


}
