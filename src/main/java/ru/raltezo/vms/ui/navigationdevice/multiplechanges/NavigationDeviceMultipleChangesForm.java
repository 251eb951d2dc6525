/*
 * Backs a group-edit dialog for navigation devices, laid out by the beanviewer framework from the
 * @ListView and @ListField annotations: two options, each a checkbox paired with a value (entrance
 * names and device type), plus a log area. beforeShow stores the PanelContext and locks the
 * entrances editor. SetEnableField unlocks it when its checkbox is ticked. The OK action reads the
 * checkboxes and values from this object and writes progress through addStr2Log, which needs
 * beforeShow to have run first because it refreshes the panel through pc.
 */
package ru.raltezo.vms.ui.navigationdevice.multiplechanges;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;

import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewerNameCode;
import ru.raltezo.vms.ui.transport.multiplechanges.LogSaveToFileButton;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

/**
 * Three views share one layout; only the view with an empty keyView carries the save action, while
 * the "list" and "filterInList" views offer exit or nothing.
 */
@ListView(views = {
		@View(title = "Групповые изменения для приборов навигации", 
				keyView = "", 
				actions = {
						@ActionViewer(clazz = NavigationDeviceMultipleChangesOkButton.class),
						@ActionViewer(clazz = ExitButton.class)
						},
				layoutKeys = "tabSplitPercentLayoutManager"),
				
		@View(title = "Групповые изменения для транспортных средств", 
			keyView = "list", 
			actions = { 
					@ActionViewer(clazz = ExitButton.class) 
					},
			layoutKeys = "tabSplitPercentLayoutManager"),
			
		@View(title = "Групповые изменения для транспортных средств", 
			keyView = "filterInList", 
			actions = {  }, 
			layoutKeys = "tabSplitPercentLayoutManager")			
		}
)
public class NavigationDeviceMultipleChangesForm{

	private LogSaveToFileButton logSaveToFileButton = new LogSaveToFileButton();
	// Holds log lines in the order they were added; getLocalLog joins them for the read-only text
	// field.
	private ArrayList<String> localLog = new ArrayList<String>();
	
	private boolean cbEntrances = false;
	private EntrancesOfNd entraces = new EntrancesOfNd();
	private boolean cbDeviceType = false;
	private NavigationDeviceType deviceType;
		
	// Package-private so the OK button's worker thread can reach the panel as form.pc; it stays
	// null until beforeShow runs.
	PanelContext pc;
	
	
	
	// Called by the framework before the dialog appears; the stored context is what addStr2Log and
	// the worker thread later use.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
		setDisableField(pc);
	};
		

	// changeAction runs SetEnableField on every toggle, so the Entrances editor is enabled or
	// disabled to match this box.
	@ListField( fields = @Field(title = "", 
		order=100, 
		propertiesLayout = "Split1/h/l/0.65:0/ins 0, wrap 4/Опции/:",
		changeAction = SetEnableField.class ) )		
	public boolean isCbEntrances() {
		return cbEntrances;
	}


	public void setCbEntrances(boolean cbEntrances) {		
		this.cbEntrances = cbEntrances;
	}

	
	@ListField( fields = @Field(title = "Входы", 
			order=200, 
			content = EntrancesOfNd.class, 
			viewer = EntrancesOfNdViewer.class,
			propertiesLayout = "Split1/h/l/0.65:0/ # w 200") )		
	public EntrancesOfNd getEntraces() {
		return entraces;
	}


	public void setEntraces(EntrancesOfNd entraces) {
		this.entraces = entraces;
	}


	// This box has no changeAction, so the device type picker stays editable whatever its state;
	// the OK button warns if it is ticked with no type chosen.
	@ListField( fields = @Field(title = "", 
			order=300,
			propertiesLayout = "Split1/h/l/0.65:0/ins 0, wrap 4/Опции/:" ) )		
	public boolean isCbDeviceType() {
		return cbDeviceType;
	}


	public void setCbDeviceType(boolean cbDeviceType) {
		this.cbDeviceType = cbDeviceType;
	}

	
	@ListField( fields = @Field(title = "Вид прибора навигации", order=400, 
			content = NavigationDeviceType.class, viewer = FRCBaseDirectoryViewerNameCode.class,
			propertiesLayout = "Split1/h/l/0.65:0/ # w 200") )		
	public NavigationDeviceType getDeviceType() {
		return deviceType;
	}


	public void setDeviceType(NavigationDeviceType deviceType) {
		this.deviceType = deviceType;
	}
	
	
	
	@ListField( fields = @Field(title = "", order = 1900, 
			viewer = ActionButton.class,
			propertiesLayout = "Split1/h/r/0.35/:2/wrap 1/Лог/ #  gap left 100, w 200" ) )
	public LogSaveToFileButton getLogSaveToFileButton() {
		return logSaveToFileButton;
	}	
	

	// Joins entries with a newline before every entry but the first: ["a", "b"] gives "a\nb", and
	// an empty list gives "".
	@ListField( fields = @Field(title = "Выполнение:", order = 2000, 
		readOnly = true, 
		viewer = SimpleTextViewer.class,
		propertiesLayout = "Split1/h/r/0.35/:2/" ) )
	public String getLocalLog() {
		String viewLog = "";
		for (int i = 0; i < localLog.size(); i++) {
			viewLog += (i == 0 ? "" : "\n") + localLog.get(i);
		}
		return viewLog;
	}
	

	public void setLocalLog(ArrayList<String> localLog) {
		this.localLog = localLog;
	}

	// Prefixes the current time as HH:mm:ss and three spaces, e.g. "14:05:09   msg", then
	// refreshes only the localLog field; pc must already be set, and since this touches Swing
	// components it belongs on the event dispatch thread.
	public void addStr2Log(String msg){
		DateFormat df = new SimpleDateFormat("HH:mm:ss");
		Date currentDate = new Date();
		localLog.add(df.format(currentDate) + "   " + msg);
		pc.getPanel().updateUIForPresentatorName("localLog");
	}
	
	
	// Does nothing when pc is null; otherwise it casts the entrances viewer's component to a
	// JButton, disables it and turns off editing, so entrance names can't be opened until
	// cbEntrances is ticked.
	private void setDisableField(PanelContext pc) {
		if (pc != null) {
			FieldPresentation field = pc.getPanel().getPresentatorForName("entraces");
			JButton button = ((JButton) field.getViewer().getComponent(false, true));
			button.setEnabled(false);
			if (field != null) {
				field.getViewer().setEditable(false);
			}
			pc.getPanel().updateUI();
		}		
	}
	

	
}
