/*
 * Edits one Restriction in a popup dialog, keeping working copies of its description, begin and
 * end dates and type in this object's own fields. The bean-viewer annotations bind each getter and
 * setter pair to a widget, and the date and time widgets share one Date per bound. Each button
 * first calls updateMainObject so the panel's values reach these fields through the setters. Save
 * then copies the fields into the entity and stores it through the proxy, Remove deletes by id,
 * and Cancel does neither. All three then close the dialog.
 */
package ru.raltezo.vms.ui.messagewithrestriction;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RestrictionWSProxy;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.objects.vms.entities.RestrictionType;

/**
 * The "addRemove" view adds the Remove button; the other view shows only Save and Cancel.
 */
@ListView(views = {
@View(title = "", layoutKeys = "tabSplitPercentLayoutManager", keyView = "addRemove"),
@View(title = "", layoutKeys = "tabSplitPercentLayoutManager")
})
public class MessageWithRestriction extends CommonMessage{
	
	// Working copy of the description; the entity only receives it when Save runs.
	String descriprion;
	// Left null when the entity has no begin date, so the time setter then ignores any picked
	// time.
	Date beginDate = null;
	Date endDate = null;
	RestrictionType type = null;
	// Looked up once per dialog, when the instance is built, and shared by the Save and Remove
	// actions.
	RestrictionWSProxy proxy = (RestrictionWSProxy) CurrentProxyFactory.getProxy(Restriction.class);
	// The edited entity: Save writes the fields back into it, and Remove reads its id.
	Restriction rest;
	
	// The popup opens 5 px right of and below p, for example at (105, 205) for p = (100, 200).
	public MessageWithRestriction(Restriction rest, Point2D p){
		super(null, "Действие",new String[]{});
		this.rest = rest;
		// The entity must not be null, because its getters are called here with no check.
		this.descriprion = rest.getDescription();
		if (rest.getBeginDate() != null){
			beginDate = rest.getBeginDate();
		}
		if (rest.getEndDate() != null){
			endDate = rest.getEndDate();
		}
		this.setMinSize(new Dimension(10, 10));
		// The casts drop fractions, so p = (100.7, 200.2) gives (105, 205).
		this.setLocation(new Point((int)p.getX()+5, (int)p.getY()+5));
		if (rest.getType() != null){
			type = rest.getType();
		}
		setCloseEnable(true);
	}
	
	@Override
	public String getImage() {
		return super.getImage();
	}
	
	@Override
	public String getMessage() {
		return super.getMessage();
	}
	
	
	// Both entries are the same apart from keyView, so the type picker appears in both views at
	// order 400.
	@ListField(fields = {
			@Field(title = "Тип", 
					propertiesLayout = "0# cell 1 0# cell 0 0", 
					order = 400, 
					viewer = FRCBaseDirectoryViewer.class,
					keyView = "addRemove"
					),
			@Field(title = "Тип", 
					propertiesLayout = "0# cell 1 0# cell 0 0", 
					order = 400, 
					viewer = FRCBaseDirectoryViewer.class)
			})
	public RestrictionType getType(){
		return type;
	}
	
	public void setType(RestrictionType type){
		this.type = type;
	}
	

	// The date widget at order 200 and the time widget at order 20 both edit the single beginDate
	// value.
	@ListField(fields = {
			@Field(title = "Дата начала", 
					propertiesLayout = "0:0/fill, ins 0/n/cell 0 1, spanx#cell 1 0# cell 0 0, w 100", 
					order = 200, 
					keyView = "addRemove"),
			@Field(title = "Дата начала", 
					propertiesLayout = "0:0/fill, ins 0/n/cell 0 1, spanx#cell 1 0# cell 0 0, w 100", 
					order = 200)
			})
	public Date getBeginDate() {
		return beginDate;
	}
	
	public void setBeginDate(Date date){
		beginDate = date;
	}
	
	@ListField(fields = {
			@Field(title = "", 
					order = 20, 
					viewer = TimeFormatViewer.class,
					propertiesLayout = "0:0/fill/n/cell 0 1, spanx#cell 3 0# cell 2 0",
					propertiesUI="format=HH:mm:ss",					
					keyView = "addRemove"),
			@Field(title = "", 
					order = 20, 
					viewer = TimeFormatViewer.class,
					propertiesLayout = "0:0/fill/n/cell 0 1, spanx#cell 3 0# cell 2 0",
					propertiesUI="format=HH:mm:ss"					
					)
			})
	public Date getTimeBeginDate() {
		// Returns the same Date as getBeginDate, so the time widget shows the time of the stored
		// begin date.
		return beginDate;
	}

	// Keeps the current date part and takes only the time of day from the given value
	public void setTimeBeginDate(Date beginDate) {
		if (this.getBeginDate() == null || beginDate == null){
			return;
		}
		// For a stored 09:15:00 and a picked 14:30:45, the result keeps the stored day at
		// 14:30:45; milliseconds stay as they were in the stored date.
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(this.getBeginDate());
		c2.setTime(beginDate);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		// A new Date replaces the field, and the previous object is not changed.
		this.beginDate = c1.getTime();
	}
	

	@ListField(fields = {
			@Field(title = "Дата окончания", 
					propertiesLayout = "0:1/fill, ins 0/n/cell 0 2, spanx#cell 1 0# cell 0 0, w 100", 
					order = 300, 
					keyView = "addRemove"),
			@Field(title = "Дата окончания", 
					propertiesLayout = "0:1/fill, ins 0/n/cell 0 2, spanx#cell 1 0# cell 0 0, w 100", 
					order = 300)
			})
	public Date getEndDate() {
		return endDate;
	}
	
	public void setEndDate(Date date){
		endDate = date;
	}
	
	@ListField(fields = {
			@Field(title = "", 
					order = 20, 
					viewer = TimeFormatViewer.class,
					propertiesLayout = "0:1/fill/n/cell 0 2, spanx#cell 3 0# cell 2 0",
					propertiesUI="format=HH:mm:ss",					
					keyView = "addRemove"),
			@Field(title = "", 
					order = 20, 
					viewer = TimeFormatViewer.class,
					propertiesLayout = "0:1/fill/n/cell 0 2, spanx#cell 3 0# cell 2 0",
					propertiesUI="format=HH:mm:ss"					
					)
			})
	public Date getTimeEndDate() {
		// Shares endDate with getEndDate, just as the begin pair shares beginDate.
		return endDate;
	}

	// With no end date yet, a chosen time is dropped and the end date stays null; otherwise only
	// hour, minute and second are replaced.
	public void setTimeEndDate(Date endDate) {
		if (this.getEndDate() == null){
			this.endDate = null;
		} else {
			Calendar c1 = Calendar.getInstance();
			Calendar c2 = Calendar.getInstance();
			c1.setTime(this.getEndDate());
			// Only the time fields of the picked value are read; its date part is discarded.
			c2.setTime(endDate);
			c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
			c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
			c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
			// Milliseconds are kept from the existing end date because they are never set.
			this.endDate = c1.getTime();
		}
	}
	
	
	// At order 100, the description comes first and uses a multi-line text viewer 150 high.
	@ListField(fields = {
			@Field(title = "Описание", 
					propertiesLayout = "0# cell 1 3, h 150# cell 0 3", 
					order = 100, 
					viewer = TextViewer.class,
					keyView = "addRemove"),
			@Field(title = "Описание", 
					propertiesLayout = "0# cell 1 3, h 150# cell 0 3", 
					order = 100, 
					viewer = TextViewer.class)
			})
	public String getDescriprion(){
		return descriprion;
	}
	
	public void setDescriprion(String descriprion){
		this.descriprion = descriprion;
	}
	
	
	// Save: pulls edits from the panel into these fields first, then copies them into the entity,
	// saves it and closes the dialog.
	BeanViewerAction<ViewerContext> fieldButtonOK = new BeanViewerAction<ViewerContext>() {
        public void actionPerformed(Object arg0)  {
            // The parent context belongs to the panel that displays this dialog object.
            PanelContext pc = getContext().getParentContext();
            pc.getPanel().updateMainObject();
           	// Every field is copied, so nulls left in the dialog clear the matching values on the
           	// entity.
           	rest.setBeginDate(beginDate);
        	rest.setEndDate(endDate);
        	rest.setDescription(descriprion);
        	rest.setType(type);
        	// The entity is stored only here; until this call, edits live only in this object.
        	proxy.save(InitializedVariable.context, rest);
            // Reaches the dialog through the panel's main object, which must be a
            // MessageWithRestriction or the cast fails.
            InitializedVariable.factory.CloseDialog(((MessageWithRestriction)(getContext().getParentContext().getObject())).getDialog());
        }
        public String getName() { return "Сохранить";}
};
	
	// Save appears in both views at order 500, in the first cells of the button row.
	@ListField(fields = {
				@Field(title = "", 
					order = 500, 
					propertiesLayout = "0:2/fill, ins 0/n/cell 0 5, spanx#cell 1 0# cell 0 0", 
					viewer = ActionButton.class,
					keyView = "addRemove"),
				@Field(title = "", 
						order = 500, 
						propertiesLayout = "0:2/fill, ins 0/n/cell 0 5, spanx#cell 1 0# cell 0 0", 
						viewer = ActionButton.class)
		})   
	public BeanViewerAction<ViewerContext> getFieldButtonOK() {
		return fieldButtonOK;
	}
	
	
	BeanViewerAction<ViewerContext> fieldButtonRemove = new BeanViewerAction<ViewerContext>() {
        public void actionPerformed(Object arg0)  {
            PanelContext pc = getContext().getParentContext();
            // Edits are pulled in here too, although Remove never writes them to the entity.
            pc.getPanel().updateMainObject();
            // Only ids above 0 are deleted on the server; the dialog closes either way.
            if (rest.getId() > 0){
            	proxy.delete(InitializedVariable.context, rest.getId());
            }
            // Closes through the same path as Save, so the main object must again be this dialog
            // type.
            InitializedVariable.factory.CloseDialog(((MessageWithRestriction)(getContext().getParentContext().getObject())).getDialog());
        }
        public String getName() { return "Удалить";}
};
	
	// Only the "addRemove" view defines this field. It shares order 700 with Cancel but sits in
	// cells 3 and 2, between Save and Cancel.
	@ListField(fields = {	
		@Field(title = "", 
			order = 700, 
			propertiesLayout = "0:2/fill/n/cell 0 5, spanx# cell 3 0# cell 2 0", 
			viewer = ActionButton.class,
			keyView = "addRemove")
	})
	public BeanViewerAction<ViewerContext> getFieldButtonRemove() {
		return fieldButtonRemove;
	}
	
	
	// Cancel still pulls the panel values into this object, but never writes them to the entity.
	BeanViewerAction<ViewerContext> fieldButtonCancel = new BeanViewerAction<ViewerContext>() {
        public void actionPerformed(Object arg0)  {
            PanelContext pc = getContext().getParentContext();
            pc.getPanel().updateMainObject();
            // Any edits already pulled into the fields stay in this object only and are lost once
            // the dialog closes.
            InitializedVariable.factory.CloseDialog(((MessageWithRestriction)(getContext().getParentContext().getObject())).getDialog());
        }
        public String getName() { return "Отмена";}
};
	
	// Cancel sits in cells 5 and 4, the last position in the button row of both views.
	@ListField(fields = {	
		@Field(title = "", 
			order = 700, 
			propertiesLayout = "0:2/fill/n/cell 0 5, spanx# cell 5 0# cell 4 0", 
			viewer = ActionButton.class,
			keyView = "addRemove"),
		@Field(title = "", 
			order = 700, 
			propertiesLayout = "0:2/fill/n/cell 0 5, spanx# cell 5 0# cell 4 0", 
			viewer = ActionButton.class)
	})
	public BeanViewerAction<ViewerContext> getFieldButtonCancel() {
		return fieldButtonCancel;
	}
}
