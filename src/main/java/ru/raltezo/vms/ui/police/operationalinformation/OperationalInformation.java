/*
 * Drives an operational-control panel. It loads warrants, tasks, subdivisions, transport groups,
 * posts and cameras through web-service proxies and shows them in two tables, two trees and a map
 * model. Websocket subscriptions keep the panel live: their callbacks (sendList,
 * sendPoliceWarrant, sendTransportStatus, sendPoliceTask, sendPoliceNewTask, sendEvent,
 * sendWayBillDanger, sendEventEntering2Area) update the shared maps view, viewId and viewT and the
 * lists listW and listT, then repaint table rows and call value.change(). The constructor caches
 * directories. beforeShow must run before any handler, because it stores the PanelContext pc that
 * almost every handler dereferences, loads warrants and then tasks, builds the tree and starts the
 * timers and the refresh loop. beforeDestroy disposes the map views and calls close, which
 * unsubscribes every channel.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.PrecisionModel;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.awt.Color;
import java.awt.Desktop;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.jxmapviewer.viewer.GeoPosition;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.calltransport.actions.CallButton;
import ru.raltezo.vms.ui.controlddh.tree.FinderNode;
import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.raltezo.vms.ui.police.TransportDivectoryPoliceViewer;
import ru.raltezo.vms.ui.police.dispositionplans.map.PostPainter;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.LinkTask;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.LinkTrackingBorder;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.LinkZone;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.SendRemoveControl;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.SendTransfer2Control;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.TransportZoneForm;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportGroupNode;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportTreeNode;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TreeNodeViewer;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TreeNodeViewer2;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ChangeTask;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ChangeTr;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ChangeU;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ChangeWarrant;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ShowSet;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ShowSet2;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.vms.DispositionPlanWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.FunctionalServicesWSProxy;
import ru.branerix.client.soap.proxy.vms.PolicePostWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceSubdivisionTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceSubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceTaskExecWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceTaskWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceTransportGroupLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceTransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceWarrant2TaskLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantUIWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.StatusOfTaskPoliceWarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStatusWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.VideoCameraUrlWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillDangerWSProxy;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.common.SysProperties;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.Event2TransportSocketIntf;
import ru.branerix.ws.business.vms.websocket.EventSocketIntf;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.PoliceTaskSocketIntf;
import ru.branerix.ws.business.vms.websocket.PoliceWarrantSocketIntf;
import ru.branerix.ws.business.vms.websocket.TransportStatusSocketIntf;
import ru.branerix.ws.business.vms.websocket.WayBillDangerSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendEventEntering2Area;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendEventUI;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendListNDData;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendPoliceNewTask;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendPoliceTask;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendPoliceWarrantUI;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendTransportStatus;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendWayBillDanger;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.police.DispositionPlanSearchCriteria;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.PoliceSubdivisionSearchCriteria;
import ru.branerix.ws.objects.police.PoliceTaskSearchCriteria;
import ru.branerix.ws.objects.police.PoliceTransportGroupLinkSearchCriteria;
import ru.branerix.ws.objects.police.PoliceTransportGroupSearchCriteria;
import ru.branerix.ws.objects.police.PoliceWarrant2TaskLinkSearchCriteria;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.objects.police.entities.Incident;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceTaskExec;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroupLink;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.objects.police.entities.PoliceWarrant2TaskLink;
import ru.branerix.ws.objects.police.entities.PoliceWarrantKind;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;
import ru.branerix.ws.objects.police.entities.ext.PoliceWarrantExt;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.VideoCameraUrlSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.entities.VideoCameraUrl;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

@ListView(views = { //Указываем представления
		@View(title = "Управление нарядами", actions = {}, 
				layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class OperationalInformation extends CommonObjectWithKey implements FinderNode.SelectFinder,
WayBillDangerSocketIntf,
Event2TransportSocketIntf,
NDDataSocketIntf,
PoliceWarrantSocketIntf,
TransportStatusSocketIntf,
PoliceTaskSocketIntf,
EventSocketIntf
{
	

	// Map model built in the constructor from the workplace coordinates. Handlers call
	// value.change() after any change to warrants, tasks, routes or zones so the map repaints, and
	// they call value.init(list) to fit the map to a set of positions.
	MapValueWarrant value;

	// Backing list of the warrant table. Its elements are the same objects held by
	// WarrantToView.getObject(), so a field set through a view shows in the table once
	// updateWarantTable fires for that object.
	List<PoliceWarrantUI> listW = new ArrayList<PoliceWarrantUI>();
	// PoliceWarrant
	HashMap<Long, WarrantToView> view = new HashMap<Long, WarrantToView>();
	// view maps a warrant id to its map view (for group transports, onn1 uses the transport id as
	// the key). viewId maps the device id to the same view, so acceptData can route navigation
	// packets, which only carry a device id.
	HashMap<Long, WarrantToView> viewId = new HashMap<Long, WarrantToView>();

	// Backing list of the task table, filled by initAllTask and acceptTaskNew and shrunk by
	// acceptTask once a task's end time has passed.
	List<PoliceTask> listT = new ArrayList<PoliceTask>();
	// Task views keyed by task id. Selection, path drawing and distance display all look tasks up
	// here.
	HashMap<Long, TaskToView> viewT = new HashMap<Long, TaskToView>();
	// Task ids passed to the task-change subscription. It stays null until initAllTask assigns it,
	// and acceptTaskNew replaces it with the current keys of viewT.
	List<Long> lissenIdTask;
	
	// True while a selection change is being pushed into the tables and trees, so that the
	// selection handlers they trigger return at once. It is also what isSelect reports.
	public boolean select=false;

	// Panel context stored by beforeShow. The tables, trees and map viewer are reached through it
	// by presentator name ("listW", "listT", "node", "node2", "value").
	PanelContext pc;
	
	// Viewer for the warrant table. It colours the status column, and when a row is selected it
	// moves the map selection, the zone check, the map position and the subdivision-tree selection
	// to that warrant.
	public static class ListViewerTt extends ListViewer
	{
		/**
		 * Row colouring for the warrant table. Only the status-name column takes the status
		 * colour, and all other cells keep the default colours.
		 */
		public static class WorkEventsExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> 
		{

			public WorkEventsExtendedObject(TableWithModel<T> tm) {
				super(tm);
			}

			@Override
			public Color[] getColorForegroundBackgroundTable(Object value, int row, int column)
			{
				// The column's bound property name decides whether the cell is coloured, so moving
				// or renaming the statusTSname column changes which cells get the status colour.
				String pr=((FieldPresentation)getTm().getColumns().get(column)).getProperty();
				if("statusTSname".equals(pr))
				{
					PoliceWarrantUI rr=(PoliceWarrantUI)getTm().list.get(row);
					if(rr.getStatusTSColor()!=null)
					{
						// The stored colour is read as a packed RGB int. For example 0xFF0000
						// gives red, and the array then holds red and its darker shade.
						Color g=new Color(rr.getStatusTSColor().intValue());
						Color colo[]={g,g.darker()};
						return colo;
					}
					else
					{
						return super.getColorForegroundBackgroundTable(value,row,column);	
					}
				}
				else
				{
					return super.getColorForegroundBackgroundTable(value,row,column);
				}
			}

		}
		@Override
    	public TableWithModel getTM() 
    	{
			// The extended object is attached only when the model is first created, so every later
			// call returns the same model with the colouring already installed.
			if(tm==null)
			{
				tm=super.getTM();
				tm.setExtendedObject(new WorkEventsExtendedObject<PoliceWarrantUI>(tm));				
			}
			return tm;
		}
		public ListViewerTt(UIFactory factory) {
			super(factory);
			// Registers actionOnSelect, so that a selection in this table reaches the map and the
			// tree.
			addActionOnSelect();
		}
		/**
		 * Repaints one warrant row after its fields changed in place. The row is found by object
		 * identity in the model list, and any exception from the table is swallowed.
		 */
		public void updateWarantTable(PoliceWarrantUI t)
		{
			if(t != null)
			try
			{
				JTable table=((JTable)getTM().getTableComponent());
				int k=getTM().list.indexOf(t);
				// The model index is checked against the model size and the converted view index
				// against the view row count. A filtered or sorted table may not show the row at
				// all, and then no update is fired.
				if(k>=0 && k< ((DefaultTableModel)table.getModel()).getRowCount())
				{
					int i=table.getRowSorter().convertRowIndexToView(k);
					if(i>=0 && i<table.getRowCount())
					(((DefaultTableModel)table.getModel())).fireTableRowsUpdated(k,k);
				}
			}
			catch (Exception e)
			{
				
			}
		}
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			// The parent context's object is the OperationalInformation instance that owns both
			// tables, which gives the handler access to its shared maps and flags.
			OperationalInformation t=(OperationalInformation)getViewerContext().getParentContext().getObject();
			// The select flag blocks re-entry. Selecting a row updates the map and tree, and those
			// updates would otherwise fire this handler again.
			if(!t.select)
			{
				t.select=true;
				// All warrant views are deselected first, so at most one warrant is highlighted on
				// the map afterwards.
				for(WarrantToView ww:t.view.values())
				{
					ww.setSelect(false);
				}
				// With several rows selected, only the first one drives the map, zone check and
				// tree.
				List<Object> l=getSelectedItems();
				if(l!=null && l.size()>0)
				{
					PoliceWarrantUI tui=(PoliceWarrantUI)l.get(0);
					// Rows must have an entry in view. A row hidden by off() would give a null w
					// here.
					WarrantToView w=t.view.get(tui.getId());
					w.setSelect(true);
					// The zone flag is refreshed before the map repositions, so the repainted row
					// and icon show the current in-park value.
					t.checkWarrantZone(w);
					t.positionOnselect();		
					// The subdivision-tree node is found by warrant id in warrantNode, which
					// initTree fills on its background thread.
					TransportTreeNode tt=t.warrantNode.get(w.getObject().getId());
					((TreeNodeViewer)getViewerContext().getParentContext().getPanel().getPresentatorForName("node").getViewer()).setSelection(tt);
				}				
				t.select=false;
			}
		}		
	}
	
	// Viewer for the task table. Rows take the executor-status colour, and selecting a task
	// highlights it on the map and starts a distance and sort pass over the warrants.
	public static class ListViewerTtask extends ListViewer
	{
		public static class WorkEventsExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> 
		{
			public WorkEventsExtendedObject(TableWithModel<T> tm) {
				super(tm);
			}

			@Override
			public Color[] getColorForegroundBackgroundTable(Object value, int row, int column)
			{
				// Unlike the warrant table, every cell of a task row is coloured, since the colour
				// comes from the row's executor status and not from the column.
				PoliceTask rr=(PoliceTask)getTm().list.get(row);
				if(rr.getExec() != null && rr.getExec().getColor() != null)
				{
					Color g=new Color(rr.getExec().getColor().intValue());
					Color colo[]={g,g.darker()};
					return colo;
				}
				else
				{
					return super.getColorForegroundBackgroundTable(value,row,column);	
				}
			}

		}
		@Override
    	public TableWithModel getTM() 
    	{
			if(tm==null)
			{
				tm=super.getTM();
				tm.setExtendedObject(new WorkEventsExtendedObject<PoliceTask>(tm));				
			}
			return tm;
		}
		public ListViewerTtask(UIFactory factory) {
			super(factory);
			addActionOnSelect();
		}
		/**
		 * Repaints one task row after acceptTask changed it in place. As with warrants, the row is
		 * found by identity in the model list.
		 */
		public void updateWarantTable(PoliceTask t)
		{
			if(t != null)
			{
			JTable table=((JTable)getTM().getTableComponent());
			int k=getTM().list.indexOf(t);
			if(k>=0 && k< ((DefaultTableModel)table.getModel()).getRowCount())
			{
				int i=table.getRowSorter().convertRowIndexToView(k);
				if(i>=0 && i<table.getRowCount())
				(((DefaultTableModel)table.getModel())).fireTableRowsUpdated(k,k);
			}
			}
		}
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			OperationalInformation t=(OperationalInformation)getViewerContext().getParentContext().getObject();
			if(!t.select)
			{
				t.select=true;
				for(TaskToView ww:t.viewT.values())
				{
					ww.setSelect(false);
				}
				List<Object> l=getSelectedItems();
				if(l!=null && l.size()>0)
				{
					PoliceTask tui=(PoliceTask)l.get(0);
					// The task view must exist in viewT. calclPathTask then recomputes each
					// warrant's distance to this task on its own thread and re-sorts listW.
					TaskToView w=t.viewT.get(tui.getId());
					w.setSelect(true);
					t.calclPathTask(tui);
					t.positionOnselect();
				}				
				t.select=false;
			}
		}		
	}
	
	// Sets the warrant's in-park flag by testing its last navigation fix against the zone whose
	// name equals the warrant's park name.
	public void checkWarrantZone(WarrantToView w)
	{
		// The in-park flag is recomputed only when the warrant has a park name, a current fix and
		// zones for its transport. The zone is matched by name.
		if(w.getObject().getParkName() != null && w.getData()!=null && transportZones.get(w.getObject().getTransportId())!= null)
		{
			// transportZones is filled on a background thread by initTransportRoutesZones and by
			// adderEvent2Transport, so early calls may find no zone and leave the flag as it is.
			WatchAreaExt lw=transportZones.get(w.getObject().getTransportId()).stream().filter(
					ww->w.getObject().getParkName().equals(ww.getName())
					).findFirst().orElse(null);
			if(lw != null)
			{
				// checkGeom is called before the polygon is read. The containment test uses
				// getJtsp(), and the polygon is only checked for null.
				PainterData.checkGeom(lw, getKeyPage());
				if(lw.getCurrentPolygon()!=null)
				{
					// SRID 4326 and the coordinate order (lon, lat) match JTS x/y, so the fix is
					// tested in the same degrees as the zone polygon.
					GeometryFactory f=new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING), 4326);
					Point p=new Point(new CoordinateArraySequence(new Coordinate[] {new Coordinate(w.getData().getLon(),
							w.getData().getLat())}),f);
					// A fix inside the zone gives 1, otherwise 0. The warrant row is repainted at
					// once so the table shows the new value.
					w.getObject().setInPark(lw.getJtsp().contains(p)?1:0);
					((ListViewerTt)pc.getPanel().getPresentatorForName("listW").getViewer()).updateWarantTable(w.getObject());
				}
			}
		}
	}

	// Selects a warrant by its id in view, or deselects it when it is already selected. tt is the
	// tree node the call came from, or null when it came from the map.
	public void setSelected(Long wId,TransportTreeNode tt)
	{
		WarrantToView w=view.get(wId);
		// Clicking the selected warrant again deselects it. Any other click leaves exactly one
		// warrant selected.
		boolean newSel=true;
		if(w.isSelect())
		{
			newSel=false;
		}
		for(WarrantToView ww:view.values())
		{
			ww.setSelect(false);
		}
		if(newSel)
		{
			w.setSelect(true);
			checkWarrantZone(w);
			// When the warrant has a current task that is visible, a road path is requested from
			// the warrant to the task. The map is redrawn when the path arrives asynchronously.
			if(w.getObject().getCurentTaskId() != null)
			{
				TaskToView v=viewT.get(w.getObject().getCurentTaskId());
				if(v!=null)
				{
					GeoPosition f=w.getGeoposition();
					GeoPosition t=v.getGeoposition();
					if(recalcPath)
					{
						// The callback receives the computed route points. A null or empty result
						// leaves the previous path on the map, and only a real result triggers a
						// redraw.
						Routes.calcPath(w.getLastPaths(), f, t, np -> {
							if(np!=null && np.length>0)
							{
								w.updatePath(np);
								value.change();
							}
						});
					}
				}
			}
		}
		// The flag is set before the table selection changes, so the warrant table's
		// actionOnSelect does not redo the map work done above.
		select=true;
		ListViewerTt v=(ListViewerTt)pc.getPanel().getPresentatorForName("listW").getViewer();
		if(newSel)
		{
			// indexOf gives -1 for a warrant not in listW, for example one hidden by off(). Any
			// failure to select that row is swallowed.
			int i=v.getTM().list.indexOf(w.getObject());
			try
			{
				v.getTM().setSelectedRows(new int[] {i});
			}
			catch (Exception e)
			{
				
			}
		}
		else
		{
			v.getTM().clearSelection();
		}
		// A call from the map, with tt null, also moves the selection in both trees. Calls coming
		// from a tree already carry the node, so that tree is not touched again.
		if(tt==null)
		{
			tt=warrantNode.get(wId);
			((TreeNodeViewer)pc.getPanel().getPresentatorForName("node").getViewer()).setSelection(tt);
			tt=linkNode.get(wId);
			((TreeNodeViewer2)pc.getPanel().getPresentatorForName("node2").getViewer()).setSelection(tt);
		}
		// One redraw covers the selection flags, the path and the tree changes. The flag is
		// cleared afterwards so later user selections are handled again.
		value.change();
		select=false;
	}

	// Map views of posts. The constructor keys them by the post's area subdivision id, which is
	// why setSelectedSubd can look them up with a subdivision id.
	public HashMap<Long, PostView> mapsIcon=new HashMap<Long, PostView>();

	// Toggles the post highlight for a subdivision. Like setSelected, tt null means the call came
	// from the map and the subdivision tree must follow.
	public void setSelectedSubd(Long sId,TransportTreeNode tt)
	{
		PostView w=mapsIcon.get(sId);
		boolean newSel=true;
		// A subdivision without a PostView is accepted. All posts are then simply deselected.
		if(w!=null && w.isSelect())
		{
			newSel=false;
		}
		for(PostView ww:mapsIcon.values())
		{
			ww.setSelect(false);
		}
		if(newSel && w!=null)
		{
			w.setSelect(true);
		}
		select=true;
		if(tt==null)
		{
			// subd is built by initTree on a background thread, so the tree selection only works
			// once that thread has finished.
			tt=subd.get(sId);
			((TreeNodeViewer)pc.getPanel().getPresentatorForName("node").getViewer()).setSelection(tt);
		}
		value.change();
		select=false;
	}

	// Selects a task by id in viewT, or deselects it when it is already selected. Selecting a task
	// also recomputes distances and requests road paths from each warrant bound to it.
	public void setSelectedTask(Long wId)
	{
		TaskToView w=viewT.get(wId);
		boolean newSel=true;
		// Like setSelected, this toggles. Every warrant bound to the task gets a path to it
		// recomputed.
		if(w.isSelect())
		{
			newSel=false;
		}
		for(TaskToView ww:viewT.values())
		{
			ww.setSelect(false);
		}
		if(newSel)
		{
			w.setSelect(true);
			// The distance and sort pass runs first on its own thread, and the path requests below
			// run independently of it.
			calclPathTask(w.getObject());
			for(WarrantToView wv:view.values())
			{
				if(wv.getObject().getCurentTaskId() != null && wv.getObject().getCurentTaskId().equals(w.getId()))
				{
					GeoPosition f=wv.getGeoposition();
					GeoPosition t=w.getGeoposition();
					if(recalcPath)
					{
						Routes.calcPath(wv.getLastPaths(), f, t, np -> {
							if(np!=null && np.length>0)
							{
								wv.updatePath(np);
								value.change();
							}
						});
					}
				}
			}
		}
		select=true;
		// select is set before the task table selection changes, so the task viewer's
		// actionOnSelect returns without repeating this work.
		ListViewerTtask v=(ListViewerTtask)pc.getPanel().getPresentatorForName("listT").getViewer();
		if(newSel)
		{
			int i=v.getTM().list.indexOf(w.getObject());
			try
			{
				v.getTM().setSelectedRows(new int[] {i});
			}
			catch (Exception e)
			{
				
			}
		}
		else
		{
			v.getTM().clearSelection();
		}
		value.change();
		select=false;
	}

	// Task table field. EditorButtonNW opens the selected row read-only, and the layout string
	// places the table in the left split.
	@ListField(fields = @Field(title = "Происшествия", order = 5,
			propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/l/0.7",
			content = PoliceTaskExt.class, //
			viewer = ListViewerTtask.class, //
			panels = { //
					@PanelField(actions = { //Список кнопок действий для данной панели.
							@ActionField(clazz = EditorButtonNW.class,
							order = 10, keyView = "readOnly") }) }))
	public List<PoliceTask> getListT() {
		return listT;
	}

	// Warrant table field. CallButton comes first, and EditorButtonNW opens the selected warrant
	// read-only.
	@ListField(fields = @Field(title = "Наряды", order = 10,
	propertiesLayout = "Split1/h/l/0.3:0:Split2/v/r/0.5:Split4/v/l/0.5",
	content = PoliceWarrantUI.class, //
	viewer = ListViewerTt.class, //
	panels = { //
			@PanelField(actions = { //Список кнопок действий для данной панели.
					@ActionField(clazz=CallButton.class,order=0),
					@ActionField(clazz = EditorButtonNW.class, 
							order = 10, 
							keyView = "readOnly") }) }) )
	public List<PoliceWarrantUI> getListW() {
		return listW;
	}
	
	// Warrant proxy used by editListW to load full warrant cards and by btSetStatus3 to push
	// combined status changes.
	PoliceWarrantWSProxy proxy3=(PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class,
			getKeyPage());
	// Start centre and zoom of the map, filled once in the constructor.
	Double coord[];
	// Loads the full warrant for a table row by id and attaches a link list narrowed to this
	// warrant. The warrant must be in view, because its stored socket events are attached as well.
	public PoliceWarrant editListW(PoliceWarrantUI wUI) {

		PoliceWarrantExt w = (PoliceWarrantExt) proxy3._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()),wUI.getId());		
		ObjectUIList<PoliceWarrant2TaskLink> link = new ObjectUIList<PoliceWarrant2TaskLink>(PoliceWarrant2TaskLink.class);
		// The search criteria of the new link list is narrowed to this warrant id before the list
		// is attached to the card.
		PoliceWarrant2TaskLinkSearchCriteria sc=(PoliceWarrant2TaskLinkSearchCriteria)link.getSearchCriteria();
		sc.setWarrantIdList(new Long [] {w.getId()});
		w.setLinks(link);	
		// Recent socket events kept for this warrant are attached to the freshly loaded card.
		w.setEvents(view.get(w.getId()).getList());
		
		return w;
	}
	
	// Transport statuses cached by id (used by socket status updates and by onn1) and by code
	// (used when btSetStatus3 sends the current status again).
	HashMap<Long,TransportStatus> trStatuses=new HashMap<Long,TransportStatus>();
	HashMap<String,TransportStatus> trStatusesCodes=new HashMap<String,TransportStatus>();
	// Task-link statuses by code and executor statuses by code, both filled once in the
	// constructor.
	HashMap<String,StatusOfTaskPoliceWarrant> trStatusOfTaskPoliceWarrant=new HashMap<>();
	HashMap<String,PoliceTaskExec> polStatusCodes=new HashMap<>();
	TransportStatusWSProxy statusWSProxy=(TransportStatusWSProxy) CurrentProxyFactory.getProxy(TransportStatus.class,
			getKeyPage());
	PoliceTaskExecWSProxy execWSProxy=(PoliceTaskExecWSProxy) CurrentProxyFactory.getProxy(PoliceTaskExec.class,
			getKeyPage());
	
	DispositionPlanWSProxy proxyp = (DispositionPlanWSProxy) CurrentProxyFactory.getProxy(DispositionPlan.class,
			getKeyPage());
	PolicePostWSProxy policePostWSProxy = (PolicePostWSProxy) CurrentProxyFactory.getProxy(PolicePost.class,
                getKeyPage());
	PoliceSubdivisionTypeWSProxy policeSubdivisionTypeWSProxy = (PoliceSubdivisionTypeWSProxy) CurrentProxyFactory.getProxy(PoliceSubdivisionType.class,
                getKeyPage());
	StatusOfTaskPoliceWarrantWSProxy statusOfTaskPoliceWarrantWSProxy = (StatusOfTaskPoliceWarrantWSProxy) CurrentProxyFactory.getProxy(StatusOfTaskPoliceWarrant.class,
                getKeyPage());

	
	// Posts of today's disposition plan that are shown on the map. It is only filled in the
	// constructor.
	List<PolicePost>show=new ArrayList<>();
	TransportKindWSProxy kindProxy=(TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class,
			getKeyPage());
	FunctionalServicesWSProxy functionalServicesWSProxy=(FunctionalServicesWSProxy) CurrentProxyFactory.getProxy(FunctionalServices.class,
			getKeyPage());
	// Routes and watch zones per transport id. They are filled asynchronously by
	// initTransportRoutesZones and extended by the danger and zone socket callbacks.
	// checkWarrantZone reads the zones.
	HashMap<Long,List<RouteExt>> transportRoutes=new HashMap<>();
	HashMap<Long,List<WatchAreaExt>> transportZones=new HashMap<>();
	
	public List<PolicePost> getShow() {
		return show;
	}


	public void setShow(List<PolicePost> show) {
		this.show = show;
	}


	// A default instance uses the empty key page. Each proxy field is created with getKeyPage(),
	// so every service call goes through that page's context.
	public OperationalInformation()
	{
		this("");
	}
	
	// Directories cached by id for transport kinds, functional services and subdivision types,
	// each loaded once in the constructor.
	public HashMap<Long,TransportKind>mapKind=new HashMap<>();
	public HashMap<Long,FunctionalServices>mapFunctionalServices=new HashMap<>();
	public HashMap<Long,PoliceSubdivisionType>mapPoliceSubdType=new HashMap<>();
	HashMap<String,String> sp=null;
	// Own-subdivision code. It stays -1 unless the workplace parameters give OwnCodeSubivision.
	public static Long our=-1L;
	boolean demo=false;
	// Does all directory loading synchronously over the proxies, in this order: transport
	// statuses, task-link statuses, transport kinds, functional services, executor statuses,
	// subdivision types, then the posts of today's plan, the transport groups and the cameras.
	public OperationalInformation(String keyPage)
	{
		super(keyPage);
         // The result is read as [lon-or-lat, lat-or-lon, zoom]. The third element is truncated to
         // int for the initial map zoom.
         coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getKeyPage()));
			
                value=new MapValueWarrant(coord[0],coord[1],coord[2].intValue());
		value.setInformation(this);
		if (InitializedVariable.getWorkplaceId(keyPage) != null)
		{                   
                    sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
                    if(sp.get("OwnCodeSubivision")!=null)
                    {
                        String s=sp.get("OwnCodeSubivision");
                        // The own-subdivision code from the workplace runtime parameters goes into
                        // the static field our. So it is shared by every instance, and the last
                        // one constructed wins. A non-numeric value throws NumberFormatException.
                        our=Long.parseLong(s);
                    }
                }
		String dd=SysProperties.getProperty("demo.opetaionalinformation","false");
		demo=Boolean.parseBoolean(dd);
		TransportStatusSearchCriteria sct=new TransportStatusSearchCriteria();
		// Type 9 selects the set of transport statuses cached here. They are looked up later by id
		// (socket updates) and by code (status buttons).
		sct.setCount(Integer.MAX_VALUE);
		sct.setType(9);
		Object []oo=statusWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sct).getObjList();
		for(Object o:oo)
		{
			TransportStatus ts=(TransportStatus)o;
			trStatuses.put(ts.getId(), ts);
			trStatusesCodes.put(ts.getCode(), ts);
		}
		// One criteria object with an unlimited count is reused for every directory query that
		// follows.
		DirectoriesSearchCriteria sc=new DirectoriesSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		oo=statusOfTaskPoliceWarrantWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				StatusOfTaskPoliceWarrant tk=(StatusOfTaskPoliceWarrant)o;
				trStatusOfTaskPoliceWarrant.put(tk.getCode(), tk);
			}
		}
		
		oo=kindProxy.getListWithUrl(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				TransportKind tk=(TransportKind)o;
				mapKind.put(tk.getId(), tk);
			}
		}
		
		oo=functionalServicesWSProxy.getListWithUrl(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				FunctionalServices tk=(FunctionalServices)o;
				mapFunctionalServices.put(tk.getId(), tk);
			}
		}
		
		oo=execWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				PoliceTaskExec ts=(PoliceTaskExec)o;
				polStatusCodes.put(ts.getCode(), ts);
			}
		}
		
		oo=policeSubdivisionTypeWSProxy.getListWithUrl(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				PoliceSubdivisionType ts=(PoliceSubdivisionType)o;
                mapPoliceSubdType.put(ts.getId(), ts);
			}
		}
		
		// Looks up the disposition plans active on today's date. An empty result leaves show and
		// mapsIcon empty.
		DispositionPlanSearchCriteria sc2 = new DispositionPlanSearchCriteria();
        sc2.setActiveOnDate(new Date());
        Object[] oo2 = proxyp.getList(InitializedVariable.getContext(getKeyPage()), sc2).getObjList();
        // Only the first plan active today is used. Posts are fetched in full only when showOnMap
        // is 1, and they are indexed by their area subdivision id, not by the post id.
        if (oo2 != null && oo2.length>0) {
            DispositionPlanExt dispositionPlan = (DispositionPlanExt) oo2[0];
            PolicePostSearchCriteria scpost=new PolicePostSearchCriteria();
            scpost.setCount(Integer.MAX_VALUE);
            scpost.setPlanIdList(new Long[] {dispositionPlan.getId()});
            Object po[]=policePostWSProxy.getList(InitializedVariable.getContext(getKeyPage()), scpost).getObjList();
            if(po!=null)
            {
                for(Object o:po)
                {
                    PolicePost post=(PolicePost)o;
                    if(post.getShowOnMap()!=null && post.getShowOnMap()==1)
                    {
                    	post=policePostWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), post.getId());
                        show.add(post);
                        PostView wv=new PostView(post.getId(),post,this);
                        // The hint and outline come from the full post loaded just above, because
                        // the list entry is replaced before they are read.
                        wv.setHint(post.getAreaSubdivision().getDescription());
                        wv.setListPolygon(PostPainter.buildPolygon2(post.getGeom()));
                        mapsIcon.put(post.getAreaSubdivision().getId(),wv);	
                    }
                }
            }
               
        }
		
		// Groups and cameras are loaded last. The warrant list and the subdivision tree wait until
		// beforeShow.
		initGroups();
	
		initCameres();
	}
	
	VideoCameraUrlWSProxy cameraUrlWSProxy=(VideoCameraUrlWSProxy) CurrentProxyFactory.getProxy(VideoCameraUrl.class,
			getKeyPage());
	// Creates one map view per camera, keyed by camera id. A repeated id replaces the earlier
	// view.
	public void initCameres()
	{
		VideoCameraUrlSearchCriteria sc=new VideoCameraUrlSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		Object oo[]=cameraUrlWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				VideoCameraUrl c=(VideoCameraUrl)o;
				CameraView wv=new CameraView(c.getId(),c,this);
				mapsIconCamera.put(c.getId(),wv);	
			}
		}
		
	}
	
    public HashMap<Long, CameraView> mapsIconCamera=new HashMap<Long, CameraView>();
	// Handles a camera click. sId must be a key of mapsIconCamera.
	public void setSelectedCamera(Long sId)
	{
		CameraView w=mapsIconCamera.get(sId);
		// Cameras marked for an external browser open their URL in the desktop browser. The others
		// reuse a single CameraForm per camera.
		if(w.getObject().getExtBrowser()!=null && w.getObject().getExtBrowser().intValue()==1)
		{
			try {
				Desktop.getDesktop().browse(new URI(w.getObject().getUrl()));
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		else
		{
			if(w.isSelect())
			{
				w.setSelect(false);	
			}
			else
			{
				// The form is created lazily and kept on the view, so later clicks pass the same
				// CameraForm instance to newWindow.
				if(w.getCameraForm() == null)
				{
						CameraForm f=new CameraForm(w.getObject());
						w.setCameraForm(f);
				}
				// The window name joins the form's class name with the view's toString, so each
				// camera gets its own window name.
				InitializedVariable.getFactory(getKeyPage()).newWindow(null,w.getCameraForm().getClass(),w.getCameraForm(),new ViewerContext(),"","" + w.getCameraForm().getClass().toString() +w.toString(),true);		
			}
		}
	}	
	
	
	// Subdivision proxy used by initTree.
	PoliceSubdivisionWSProxy proxy2=(PoliceSubdivisionWSProxy) CurrentProxyFactory.getProxy(PoliceSubdivision.class,
			getKeyPage());
	// Roots of the two trees. node holds subdivisions and warrants (initTree). node2 holds
	// transport groups and their linked transports (initGroups).
	TransportTreeNode node = new TransportTreeNode(TransportTreeNode.AllGroup);
	TransportGroupNode node2 = new TransportGroupNode(TransportTreeNode.AllGroup);//Все группы 
	TransportUIWSProxy	transportUIWSProxy=(TransportUIWSProxy) CurrentProxyFactory.getProxy(TransportUI.class,
			getKeyPage());
	
	// Call action shared by both trees. It calls a warrant node directly or the transport of a
	// group link. For any other node it shows a warning.
	public static class CallButtonNode extends CallButton
	{
		@Override
		public void actionPerformed(Object arg0)
		{
			try {
				if(getContext().getPresentator().getViewer() instanceof BigContentViewer)
				{
					BigContentViewer<?>bg=(BigContentViewer<?>)getContext().getPresentator().getViewer();
					Object o=bg.getEditInstance();
					TransportTreeNode n = (TransportTreeNode)o;
					if(n.getWarrantUI() != null)
					{
						// The node itself is passed to call for warrant nodes, while the branch
						// below passes the transport object of a group link.
						super.call(o);
					}
					else if(n instanceof TransportGroupNode && ((TransportGroupNode)n).getLink()!= null)
					{
						super.call(((TransportGroupNode)n).getLink().getTransport());
					}
					else
					{
						InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
								new WarningMessage("Нельзя звонить выбранному объекту"), new BeanViewerAction[] {
										new MessageOKButton() });
					}
					
				}
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
    	}
	}
	
	// Open action for the subdivision tree. It opens a subdivision card for group nodes and a
	// freshly loaded, read-only warrant card for warrant nodes.
	public static class EditorButtonNode extends EditorButtonInAsyncList
	{
		@Override
		public void actionPerformed(Object arg0)
		{
			try {
				if(getContext().getPresentator().getViewer() instanceof BigContentViewer)
				{
					PoliceWarrantWSProxy proxy3=(PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class,
											getContext().getKeyPage());

					getContext().setActionID(getActionID());
					BigContentViewer<?>bg=(BigContentViewer<?>)getContext().getPresentator().getViewer();
					Object o=bg.getEditInstance();
					TransportTreeNode n = (TransportTreeNode)o;
					Object o1=null;
					// The root node has nothing to open. A group opens its subdivision and a
					// warrant opens a freshly loaded full card.
					if(n.getType() == TransportTreeNode.AllGroup)
					{
						//Сообщение
						InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
								new WarningMessage("Выберите подразделение или наряд"), new BeanViewerAction[] {
										new MessageOKButton() });
					}
					else if (n.getType() == TransportTreeNode.Group)
					{
						o1=n.getSubdivision();
					}
					else
					{
						o1=n.getWarrantUI();
						// The warrant is loaded again by id, so the card shows server data and not
						// the possibly partial UI copy held by the tree node.
						o1 = proxy3._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()), 
								((WarrantToView)o1).getObject().getId());
						ObjectUIList<PoliceWarrant2TaskLink> link = new ObjectUIList<PoliceWarrant2TaskLink>(PoliceWarrant2TaskLink.class);
						PoliceWarrant2TaskLinkSearchCriteria sc=(PoliceWarrant2TaskLinkSearchCriteria)link.getSearchCriteria();
						PoliceWarrantExt w=(PoliceWarrantExt)o1;
						sc.setWarrantIdList(new Long [] {w.getId()});
						w.setLinks(link);
						w.setEvents(n.getWarrantUI().getList());
					}
					if(o1!=null)
					{
					getContext().getPresentator().getViewer().getFactory().newWindow(null,o1.getClass(),o1,getContext(),"readOnly",
								(o1 instanceof PoliceWarrantExt ? "Warrant"+((PoliceWarrantExt)o1).getId() : "Subdivision"+((PoliceSubdivision)o1).getId()),true);
					}
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
// Open action for both tables. A PoliceWarrantExt row opens as "Warrant"+id, and any other row is
// cast to PoliceTask and opened as "PoliceTask"+id.
public static class EditorButtonNW extends EditorButtonInAsyncList
{
	@Override
	public void actionPerformed(Object arg0)
	{
		try {
			if(getContext().getPresentator().getViewer() instanceof BigContentViewer)
			{
				getContext().setActionID(getActionID());
				BigContentViewer<?>bg=(BigContentViewer<?>)getContext().getPresentator().getViewer();
				Object o=bg.getEditInstance();
				if(o!=null)
				{
					if(o instanceof PoliceWarrantExt)
					{
					getContext().getPresentator().getViewer().getFactory().newWindow(null,o.getClass(),o,getContext(),getKeyView(),
								"Warrant"+((PoliceWarrantExt)o).getId(),true);
					}
					else
					{
					getContext().getPresentator().getViewer().getFactory().newWindow(null,o.getClass(),o,getContext(),getKeyView(),
								"PoliceTask"+((PoliceTask)o).getId(),true);
					}
				}
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
	// Subdivision tree field. Besides the call and open actions it carries the command, task,
	// zone, border and control transfer actions, and a FinderNode search panel.
	@ListField(fields = @Field(title = "", order = 10,
			propertiesLayout = "Split1/h/l/0.3:0:Split2/v/r/0.5:Split4/v/r/0.5:Tab1/Подразделения",
	viewer = TreeNodeViewer.class,
	panels = { //
			@PanelField(actions = { //Список кнопок действий для данной панели.
					@ActionField(clazz=CallButtonNode.class,order=0),
					@ActionField(clazz=EditorButtonNode.class,order=10, keyView = "readOnly"),
					@ActionField(clazz = CommandSendOPButton.class,order = 150),
	                @ActionField(clazz = LinkTask.class,order = 160),
	                @ActionField(clazz = LinkZone.class,order = 170),
	                @ActionField(clazz = LinkTrackingBorder.class,order = 180),
	                @ActionField(clazz = SendTransfer2Control.class,order = 190),
	                @ActionField(clazz = SendRemoveControl.class,order = 200)}, 
					classView=@ClassView(clazz=FinderNode.class,name="1",order=100)) }) )
	public TransportTreeNode getNode()
	{
	    return node;
	}
	PoliceTransportGroupWSProxy groupWSProxy=(PoliceTransportGroupWSProxy) CurrentProxyFactory.getProxy(PoliceTransportGroup.class,
			getKeyPage());

	PoliceTransportGroupLinkWSProxy groupLinkWSProxy=(PoliceTransportGroupLinkWSProxy) CurrentProxyFactory.getProxy(PoliceTransportGroupLink.class,
			getKeyPage());
	// subdGroup maps a group id to its node. linkNode maps a transport id to its link node.
	// lissenTransportIds holds the transport ids used for the danger and zone subscriptions.
	public HashMap<Long,TransportGroupNode> subdGroup;
	HashMap<Long,TransportGroupNode> transportGroup=new	HashMap<Long,TransportGroupNode> ();
	HashMap<Long,TransportGroupNode> linkNode=new	HashMap<Long,TransportGroupNode> ();
	List<Long>lissenTransportIds=new ArrayList<Long>();
	public PoliceTransportGroup current;
	HashMap<Long,TransportTreeNode> subd;
	// Opens a transport group as a page. It acts only when the tree selection is a Group node, and
	// root or transport nodes are ignored.
	public static class EditorGroup extends EditorButtonInAsyncList
	{
		@Override
		public void actionPerformed(Object arg0)
		{
			BigContentViewer<?>bg=(BigContentViewer<?>)getContext().getPresentator().getViewer();
			Object o;
			try
			{
				o = bg.getEditInstance();
				TransportGroupNode n = (TransportGroupNode)o;
				if(n!=null && n.getType()==TransportGroupNode.Group)
				{
					getContext().getPresentator().getViewer().getFactory().newPage(null,n.getPoliceTransportGroup().getClass(),n.getPoliceTransportGroup(),getContext(),getKeyView(),this);						
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
	// Group tree field. Add, link and remove actions are gated by the listed service permission
	// checks.
	@ListField(fields = @Field(title = "", order = 13,
			propertiesLayout = "Split1/h/l/0.3:0:Split2/v/r/0.5:Split4/v/r/0.5:Tab1/Группы",
	viewer = TreeNodeViewer2.class,
	panels = { //
			@PanelField(actions = { //Список кнопок действий для данной панели.
					@ActionField(clazz = AdderButtonInAsyncList.class,checks={
									@Check(checkId = "PoliceTransportGroupWS:save")
								} , order = 0),
					@ActionField(clazz=EditorGroup.class,order=1),
					@ActionField(clazz=AdderTransport.class,order=2,checks={
							@Check(checkId = "PoliceTransportGroupLinkWS:addLinks")
						}),
					@ActionField(clazz=RemoverTransport.class,order=2,checks={
							@Check(checkId = "PoliceTransportGroupLinkWS:deleteLinks"),
							@Check(checkId = "PoliceTransportGroupWS:delete")
						}),
						@ActionField(clazz=CallButtonNode.class,order=5),
					@ActionField(clazz = CommandSendOPButton.class,order = 150),
	                @ActionField(clazz = LinkTask.class,order = 160),
	                @ActionField(clazz = LinkZone.class,order = 170),
	                @ActionField(clazz = LinkTrackingBorder.class,order = 180),
	                @ActionField(clazz = SendTransfer2Control.class,order = 190),
	                @ActionField(clazz = SendRemoveControl.class,order = 200)}, 
					classView=@ClassView(clazz=FinderNode.class,name="1",order=100)) }) )
	public TransportTreeNode getNode2()
	{
	    return node2;
	}
	
	// A new group is stamped with the current time. initGroups only loads groups active on today's
	// date.
	public PoliceTransportGroup createNode2()
	{
		PoliceTransportGroup t=new PoliceTransportGroup();
		t.setCreatedDateTime(new Date());
		return t;
	}
	
	
	// Rebuilds the group tree in three queries: groups active today, links of those groups, then
	// the UI data of the linked transports.
	public void initGroups()
	{
		subdGroup=new	HashMap<Long,TransportGroupNode> ();
		PoliceTransportGroupSearchCriteria sc=new PoliceTransportGroupSearchCriteria();
		sc.setActiveOnDate(new Date());
		sc.setCount(Integer.MAX_VALUE);
		Object[] oo=groupWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		// The group tree is rebuilt from scratch, and groups start unselected, so their transports
		// appear only after onOff.
		node2.listChild.clear();
		node2.setSelectWithoutChildren(true);
		if(oo!=null)
		{
			for(Object o:oo)
			{
				PoliceTransportGroup s=(PoliceTransportGroup)o;
				TransportGroupNode ss=new TransportGroupNode(TransportTreeNode.Group);
				ss.setSelectWithoutChildren(false);
				ss.setPoliceTransportGroup(s);
				subdGroup.put(s.getId(), ss);
				node2.listChild.add(ss);
				ss.setParent(node2);
			}
		}
		
		PoliceTransportGroupLinkSearchCriteria sc2=new PoliceTransportGroupLinkSearchCriteria();
		// The link query is limited to the ids of the groups just loaded. With no groups the id
		// array is empty.
		sc2.setTrGroupIdList(subdGroup.keySet().toArray(new Long[] {}));
		sc2.setCount(Integer.MAX_VALUE);
		oo=groupLinkWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc2).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				PoliceTransportGroupLink s=(PoliceTransportGroupLink)o;
				TransportGroupNode ss=new TransportGroupNode(TransportTreeNode.Transport);
				ss.setSelectWithoutChildren(false);
				ss.setLink(s);
				// Link nodes are keyed by transport id. A transport linked into several groups
				// keeps only the last node in linkNode.
				linkNode.put(s.getTransport().getId(), ss);
				TransportGroupNode n=subdGroup.get(s.getTrGroup().getId());
				if(n!=null)
				{
					n.listChild.add(ss);
					ss.setParent(n);
				}
			}
		}
		// Transport UI data is requested only when at least one link exists, so an empty id list
		// is never sent.
		TransportSearchCriteria sc3=new TransportSearchCriteria();
		sc3.setIdList(linkNode.keySet().toArray(new Long[] {}));
		sc3.setCount(Integer.MAX_VALUE);
		if(linkNode.size()>0)
		{
			oo=transportUIWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc3).getObjList();
			if(oo!=null)
			{
				for(Object o:oo)
				{
					TransportUI s=(TransportUI)o;
					TransportGroupNode n=linkNode.get(s.getId());
					// Every transport returned was requested by its linkNode key, so the lookup is
					// expected to hit.
					n.setTransportUI(s);
				}
			}	
		}
	
	}
	 
	HashMap<Long,TransportTreeNode> warrantNode=new HashMap<Long,TransportTreeNode>();
	// Rebuilds the subdivision tree from all subdivisions and hangs one node per warrant in listW
	// under its subdivision. beforeShow runs it on a background thread.
	public void initTree()
	{
		node.listChild.clear();
		node.setSelectWithoutChildren(true);
		subd=new HashMap<Long,TransportTreeNode>();
		warrantNode.clear();
		PoliceSubdivisionSearchCriteria sc=new PoliceSubdivisionSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		Object[] oo=proxy2.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		// Two passes are used: every subdivision node is created first, so that parents are found
		// in the second pass whatever the server order. A subdivision whose parent is missing is
		// left out of the tree.
		for(Object o:oo)
		{
			PoliceSubdivision s=(PoliceSubdivision)o;
			TransportTreeNode ss=new TransportTreeNode(TransportTreeNode.Group);
			ss.setSelectWithoutChildren(true);
			ss.setSubdivision(s);
			subd.put(s.getId(), ss);
		}
		for(Object o:oo)
		{
			PoliceSubdivision s=(PoliceSubdivision)o;
			TransportTreeNode ss=subd.get(s.getId());
			if(s.getParentId() == null)
			{
				node.listChild.add(ss);
				ss.setParent(node);
			}
			else
			{
				TransportTreeNode n=subd.get(s.getParentId());
				if(n != null)
				{
					n.listChild.add(ss);
					ss.setParent(n);
				}
			}
		}
		// Warrant leaves take their WarrantToView from view, so a warrant missing from view would
		// get a node with no view.
		for(PoliceWarrantUI w:listW)
		{
			TransportTreeNode ss=new TransportTreeNode(TransportTreeNode.Transport);
			ss.setSelectWithoutChildren(true);
			ss.setWarrantUI(view.get(w.getId()));
			warrantNode.put(w.getId(),ss);
			// Each warrant must belong to a loaded subdivision, or n is null here.
			TransportTreeNode n=subd.get(w.getPoliceSubdivisionId());
			n.listChild.add(ss);
			ss.setParent(n);
		}
	}	
	
	HashMap<Long,WarrantToView>removeWarrant=new HashMap<Long,WarrantToView>();
	
	// Recursively hides every selected warrant under node and unticks the nodes. The warrant table
	// and the subscriptions are refreshed afterwards by onOff.
	public void off(TransportTreeNode node)
	{
		if(node.isSelect() && node.getType() == TransportTreeNode.Transport)
		{
			WarrantToView w=node.getWarrantUI();
			// Turning a warrant off moves it from view and listW into removeWarrant and hides its
			// icons. onn reverses this, but it does not re-show componentH.
			removeWarrant.put(w.getId(),w);
			view.remove(w.getId());
			listW.remove(w.getObject());
			w.getComponent().setVisible(false);
			w.getComponentH().setVisible(false);
		}
		node.setSelectWithoutChildren(false);
		for(TreeNode n:node.listChild)
		{
			off((TransportTreeNode)n);
		}
	}
	
	// Recursively shows every unticked warrant under node again. listW.add appends, so a restored
	// warrant goes to the end of the table.
	public void onn(TransportTreeNode node)
	{
		if(!node.isSelect() && node.getType() == TransportTreeNode.Transport)
		{
			WarrantToView w=node.getWarrantUI();
			removeWarrant.remove(w.getId());
			view.put(w.getId(),w);
			listW.add(w.getObject());
			w.getComponent().setVisible(true);
		}
		node.setSelectWithoutChildren(true);
		for(TreeNode n:node.listChild)
		{
			onn((TransportTreeNode)n);
		}
	}
	
	HashMap<Long,WarrantToView>removeTransport=new HashMap<Long,WarrantToView>();
	// Recursively shows the transports of a group subtree. ll collects the transport ids created
	// here, and onOff uses them for subscriptions and for the route and zone loading.
	public void onn1(TransportGroupNode node,List<Long> ll)
	{
		// Only transport nodes that have loaded TransportUI data are shown. Previously hidden ones
		// are restored from removeTransport instead of being rebuilt.
		if(!node.isSelect() && node.getType() == TransportTreeNode.Transport && node.getTransportUI()!=null)
		{
			TransportUI t=node.getTransportUI();
			if(removeTransport.containsKey(t.getId()))
			{
			WarrantToView w=removeTransport.get(t.getId());
			removeTransport.remove(t.getId());
			view.put(t.getId(),w);
			w.getComponent().setVisible(true);
			}
			else
			{
			// A transport without a warrant is shown through a synthetic warrant whose id is the
			// transport id. That is why view is keyed by transport id for these entries.
			PoliceWarrantUI w=new PoliceWarrantUI();	
			w.setId(t.getId());
			w.setTransportId(t.getId());
			w.setCallsign(t.getRegNum());
			w.setDeviceId(t.getDeviceId());
			w.setNumber4Height(t.getNumber4Height());
			w.setTransportKind(t.getTransportKind());
			if(node.getLink().getTransport().getFunctionalServices()!=null)
			{
			w.setFunctionalServicesId(node.getLink().getTransport().getFunctionalServices().getId());
			}
			if(node.getLink().getTransport().getTransportKind()!=null)
			{
			w.setTransportKindId(node.getLink().getTransport().getTransportKind().getId());
			}
			// "---" fills the number column for synthetic entries, which have no warrant number.
			w.setNum("---");
			w.setTransportRegnum(t.getRegNum());
			if(node.getLink().getTransport().getTransportStatus() != null)
			{
				// The status is taken from the type-9 cache. A status missing from the cache
				// leaves the status fields unset and the status column uncoloured.
				TransportStatus ts=trStatuses.get(node.getLink().getTransport().getTransportStatus().getId());
				if(ts!= null)
				{
					w.setStatusTScode(ts.getCode());
					w.setStatusTSColor(ts.getColor());
					w.setStatusTSname(ts.getDescription());
				}
			}
			WarrantToView wv=new WarrantToView(t.getId(),w,this);
			view.put(wv.getId(), wv);
			viewId.put(t.getDeviceId(),wv);
			node.setWarrantUI(wv);
			ll.add(t.getId());
			}
		}
		node.setSelectWithoutChildren(true);
		for(TreeNode n:node.listChild)
		{
			onn1((TransportGroupNode)n,ll);
		}
	}
	
	// Recursively hides the transports of a group subtree and keeps their views in
	// removeTransport, so onn1 can restore them without rebuilding.
	public void off1(TransportGroupNode node)
	{
		if(node.isSelect() && node.getType() == TransportTreeNode.Transport)
		{
			TransportUI t=node.getTransportUI();
			WarrantToView w=view.get(t.getId());
			removeTransport.put(t.getId(),w);
			view.remove(w.getId());
			w.getComponent().setVisible(false);
			w.getComponentH().setVisible(false);
		}
		node.setSelectWithoutChildren(false);
		for(TreeNode n:node.listChild)
		{
			off1((TransportGroupNode)n);
		}
	}
	
	// Toggles a tree node. Group-tree nodes switch transports through off1/onn1, and
	// subdivision-tree nodes switch warrants through off/onn.
	public void onOff(TransportTreeNode node)
	{
		if(node instanceof TransportGroupNode)
		{
			if(node.isSelect())
			{
				off1((TransportGroupNode)node);
			}
			else
			{
				List<Long> trIds=new ArrayList<Long>();
				onn1((TransportGroupNode)node,trIds);
				// New transport ids are added to the listening set, and their routes and zones are
				// loaded before resubscribing.
				lissenTransportIds.addAll(trIds);
				initTransportRoutesZones(trIds);
			}
			// Device and status subscriptions are rebuilt from the changed view, so transports
			// that were switched off stop delivering data.
			connectingDevice();
			connectingCStatus();
		}
		else
		{
			// The subdivision tree changes listW, so the warrant list, the map and the
			// warrant-bound subscriptions are all refreshed.
			if(node.isSelect())
			{
				off(node);
			}
			else
			{
				onn(node);
			}
			pc.getPanel().updateUIForPresentatorName("listW");
			pc.getPanel().updateUIForPresentatorName("value");
			changeConnectingWarrant();
		}
	}
		
	// Reloads all tasks active today, rebuilds viewT and the incident list, and subscribes to new
	// tasks and to changes of the loaded ones.
	public void initAllTask()
	{
		listT.clear();
		viewT.clear();
		incidents.clear();
		List<Long> tIds=new ArrayList<Long>();
		PoliceTaskSearchCriteria sc=new PoliceTaskSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		sc.setActiveOnDate(new Date());
		Object[] oo=proxyT.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		// c becomes now minus one day. For example, at 10:00 today the cutoff is 10:00 yesterday,
		// and it is compared below with each task's creation time.
		Calendar c=Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.DATE, -1);
		if(oo!=null)
		{
			for(Object o:oo)
			{
				PoliceTaskExt w=(PoliceTaskExt)o;
				// A task is skipped if its executor code is "С" and it was created more than a day
				// ago, or if its source is "исходное". So a task with code "С" stays visible for
				// 24 h. A null createdDateTime on such a task throws.
				if(!(w.getExec() != null && w.getExec().getCode().equals("С")
						&& w.getCreatedDateTime().before(c.getTime()))
						&& !"исходное".equals(w.getSource()))
				{
					listT.add(w);
					initTaskToView(w);
					tIds.add(w.getId());
					// incidents works as a list of distinct entries, and contains relies on
					// Incident.equals.
					if(!incidents.contains(w.getIncident()))
					{
						incidents.add(w.getIncident());	
					}
				}
			}
		}
		// The filter list is replaced only after the whole load, so the subscription below covers
		// exactly the tasks now in listT.
		lissenIdTask=tIds;
		connectingTaskNew();
		connectingTaskChange();
	}
	
	
	// Creates a task view only once per id, so calling it again for a known task keeps the
	// existing view and its map components.
	public void initTaskToView(PoliceTaskExt w)
	{
		TaskToView wv=viewT.get(w.getId());
		if(wv==null)
		{
			wv=new TaskToView(w.getId(),w,this);
			viewT.put(wv.getId(), wv);
		}
	}
	
	// UI warrant proxy used by initAllWarant to fetch the rows of the warrant table.
	PoliceWarrantUIWSProxy proxy=(PoliceWarrantUIWSProxy) CurrentProxyFactory.getProxy(PoliceWarrantUI.class,
			getKeyPage());
	PoliceTaskWSProxy proxyT=(PoliceTaskWSProxy) CurrentProxyFactory.getProxy(PoliceTask.class,
			getKeyPage());
	
	// kinds holds the distinct warrant kinds. types maps a code to its description, and
	// acceptWarant and acceptCStatus also write task-type codes into it.
	List<PoliceWarrantKind>kinds=new ArrayList<PoliceWarrantKind>();
	HashMap<String,String> types=new HashMap<String,String>();

	// Distinct incidents of the visible tasks, filled by initAllTask and extended by new and
	// changed tasks.
	List<Incident> incidents=new ArrayList<Incident>();
	// Reloads every warrant active today into listW, view and viewId, then rebuilds the device,
	// warrant, status and event subscriptions from the new view.
	public void initAllWarant()
	{
		listW.clear();
		view.clear();
		viewId.clear();
		PoliceWarrantSearchCriteria sc=new PoliceWarrantSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		sc.setActiveOnDate(new Date());
		Object[] oo=proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if(oo!=null)
		{
			for(Object o:oo)
			{
				PoliceWarrantUI w=(PoliceWarrantUI)o;
				listW.add(w);
				// Each warrant's transport id is appended to lissenTransportIds. The list is not
				// cleared here, so the danger and zone subscriptions keep earlier ids as well.
				lissenTransportIds.add(w.getTransportId());
				initWarrantToView(w);
				// kinds and types gather the distinct warrant kinds and status code-to-name pairs
				// seen so far, and they are never cleared on reload.
				if(!kinds.contains(w.getPostWarrantKind()))
				{
					kinds.add(w.getPostWarrantKind());	
				}
				types.put(w.getStatusTScode(),w.getStatusTSname());
			}
		}
		connectingDevice();
		connectingWarrant();
		connectingCStatus();
		connectingEvent();
	}
	
	// Creates the map view for a warrant unless one exists, and registers it under both the
	// warrant id and the device id.
	public void initWarrantToView(PoliceWarrantUI w)
	{
		WarrantToView wv=view.get(w.getId());
		if(wv==null)
		{
			wv=new WarrantToView(w.getId(),w,this);
			view.put(wv.getId(), wv);
			viewId.put(w.getDeviceId(), wv);
		}
	}
	
	// ShowSet and ShowSet2 are shown as buttons in the top bar.
	private BeanViewerAction<ViewerContext> showset2=new ShowSet2();
	
	@ListField(fields = @Field(title = "", order = 1,
	viewer = ActionButton.class, //
	propertiesLayout = "Split1/h/l/0.3:0/fill:1/ins 0/n/spanx "
	))
	public BeanViewerAction<ViewerContext> getShowset2()
	{
		return showset2;
	}
	
	private BeanViewerAction<ViewerContext> showset=new ShowSet();
	@ListField(fields = @Field(title = "", order = 0,
	viewer = ActionButton.class, //
	propertiesLayout = "Split1/h/l/0.3:0/fill:1/ins 0, hidemode 1/n/spanx"
	))
	public BeanViewerAction<ViewerContext> getShowset()
	{
		return showset;
	}
	
	// Visibility flags bound to the four check fields below. Each field's change action runs when
	// the user toggles it.
	boolean showTask=true;
	boolean showU=true;
	boolean showWarrant=true;
	boolean showTree=true;
	
	@ListField(fields = @Field(title = "Подразделения", order = 5,
	propertiesLayout = "Split1/h/l/0.3:0:1/ins 0, hidemode 0/n/spanx",
	changeAction=ChangeTr.class
	))
	public boolean getShowTree() {
		return showTree;
	}

	public void setShowTree(boolean showTree) {
		this.showTree = showTree;
	}
	
	
	@ListField(fields = @Field(title = "Происшествия", order = 2,
	propertiesLayout = "Split1/h/l/0.3:0:1/ins 0, hidemode 0/n/spanx",
	changeAction=ChangeTask.class
	))
	public boolean getShowTask() {
		return showTask;
	}

	public void setShowTask(boolean showTask) {
		this.showTask = showTask;
	}

	@ListField(fields = @Field(title = "Упр.", order = 2,
	propertiesLayout = "Split1/h/l/0.3:0:1/ins 0, hidemode 0/n/spanx",
	changeAction=ChangeU.class
	))
	public boolean getShowU() {
		return showU;
	}

	public void setShowU(boolean showU) {
		this.showU = showU;
	}
	
	@ListField(fields = @Field(title = "Наряды", order = 3,
	propertiesLayout = "Split1/h/l/0.3:0:1/ins 0, hidemode 0/n/spanx",
	changeAction=ChangeWarrant.class
	))
	public boolean getShowWarrant() {
		return showWarrant;
	}

	public void setShowWarrant(boolean showWarrant) {
		this.showWarrant = showWarrant;
	}
	
	// "Assign" button. It binds the first selected warrant to the first selected task through
	// UpdateTask.
	private BeanViewerAction<ViewerContext> dbl=new BeanViewerAction<ViewerContext>()
	{
		@Override
		public void actionPerformed(Object message) {
			UpdateTask();
		}	

		@Override
		public String getName() {
			return "Назначить наряд";
		}

		@Override
		public String getHint()
		{
			return "Назначить наряд на происшествие (Двойной щелчок на карте)";
		}
	};
	
	@ListField(fields = @Field(title = "", order = 10, 
			viewer = ActionButton.class, //
			propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0"
			))
					public BeanViewerAction<ViewerContext> getDbl()
					{
						return dbl;
					}
	
	
	// "Remove" button. It unbinds the selected warrant from the selected task, if they are linked.
	private BeanViewerAction<ViewerContext> dbl2=new BeanViewerAction<ViewerContext>()
	{
		@Override
		public void actionPerformed(Object message) {
			DeleteTaskWarant();
		}

		@Override
		public String getName() {
			return "Снять наряд";
		}

		@Override
		public String getHint()
		{
			return "Снять наряд с происшествия";
		}
	};
	
	@ListField(fields = @Field(title = "", order = 10, 
			viewer = ActionButton.class, //
			propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0"
			))
					public BeanViewerAction<ViewerContext> getDbl2()
					{
						return dbl2;
					}
	
	// "Remove all" button. It closes every warrant link of the selected task.
	private BeanViewerAction<ViewerContext> dbl3=new BeanViewerAction<ViewerContext>()
	{
		@Override
		public void actionPerformed(Object message) {
			DeleteTaskWarantAll();
		}

		@Override
		public String getName() {
			return "Снять все наряды";
		}

		@Override
		public String getHint()
		{
			return "Снять все наряды с происшествия";
		}
	};
	
	@ListField(fields = @Field(title = "", order = 10, 
			viewer = ActionButton.class, //
			propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0#wrap"
			))
					public BeanViewerAction<ViewerContext> getDbl3()
					{
						return dbl3;
					}
	
	// Status chosen in the manager panel. btSetStatus applies it to the selected warrants.
	TransportStatus transportStatus;
	
	@ListField(fields = @Field(title = "Статус наряда", 
	showInManagerPanel=true,
	content = TransportStatus.class, 
	order = 33, viewer = TransportDivectoryPoliceViewer.class,
	propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1//n/spanx,newline"
	))		
	
	public TransportStatus getTransportStatus() {
		return transportStatus;
	}

	public void setTransportStatus(TransportStatus transportStatus) {
		this.transportStatus = transportStatus;
	}
	
    @ListField(fields = @Field(title = "", showInManagerPanel=true, order = 34, 
    propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1#wrap",
    viewer = ActionButton.class					))
	public BeanViewerAction<ViewerContext> getBtSetStatus()
	{
		return btSetStatus;
	}
	TransportWSProxy transportWSProxy=(TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class,
			getKeyPage());
	// Applies the chosen transport status to each selected warrant that has a transport. The field
	// is refreshed first so transportStatus holds the panel's current choice.
	BeanViewerAction<ViewerContext> btSetStatus=new BeanViewerAction<ViewerContext>()
	{
		
		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp=getContext().getParentContext().getPanel().getPresentatorForName("transportStatus");
			getContext().getParentContext().getPanel().updateField(fp);
			List<PoliceWarrantUI> wl=((ListViewer)pc.getPanel().getPresentatorForName("listW").getViewer()).getSelectedItems();
			if(wl != null && wl.size()>0)
			{
				for(PoliceWarrantUI w:wl)
				{
					if(w.getTransportId()!=null)
					{
						// The status chosen in the field is applied to every selected warrant that
						// has a transport. It is pushed straight to the server, and the list
						// changes only when the socket update arrives.
						transportWSProxy.updateTransportStatusById(InitializedVariable.getContext(getKeyPage()), w.getTransportId(), transportStatus.getId());
					} 
				}
			}
			else
			{
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(
				new WarningMessage("Необходимо выбрать наряды"), 
				new BeanViewerAction[] {new MessageOKButton() });
			}
		}
		
		@Override
        public String getIcon() {
            return ResourceStrings.btArrowRight;
        }
		
		
		@Override
		public String getHint()
		{
			return "Сменить статус у выбранных нарядов";
		}
	};
	// Executor status chosen in the manager panel. btSetStatus2 writes it into each selected task.
	PoliceTaskExec policeTaskExec;
	
	@ListField(fields = @Field(title = "Статус происшествия", 
	showInManagerPanel=true,
	content = PoliceTaskExec.class, 
	order = 31, viewer = FRCBaseDirectoryViewer.class,
	propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1/ins 0,fillx/Управление статусами/spanx,newline,growx"
	))
	public PoliceTaskExec getPoliceTaskExec()
	{
		return policeTaskExec;
	}
	public void setPoliceTaskExec(PoliceTaskExec policeTaskExec)
	{
		this.policeTaskExec = policeTaskExec;
	}
    @ListField(fields = @Field(title = "", showInManagerPanel=true, order = 32, 
    propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1#wrap",
    viewer = ActionButton.class					))
	public BeanViewerAction<ViewerContext> getBtSetStatus2()
	{
		return btSetStatus2;
	}
	// Sets the chosen executor status on every selected task and saves each one. The rows change
	// in place before the saves.
	BeanViewerAction<ViewerContext> btSetStatus2=new BeanViewerAction<ViewerContext>()
	{
		
		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp=getContext().getParentContext().getPanel().getPresentatorForName("policeTaskExec");
			getContext().getParentContext().getPanel().updateField(fp);
			List<PoliceTask> wl=((ListViewer)pc.getPanel().getPresentatorForName("listT").getViewer()).getSelectedItems();
			if(wl != null && wl.size()>0)
			{
				for(PoliceTask w:wl)
				{
					// Each selected task is saved with the chosen executor status one by one, and
					// the list refreshes from the task socket.
					w.setExec(policeTaskExec);
					proxyT.save(InitializedVariable.getContext(getKeyPage()), w);
				}
			}
			else
			{
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(
				new WarningMessage("Необходимо выбрать происшествия"), 
				new BeanViewerAction[] {new MessageOKButton() });
			}
		}
		
		@Override
        public String getIcon() {
            return ResourceStrings.btArrowRight;
        }
		
		
		@Override
		public String getHint()
		{
			return "Сменить статус у выбранных происшествий";
		}
	};
	// Task-link status chosen in the manager panel. btSetStatus3 sends it along with the warrant's
	// current transport status.
	StatusOfTaskPoliceWarrant statusOfTaskPoliceWarrant;
	
	
	@ListField(fields = @Field(title = "Статус задачи наряда", 
	showInManagerPanel=true,
	content = StatusOfTaskPoliceWarrant.class, 
	order = 35, viewer = FRCBaseDirectoryViewer.class,
	propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1"
	))
	public StatusOfTaskPoliceWarrant getStatusOfTaskPoliceWarrant() {
		return statusOfTaskPoliceWarrant;
	}
	public void setStatusOfTaskPoliceWarrant(StatusOfTaskPoliceWarrant statusOfTaskPoliceWarrant)
	{
		this.statusOfTaskPoliceWarrant = statusOfTaskPoliceWarrant;
	}
	
	
	
	
    @ListField(fields = @Field(title = "", showInManagerPanel=true, order = 36, 
    propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1#wrap",
    viewer = ActionButton.class					))
	public BeanViewerAction<ViewerContext> getBtSetStatus3()
	{
		return btSetStatus3;
	}
	// Sends, for each selected warrant, its warrant id, transport id, current link id, transport
	// status id and the chosen task-link status in one call.
	BeanViewerAction<ViewerContext> btSetStatus3=new BeanViewerAction<ViewerContext>()
	{
		
		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp=getContext().getParentContext().getPanel().getPresentatorForName("statusOfTaskPoliceWarrant");
			getContext().getParentContext().getPanel().updateField(fp);
			List<PoliceWarrantUI> wl=((ListViewer)pc.getPanel().getPresentatorForName("listW").getViewer()).getSelectedItems();
			if(wl != null && wl.size()>0)
			{
				for(PoliceWarrantUI w:wl)
				{
					// The transport-status id is looked up from the warrant's current status code,
					// so a code missing from the type-9 cache fails here.
					proxy3.updateStatusesById(InitializedVariable.getContext(getKeyPage()),
							w.getId(),w.getTransportId(),w.getPoliceWarrant2TaskLinkId(),trStatusesCodes.get(w.getStatusTScode()).getId(),statusOfTaskPoliceWarrant.getId());
				}
			}
			else
			{
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(
				new WarningMessage("Необходимо выбрать наряды"), 
				new BeanViewerAction[] {new MessageOKButton() });
			}
		}
		
		@Override
        public String getIcon() {
            return ResourceStrings.btArrowRight;
        }
		
		
		@Override
		public String getHint()
		{
			return "Сменить статус у выбранных происшествий";
		}
	};
	
	
	// Entry point once the panel exists. It stores pc, fills both tables, starts the tree build
	// and the route and zone loading, then starts the refresh loop and both timers.
	public void beforeShow(final PanelContext pc) {
		this.pc = pc;
		try {
			// Warrants load before tasks. The tree thread and initTransportRoutesZones read listW,
			// view and lissenTransportIds, which initAllWarant fills.
			initAllWarant();
			initAllTask();
			pc.getPanel().updateUIForPresentatorName("listW");
			pc.getPanel().updateUIForPresentatorName("listT");
			// The subdivision tree is built off the calling thread. It reads listW and view, so
			// initAllWarant must have filled them before this starts.
			new Thread(new Runnable() {
				@Override
				public void run()
				{
					initTree();
					pc.getPanel().updateUIForPresentatorName("node");			
				}
			}).start();			
			// Routes and zones are loaded for the transports collected by initAllWarant. That
			// method subscribes to danger and zone events itself once loading finishes.
			initTransportRoutesZones(lissenTransportIds);
			// open must be true before startRefresh, or its loop exits at once.
			open=true;
			startRefresh();
			mTimer = new Timer();
			// The communication-state check starts after 5 s and then runs every 5 s. The server
			// ping that colours the status button starts after 2 s and runs every 1 s.
			mTimer.schedule(new TimerUpdateStateTask(this),5000,5000);	
			mTimer2 = new Timer();
			mTimer2.schedule(new TimerUpdateStateTask2(((MapViewer)pc.getPanel().getPresentatorForName("value").getViewer()).getStatus(),getKeyPage()),2000,1000);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	// Pings the services connection and colours the map's status button green when getVersion
	// succeeds and red when it throws.
	static class TimerUpdateStateTask2 extends TimerTask
	{
		JButton b;
		String keyPage;
		ServicesConnection sc;
		public TimerUpdateStateTask2(JButton b,String keyPage)
		{
			this.b=b;
			this.keyPage=keyPage;
			// An empty key page falls back to the application's short name, so the default
			// instance still finds a connection.
			sc= ServicesConnection.getConnection("".equals(keyPage) ? InitializedVariable.appShortName : keyPage);
		}
		
		
		@Override
		public void run()
		{
			try
			{
				sc.getVersion();
				b.setBackground(Color.GREEN);
			}
			catch (Exception e)
			{
				b.setBackground(Color.RED);
			}
		}
	}
	// open keeps the refresh loop alive. lastData holds the time of the last NDData batch and
	// starts at construction time, so the first resubscription can come 30 to 60 s after startup.
	boolean open=false;
	long lastData=System.currentTimeMillis();
	// Starts the watchdog thread that resubscribes every socket channel when navigation data
	// stops.
	public void startRefresh()
	{
		new Thread(new Runnable() {
			@Override
			public void run() {
					// The loop ends only after close() sets open to false. It can run up to one
					// more 30 s sleep after that.
					while(open)
					{
						try
						{
							Thread.sleep(30000);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
						// The loop checks every 30 s and reconnects when no NDData has arrived for
						// more than 30 s. So resubscription happens 30 to 60 s after data stops.
						// Each close error is swallowed so that one failed unsubscribe does not
						// block the rest. The sid is cleared before reconnecting so that a new
						// subscription is requested.
						if(System.currentTimeMillis()-lastData >30000)
						{
							try
							{
								closeDevice();
							}
							catch(Exception e)
							{
								
							}
							sidNddata=null;
							connectingDevice();
							try
							{
								closeWarrant();
							}
							catch(Exception e)
							{
								
							}
							sidWarrant=null;
							connectingWarrant();
							try
							{
								closeTaskChange();
							}
							catch(Exception e)
							{
								
							}
							sidTask=null;
							connectingTaskChange();
							try
							{
								closeTaskNew();
							}
							catch(Exception e)
							{
								
							}
							sidTaskNew=null;
							connectingTaskNew();
							try
							{
								closeCStatus();
							}
							catch(Exception e)
							{
								
							}
							sidTransportSt=null;
							connectingCStatus();
							try
							{
								closeDanger();
							}
							catch(Exception e)
							{
								
							}
							sidDanger=null;
							connectedDanger();
							try
							{
								closeEvent2Transport();
							}
							catch(Exception e)
							{
								
							}
							sidEvent2Transport=null;
							connectedEvent2Transport();
							try
							{
								closeEvent();
							}
							catch(Exception e)
							{
								
							}
							sidEvent=null;
							connectingEvent();
							addrefresh();
						}
					}
				}
		}).start();
	}
	
	// Empty hook, called after each full resubscription in the refresh loop.
	protected void addrefresh()
	{
	}

	WayBillDangerWSProxy wayBillDangerWSProxy=(WayBillDangerWSProxy) CurrentProxyFactory.getProxy(WayBillDanger.class,
			getKeyPage());
	// Loads, on its own thread, the dangers whose interval covers now and the active zone-entry
	// events for the given transports, fills transportRoutes and transportZones, then subscribes
	// to dangers and zone events.
	public void initTransportRoutesZones(List<Long> lissenTransportIds)
	{
		new Thread(new Runnable() {
			@Override
			public void run() {
					WayBillDangerSearchCriteria sc=new WayBillDangerSearchCriteria();
					sc.setTransportIdList(lissenTransportIds.toArray(new Long[lissenTransportIds.size()]));
					sc.setCount(Integer.MAX_VALUE);
					// startAtTill and endAtFrom are both now, which selects dangers that have
					// started and not yet ended.
					sc.setStartAtTill(new Date());
					sc.setEndAtFrom(new Date());
					Object[] oo=wayBillDangerWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
					if(oo!=null && oo.length >0)
					{
						for(Object o:oo)
							{
								WayBillDanger w=(WayBillDanger)o;
								if(w.getRoute()!= null)
								{
									List<RouteExt>l=transportRoutes.get(w.getTransport().getId());
									if(l==null)
									{
										l=new ArrayList<>();
										transportRoutes.put(w.getTransport().getId(), l);
									}
									l.add((RouteExt) w.getRoute());
								}
							}
					}
					//Event2Transport
					ObjectUIList<Event2TransportExt> events= new ObjectUIList<Event2TransportExt>(Event2TransportExt.class);
					Event2TransportSearchCriteria e2dSC=(Event2TransportSearchCriteria)events.getSearchCriteria();
					e2dSC.setTransportIdList(lissenTransportIds.toArray(new Long[lissenTransportIds.size()]));
					// With no transports to listen to, the id list becomes [-1] so that the query
					// still has a filter. The WayBillDanger query above has no such guard.
					if(lissenTransportIds.size()==0)
						e2dSC.setTransportIdList(new Long[] {-1L});
					// Only events built from the zone template are used, so the loop below sees
					// zone assignments only.
					e2dSC.setEventTemplateIdList(new Long[] {TransportZoneForm.template.getId()});
					e2dSC.setActiveOnDate(new Date());
					// Each event with a zone adds that zone to its transport's list, and events
					// without a zone are skipped.
					for(Event2TransportExt e2t:events)
					{
						WatchAreaExt w=(WatchAreaExt)e2t.getZone();
						if(w != null)
						{
							List<WatchAreaExt>l=transportZones.get(e2t.getTransportId());
							if(l==null)
							{
								l=new ArrayList<>();
								transportZones.put(e2t.getTransportId(),l);
							}
							l.add(w);
						}
					}
					connectedDanger();
					connectedEvent2Transport();
				}
		}).start();
	}
	
	
	
	// Disposes every warrant, task, post and camera view before unsubscribing, so their map
	// components are released while the panel closes.
	public void beforeDestroy(PanelContext pc) {
		for(WarrantToView w:view.values())
		{
			w.dispose();
		}
		for(TaskToView w:viewT.values())
		{
			w.dispose();
		}
		for(PostView w:mapsIcon.values())
		{
			w.dispose();
		}
		for(CameraView w:mapsIconCamera.values())
		{
			w.dispose();
		}
		
		close();
	}


	@ListField(fields = @Field(title = "", order = 100,//
			propertiesLayout = "Split1/h/r/0.4" //
					,viewer=MapViewer.class // Указываем виджет отображения
			))
	public MapValueWarrant getValue() {
		return value;
	}
	
	
	// Fits the map to all tracks, and does nothing until the map viewer is attached.
	public void positionOnFullList()
	{
		if(value != null && value.mapViewer != null)
		{
			value.mapViewer.zoomToTracks();
		}	
	}
	
	// Collects into list the warrant view of every transport node under node, skipping nodes with
	// no view.
	public void initListWarrant(TransportTreeNode node,List<WarrantToView>list)
	{
		if(node.getType() != TransportTreeNode.Transport)
		{			
			for(TreeNode n:node.listChild)
			{
				initListWarrant((TransportTreeNode)n, list);
			}
		}
		else
		{
			if(node.getWarrantUI() !=null)
			{
				list.add(node.getWarrantUI());
			}
		}
	}
	// Fits the map to the warrants under a tree node together with their current tasks. For
	// example, two warrants, one bound to a located task, give three positions.
	public void positionOnselectGroup(TransportTreeNode node)
	{
		List<WarrantToView> list=new ArrayList<WarrantToView>();
		initListWarrant(node, list);
		
		List<GeoPosition> gpl=new ArrayList<GeoPosition>();
		if(list != null)
		{
			for(WarrantToView ws:list)
			{
				if(ws.getGeoposition() != null)
				{
					gpl.add(ws.getGeoposition());
					if(ws.getObject().getCurentTaskId() != null)
					{
						TaskToView v=viewT.get(ws.getObject().getCurentTaskId());
						if(v != null && v.getObject().getLat() != null)
						{
							gpl.add(v.getGeoposition());	
						}	
					}	
				}	
			}	
			value.init(gpl);
		}
	}
	// Fits the map to the selected warrant and its current task, and to the selected task and
	// every warrant bound to it. If several are flagged, the last one found in the map wins.
	public void positionOnselect()
	{
		WarrantToView ws = null;
		TaskToView ts = null;
		for (WarrantToView w : view.values())
		{
			if (w.isSelect())
				ws = w;
		}
		for (TaskToView w : viewT.values())
		{
			if (w.isSelect())
				ts = w;
		}
		List<GeoPosition> gpl = new ArrayList<GeoPosition>();
		if (ws != null)
		{
			gpl.add(ws.getGeoposition());
			if (ws.getObject().getCurentTaskId() != null)
			{
				TaskToView v = viewT.get(ws.getObject().getCurentTaskId());
				if (v != null && v.getObject().getLat() != null)
				{
					gpl.add(v.getGeoposition());
				}
			}
		}
		if (ts != null)
		{
			gpl.add(ts.getGeoposition());
			for (WarrantToView ww : view.values())
			{
				if (ww.getObject().getCurentTaskId() != null && ww.getObject().getCurentTaskId().equals(ts.getId()))
				{
					gpl.add(ww.getGeoposition());
				}
			}
		}
		value.init(gpl);
	}
	Gson gson=new GsonBuilder().create();
	// Subscription ids, one per channel. Null means no active subscription, so the close* methods
	// skip the unsubscribe call. Each connecting* method passes the current id and stores the one
	// returned.
	String sidNddata,sidWarrant,sidTransportSt,sidTask,sidTaskNew,sidEvent;
	// Setting open to false stops the refresh loop. The timers are cancelled at once, and
	// unsubscribing runs on a separate thread so that closing the panel does not wait on the
	// network. mTimer and mTimer2 are only created in beforeShow, so close() throws a
	// NullPointerException if beforeShow never reached them.
	public void close()
	{
		open=false;
		mTimer.cancel();
		mTimer2.cancel();
		new Thread(new Runnable() {
			@Override
			public void run() {
				closeDevice();
				closeWarrant();
				closeCStatus();
				closeTaskChange();
				closeTaskNew();
				closeDanger();
				closeEvent2Transport();
				closeEvent();
				addClose();
			}
			}).start();
	}
	// Empty hook, run at the end of the unsubscribe thread started by close.
	public void addClose()
	{
	}
	// Subscribes to event messages for the devices of all visible views. sendEvent receives them.
	public void connectingEvent()
	{
		{
			SubscribingOptions_SendEventUI options=new SubscribingOptions_SendEventUI();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("EventWS");
			options.setMethodName("sendEvent");	
			List<Long> idD=new ArrayList<Long>();
			for(WarrantToView w:view.values())
			{
				if(w.getObject().getDeviceId() != null)
				{
					idD.add(w.getObject().getDeviceId());	
				}
			}
			// An empty device list is replaced with the single id -1, so the subscription still
			// carries a filter instead of an empty list.
			if(idD.size()==0)
			{
				idD.add(-1L);
			}
				options.setDeviceIdList(idD);
			// The previous sid is passed along with the new device list, and the sid returned
			// replaces it.
			options.setSid(sidEvent);
			try
			{
				sidEvent = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void closeEvent()
	{
		if(sidEvent!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("EventWS");
			optionsU.setMethodName("sendEvent");
			optionsU.setSid(sidEvent);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// Navigation batches from the device subscription go straight to acceptData.
	public void sendList(List<NDData> arg0) {
		acceptData(arg0);
	}
	// Subscribes to navigation data for the devices of all visible views, and acceptData receives
	// it. onOff, changeConnectingWarrant and the refresh loop call it again whenever view changes
	// or data stops.
	public void connectingDevice()
	{
		{
			SubscribingOptions_SendListNDData options=new SubscribingOptions_SendListNDData();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("NDDataWS");
			options.setMethodName("sendList");	
			List<Long> idD=new ArrayList<Long>();
			for(WarrantToView w:view.values())
			{
				if(w.getObject().getDeviceId() != null)
				{
					idD.add(w.getObject().getDeviceId());	
				}
			}
			// An empty list is sent as [-1], the same as in connectingEvent, so that no device
			// matches instead of the list being empty.
			if(idD.size()==0)
			{
				idD.add(-1L);
			}
				options.setDeviceIdList(idD);	
			options.setSid(sidNddata);
			try
			{
				sidNddata = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void closeDevice()
	{
		if(sidNddata!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("NDDataWS");
			optionsU.setMethodName("sendList");
			optionsU.setSid(sidNddata);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
    // Subscribes to changes of the warrants in listW by warrant id. Synthetic transport entries
    // are not in listW, so they are not included.
    public void connectingWarrant()
	{
		{
			List<Long> idW=new ArrayList<Long>();
			for(PoliceWarrantUI w:listW)
			{
				idW.add(w.getId());
			}
			SubscribingOptions_SendPoliceWarrantUI options=new SubscribingOptions_SendPoliceWarrantUI();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("PoliceWarrantWS");
			options.setMethodName("sendPoliceWarrant");	
			options.setWarrantIdList(idW);
			options.setSid(sidWarrant);
			try
			{
				sidWarrant =SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
    public void closeWarrant()
	{
		if(sidWarrant!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("PoliceWarrantWS");
			optionsU.setMethodName("sendPoliceWarrant");
			optionsU.setSid(sidWarrant);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// Rebuilds the three subscriptions that depend on the visible warrants after the subdivision
	// tree hid or showed some.
	public void changeConnectingWarrant()
	{
		connectingDevice();//NDData
		connectingWarrant();//PoliceWarrant
		connectingCStatus();//TransportStatus
	}
	
	// Subscribes to transport status changes, and acceptCStatus receives them.
	public void connectingCStatus()
	{
		{
			List<Long> idT=new ArrayList<Long>();
			for(WarrantToView w:view.values())
			{
				// The filter tests the device id but collects the transport id. A warrant with a
				// device but no transport therefore adds null to the list.
				if(w.getObject().getDeviceId() != null)
				{
					idT.add(w.getObject().getTransportId());	
				}
			}
			SubscribingOptions_SendTransportStatus options=new SubscribingOptions_SendTransportStatus();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("TransportStatusWS");
			options.setMethodName("sendTransportStatus");	
			options.setTransportIdList(idT);
			options.setSid(sidTransportSt);
			try
			{
				sidTransportSt = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void closeCStatus()
	{
		if(sidTransportSt!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("TransportStatusWS");
			optionsU.setMethodName("sendTransportStatus");
			optionsU.setSid(sidTransportSt);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// Subscribes to newly created tasks without an id filter. acceptTaskNew receives them.
	public void connectingTaskNew()
	{
		{
			SubscribingOptions_SendPoliceNewTask options=new SubscribingOptions_SendPoliceNewTask();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("PoliceTaskWS");
			options.setMethodName("sendPoliceNewTask");	
			options.setSid(sidTaskNew);
			try
			{
				sidTaskNew = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void closeTaskNew()
	{
		if(sidTaskNew!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("PoliceTaskWS");
			optionsU.setMethodName("sendPoliceNewTask");
			optionsU.setSid(sidTaskNew);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// Subscribes to changes of the tasks listed in lissenIdTask. acceptTask receives them.
	public void connectingTaskChange()
	{
		{
			SubscribingOptions_SendPoliceTask options=new SubscribingOptions_SendPoliceTask();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("PoliceTaskWS");
			options.setMethodName("sendPoliceTask");	
			options.setPoliceTaskIdList(lissenIdTask);
			options.setSid(sidTask);
			try
			{
				sidTask = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void closeTaskChange()
	{
		if(sidTask!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("PoliceTaskWS");
			optionsU.setMethodName("sendPoliceTask");
			optionsU.setSid(sidTask);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	RouteWSProxy routeWSProxy=(RouteWSProxy) CurrentProxyFactory.getProxy(Route.class,
			getKeyPage());
	// Adds a danger's route to its transport's list. The full route is fetched by id first, and
	// the map is redrawn.
	public void adderWayBilDanger(WayBillDanger w)
	{
		if(w.getRoute() != null)
		{
			List<RouteExt>l=transportRoutes.get(w.getTransport().getId());
			if(l==null)
			{
				l=new ArrayList<>();
				transportRoutes.put(w.getTransport().getId(), l);
			}
			RouteExt r=(RouteExt)routeWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()),w.getRoute().getId());
			l.add(r);
			value.change();
		}
	}
	Event2TransportWSProxy event2TransportWSProxy=(Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class,
			getKeyPage());
	String sidDanger,sidEvent2Transport;
	// mTimer runs the communication-state check and mTimer2 runs the server ping. Both are created
	// in beforeShow and cancelled in close.
	private Timer mTimer;
	private Timer mTimer2;
	private TimerUpdateStateTask timerUpdateStateTask;
	
	// Copies the event into its Ext form so the zone can be read as a WatchAreaExt, then adds the
	// zone to its transport's list.
	public void adderEvent2Transport(Event2Transport e2t1)
	{
		Event2TransportExt e2t=new Event2TransportExt();
		BeanCopierGenerator.getInstance(Event2Transport.class, false).copy(e2t1, e2t,null);
		WatchAreaExt w=(WatchAreaExt)e2t.getZone();
		if(w != null)
		{
			List<WatchAreaExt>l=transportZones.get(e2t.getTransportId());
			if(l==null)
			{
				l=new ArrayList<>();
				transportZones.put(e2t.getTransportId(),l);
			}
			l.add(w);	
			value.change();
		}
	}
	// Danger pushes are handled one entry at a time, each with its own route fetch and redraw.
	public void sendWayBillDanger(List<WayBillDanger> l) {
		for(WayBillDanger w:l)
		{
			adderWayBilDanger(w);
		}
	}
	

    
	// Zone-event pushes, each added through adderEvent2Transport.
	public void sendEventEntering2Area(List<Event2Transport> l)
	{
		for(Event2Transport w:l)
		{
			adderEvent2Transport(w);
		}
    }
    
    
    // Subscribes to dangers for lissenTransportIds, whatever that list holds when it is called.
    public void connectedDanger()
	{
		{
			SubscribingOptions_SendWayBillDanger options=new SubscribingOptions_SendWayBillDanger();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("WayBillDangerWS");
			options.setMethodName("sendWayBillDanger");	
			options.setTransportIdList(lissenTransportIds); 
			options.setSid(sidDanger);		
			try
			{
				sidDanger = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void closeDanger()
	{
		if(sidDanger!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("WayBillDangerWS");
			optionsU.setMethodName("sendWayBillDanger");
			optionsU.setSid(sidDanger);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// Subscribes to zone-entry events for lissenTransportIds. sendEventEntering2Area receives
	// them.
	public void connectedEvent2Transport()
	{
		{
			SubscribingOptions_SendEventEntering2Area options=new SubscribingOptions_SendEventEntering2Area();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("Event2TransportWS");
			options.setMethodName("sendEventEntering2Area");	
			options.setTransportIdList(lissenTransportIds); 
			options.setSid(sidEvent2Transport);	
			try
			{
				sidEvent2Transport = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void closeEvent2Transport()
	{
		if(sidEvent2Transport!=null)
		{
			UnsubscribingOptions optionsU=new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
			optionsU.setServiceName("Event2TransportWS");
			optionsU.setMethodName("sendEventEntering2Area");
			optionsU.setSid(sidEvent2Transport);
			try
			{
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// Tells whether a fix lies near a task. For example, a buildLength result of 0.05 gives true,
	// and 0.1 or more gives false.
	public boolean inside(NDData d,PoliceTaskExt t)
	{
		GeoPosition to=new GeoPosition(d.getLat(), d.getLon());
		GeoPosition from=new GeoPosition(t.getLat(), t.getLon());
		// buildLength results below 0.1 count as "inside". Its unit is not fixed here.
		Double r=GeoUtils.buildLength(from, to);
		if(r<0.1)
		{
			return true;
		}
		return false;
	}
	
	// Empty hook. acceptData calls it for every warrant that takes a newer fix.
	public void checkStatus(WarrantToView w)
	{
	}
	
	// Recomputes each visible warrant's communication state from the time of its last data and
	// repaints the rows whose state changed.
	static class TimerUpdateStateTask extends TimerTask
	{
		OperationalInformation i;
		public TimerUpdateStateTask(OperationalInformation i)
		{
			this.i=i;
		}
		@Override
		public void run() 
		{
			// The current time is read once per run, so every warrant in one pass is measured
			// against the same moment.
			Calendar c=Calendar.getInstance();
			c.setTime(new Date());
			for(WarrantToView w:i.view.values())
			{
				String v="нет";
				if(w.getDatedata()!=null)
				{
					// Communication is "есть" only if the last fix or event arrived within 60000
					// ms, which is one minute. Older data or no data at all gives "нет".
					if(c.getTime().getTime()-w.getDatedata().getTime()<60000)
					{
						v="есть";
					}
				}
				// The table row is repainted only when the communication state actually changes,
				// not on every 5 s tick.
				if(!v.equals(w.getObject().getStateCommunication()))
				{
					// Losing communication also forces navigation to "нет". Regaining it only
					// restores communication, and navigation waits for the next fix in acceptData.
					if("нет".equals(v))
					{	
						w.getObject().setStateNavigation("нет");
						w.getObject().setStateCommunication("нет");
					}
					else
					{
						w.getObject().setStateCommunication(v);
					}
					((ListViewerTt)i.pc.getPanel().getPresentatorForName("listW").getViewer()).updateWarantTable(w.getObject());	
				}
			}	
		}
		
	}
	
	// When false, no road paths are requested or cleared, and warrants keep whatever path they
	// last drew.
	protected boolean recalcPath=true;
	// Handles a navigation batch. For each device with a view it keeps the newest fix, refreshes
	// the communication and navigation state, updates the path to the current task, and repaints
	// the row.
	public void acceptData(List<NDData> list)
	{
		WarrantToView sel=null;
		// Each incoming batch stamps lastData. The refresh loop in startRefresh treats 30000 ms
		// without data as a dead connection and resubscribes every channel.
		lastData=System.currentTimeMillis();
		//Упорядочить
		Collections.sort(list,new Comparator<NDData>() {
			@Override
			public int compare(NDData o1, NDData o2) {
				return o1.getCreatedDateTime().compareTo(o2.getCreatedDateTime());
			}
		});
		for(NDData d:list)
		{
			// Packets from devices with no visible view are ignored, so switched-off warrants do
			// not receive positions.
			WarrantToView w=viewId.get(d.getDeviceId());
			if(w!=null)
			{
				// Only strictly newer fixes replace the current one. A duplicate or older packet
				// for the same device leaves the stored position untouched, and that is why the
				// batch is sorted by creation time first.
				if(w.getData()==null || w.getData().getCreatedDateTime().before(d.getCreatedDateTime()))
				{
					w.setData(d);
					w.setDatedata(new Date());
					w.getObject().setStateCommunication("есть");
					w.getObject().setStateNavigation("есть");
					checkStatus(w);
					if(w.isSelect() )
					{
						sel=w;
					}
					// A path is requested only while the warrant or its task is selected.
					// Otherwise the drawn path is removed so unselected pairs show no route.
					if(w.getObject().getCurentTaskId() != null)
					{
						TaskToView v=viewT.get(w.getObject().getCurentTaskId());
						if(v!= null && (v.isSelect() || w.isSelect()))
						{
							GeoPosition f=w.getGeoposition();
							GeoPosition t=v.getGeoposition();
							if(recalcPath)
							{
								Routes.calcPath(w.getLastPaths(), f, t, np -> {
									if(np!=null && np.length>0)
									{
										w.updatePath(np);
										value.change();
									}
								});
							}	
						}
						else if(recalcPath)
						{
							w.updatePath(null);
						}
					}
					((ListViewerTt)pc.getPanel().getPresentatorForName("listW").getViewer())
					.updateWarantTable(w.getObject());
				}	
			}	
		}
		// Only the last selected warrant that received a fix in this batch is passed, so the map
		// can follow it. The value is null if none was updated.
		value.change(sel);	
	}
	
	// Applies a warrant push to the view already on screen. The icon is rebuilt from the new kind
	// and status before the view reloads.
	public void acceptWarant(PoliceWarrantUI w)
	{
		WarrantToView wv=view.get(w.getId());	
		PoliceWarrantUI wo=wv.getObject();
		// The incoming warrant's fields are copied onto the existing object, so the list and the
		// map keep the same instance. The warrant must already be in view.
		wo.setActive(w.getActive());
		wo.setCallsign(w.getCallsign());
		wo.setCurentTaskIncidentCode(w.getCurentTaskIncidentCode());
		wo.setCurentTaskIncidentColor(w.getCurentTaskIncidentColor());
		wo.setCurentTaskIncidentDescription(w.getCurentTaskIncidentDescription());
		wo.setCurentTaskTypeCode(w.getCurentTaskTypeCode());
		wo.setCurentTaskTypeDescription(w.getCurentTaskTypeDescription());
		wo.setLastUpdateTask(w.getLastUpdateTask());
		wo.setNum(w.getNum());
		wo.setOfficer1name(w.getOfficer1name());
		wo.setOfficer2name(w.getOfficer2name());
		wo.setOfficer3name(w.getOfficer3name());
		wo.setPostNum(w.getPostNum());
		wo.setPostWarrantKind(w.getPostWarrantKind());
		wo.setTransportId(w.getTransportId());
		wo.setTransportRegnum(w.getTransportRegnum());
		wo.setWarrantDate(w.getWarrantDate());
		wo.setCurentTaskId(w.getCurentTaskId());
		wo.setStatusTScode(w.getStatusTScode());
		wo.setStatusTSColor(w.getStatusTSColor());
		wo.setStatusTSname(w.getStatusTSname());
		wo.setPoliceWarrant2TaskLinkStatus(w.getPoliceWarrant2TaskLinkStatus());
		wo.setPoliceWarrant2TaskLinkId(w.getPoliceWarrant2TaskLinkId());
		if(!kinds.contains(w.getPostWarrantKind()))
		{
			kinds.add(w.getPostWarrantKind());	
		}
		// types gets the task-type code and description, not the status pair that initAllWarant
		// stores.
		types.put(wo.getCurentTaskTypeCode(),wo.getCurentTaskTypeDescription());
		WarrantToView.initIcon(wo.getPostWarrantKind(),wo,wv.getDoc(),wv.urlIcon);
		wv.reload();
		((ListViewerTt)pc.getPanel().getPresentatorForName("listW").getViewer()).updateWarantTable(wo);
		value.change();
	}

	// Handles a newly created task: it adds the task to the list and map and widens the
	// task-change subscription to include it.
	public void acceptTaskNew(PoliceTask t)
	{
		PoliceTaskExt w=new PoliceTaskExt();
		BeanCopierGenerator.getInstance(PoliceTask.class, false).copy(t, w,null);
		// A new task is added only if it has no end time or ends in the future. Tasks that have
		// already finished are ignored.
		if(w.getEndAt() == null || w.getEndAt().after(new Date()))
		{
			listT.add(w);
			initTaskToView(w);
			if(!incidents.contains(w.getIncident()))
			{
				incidents.add(w.getIncident());	
			}
			ListViewerTtask v=(ListViewerTtask)pc.getPanel().getPresentatorForName("listT").getViewer();
			// The selected rows are saved before the list is redrawn and put back afterwards. In
			// demo mode the new task is selected instead, and its card is opened.
			int []ii=v.getSelectedRows();
			pc.getPanel().updateUIForPresentatorName("listT");
			if(demo)
			{
				// In demo mode the new task becomes the selected row. listT.indexOf gives its
				// position after it was appended.
				v.getTM().setSelectedRows(new int[] {listT.indexOf(w)});	
			}
			else
			{
				v.getTM().setSelectedRows(ii);			
			}
			value.change();
			new Thread(new Runnable() {
			@Override
			public void run() {
				try
				{
					// The task-change subscription is rebuilt from every task id now in viewT, so
					// that the new task's updates arrive too. This runs on its own thread and any
					// failure is ignored.
					lissenIdTask=Arrays.asList(viewT.keySet().toArray(new Long[viewT.keySet().size()]));
					connectingTaskChange();	
				}
				catch (Exception e)
				{
				}
				}
			}).start();
			if(demo)
			{
				pc.getPanel().getFactory().newWindow(null,w.getClass(),w,pc.getPanel().getPresentatorForName("listT").
						getViewer().getViewerContext(),"readOnly",
						"PoliceTask"+((PoliceTask)w).getId(),true);
			}
		}
	}
	
	// Applies a task change. Ids not in viewT are ignored, so tasks filtered out at load never
	// come back through this path.
	public void acceptTask(PoliceTask t)
	{
		TaskToView old=viewT.get(t.getId());	
		if(old==null)
		{
			return;
		}
		PoliceTaskExt tt=old.getObject();
		// A task update whose end time has passed removes the task from the list and the map.
		// Otherwise the stored copy is updated field by field.
		if(t.getEndAt() != null && t.getEndAt().before(new Date()))
		{
			listT.remove(tt);
			viewT.remove(t.getId());
			old.dispose();
			ListViewerTtask v=(ListViewerTtask)pc.getPanel().getPresentatorForName("listT").getViewer();
			int []ii=v.getSelectedRows();
			pc.getPanel().updateUIForPresentatorName("listT");
			// The old selected row indices are put back after the list shrinks, so they may now
			// point at the row that followed the removed task.
			v.getTM().setSelectedRows(ii);
			value.change();
		}
		else
		{
			tt.setDescription(t.getDescription());
			tt.setEndAt(t.getEndAt());
			tt.setExec(t.getExec());
			tt.setIncident(t.getIncident());
			if(!incidents.contains(t.getIncident()))
			{
				incidents.add(t.getIncident());	
			}
			tt.setLat(t.getLat());
			tt.setLon(t.getLon());
			tt.setStartAt(t.getStartAt());
			tt.setType(t.getType());
			// initIcon2 rebuilds the icon from the new fields before reload repaints the view on
			// the map.
			old.initIcon2();
			old.reload();
			((ListViewerTtask)pc.getPanel().getPresentatorForName("listT").getViewer()).updateWarantTable(tt);
			value.change();	
		}
	}
	
	// Applies a transport status push to every visible view whose warrant uses that transport.
	public void acceptCStatus(Long transportId,Long transportStatusId)
	{
		for(Long k:view.keySet())
		{
			if(transportId.equals(view.get(k).getObject().getTransportId()))
			{		
				WarrantToView wv=view.get(k);
				PoliceWarrantUI wo=wv.getObject();
				// Every visible warrant for the transport gets the status. The status id must be
				// in the type-9 cache, or ts is null.
				TransportStatus ts=trStatuses.get(transportStatusId);
				wo.setStatusTScode(ts.getCode());
				wo.setStatusTSColor(ts.getColor());
				wo.setStatusTSname(ts.getDescription());
				types.put(wo.getCurentTaskTypeCode(),wo.getCurentTaskTypeDescription());
				WarrantToView.initIcon(wo.getPostWarrantKind(),wo,wv.getDoc(),wv.urlIcon);
				wv.reload();
				((ListViewerTt)pc.getPanel().getPresentatorForName("listW").getViewer()).updateWarantTable(wo);
				value.change();	
			}
		}
	}
	

	// Binds warrant wid to task tId on the server, with the current time as the binding time.
	public void UpdateWarrantTask(Long wid,Long tId)
	{
		prW.updateWarrantTaskById(InitializedVariable.getContext(getKeyPage()),wid,tId,new Date());
	}

	PoliceWarrantWSProxy prW=(PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class,
			getKeyPage());
	// Binds the first selected warrant to the first selected task, requests a road path between
	// them, and confirms. The tables change only when the warrant socket update arrives.
	public void UpdateTask()
	{
		List<PoliceTaskExt> tl=((ListViewer)pc.getPanel().getPresentatorForName("listT").getViewer()).getSelectedItems();
		List<PoliceWarrantUI> wl=((ListViewer)pc.getPanel().getPresentatorForName("listW").getViewer()).getSelectedItems();
		
		if(tl != null && tl.size()>0 && wl != null && wl.size()>0)
		{
			prW.updateWarrantTaskById(InitializedVariable.getContext(getKeyPage()),wl.get(0).getId(),tl.get(0).getId(),new Date());
			WarrantToView w=view.get(wl.get(0).getId());
			TaskToView v=viewT.get(tl.get(0).getId());
			GeoPosition f=w.getGeoposition();
			GeoPosition t=v.getGeoposition();
			if(recalcPath)
			{
				Routes.calcPath(w.getLastPaths(), f, t, np -> {
					if(np!=null && np.length>0)
					{
						w.updatePath(np);
						value.change();
					}
				});
			}	
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(
					new InfoMessage("Операция привязки выполнена"), new BeanViewerAction[] {
							new MessageOKButton() });		
		}
		else
		{
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(
					new WarningMessage("Необходимо выбрать происшествие и наряд"), new BeanViewerAction[] {
							new MessageOKButton() });	
		}
	}
	PoliceWarrant2TaskLinkWSProxy linkProxy=(PoliceWarrant2TaskLinkWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant2TaskLink.class,
			getKeyPage());
	
	// Unbinds the first selected warrant from the first selected task and removes its drawn path.
	public void DeleteTaskWarant()
	{
		List<PoliceTaskExt> tl=((ListViewer)pc.getPanel().getPresentatorForName("listT").getViewer()).getSelectedItems();
		List<PoliceWarrantUI> wl=((ListViewer)pc.getPanel().getPresentatorForName("listW").getViewer()).getSelectedItems();
		
		if(tl != null && tl.size()>0 && wl != null && wl.size()>0)
		{
			// Unbinding requires the selected warrant's current task to be the selected task.
			if(wl.get(0).getCurentTaskId() != null && wl.get(0).getCurentTaskId().equals(tl.get(0).getId()))
			{
				WarrantToView w=view.get(wl.get(0).getId());
				linkProxy.closeWarrant2Task(InitializedVariable.getContext(getKeyPage()),wl.get(0).getId(),tl.get(0).getId(),new Date());
				w.updatePath(null);
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(
								new InfoMessage("Операция  выполнена"), new BeanViewerAction[] {
										new MessageOKButton() });	
				
			}
			else
			{
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(
				new WarningMessage("Необходимо выбрать связанные происшествие и наряд"), new BeanViewerAction[] {
						new MessageOKButton() });	
			}
		}
		else
		{
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(
			new WarningMessage("Необходимо выбрать происшествие и наряд"), new BeanViewerAction[] {
					new MessageOKButton() });	
		}
	}
	
	// Unbinds a warrant from its current task by warrant id alone. The view must be in view.
	public void DeleteTaskWarant(Long wid)
	{
		WarrantToView w=view.get(wid);
		linkProxy.closeWarrant2Task(InitializedVariable.getContext(getKeyPage()),wid,w.getObject().getCurentTaskId(),new Date());
		w.updatePath(null);
	}
	// Closes all warrant links of the first selected task and removes the drawn path of every
	// visible warrant bound to it.
	public void DeleteTaskWarantAll()
	{
		List<PoliceTaskExt> tl=((ListViewer)pc.getPanel().getPresentatorForName("listT").getViewer()).getSelectedItems();
		if(tl != null && tl.size()>0)
		{
			// A null warrant id closes the links of every warrant bound to the task.
			linkProxy.closeWarrant2Task(InitializedVariable.getContext(getKeyPage()),null,tl.get(0).getId(),new Date());
			TaskToView t= viewT.get(tl.get(0).getId());
			for(WarrantToView wv:view.values())
			{
				if(wv.getObject().getCurentTaskId() != null && wv.getObject().getCurentTaskId().equals(t.getId()))
				{
					wv.updatePath(null);
				}
			}
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(
					new InfoMessage("Операция  выполнена"), new BeanViewerAction[] {
							new MessageOKButton() });	
		}
		else
		{
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(
			new WarningMessage("Необходимо выбрать происшествие"), new BeanViewerAction[] {
					new MessageOKButton() });	
		}
	}
	
	// Returns the road length between two points as the sum of its segments, each measured after
	// projection.
	public Double getDist(GeoPosition from,GeoPosition to)
	{
		try
		{
			// Both CRS definitions and the transform are parsed again on every call.
			CoordinateReferenceSystem sourceCRS= CRS.parseWKT(GeoUtils.wkt4326);
			CoordinateReferenceSystem targetCRS= CRS.parseWKT(GeoUtils.wkt3395);
			MathTransform math=CRS.findMathTransform(sourceCRS, targetCRS);
			GeometryFactory f=new GeometryFactory();
			Double r = 0.0;
			// The route is computed synchronously here, unlike the callback form used for drawing,
			// so callers should run getDist off the UI thread, as calclPathTask does.
			NavigationPoint p[]=Routes.caclPath(from, to);
			if(p != null && p.length>1)
			{
				DirectPosition pt1=new GeneralDirectPosition(p[0].getLon(),p[0].getLat());
				DirectPosition pt2=math.transform(pt1, null);
				Coordinate c=new Coordinate((pt2.getCoordinate()[0]),pt2.getCoordinate()[1]);
				Point pp=f.createPoint(c);
				for(int i=1;i<p.length;i++)
				{
					pt1=new GeneralDirectPosition(p[i].getLon(),p[i].getLat());
					pt2=math.transform(pt1, null);
					Coordinate c_n=new Coordinate((pt2.getCoordinate()[0]),pt2.getCoordinate()[1]);
					Point p2=f.createPoint(c_n);
					// Each segment is measured in EPSG 3395 (World Mercator) metres, then divided
					// by 1000 for km and by 2 again. For example, 4000 m of projected length gives
					// 2.0. The result is null if the transform fails, and 0.0 for paths with fewer
					// than two points.
					Double d=p2.distance(pp)/1000d/2	;
					r+=d;
					pp=p2;
				}
				return r;	
			}
			else
			{
				return r;	
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	// On its own thread, sets each visible warrant's distance to the task, shows the bound
	// warrant's distance on the task icon, then re-sorts the warrant table and restores its
	// selection.
	public void calclPathTask(PoliceTask t)
	{
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try
				{
					if(t.getLat() != null && t.getLon() != null)
					{
						
						GeoPosition to=new GeoPosition(t.getLat(), t.getLon());
						
						for(WarrantToView w:view.values())
						{
							// Every distance is reset first, so warrants with no fix end up with
							// null and sort after the measured ones.
							w.getObject().setDistance2incident(null);
							if(w.getData()!=null)
							{
								GeoPosition from=new GeoPosition(w.getData().getLat(), w.getData().getLon());
								Double r=getDist(from, to);
								w.getObject().setDistance2incident(r);
								// The distance shown on the task icon comes from the warrant bound
								// to this task. If several are bound, the last one wins.
								if(t.getId().equals(w.getObject().getCurentTaskId()))
								{
									TaskToView tt=viewT.get(t.getId());
									tt.setDistance2incident(r);
									tt.reload();
								}
							}
						}
					}
					ListViewerTt v=(ListViewerTt)pc.getPanel().getPresentatorForName("listW").getViewer();
					int[]ii=v.getSelectedRows();
					List<PoliceWarrantUI> sel=new ArrayList<PoliceWarrantUI>();
					// Selected rows are saved as objects so that they can be reselected by their
					// new index after the re-sort.
					if(ii!=null)
					{
						for(int row:ii)
						{
							// The selected row indices are read straight into listW, so the
							// selection is restored correctly only while table rows follow list
							// order.
							sel.add(listW.get(row));	
						}
					}
					// Example of the order: a free warrant at 5 km comes before a bound warrant at
					// 1 km. Two free warrants with status code "С" at 3 and 2 km sort 2 km first.
					Collections.sort(listW,new Comparator<PoliceWarrantUI>() {
						@Override
						public int compare(PoliceWarrantUI o1, PoliceWarrantUI o2) {
							// Sort order: free warrants first, then status code "С", then nearest
							// by distance to the incident, with unknown distances last.
							if(o1.getCurentTaskId()==null && o2.getCurentTaskId() != null)
							{
								return -1;
							}
							if(o1.getCurentTaskId()!=null && o2.getCurentTaskId() == null)
							{
								return 1;
							}
							if("С".equals(o1.getStatusTScode()) && !"С".equals(o2.getStatusTScode()))
							{
								return -1;
							}
							if(!"С".equals(o1.getStatusTScode()) && "С".equals(o2.getStatusTScode()))
							{
								return 1;
							}
							if(o1.getDistance2incident()==null &&o2.getDistance2incident()==null)
							{
								return 0;
							}
							
							if(o1.getDistance2incident()!=null && o2.getDistance2incident()==null)
							{
								return -1;
							}
							if(o1.getDistance2incident()==null && o2.getDistance2incident()!=null)
							{
								return 1;
							}
							return o1.getDistance2incident().compareTo(o2.getDistance2incident());
						}
					});
					// The table is redrawn with the new order, and the saved objects are found
					// again at their new indices.
					pc.getPanel().updateUIForPresentatorName("listW");
					int []kk=new int [sel.size()];
					for(int i=0;i<sel.size();i++)
					{
						kk[i]=listW.indexOf(sel.get(i));
					}
					v.getTM().setSelectedRows(kk);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}

	// Reports the re-entry flag to the finder tree, so a search hit is treated as selected while a
	// selection is being applied.
	@Override
	public boolean isSelect()
	{
		return select;
	}

	@Override
	public void setSelect(boolean select)
	{
		//Не требуется
	}

	// Warrant pushes are applied one by one. Each push must name a warrant that is in view.
	public void sendPoliceWarrant(List<PoliceWarrantUI> arg0)
	{
		for(PoliceWarrantUI w:arg0)
		{
			acceptWarant(w);		
		}	
	}

	// Each status link gives a transport id and a status id to acceptCStatus.
	public void sendTransportStatus(List<Transport2StatusLink> l)
	{
		for(Transport2StatusLink t2s:l)
		{
			acceptCStatus(t2s.getTransport().getId(),t2s.getStatus().getId());		
		}	
	}

	// Each new task goes through acceptTaskNew, which skips tasks that have already ended.
	public void sendPoliceNewTask(List<PoliceTask> l)
	{
		for(PoliceTask t:l)
		{
			acceptTaskNew(t);		
		}
	}

	// Each changed task goes through acceptTask, which ignores unknown ids.
	public void sendPoliceTask(List<PoliceTask> l)
	{
		for(PoliceTask t:l)
		{
			acceptTask(t);		
		}
	}
	
	// Known message types, matched by substring in sendEvent. The order matters, since the first
	// one contained in a message wins.
	static List<String>typesMessages=new ArrayList<>();
	
	static 
	{
		typesMessages.add("Занят");
		typesMessages.add("Свободен");
		typesMessages.add("Прибыл");
		typesMessages.add("Приступил");
		typesMessages.add("Недостоверные координаты");
		typesMessages.add("Невалидные координаты");
		typesMessages.add("Взят под охрану");
		typesMessages.add("Вход в зону");
		typesMessages.add("Нахождение в зоне");
		typesMessages.add("Выход из зоны");
		typesMessages.add("Демонтаж");
		typesMessages.add("Прибор подключен");
		typesMessages.add("Прибор отключен");
	}
	
	
	
	// Handles device event messages. Each one refreshes the matching warrant's data time and
	// communication state, updates navigation, park flag or last message by type, and logs matched
	// events in the warrant's event list.
	public void sendEvent(List<EventUI> l)
	{
		for(EventUI e:l)
		{
			
			// The first entry of typesMessages contained anywhere in the message wins, so the list
			// order decides the match when one type text is part of another.
			String tm=typesMessages.stream().filter(s->e.getMessage().contains(s)).findFirst().orElse(null);
			// An event is routed to the first visible warrant whose device id equals the event
			// initiator. Warrants without a device id are skipped, so equals is never called with
			// a null argument.
			WarrantToView w=view.values().stream().filter(ww->ww.getObject().getDeviceId()!=null && e.getInitiator().equals(ww.getObject().getDeviceId())).findFirst().orElse(null);
			if(w!=null)
			{
				// Any event from the device counts as communication, and its time keeps
				// TimerUpdateStateTask from marking the warrant as lost for the next minute.
				w.getObject().setStateCommunication("есть");
				w.setDatedata(new Date());//Обновим время
				if(tm!= null)
				{
					// Coordinate-validity events change only the navigation state and are not
					// added to the event list.
					if("Недостоверные координаты".equals(tm) || "Невалидные координаты".equals(tm))
					{
						w.getObject().setStateNavigation("нет");
					}
					else if("Прибор подключен".equals(tm))
					{
						w.getObject().setStateCommunication("есть");
					}
					else if("Прибор отключен".equals(tm))
					{
						w.getObject().setStateCommunication("нет");
						w.getObject().setStateNavigation("нет");
					}
					else
					{
						if("Вход в зону".equals(tm) || "Нахождение в зоне".equals(tm) || "Выход из зоны".equals(tm))
						{
							// название зоны идёт после типа сообщения и разделителя
							int c=tm.length();
							// The zone name is taken as everything after the matched message type
							// plus one separator character. For "Вход в зону X" with a type length
							// of 11, the name starts at index 12. If the message ends right at the
							// type, substring(c+1) throws StringIndexOutOfBoundsException.
							String p=e.getMessage().substring(c+1);
							// The zone name is compared with the warrant's park name, so events
							// for any other zone leave inPark unchanged.
							if(p.equals(w.getObject().getParkName()))
							{
								if("Вход в зону".equals(tm) || "Нахождение в зоне".equals(tm))
								{
								    //Вход
									w.getObject().setInPark(1);
								}
								else
								{
								    //Выход
								    w.getObject().setInPark(0);	
								}
							}
						}
						else if(!"Демонтаж".equals(tm))
						{
							// Every matched type other than the zone types and "Демонтаж" becomes
							// the warrant's last message shown in the table.
							w.getObject().setLastMessage(e.getMessage());
						}
						// Every matched event except the device on/off and coordinate-validity
						// types is pushed to the head of the warrant's event list, so the newest
						// event comes first. An open "Warrant"+id window is then repainted so it
						// shows the new entry.
						w.getList().add(0, e);
						FlowManager fm=pc.getPanel().getPresentatorForName("listW").getViewer().getFactory()
								.getFlowManager("Warrant"+ w.getId());
						if(fm!=null)
						{
							BeanPanel bp=(BeanPanel)fm.getCurrentPanel();
							if(bp!=null)
							{
								bp.updateUI();
							}
						}
					}
					((ListViewerTt)pc.getPanel().getPresentatorForName("listW").getViewer()).updateWarantTable(w.getObject());
				}
			}
		}
	}
}
