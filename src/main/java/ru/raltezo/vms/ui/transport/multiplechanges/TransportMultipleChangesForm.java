/*
 * Backs a bean-viewer form for applying group changes to transport vehicles. Nearly every
 * changeable attribute is a pair of a boolean flag and a value, and the @ListField order numbers
 * place each flag just before its value. beforeShow stores the PanelContext, hides and locks some
 * fields, and shows the parking, police and region groups only when the matching TransportList
 * flag equals 1. Progress text goes through addStr2Log, which appends timestamped lines to
 * localLog and redraws the log field through the stored context, so beforeShow must have run
 * first.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.raltezo.vms.ui.contractor.ContractorDirectoryViewer;
import ru.raltezo.vms.ui.police.policesubdivision.PoliceSubdivisionViewer;
import ru.raltezo.vms.ui.transport.RelayingChange;
import ru.raltezo.vms.ui.transport.TransportList;
import ru.raltezo.vms.ui.vehiclefleet.PZVehicleFleetDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;

/**
 * The three views share one title and layout key. Only the default view (empty keyView) has the
 * TransportMultipleChangesOkButton action; the "list" view has only ExitButton, and "filterInList"
 * has no actions.
 */
@ListView (views = {
  @View(title = "Групповые изменения для транспортных средств", keyView = "", 
    actions = {
      @ActionViewer(clazz = TransportMultipleChangesOkButton.class),
      @ActionViewer(clazz = ExitButton.class)
    }, layoutKeys = {"tabSplitPercentLayoutManager"}
  ),
  @View(title = "Групповые изменения для транспортных средств", keyView = "list", 
    actions = @ActionViewer(clazz = ExitButton.class),
    layoutKeys = {"tabSplitPercentLayoutManager"}
  ),
  @View(title = "Групповые изменения для транспортных средств", keyView = "filterInList", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"})
})

public class TransportMultipleChangesForm {

	// Each cb* flag pairs with the value declared after it. For most pairs the flag's order is 100
	// below its value's, for example 100 for this flag and 200 for contractNumber, which keeps the
	// two adjacent. Every flag starts false.
	private boolean cbСontractNumber = false;
	private String contractNumber;
	private boolean cbSubsystem = false;
	private Subsystem subsystem;
	private boolean cbTransportGroup = false;
	private TransportGroup transportGroup;
	private boolean cbObjectGroup = false;
	private ObjectGroup objectGroup;
	private boolean cbRelaying = false;
	// An Integer shown through BooleanFRCViewer, starting at 0 rather than null; edits to it fire
	// RelayingChange.
	private Integer relaying = 0;
	private Contractor relayOperator;
	private boolean cbPhone4SMS = false;
	private String phone4SMS;
	private boolean cbLinkJob = false;
	// Holds the RoadJobKind ids picked through VMSAsyncDirectoryViewerForID. It stays null until
	// setJobs is called, so readers of getJobs must handle null.
	private Long[] idsJob = null;
	private boolean cbEvent = false;

	// Unlike the form's other properties, its getter carries no @ListField annotation.
	private List<Event2TransportExt> events;
	// Created with the form and returned as the action behind the ActionButton field at order
	// 1600. beforeShow locks this field the same way it locks the value fields.
	private EventsButton eventsButton = new EventsButton();
	private boolean cbCrew = false;
	private Crew crew;
	private boolean cbParking = false;
	private VehicleFleet parking;
	private boolean cbRegion = false;
	private BuildingRegion region;
	private boolean cbPoliceSubdivision;
	private PoliceSubdivision policeSubdivision;
	private boolean cbFunctionalServices = false;
	private FunctionalServices functionalServices;
	private boolean cbTransportKind = false;
	private TransportKind transportKind;
	private boolean cbTransportType = false;
	private TransportType transportType;
	private boolean cbOwner = false;
	private Contractor owner;

	// Created once per form; every getLogSaveToFileButton call returns this same instance.
	private LogSaveToFileButton logSaveToFileButton = new LogSaveToFileButton();
	// Holds the lines shown in the read-only log field. addStr2Log appends to it, and getLocalLog
	// joins it into one string for display.
	private ArrayList<String> localLog = new ArrayList<String>();
	HashMap<String, String> sp = null;
	// Set only by beforeShow and read by addStr2Log. Logging before beforeShow has run throws
	// NullPointerException when pc.getPanel() is called on null.
	PanelContext pc;

	// Runs before the panel is shown. It hides the second relaying flag and the operator field,
	// locks nine fields against editing, and switches the optional field groups on or off. It then
	// redraws once.
	public void beforeShow(final PanelContext pc) {

		this.pc = pc;
		UISetter panel = pc.getPanel();
		if(pc != null){

			// The panel is cast to BeanPanel here, so this method relies on pc.getPanel()
			// returning a BeanPanel; any other UISetter throws ClassCastException. Visibility is
			// set here through setVisibleToField, but further down through the layout's
			// setVisibleToFieldPresentation.
			FieldPresentation field = panel.getPresentatorForName("cbRelaying2");
			((BeanPanel)panel).setVisibleToField(field,false);

			field = panel.getPresentatorForName("relayOperator");
			((BeanPanel)panel).setVisibleToField(field,false);

			// изначально эти поля недоступны для редактирования
			panel.getPresentatorForName("contractNumber").getViewer().setEditable(false);
			// Every locked field except relayOperator sits right after a flag that declares
			// changeAction = SetEnableField. relayOperator follows cbRelaying2, which declares no
			// change action.
			panel.getPresentatorForName("relayOperator").getViewer().setEditable(false);
			panel.getPresentatorForName("relaying").getViewer().setEditable(false);
			panel.getPresentatorForName("phone4SMS").getViewer().setEditable(false);
			// Presentator names follow the getter property names, so the job ids are looked up as
			// "jobs", not by the field name idsJob.
			panel.getPresentatorForName("jobs").getViewer().setEditable(false);
			panel.getPresentatorForName("eventsButton").getViewer().setEditable(false);
			panel.getPresentatorForName("parking").getViewer().setEditable(false);
			panel.getPresentatorForName("policeSubdivision").getViewer().setEditable(false);
			panel.getPresentatorForName("owner").getViewer().setEditable(false);
		
			// Integer.equals is true only for an Integer with value 1. A null flag or any other
			// value hides both the parking flag and the parking field.
			if(new Integer(1).equals(TransportList.thisIsParkingZone)) {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("parking"), true);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbParking"), true);
			} else {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("parking"), false);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbParking"), false);
			}
		
			// The same test for the police group: the subdivision and functional-services flags
			// and values are shown together or hidden together.
			if(new Integer(1).equals(TransportList.thisIsMVD)) {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbPoliceSubdivision"), true);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("policeSubdivision"), true);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbFunctionalServices"), true);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("functionalServices"), true);
			} else {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbPoliceSubdivision"), false);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("policeSubdivision"), false);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbFunctionalServices"), false);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("functionalServices"), false);
			}			
			
			// The region flag and region value follow TransportList.thisIsSB by the same rule.
			if(new Integer(1).equals(TransportList.thisIsSB)) {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbRegion"), true);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("region"), true);
			} else {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("cbRegion"), false);
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("region"), false);
			}
		
			// A single redraw after all the visibility and editability changes, rather than one
			// per field.
			panel.updateUI();
		}

	}


	// This propertiesLayout carries the "Опции" title and extra layout settings that the later
	// fields in this split leave out.
	@ListField(fields = @Field(title = "", order = 100, propertiesLayout = "Split1/h/l/0.65:0/ins 0, wrap 4/Опции/:", 
			changeAction = SetEnableField.class))
	public boolean isCbСontractNumber() {
		return cbСontractNumber;
	}
	public void setCbСontractNumber(boolean cbСontractNumber) {
		this.cbСontractNumber = cbСontractNumber;
	}

	@ListField(fields = @Field(title = "Номер договора", order = 200, propertiesLayout = "Split1/h/l/0.65:0/ # w 200"))
	public String getContractNumber() {
		return contractNumber;
	}
	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	
	@ListField(fields = @Field(title = "", order = 300, propertiesLayout = "Split1/h/l/0.65:0/" ))
	public boolean isCbSubsystem() {
		return cbSubsystem;
	}
	public void setCbSubsystem(boolean cbSubsystem) {
		this.cbSubsystem = cbSubsystem;
	}

	@ListField(fields = @Field(title = "Подсистема", order = 400, viewer = FRCBaseDirectoryViewer.class, content = Subsystem.class, propertiesLayout = "Split1/h/l/0.65:0/" ))
	public Subsystem getSubsystem() {
		return subsystem;
	}
	public void setSubsystem(Subsystem subsystem) {
		this.subsystem = subsystem;
	}

	
	@ListField(fields = @Field(title = "", order = 500, propertiesLayout = "Split1/h/l/0.65:0/" ))
	public boolean isCbTransportGroup() {
		return cbTransportGroup;
	}
	public void setCbTransportGroup(boolean cbTransportGroup) {
		this.cbTransportGroup = cbTransportGroup;
	}

	@ListField(fields = @Field(title = "Группа ТС", order = 600, viewer = FRCBaseDirectoryViewer.class, content = TransportGroup.class, propertiesLayout = "Split1/h/l/0.65:0/" ))
	public TransportGroup getTransportGroup() {
		return transportGroup;
	}
	public void setTransportGroup(TransportGroup transportGroup) {
		this.transportGroup = transportGroup;
	}

	
	@ListField(fields = @Field(title = "", order = 700, propertiesLayout = "Split1/h/l/0.65:0/" ))
	public boolean isCbObjectGroup() {
		return cbObjectGroup;
	}
	public void setCbObjectGroup(boolean cbObjectGroup) {
		this.cbObjectGroup = cbObjectGroup;
	}

	@ListField(fields = @Field(title = "Группа объектов", order = 800, viewer = FRCBaseDirectoryViewer.class, content = ObjectGroup.class, propertiesLayout = "Split1/h/l/0.65:0/" ))
	public ObjectGroup getObjectGroup() {
		return objectGroup;
	}
	public void setObjectGroup(ObjectGroup objectGroup) {
		this.objectGroup = objectGroup;
	}


	@ListField(fields = @Field(title = "", order = 900, propertiesLayout = "Split1/h/l/0.65:0/",
			changeAction = SetEnableField.class))
	public boolean isCbRelaying() {
		return cbRelaying;
	}
	public void setCbRelaying(boolean cbRelaying) {
		this.cbRelaying = cbRelaying;
	}


	// Edits to the relaying value fire RelayingChange, while ticking its flag fires
	// SetEnableField.
	@ListField(fields = @Field(title = "Ретрансляция", order = 1000, changeAction = RelayingChange.class,
			viewer = BooleanFRCViewer.class, propertiesLayout = "Split1/h/l/0.65:0/" ))
			
	public Integer getRelaying() {
		return relaying;
	}
	public void setRelaying(Integer relaying) {
		this.relaying = relaying;
	}

	
	// Reads the same cbRelaying field as isCbRelaying and has no setter, so the two flags always
	// show the same state. beforeShow hides this one.
	@ListField(fields = @Field(title = "", order = 1050, visible = true, propertiesLayout = "Split1/h/l/0.65:0/"))
	public boolean isCbRelaying2() {
		return cbRelaying;
	}

	// Unlike the owner field, this ContractorDirectoryViewer field declares no content class.
	@ListField(fields = @Field(title = "Оператор", order = 1100, viewer = ContractorDirectoryViewer.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public Contractor getRelayOperator() {
		return relayOperator;
	}
	public void setRelayOperator(Contractor relayOperator) {
		this.relayOperator = relayOperator;
	}


	@ListField(fields = @Field(title = "", order = 1150, visible = true, propertiesLayout = "Split1/h/l/0.65:0/", 
			changeAction = SetEnableField.class))
	public boolean isCbPhone4SMS() {
		return cbPhone4SMS;
	}
	public void setCbPhone4SMS(boolean cbPhone4SMS) {
		this.cbPhone4SMS = cbPhone4SMS;
	}

	@ListField(fields = @Field(title = "Телефон", order = 1200, propertiesLayout = "Split1/h/l/0.65:0/"))
	public String getPhone4SMS() {
		return phone4SMS;
	}
	public void setPhone4SMS(String phone4sms) {
		phone4SMS = phone4sms;
	}


	@ListField(fields = @Field(title = "", order = 1300, propertiesLayout = "Split1/h/l/0.65:0/", 
			changeAction = SetEnableField.class))
	public boolean isCbLinkJob() {
		return cbLinkJob;
	}
	public void setCbLinkJob(boolean cbLinkJob) {
		this.cbLinkJob = cbLinkJob;
	}

	
	// Returns the array held in idsJob itself, so changes made to the returned array are seen by
	// the form.
	@ListField(fields = @Field(title = "Виды работ", order = 1400, viewer=VMSAsyncDirectoryViewerForID.class, content = RoadJobKind.class,
			propertiesLayout = "Split1/h/l/0.65:0/"))
	public Long[] getJobs() {
		return idsJob;
	}
	public void setJobs(Long[] idsJob) {
		this.idsJob = idsJob;
	}


	@ListField(fields = @Field(title = "", order = 1500, propertiesLayout = "Split1/h/l/0.65:0/",
			changeAction = SetEnableField.class))
	public boolean isCbEvent() {
		return cbEvent;
	}
	public void setCbEvent(boolean cbEvent) {
		this.cbEvent = cbEvent;
	}

	// Has no setter; the viewer receives the EventsButton instance typed as a BeanViewerAction.
	@ListField(fields = @Field(title = "", order = 1600, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public BeanViewerAction<ViewerContext> getEventsButton() {
		return eventsButton;
	}

	// Like the subsystem, group, region, functional-services, kind and type flags, this flag
	// declares no change action, and beforeShow does not lock its value field.
	@ListField(fields = @Field(title = "", order = 1700, propertiesLayout = "Split1/h/l/0.65:0/"))
	public boolean isCbCrew() {
		return cbCrew;
	}
	public void setCbCrew(boolean cbCrew) {
		this.cbCrew = cbCrew;
	}
	
	@ListField(fields = @Field(title = "Бригада", order = 1800, viewer = FRCBaseDirectoryViewer.class, content = Crew.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public Crew getCrew() {
		return crew;
	}
	public void setCrew(Crew crew) {
		this.crew = crew;
	}

	
	@ListField(fields = @Field(title = "", order = 1900, propertiesLayout = "Split1/h/l/0.65:0/",
			changeAction = SetEnableField.class))
	public boolean isCbParking() {
		return cbParking;
	}
	public void setCbParking(boolean cbParking) {
		this.cbParking = cbParking;
	}

	// Shown only when TransportList.thisIsParkingZone is the Integer 1, and locked when the form
	// is shown.
	@ListField(fields = @Field(title = "Стоянка ТС", order = 2000, viewer = PZVehicleFleetDirectoryViewer.class, content = VehicleFleet.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public VehicleFleet getParking() {
		return parking;
	}
	public void setParking(VehicleFleet parking) {
		this.parking = parking;
	}

	
	@ListField(fields = @Field(title = "", order = 2100, propertiesLayout = "Split1/h/l/0.65:0/"))
	public boolean isCbRegion() {
		return cbRegion;
	}
	public void setCbRegion(boolean cbRegion) {
		this.cbRegion = cbRegion;
	}

	@ListField(fields = @Field(title = "Регион", order = 2200, viewer = FRCBaseDirectoryViewer.class, content = BuildingRegion.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public BuildingRegion getRegion() {
		return region;
	}
	public void setRegion(BuildingRegion region) {
		this.region = region;
	}
	
	
	@ListField(fields = @Field(title = "", order = 2300, propertiesLayout = "Split1/h/l/0.65:0/",
			changeAction = SetEnableField.class))
	public boolean isCbPoliceSubdivision() {
		return cbPoliceSubdivision;
	}
	public void setCbPoliceSubdivision(boolean cbPoliceSubdivision) {
		this.cbPoliceSubdivision = cbPoliceSubdivision;
	}

	// Shown only when TransportList.thisIsMVD is the Integer 1, and locked when the form is shown.
	@ListField(fields = @Field(title = "Подразделение МВД", order = 2400, viewer = PoliceSubdivisionViewer.class, content = PoliceSubdivision.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public PoliceSubdivision getPoliceSubdivision() {
		return policeSubdivision;
	}
	public void setPoliceSubdivision(PoliceSubdivision policeSubdivision) {
		this.policeSubdivision = policeSubdivision;
	}

	@ListField(fields = @Field(title = "", order = 2500, propertiesLayout = "Split1/h/l/0.65:0/"))
	public boolean isCbFunctionalServices() {
		return cbFunctionalServices;
	}
	public void setCbFunctionalServices(boolean cbFunctionalServices) {
		this.cbFunctionalServices = cbFunctionalServices;
	}

	@ListField(fields = @Field(title = "Принадлежность службе", order = 2600, viewer = FRCBaseDirectoryViewer.class, content = FunctionalServices.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public FunctionalServices getFunctionalServices() {
		return functionalServices;
	}
	public void setFunctionalServices(FunctionalServices functionalServices) {
		this.functionalServices = functionalServices;
	}
	
	@ListField(fields = @Field(title = "", order = 2700, propertiesLayout = "Split1/h/l/0.65:0/"))
	public boolean isCbTransportKind() {
		return cbTransportKind;
	}
	public void setCbTransportKind(boolean cbTransportKind) {
		this.cbTransportKind = cbTransportKind;
	}

	@ListField(fields = @Field(title = "Тип ТС", order = 2800, viewer = FRCBaseDirectoryViewer.class, content = TransportKind.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public TransportKind getTransportKind() {
		return transportKind;
	}
	public void setTransportKind(TransportKind transportKind) {
		this.transportKind = transportKind;
	}
	
	@ListField(fields = @Field(title = "", order = 2900, propertiesLayout = "Split1/h/l/0.65:0/"))
	public boolean isCbTransportType() {
		return cbTransportType;
	}
	public void setCbTransportType(boolean cbTransportType) {
		this.cbTransportType = cbTransportType;
	}

	@ListField(fields = @Field(title = "Марка ТС", order = 3000, viewer = FRCBaseDirectoryViewer.class, content = TransportType.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public TransportType getTransportType() {
		return transportType;
	}
	public void setTransportType(TransportType transportType) {
		this.transportType = transportType;
	}
	
	@ListField(fields = @Field(title = "", order = 3100, propertiesLayout = "Split1/h/l/0.65:0/",
			changeAction = SetEnableField.class))
	public boolean isCbOwner() {
		return cbOwner;
	}
	public void setCbOwner(boolean cbOwner) {
		this.cbOwner = cbOwner;
	}

	@ListField(fields = @Field(title = "Организация", order = 3200, viewer = ContractorDirectoryViewer.class, content = Contractor.class, propertiesLayout = "Split1/h/l/0.65:0/"))
	public Contractor getOwner() {
		return owner;
	}
	public void setOwner(Contractor owner) {
		this.owner = owner;
	}
	
	
	// The events list is null until setEvents is called.
	public List<Event2TransportExt> getEvents() {
		return events;
	}
	public void setEvents(List<Event2TransportExt> events) {
		this.events = events;
	}


	
	// Order 10000 and the "r"/0.35 Split1 path place this button with the log text, apart from the
	// option fields, which use the "l"/0.65 path.
	@ListField(fields = @Field(title = "", order = 10000, viewer = ActionButton.class, propertiesLayout = "Split1/h/r/0.35/:2/wrap 1/Лог/ #  gap left 100, w 200"))
	public LogSaveToFileButton getLogSaveToFileButton() {
		return this.logSaveToFileButton;
	}

	
	// A read-only text field named "localLog" after this getter. addStr2Log redraws the field by
	// that name.
	@ListField(fields = @Field(title = "Выполнение:", order = 12000, readOnly = true, viewer = SimpleTextViewer.class,
		propertiesLayout = "Split1/h/r/0.35/:2/"))
	public String getLocalLog() {
		// Joins the entries with a newline and adds none at the end: ["a", "b"] gives "a\nb", and
		// an empty log gives "".
		String viewLog = "";
		for (int i = 0; i < localLog.size(); i++) {
			// The separator goes before every entry except the first.
			viewLog = viewLog + (i == 0 ? "" : "\n") + localLog.get(i);
		}
		return viewLog;
	}

	// Keeps the passed list itself, so later addStr2Log calls append to the caller's list. Passing
	// null makes both getLocalLog and addStr2Log throw NullPointerException.
	public void setLocalLog(ArrayList<String> localLog){
		this.localLog = localLog;
	}
	

  // Must run after beforeShow, because the redraw goes through pc.
  public void addStr2Log(String msg) {
		// A new SimpleDateFormat is built on each call, so no formatter instance is shared between
		// calls.
		DateFormat df = new SimpleDateFormat("HH:mm:ss");
		Date currentDate = new Date();
		// Each entry is the time, three spaces and the message: "done" logged at 14:05:09 becomes
		// "14:05:09   done".
		localLog.add(df.format(currentDate) + "   " + msg);

		// Redraws only the log field, so the new line appears at once without refreshing the whole
		// panel.
		pc.getPanel().updateUIForPresentatorName("localLog");
	}
}
