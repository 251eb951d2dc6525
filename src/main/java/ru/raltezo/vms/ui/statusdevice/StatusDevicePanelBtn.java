/*
 * Holds the filter and display settings edited in a status-device manager panel, and pushes them
 * to the parent StatusDeviceListNew when a refresh button is pressed. The bean viewer builds the
 * panel from the @ListField getters, placed by their order values. Fields with keyView "new"
 * belong to the second view and the others to the default one. Date and time are shown as separate
 * fields backed by one Date, so the time setters merge a time of day into the date already held.
 * Each refresh action copies the values that differ into the list object and, if any did,
 * reinitialises it and repaints the outer panel.
 */
package ru.raltezo.vms.ui.statusdevice;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

/**
 * Two views: the default one, laid out by the named layout manager, and the one keyed "new"; each
 * field's keyView decides which view shows it.
 */
@ListView(views={@View(title = "", layoutKeys = "tabSplitPercentLayoutManager"), @View(title = "", keyView = "new")})
public class StatusDevicePanelBtn {

	// Holds both the calendar day and the time of day; getTimeFrom returns this same object, so
	// both editors show parts of one value.
	Date dateFrom;
	Date dateTill;
	// Has no @ListField, so neither view shows it; it is reachable only through its getter and
	// setter.
	Long[] listID = null;
	// Integer flags shown as checkboxes by BooleanFRCViewer, defaulting to 1 and 0; tailInMinute
	// defaults to 10 minutes.
	Integer dependentEL = 1;
	Integer displayMap = 0;
	Integer tailInMinute = 10;


	public StatusDevicePanelBtn() {
	}

	@ListField(fields = {@Field(title = "", order = 10,
			showInManagerPanel=true, viewer= DateWithoutButton.class, propertiesUI = "format=dd.MM.yyyy"
			),
			@Field(keyView = "new", title = "", order = 10,
					showInManagerPanel=true, viewer= DateWithoutButton.class, propertiesUI = "format=dd.MM.yyyy"
			)
	}
			)
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	TransportGroup group;

	@ListField(fields = {@Field(title = "", order = 20,
			showInManagerPanel=true, viewer= TimeFormatViewer.class, propertiesUI = "format=HH:mm:ss"
			),
			@Field(title = "",keyView = "new", order = 20,
					showInManagerPanel=true, viewer= TimeFormatViewer.class, propertiesUI = "format=HH:mm:ss"
			)
	}
			)
	public Date getTimeFrom() {
		// Returns the whole dateFrom; the HH:mm:ss format makes TimeFormatViewer show only its
		// time part.
		return dateFrom;
	}

	// Keeps the year, month and day of the current dateFrom and takes hour, minute and second from
	// the argument, while milliseconds stay those of the current value. For example, current day D
	// at 00:00:00 and an argument at 14:30:15 on any day give D at 14:30:15. dateFrom must be set
	// before this is called, because Calendar.setTime fails on null.
	public void setTimeFrom(Date dateFrom) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateFrom());
		c2.setTime(dateFrom);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateFrom = c1.getTime();
	}

	@ListField(fields = {@Field(title = "", order = 30,
			showInManagerPanel=true, viewer= DateWithoutButton.class, propertiesUI = "format=dd.MM.yyyy"

			),
			@Field(title = "",keyView = "new", order = 30,
					showInManagerPanel=true, viewer= DateWithoutButton.class, propertiesUI = "format=dd.MM.yyyy"

			)
	}
			)
	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	@ListField(fields = {@Field(title = "", order = 40,
			showInManagerPanel=true, viewer= TimeFormatViewer.class, propertiesUI = "format=HH:mm:ss"
			),
			@Field(keyView = "new", title = "", order = 40,
					showInManagerPanel=true, viewer= TimeFormatViewer.class, propertiesUI = "format=HH:mm:ss"
			)
	}
			)
	public Date getTimeTill() {
		// Same shared object as getDateTill; only its time part is shown here.
		return dateTill;
	}

	// Same merge as setTimeFrom, applied to dateTill: the day comes from the current value and the
	// time of day from the argument.
	public void setTimeTill(Date dateTill) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateTill());
		c2.setTime(dateTill);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateTill = c1.getTime();
	}

	public Long[] getListID() {
		return listID;
	}

	// IDs picked in the subdivision directory viewer; only the "new" view shows this field, and
	// only btRefreshNEW copies it.
	Long[] policeSubdivisions;

	@ListField(fields = {
			@Field(keyView = "new", title = " Подразделение ", showInManagerPanel = true, propertiesUI = "size=350x22", content = PoliceSubdivision.class, order = 51, viewer = VMSAsyncDirectoryViewerForID.class)}
	)
	public Long[] getPoliceSubdivisions() {
		return policeSubdivisions;
	}

	public void setPoliceSubdivisions(Long[] policeSubdivisions) {
		this.policeSubdivisions = policeSubdivisions;
	}


	@ListField(fields = {@Field(title = " Группа ТС ", showInManagerPanel = true, propertiesUI = "size=200x22", content = TransportGroup.class, order = 50, viewer = FRCBaseDirectoryViewer.class),
			@Field(keyView = "new", title = " Группа ТС ", propertiesUI = "size=200x22", showInManagerPanel = true, content = TransportGroup.class, order = 50, viewer = FRCBaseDirectoryViewer.class)}

	)
	public TransportGroup getGroup() {

		return group;
	}

	public void setGroup(TransportGroup group) {
		this.group = group;
	}


	// Only the "new" view edits this, and only btRefreshNEW passes it on; the same holds for
	// codedevice.
	String gosN;

	@ListField(fields = {@Field(keyView = "new", title = " Гос. номер ", showInManagerPanel = true, order = 52)}

	)
	public String getGosN() {
		return gosN;
	}

	public void setGosN(String gosN) {
		this.gosN = gosN;
	}


	String codedevice;

	@ListField(fields = {@Field(keyView = "new", title = " Код прибора ", showInManagerPanel = true, order = 53)}

	)
	public String getCodedevice() {
		return codedevice;
	}

	public void setCodedevice(String codedevice) {
		this.codedevice = codedevice;
	}


	public void setListID(Long[] listID) {
		this.listID = listID;
	}


	// Apply button of the default view; getBtRefreshNEW serves the "new" view at the same
	// position, order 60.
	@ListField(fields = {@Field(
			title = "", showInManagerPanel = true, order = 60, viewer = ActionButton.class
	)})
	public BeanViewerAction<ViewerContext> getBtRefresh() {
		return btRefresh;
	}

	@ListField(fields = {@Field(keyView = "new",
			title = "", showInManagerPanel = true, order = 60, viewer = ActionButton.class
	)})
	public BeanViewerAction<ViewerContext> getBtRefreshNEW() {
		return btRefreshNEW;
	}

	// Apply action of the "new" view. It compares six filter values (group, both dates,
	// subdivisions, device code and number) with the list object found three contexts up.
	BeanViewerAction<ViewerContext> btRefreshNEW = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object event) {

			// Увязываемся к главному объекту
			StatusDeviceListNew sdl = ((StatusDeviceListNew) getContext().getParentContext().getParentContext().getParentContext().getObject());

			// Runs on the panel one context up before any getter below is read, so whatever it
			// writes back into this bean is in place for the comparisons.
			getContext().getParentContext().getPanel().updateMainObject();

			// Set by any differing value, so the list is rebuilt at most once per click however
			// many values changed.
			boolean update = false;
			// A null group on the list always counts as a change, even when this bean's group is
			// null too.
			if (sdl.getGroup() == null || !sdl.getGroup().equals(getGroup())) {
				sdl.setGroup(getGroup());
				update = true;
			}
			if (!sdl.getDateFrom().equals(getDateFrom())) {
				sdl.setDateFrom(getDateFrom());
				update = true;
			}
			if (!sdl.getDateTill().equals(getDateTill())) {
				sdl.setDateTill(getDateTill());
				update = true;
			}
			// A null array on the list always counts as a change; otherwise Long[] equals compares
			// references, so only the very same array instance counts as unchanged.
			if (sdl.getPoliceSubdivisions() == null
					|| !sdl.getPoliceSubdivisions().equals(getPoliceSubdivisions())) {
				sdl.setPoliceSubdivisions(getPoliceSubdivisions());
				update = true;
			}
			if (!sdl.getCodedevice().equals(getCodedevice())) {
				sdl.setCodedevice(getCodedevice());
				update = true;
			}
			if (!sdl.getGosN().equals(getGosN())) {
				sdl.setGosN(getGosN());
				update = true;
			}


			// Rebuilds the list data and its events, then repaints the panel three contexts up,
			// the one whose object is sdl.
			if (update) {
				sdl.init();
				sdl.initEvents();
				getContext().getParentContext().getParentContext().getParentContext()
						.getPanel().updateUI();

			}

		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}
	};

	// Apply action of the default view. It compares only group, dateFrom and dateTill, and on a
	// change calls init without initEvents.
	BeanViewerAction<ViewerContext> btRefresh = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object event) {

			// Увязываемся к главному объекту
			StatusDeviceListNew sdl = ((StatusDeviceListNew) getContext().getParentContext().getParentContext().getParentContext().getObject());

			getContext().getParentContext().getPanel().updateMainObject();

			boolean update = false;
			// Calls equals on the list's group directly, so the list must already hold a non-null
			// group here.
			if (!sdl.getGroup().equals(getGroup())) {
				sdl.setGroup(getGroup());
				update = true;
			}
			if (!sdl.getDateFrom().equals(getDateFrom())) {
				sdl.setDateFrom(getDateFrom());
				update = true;
			}
			if (!sdl.getDateTill().equals(getDateTill())) {
				sdl.setDateTill(getDateTill());
				update = true;
			}
			if (!sdl.getGroup().equals(getGroup())) {
				sdl.setGroup(getGroup());
				update = true;
			}

			// Only init runs here, so unlike btRefreshNEW the list's events are not rebuilt.
			if (update) {
				sdl.init();
				getContext().getParentContext().getParentContext().getParentContext()
						.getPanel().updateUI();

			}

			System.out.println("end of btRefresh");
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}
	};

	// Stored as Integer and shown as a checkbox through BooleanFRCViewer. Default 1. Changes
	// are handled by ChangeDependentEL.
	@ListField(fields = {@Field(title = "    зависимый ЖС ", showInManagerPanel = true, order = 70,
			propertiesUI = "hint=зависимый журнал событий",
			viewer = BooleanFRCViewer.class,
			changeAction = ChangeDependentEL.class

	),
			@Field(keyView = "new", title = "    зависимый ЖС ", showInManagerPanel = true, order = 70,
					propertiesUI = "hint=зависимый журнал событий",
					viewer = BooleanFRCViewer.class,
					changeAction = ChangeDependentEL.class

			)}
	)
	public Integer getDependentEL() {
		return dependentEL;
	}

	public void setDependentEL(Integer dependentEL) {
		this.dependentEL = dependentEL;
	}

	// Only the default view shows this flag; a toggle goes through ChangeDisplayMap.
	@ListField(fields = {@Field(
			title = "  показывать трек ", showInManagerPanel = true, order = 80,
			propertiesUI = "hint=показывать трек на карте",
			viewer = BooleanFRCViewer.class,
			changeAction = ChangeDisplayMap.class


	)}
	)
	public Integer getDisplayMap() {
		return displayMap;
	}

	public void setDisplayMap(Integer displayMap) {
		this.displayMap = displayMap;
	}

	// Plain numeric field with no viewer set, shown only in the default view; edits are passed to
	// ChangeTail.
	@ListField(fields = {@Field(title = "  'хвост' (мин) ", showInManagerPanel = true, order = 90,
			propertiesUI = "hint=показывать трек за выбранный период",
			changeAction = ChangeTail.class

	)}
	)
	public Integer getTailInMinute() {
		return tailInMinute;
	}

	public void setTailInMinute(Integer tailInMinute) {
		this.tailInMinute = tailInMinute;
	}
}
