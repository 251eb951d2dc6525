/*
 * Shows transports on a map in real time and keeps their statuses, target states and state icons
 * current. The @ListField getters lay the fields and buttons out in split and tab panels. On each
 * poll, loadCurrentData pushes newer NDData points into the matching OneTrack.
 * getTransportStatusFromServer then fills mapSt and mapGeopCurrent, and updateStateTS compares
 * those maps with each TransportExt and redraws the map and the table row when something changed.
 * showInfo records the selected transport and reloads today's messages (items), status history
 * (items2) and current geo fields. The button actions change kind or status, send a device
 * message, or set a destination point through createEventForTransport.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.calltransport.actions.CallButton;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.building.AdvancedItemDirectoryViewer;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.mobiledevice.ListMessagesViewer;
import ru.raltezo.vms.ui.tracks.OneTrack;
import ru.raltezo.vms.ui.tracks.PathInfo;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.raltezo.vms.ui.tracks.transporttree.TransportTreeNode;
import ru.raltezo.vms.ui.transport.status.TransportStatusDirectoryPresentation;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2MobileDeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2StatusLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStatusWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.DeviceMessagesSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.SetArrivalEndPointParams;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2GPSPointSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2GPSPoint;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Основное окно просмотра движения Тс
 *
 */
@ListView(views = { @View(
        title = "Отображение данных в реальном времени",
        actions = {},
        layoutKeys = { "tabSplitPercentLayoutManager" })
})
public class TrackInRealTimeSMP extends TrackInRealTime2 {
	
    // Panel context saved by beforeShow; the other methods that need a context take their own
    // parameter, which hides this field.
    protected PanelContext pc;
	
	// Starts a background thread that, holding the node lock, redraws the tree, rebuilds the full
	// id list from it and calls refresh. runApply then runs right away on the calling thread and
	// does not wait for that thread.
	@Override
    public void beforeShow(PanelContext pc) {
    	this.pc = pc;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (node) {
                    pc.getPanel().updateUIForPresentatorName("node");
                    initFullListIDFromTree();
                   
                    refresh(pc);
                }
            }
        }).start();

        getApplyFilter().runApply(null);
    }
	
	@Override
	public boolean getTransportFromTree() {
		return super.getTransportFromTree();
	}
	
	// Accepts every transport: the result is true whatever t holds.
	@Override
	protected boolean onlyC(TransportExt t) {
		return true;
	}
	
	// Icon paths that also serve as state values: updateStateTS picks one of these four strings
	// and compares them with equals to choose the hint text.
	public static String parking = "/data/icons/parking.png";
	public static String nodata = "/data/icons/nodata.png";
	public static String runing = "/data/icons/runing.png";
	public static String parking_long = "/data/icons/parking_long.png";
	
	// Status per transport id, as last read from the server; updateStateTS copies it onto a
	// transport whose own status differs, and btSetStatus writes a fresh value here after a
	// change.
	HashMap<Long, TransportStatus> mapSt = new HashMap<Long, TransportStatus>();
	// Last accepted geo point per transport id; updateStateTS replaces an entry when the latest
	// poll differs, and showInfo reads it for the current address fields.
	public HashMap<Long, Transport2GPSPoint> mapGeop = new HashMap<Long, Transport2GPSPoint>();
	// Geo points from the latest poll only; cleared and refilled by every
	// getTransportStatusFromServer call.
	public HashMap<Long, Transport2GPSPoint> mapGeopCurrent = new HashMap<Long, Transport2GPSPoint>();
	Transport2StatusLinkWSProxy statusLinkWSProxy = CurrentProxyFactory.getProxy(Transport2StatusLink.class); 
	Transport2StatusLinkSearchCriteria linkSearchCriteria = (Transport2StatusLinkSearchCriteria) statusLinkWSProxy._getSearchCriteriaTemplate();
	Date lastUpdate = new Date();
	// Status applied by createEventForTransport after an event is created; loaded once in the
	// constructor and left null if the lookup returned nothing.
	TransportStatus tsv;
	// Text of the "name" field; showInfo sets it to the selected transport's SMP name, or to an
	// empty string when no transport is found.
	String name;
	// Transport chosen by the last showInfo call, or null; updateStateTS uses it to refresh the
	// current geo fields, and btSetGeoPoint sends the event for it.
	TransportExt currentTransportExt;

	// Makes two server requests for every transport id in the full list: one for the Transport
	// records, whose statuses go into mapSt, and one for GPS points inside a time window around
	// now, which go into mapGeopCurrent.
	@Override
	protected void getTransportStatusFromServer() {
		TransportSearchCriteria sc = (TransportSearchCriteria) pTransportWSProxy._getSearchCriteriaTemplate();
		sc.setIdList(devices.getFullListTransportId());
		// The count equals the number of ids requested, so one page returns every listed
		// transport.
		sc.setCount(devices.getFullListTransportId().length);
		Object[] oo = pTransportWSProxy.getList(InitializedVariable.context, sc ).getObjList();
		// A null or empty answer leaves mapSt as it was; entries are only put, never removed, so a
		// transport missing from the answer keeps its old status.
		if(oo != null && oo.length>0) {
			for(Object o: oo) {
				mapSt.put(((Transport)o).getId(), ((Transport)o).getTransportStatus());
			}
		}
		
		Transport2GPSPointSearchCriteria sc2 = new Transport2GPSPointSearchCriteria();
		sc2.setCount(Integer.MAX_VALUE);
		sc2.setTransportIdList(devices.getFullListTransportId());
		// Builds the window [now - timeIntervalGeoPoint, now + timeIntervalGeoPoint] in minutes.
		// With an interval of 10 at 12:00 it runs from 11:50 to 12:10.
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.MINUTE, -timeIntervalGeoPoint);
		
		sc2.setDateFrom(c.getTime());
		// The calendar already points at the window start, so adding twice the interval lands on
		// now plus the interval.
		c.add(Calendar.MINUTE, 2*timeIntervalGeoPoint);
		sc2.setDateTill(c.getTime());
		Transport2GPSPoint[] pp = pTransportWSProxy.getNextPointByTransportListId(InitializedVariable.context, sc2);
		// Cleared before refilling so a transport with no point in the window has no entry; if the
		// answer holds several points for one transport, the later one in the array wins.
		mapGeopCurrent.clear();
		if(pp != null) {
			for(Transport2GPSPoint p: pp) {
				mapGeopCurrent.put(p.getTransport().getId(), p);
			}
		}
		
	}
	
	
	
	// Linear scan of the track list by device id; returns the first match, or null when no track
	// has that device.
	private OneTrack getTrack(long deviceId) {
		for(OneTrack t: list) {
			if(t.getDeviceId()==deviceId) {
				return t;
			}
		}
		return null;		
	}
	

	// Poll step. Each last point is pushed into its track only if it is strictly newer than the
	// track's dateS, and dateS then advances, so a point seen again on a later poll is not pushed
	// twice. Points whose device has no track are skipped. Any exception is printed and the poll
	// ends there without rethrowing.
	@Override
	protected void loadCurrentData() {
		try {
			Object[] listLastPoint = loadListLastPoint();
			if (listLastPoint != null) {
				for (int i = 0; i < listLastPoint.length; i++) {
					NDData d = (NDData) listLastPoint[i];
					OneTrack t = getTrack(d.getDeviceId());
					if(t!=null&&t.getDateS().before(d.getCreatedDateTime())) {
						t.pushNDData(d);
						t.setDateS(d.getCreatedDateTime());
					}
				}

			}
			getTransportStatusFromServer();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	


	// Red unless the transport has a status with a colour; that colour is read as a packed RGB int
	// through new Color(int).
	@Override
	protected void setColorTrack(OneTrack track, Transport t) {
		Color color = Color.RED;

		if (t != null && t.getTransportStatus() != null
				&& t.getTransportStatus().getColor() != null) {
			color = new Color(t.getTransportStatus().getColor());
		}
		track.setColor(color);
		
	}
	
	// Compares one transport with the polled data in three steps: status against mapSt, geo point
	// against mapGeopCurrent, and a state icon from the data's age and stop time. neeupd and
	// neeupdGP collect the changes so the map and the table are refreshed only when something
	// differs.
	@Override
	protected void updateStateTS(OneTrack track, NDData data) {
		TransportExt t = devices.getTransportByDeviceId(track.getDeviceId());
		
		boolean neeupd = false;
		boolean neeupdGP = false;
		
		if(t!=null) {
			// Because && binds tighter than ||, this reads as "own status null and polled one not
			// null, or own status not equal to the polled one". When both are null nothing
			// changes.
			if(t.getTransportStatus()==null&&mapSt.get(t.getId())!=null || t.getTransportStatus()!=null&&!t.getTransportStatus().equals(mapSt.get(t.getId()))) {
				neeupd = true;
				t.setTransportStatus(mapSt.get(t.getId()));
				setColorTrack(track, t);
			}
		}
		
		if(t!=null) {
			Transport2GPSPoint p1 = mapGeop.get(t.getId());
			Transport2GPSPoint p2 = mapGeopCurrent.get(t.getId());
			// A change means one of the two points is null and the other is not, or both exist and
			// are unequal; a null polled point is stored as null.
			if(p1==null&&p2!=null||p1!=null&&p2==null ||p1!=null&&!p1.equals(p2)) {
				mapGeop.put(t.getId(), p2);
				neeupdGP = true;
			}
			
			// The target state starts at TargetDisable; a stored point that has a latitude or an
			// address gives TargetYes.
			int newstate = TransportExt.TargetDisable;
			Transport2GPSPoint p = mapGeop.get(t.getId());
			if(p!=null) {
				if(p.getLat()!=null||p.getAdress()!=null) {
					newstate = TransportExt.TargetYes;
				} else if(p.getLat()==null&&p.getAdress()!=null) {
					newstate = TransportExt.TargetNo;
				}
			}			
			// The state is written only when it differs, so an unchanged transport does not
			// trigger a redraw.
			if(t.getStateGP().getState()!=newstate) {
				t.getStateGP().setState(newstate);
				neeupd = true;
			}
		}
		
		// The icon is chosen only when data is present. When the data is older than timeNoData the
		// icon is nodata; with no stop time it is runing; otherwise the stop length (created time
		// minus stop start) picks parking_long, parking or runing against timeLongParking and
		// timeParking. For example, a point taken 1 minute ago with a stop that began 20 minutes
		// before it gives 1,200,000 ms. That is parking if 1,200,000 exceeds timeParking but not
		// timeLongParking.
		if(track!=null&&t!=null) {
			String newState = nodata;
			if(data!=null) {
				long current = System.currentTimeMillis();
				current = current - data.getCreatedDateTime().getTime();
				if(current>timeNoData) {
					newState = nodata;
				} else {
					if(data.getLastStopStartedAt()==null) {
						newState = runing;
					} else {
						current = data.getCreatedDateTime().getTime();
						current = current - data.getLastStopStartedAt().getTime();
						if(current>timeLongParking) {
							newState = parking_long;
						} else if(current>timeParking) {
							newState = parking;
						} else {
							newState = runing;
						}
					}
				}
				if(!newState.equals(t.getStateIcon())) {
					// The hint follows the icon: "No data", "Parking", "Long parking", or
					// "Movement" for runing.
					t.getStateIcon().setIcon(newState);
					if(nodata.equals(newState)) {
						t.getStateIcon().setHint("Нет данных");
					} else if(parking.equals(newState)) {
						t.getStateIcon().setHint("Стоянка");
					} else if(parking_long.equals(newState)) {
						t.getStateIcon().setHint("Длит.стоянка");
					} else {
						t.getStateIcon().setHint("Движение");
					}
					neeupd = true;
				}
			}
		}
		
		// Redraws the map and updates t's row in the listTransport table, which must be the
		// ListViewerT that getListTransport declares.
		if(neeupd) {
			getValue().mapViewerWithTrack.change();
			((TrackInRealTime2.ListViewerT)getValue().mapViewerWithTrack.getViewerContext().getParentContext().getPanel().getPresentatorForName("listTransport").getViewer()).updateTransportTable(t);
		}
		// When the selected transport's geo point changed, the current address, latitude and
		// longitude are rebuilt from mapGeop and their fields redrawn. If the new point is null,
		// those values keep what they held before.
		if(neeupdGP) {
			getValue().mapViewerWithTrack.change();
			if(t.equals(currentTransportExt)) {
				currentTransport2gpsPoint = mapGeop.get(t.getId());
				if(currentTransport2gpsPoint!=null){
					advancedItemCurrent = new AdvancedSearchItem();
					advancedItemCurrent.setValue(currentTransport2gpsPoint.getAdress());
					advancedItemCurrent.setType(currentTransport2gpsPoint.getMessage());
					if(currentTransport2gpsPoint.getLat()!=null) {
						latitudeCurrent = currentTransport2gpsPoint.getLat().toString();
					}
					if(currentTransport2gpsPoint.getLon()!=null) {
						longitudeCurrent = currentTransport2gpsPoint.getLon().toString();
					}
				}
				UISetter p = getValue().mapViewerWithTrack.getViewerContext().getParentContext().getPanel();
				p.updateUIForPresentatorName("advancedItemCurrent");
				p.updateUIForPresentatorName("latitudeCurrent");
				p.updateUIForPresentatorName("longitudeCurrent");
			}
		}
	}
	
	@Override
	public void showDopInfo(List<DopInfo> listInfo, NDData d, TrackNDData t, NavigationDevice device) {
		super.showDopInfo(listInfo, d, t, device);
		// The stop duration is shown as hours, minutes and seconds. It shows a
		// blank when there is no stop.
		listInfo.add(new DopInfo("Время стоянки", 
				d.getLastStopStartedAt()==null?"":formatStopDuration(d.getCreatedDateTime().getTime()-d.getLastStopStartedAt().getTime())));
	}

	// Integer division down to whole seconds, with hours left unwrapped. For example, 3,725,000 ms
	// is 3725 s, which gives "1:02:05", and 90,000 s gives "25:00:00".
	private static String formatStopDuration(long ms) {
		long s = ms / 1000;
		return String.format("%d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
	}

	
	// Both lists are sorted newest first by createdDateTime, filled in full, and pointed at the id
	// -1. showInfo resets them to -1 and then sets the selected transport's ids.
	public TrackInRealTimeSMP( String nameKey) {
		super(nameKey);
		items = new ObjectUIList(DeviceMessages.class);
		items2 = new ObjectUIList(Transport2StatusLink.class);
		((ObjectUIList)items).getSearchCriteria().appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_DESC));
		((ObjectUIList)items2).getSearchCriteria().appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_DESC));
		((ObjectUIList)items).setTotalFill(true);
		((ObjectUIList)items2).setTotalFill(true);
		((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setDeviceIdList(new Long[] {-1L});
		((Transport2StatusLinkSearchCriteria)((ObjectUIList)items2).getSearchCriteria()).setTransportIdList(new Long[] {-1L});
		
		// One server lookup, in the constructor, for the first TransportStatus whose code matches
		// the pattern; the result becomes tsv.
		TransportStatusWSProxy transportSWSProxy = CurrentProxyFactory.getProxy(TransportStatus.class);
		TransportStatusSearchCriteria dsc = new TransportStatusSearchCriteria();
		dsc.setCount(1); dsc.setCode("*00201*");
		SearchResultList sr = transportSWSProxy.getList(InitializedVariable.context,dsc);
		if(sr.getObjList().length>0) {
			tsv = (TransportStatus)sr.getObjList()[0];
		}
		
	}

	@Override
	protected void setDefaultTransportGroup() {
		//не делаем ничего
	}
	
	// Tree action for the "show all" switch of ControlTransport. It commits the field's value,
	// reads the ControlTransport from its parent context, and reads the screen three context
	// levels up. Calls that arrive while initializing is set are ignored.
	public static class ChangeAllTSFromTree extends ActionCalculatedObject {
		@Override
		public void actionPerformed(Object message) {
			if(initializing) return;
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			ControlTransport ct = (ControlTransport)getContext().getParentContext().getObject();
			TrackInRealTimeSMP t = (TrackInRealTimeSMP)getContext().getParentContext().getParentContext().getParentContext().getObject();
			// With show-all on, the track data is cleared and the root, every group and every
			// transport node are selected.
			if(ct.isShowAllt()) {
				t.getValue().getTracksNDData().clear();
				t.getNode().setSelectWithoutChildren(true);
				for(TreeNode tt: t.getNode().getChildrenFromPersistence()) {
					((TransportTreeNode)tt).setSelectWithoutChildren(true);
					for(TreeNode t1: tt.getChildrenFromPersistence()) {
						((TransportTreeNode)t1).setSelectWithoutChildren(true);
					}
				}
			} else {
				// Otherwise a transport node is selected only if its transport has a subdivision.
				// A group is selected only when it has children and all of them are selected, and
				// the root only when every group is. For example, a group of three with one
				// transport lacking a subdivision leaves that transport, the group and the root
				// unselected.
				boolean set = true;
				for( TreeNode tt: t.getNode().getChildrenFromPersistence()) {
					boolean sett = true;
					for(TreeNode tr: tt.getChildrenFromPersistence()) {
				        Subdivision tk = ((TransportTreeNode)tr).getTransport().getSubdivision();
				        ((TransportTreeNode)tr).setSelectWithoutChildren(tk!=null);
				        if(tk==null) sett = false;
					}
					if(tt.getChildrenFromPersistence().size()==0) sett = false;
					((TransportTreeNode)tt).setSelectWithoutChildren(sett);
					if(!sett) set = false;
				}
				t.getNode().setSelectWithoutChildren(set);
			}
			// The id list must be rebuilt from the new selection before refresh reads it.
			t.initFullListIDFromTree();
			t.refresh(getContext().getParentContext().getParentContext().getParentContext());
		}
	}

	// These getters only delegate to the superclass.
	@Override
	public boolean getfRestrictionDate() {
		return super.getfRestrictionDate();
	}
	@Override
	public Integer[] getDateRestriction() {
		return super.getDateRestriction();
	}

	@Override
	public boolean getShowHint() {
		return super.getShowHint();
	}
	
	@Override
	public boolean getShowAllGroup() {
		return super.getShowAllGroup();
	}
	
	@Override
	public TransportGroup getTransportGroup() {
		return super.getTransportGroup();
	}
	
	// Places the transport list in the first tab of the left split, with a ControlTransport panel
	// and a call button. Its ListViewerT is what updateStateTS casts the listTransport viewer to.
	@Override
	@ListField(fields={@Field(title="Транспорт", order=0, content=TransportExt.class, viewer=TrackInRealTime2.ListViewerT.class, 
			propertiesField={"keyContentView=inRealTimeSMP"},
			propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Общий список:0/hidemode 1, fillx# cell 0 8 2, span # cell 0 7 2",
			panels = {
					@PanelField(actions = {@ActionField(clazz = CallButton.class, order = 0)},classView = @ClassView(keyView = "2", clazz = ControlTransport.class, name = "control",order=10))}
			)})
	public List<Transport> getListTransport(){
		return super.getListTransport();
	}
	
	
	// Pop-up action for the selected transports: each one sends setArrivalEndPoint with its
	// registration number and the current time as end time. There is one server call per
	// transport, and the results are not read; an empty selection does nothing.
	BeanViewerAction<ViewerContext> setArrivalAction = new BeanViewerAction<ViewerContext>() {
		
		@Override
		public String getName() {
			return "ТС прибыло на место";
		}

		@Override
		public void actionPerformed(Object arg0) {
			List<Object> listObject = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
			if(listObject!=null&&listObject.size()>0) for(Object o:listObject) {
				Transport t = (Transport)o;
				SetArrivalEndPointParams params = new SetArrivalEndPointParams();
				params.setEndTime(new Date());
				params.setRegNum(t.getRegNum());
				pTransportWSProxy.setArrivalEndPoint(InitializedVariable.context, params );
			}
			
		}
	};
		
	// Builds a new list holding only setArrivalAction.
	public List<BeanViewerAction<ViewerContext>> popupListTransport(){
		
		List<BeanViewerAction<ViewerContext>> l = new ArrayList<BeanViewerAction<ViewerContext>>();
		l.add(setArrivalAction);
		return l;
	}
	
	// Group tree on the Groups tab; btSetKind reads its TreeNodeViewer selection.
	@Override
	@ListField(fields = { @Field(title = "", order = 10, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1, fillx# cell 0 0 5, spanx# cell 0 0 5",
			viewer=TrackInRealTime2.TreeNodeViewer.class) })
	public TransportTreeNode getNode() {
		return super.getNode();
	}

	
    @Override
    public String getFilter() {
        return super.getFilter();
    }

    @Override
    public BeanViewerAction<ViewerContext> getApplyFilterFromGroup() {
        return super.getApplyFilterFromGroup();
    }

	@Override
	@ListField(fields = { @Field(title = "", order = 15, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1# cell 0 1 2# cell 0 1 2",
			viewer=ActionButton.class) })
    public ApplyFilterCl getApplyFilter() {
        return super.getApplyFilter();
    }

	// Group update button, shown subject to the TransportWS:updateTransportGroup check.
	@Override
	@ListField(fields = { @Field(title = "", order = 20, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1# cell 0 1 2# cell 0 1 2",
			checks = @Check(checkId = "TransportWS:updateTransportGroup"),
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getUpdateGroupTS() {
		return super.getUpdateGroupTS();
	}

    @Override
    @ListField(fields = { @Field(title = "Данные по устройству", order = 40, content=DopInfo.class,
    		propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Данные"
    		) })
	public List<DopInfo> getListInfo() {
		return super.getListInfo();
	}
    
    
	// Empty override, so the status update inherited from the superclass does not run here.
	@Override
	public void updateStatus() {
		
	}

	@Override
	public String getStatus() {
		return super.getStatus();
	}
	
	// The transport must be a TransportExt; its SMP name is the display text.
	@Override
	public String getTransportToString(Transport t) {
		return ((TransportExt)t).getNameSMP(); 
	}
    

	// Read-only text above the right split showing the selected transport's name.
	@ListField(fields = { @Field(title = "", order = 30, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:1/",
			viewer=SimpleTextViewer.class) })
	public String getName() {
		return name;
	}
	
	// Geo point of the selected transport taken from mapGeop; showInfo and updateStateTS build the
	// current address, latitude and longitude from it.
	private Transport2GPSPoint currentTransport2gpsPoint = null;
	
	// After the superclass handling, resolves the device and its transport and stores it as
	// currentTransportExt. Both list criteria go back to id -1 with count 0, and the current geo
	// fields are cleared. This reset means a selection with no transport shows empty lists and
	// fields instead of the previous selection's data.
	@Override
	public void showInfo( Long id, boolean dev, PanelContext pc) {
		super.showInfo(id, dev, pc);

		// dev is passed through to getDID: btSetStatus passes true with a device id, and
		// btSendMessage passes false with a transport id.
		NavigationDevice device = devices.getDID(id, dev);
		TransportExt t = null;
		if (device != null)
			t = devices.getTransportByDeviceId(device.getId());
		if(t!=null) {
			name = t.getNameSMP();
		} else {
			name = "";
		}
		currentTransportExt = t;
		((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setDeviceIdList(new Long[] {-1L});
		((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setCount(0);
		((Transport2StatusLinkSearchCriteria)((ObjectUIList)items2).getSearchCriteria()).setTransportIdList(new Long[] {-1L});
		((Transport2StatusLinkSearchCriteria)((ObjectUIList)items2).getSearchCriteria()).setCount(0);
		currentTransport2gpsPoint = null;
		advancedItemCurrent = null;
		latitudeCurrent = "";
		longitudeCurrent = "";
		if(t!=null) {
			MobileDevice mobileDevice = null;
			// Looks for the mobile-device link active now; only the first result is used.
			transportsc.setTransportIdList(new Long[] { t.getId() });
			transportsc.setActiveOnDate(new Date());
			SearchResultList l = proxy2.getList(InitializedVariable.context, transportsc );	
			if(!l.isEmpty()) {
				if(l.getObjList().length>0) {
					Transport2MobileDeviceLink lm = (Transport2MobileDeviceLink)l.getObjList()[0]; 
					mobileDevice = lm.getDevice();
				}					
			}
			// Messages are loaded only when a mobile device is linked: today's window, no text or
			// direction filter, that device's id, and no count limit.
			if(mobileDevice!=null) {
				((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
				((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setDateTill(CommonSearchCriteria.endOfDay(new Date()));
				((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setMessage("");
				((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setInout(null);
				((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setDeviceIdList(new Long[] {mobileDevice.getId()});
				((DeviceMessagesSearchCriteria)((ObjectUIList)items).getSearchCriteria()).setCount(Integer.MAX_VALUE);
				((ObjectUIList)items).compromateAllData();
			}
			
			((Transport2StatusLinkSearchCriteria)((ObjectUIList)items2).getSearchCriteria()).setStartsBefore(CommonSearchCriteria.endOfDay(new Date()));
			((Transport2StatusLinkSearchCriteria)((ObjectUIList)items2).getSearchCriteria()).setEndsAfter(CommonSearchCriteria.beginOfDay(new Date()));
			((Transport2StatusLinkSearchCriteria)((ObjectUIList)items2).getSearchCriteria()).setTransportIdList(new Long[] {t.getId()});
			((Transport2StatusLinkSearchCriteria)((ObjectUIList)items2).getSearchCriteria()).setCount(Integer.MAX_VALUE);
			((ObjectUIList)items2).compromateAllData();
			currentTransport2gpsPoint = mapGeop.get(t.getId());
			if(currentTransport2gpsPoint!=null){
				advancedItemCurrent = new AdvancedSearchItem();
				advancedItemCurrent.setValue(currentTransport2gpsPoint.getAdress());
				advancedItemCurrent.setType(currentTransport2gpsPoint.getMessage());
				if(currentTransport2gpsPoint.getLat()!=null) {
					latitudeCurrent = currentTransport2gpsPoint.getLat().toString();
				}
				if(currentTransport2gpsPoint.getLon()!=null) {
					longitudeCurrent = currentTransport2gpsPoint.getLon().toString();
				}
			}
					
		}
		
		
		
		// The fields are redrawn on a separate thread, so this method returns at once. Each list
		// redraw holds its list's lock, and any exception is dropped.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					pc.getPanel().updateUIForPresentatorName("name");
					pc.getPanel().updateUIForPresentatorName("advancedItemCurrent");
					pc.getPanel().updateUIForPresentatorName("latitudeCurrent");
					pc.getPanel().updateUIForPresentatorName("longitudeCurrent");        
					synchronized (items) {
						pc.getPanel().updateUIForPresentatorName("items");
					}
					synchronized (items2) {
						pc.getPanel().updateUIForPresentatorName("items2");
					}
				} catch (Exception e) {
				}
			}
		}).start();
	}
	
	
	// Runs on a new thread and holds the node lock, with node.selecting set for the duration. It
	// initialises the tree if it has no children yet and then applies the same subdivision rule as
	// ChangeAllTSFromTree. The panel is redrawn only when pc is not null.
	@Override
	public void setSelectNode(PanelContext pc) {
		new Thread(new Runnable() {
			@Override
			public void run() {
        		synchronized (node) {
        			node.selecting = true;
    				if(node.getChildrenFromPersistence().size()==0) {
    					node.init();
    				}
					boolean set = true;
					for( TreeNode tt: node.getChildrenFromPersistence()) {
						boolean sett = true;
						for(TreeNode t: tt.getChildrenFromPersistence()) {
					        Subdivision tk = ((TransportTreeNode)t).getTransport().getSubdivision();
					        ((TransportTreeNode)t).setSelectWithoutChildren(tk!=null);
					        if(tk==null) sett = false;
						}
						if(tt.getChildrenFromPersistence().size()==0) sett = false;
						((TransportTreeNode)tt).setSelectWithoutChildren(sett);
						if(!sett) set = false;
					}
					node.setSelectWithoutChildren(set);
					if(pc!=null)
					pc.getPanel().updateUIForPresentatorName("node");
					node.selecting = false;
        		}
			}
		}).start();
		
		
		
	}
	
	// Converts a map position into display strings with the lat/lon template and shows them in the
	// lower destination block. copyCoord is committed from its check box before it is read. When
	// it is set, the upper latitude and longitude fields get the same strings.
	public void setFlag(GeoPosition gp, PanelContext pc) {
		latitude2 = HelpUtils.convertLatLon(gp.getLatitude(), getTemplConvertLatLon());
		longitude2 = HelpUtils.convertLatLon(gp.getLongitude(), getTemplConvertLatLon());
		pc.getPanel().updateUIForPresentatorName("latitude2");
		pc.getPanel().updateUIForPresentatorName("longitude2");
		FieldPresentation fp = pc.getPanel().getPresentatorForName("copyCoord");
		pc.getPanel().updateField(fp);
		if(copyCoord) {
			setLatitude(latitude2);
			setLongitude(longitude2);
			pc.getPanel().updateUIForPresentatorName("latitude");
			pc.getPanel().updateUIForPresentatorName("longitude");
		}
	}
	
	// Status history shown on the Statuses tab; showInfo's thread also locks on it.
	private List<Transport2StatusLink> items2;
	@ListField(fields = { @Field(title = "История смены статусов",order=75, viewer=ListViewer.class,
			propertiesLayout="Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Cтатусы",content=Transport2StatusLink.class,
			panels = {@PanelField(name = "Фильтр", classView = {@ClassView(name = "sc", clazz = Transport2StatusLinkSearchCriteria.class, extractor = ExtractorSearchCrteria.class, keyView = "fromRT")},order=30)}) })
	public List<Transport2StatusLink> getItems2() {
		return items2;
	}
	
	// Device messages shown on the Messages tab; showInfo's thread also locks on it.
	private List<DeviceMessages> items;
	@ListField(fields = { @Field(title = "Список сообщений",order=70, viewer=ListMessagesViewer.class,
			propertiesLayout="Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Сообщения",content=DeviceMessages.class,
			panels = {@PanelField(name = "Фильтр", classView = {@ClassView(name = "sc", clazz = DeviceMessagesSearchCriteria.class, extractor = ExtractorSearchCrteria.class,keyView = "fromRT")},order=30)}) })
	public List<DeviceMessages> getItems() {
		return items;
	}
	
	// Kind chosen in the directory field and applied by btSetKind.
	TransportKind transportKind;
	@ListField(fields = { @Field(title = "Тип ТС", showInManagerPanel = true, content=TransportKind.class,
			order = 31, viewer = FRCBaseDirectoryViewer.class, 
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1# cell 1 2# cell 1 2")})
	public TransportKind getTransportKind() {
		return transportKind;
	}
	public void setTransportKind(TransportKind transportKind) {
		this.transportKind = transportKind;
	}
	@ListField(fields = { @Field(title = "", showInManagerPanel=true,order = 32, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1# cell 1 2# cell 1 2",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getBtSetKind() {
		return btSetKind;
	}
	
	
	// Transport proxy shared by polling, saving, events and status updates.
	TransportWSProxy pTransportWSProxy = CurrentProxyFactory.getProxy(Transport.class);
	
	// Walks the tree recursively: an AllGroup or Group node passes the kind to each child. A
	// Transport node sets the kind and saves the transport, one server save per transport. Other
	// node types are left alone.
	public void setTransportKind(TransportTreeNode t, TransportKind transportKind){
		if(TransportTreeNode.AllGroup == t.getType()||TransportTreeNode.Group == t.getType()) {
			for(TreeNode tt:t.getChildrenFromPersistence()) {
				setTransportKind((TransportTreeNode)tt,transportKind);
			}
		} else if ( TransportTreeNode.Transport == t.getType()) {
			Transport tt = t.getTransport();
			tt.setTransportKind(transportKind);
			pTransportWSProxy.save(InitializedVariable.context, tt);
		}
	}		
	
	// Commits transportKind from its field, applies it to every node selected in the tree and then
	// re-applies the filter. A transport selected together with its group is saved once for each.
	BeanViewerAction<ViewerContext> btSetKind = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("transportKind");
			getContext().getParentContext().getPanel().updateField(fp);
			FieldPresentation fp1 = getContext().getParentContext().getPanel().getPresentatorForName("node");
			TrackInRealTime2.TreeNodeViewer v = (TrackInRealTime2.TreeNodeViewer)fp1.getViewer();
			List<Object> l = v.getSelectedItems();
			for(Object o: l) {
				TransportTreeNode t = (TransportTreeNode)o;
				setTransportKind(t, transportKind);
			}
			getApplyFilter().apply(null);
		}
		
		
		@Override
		public String getHint() {
			return "Сменить тип у ТС";
		}
		
		@Override
		public String getIcon() {
			return ResourceStrings.btArrowRight;
		}

	};

	// Status chosen in the directory field and applied by btSetStatus.
	TransportStatus transportStatus;
	@ListField(fields = { @Field(title = "Статус", showInManagerPanel = true,content=TransportStatus.class,
			order = 31, viewer = FRCBaseDirectoryViewer.class, 
			propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2/wrap 4/null")})
	public TransportStatus getTransportStatus() {
		return transportStatus;
	}
	public void setTransportStatus(TransportStatus transportStatus) {
		this.transportStatus = transportStatus;
	}
	@ListField(fields = { @Field(title = "", showInManagerPanel=true,order = 32, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getBtSetStatus() {
		return btSetStatus;
	}
	// Changes the status of the transport behind selectDeviceId. With an active mobile-device
	// link, the status is set through the device code. Without a link, it is set directly only
	// when transportWithoutMobileDevice is true; otherwise a warning is shown.
	BeanViewerAction<ViewerContext> btSetStatus = new BeanViewerAction<ViewerContext>() {

		
		@Override
		public String getIcon() {
			return ResourceStrings.btArrowRight;
		}
		
		@Override
		public String getHint() {
			return "Сменить статус у ТС";
		}

		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("transportStatus");
			getContext().getParentContext().getPanel().updateField(fp);
			TransportWSProxy proxy = CurrentProxyFactory.getProxy(Transport.class);
			TransportExt t = devices.getTransportByDeviceId(selectDeviceId);
			if (selectDeviceId != null&&t!=null){
				transportsc.setTransportIdList(new Long[] { t.getId() });
				transportsc.setActiveOnDate(new Date());
				SearchResultList l = proxy2.getList(InitializedVariable.context, transportsc );	
				if(!l.isEmpty() && l.getObjList().length>0) {
					Transport2MobileDeviceLink lm = (Transport2MobileDeviceLink)l.getObjList()[0]; 
					// A status must be chosen before the device path runs; otherwise a warning is
					// shown and nothing is sent.
					if (getTransportStatus() == null) {
						getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage(
								"Не выбран статус"),new BeanViewerAction[] {new MessageOKButton()});
						return;
					}
					proxy.updateTransportStatusByCode(InitializedVariable.context,lm.getDevice().getCode(), getTransportStatus().getId());
					// Re-reads the transport and writes its new status into both mapSt and t. With
					// both updated, the next updateStateTS finds them equal and does not put the
					// old status back.
					TransportSearchCriteria sc = (TransportSearchCriteria)proxy._getSearchCriteriaTemplate();
					sc.setIdList(new Long[]{t.getId()});
					
					SearchResultList r = proxy.getList(InitializedVariable.context, sc);
					if(!r.isEmpty()) {
						TransportExt t2 = (TransportExt)r.getObjList()[0];
						mapSt.put(t.getId(),t2.getTransportStatus());
						t.setTransportStatus(t2.getTransportStatus());
					}
					
					getContext().getParentContext().getPanel().updateUIForPresentatorName("listTransport");
					// Redraws the list and reruns showInfo so the status history shows the change.
					showInfo(selectDeviceId, true, getContext().getParentContext());
					return;
				} else if(transportWithoutMobileDevice) {
					// Start and end are both the current time.
					proxy.updateTransportStatusOne(InitializedVariable.context, t, getTransportStatus(), new Date(), new Date());
					return;
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage(
							"К выбранному транспорту не привязано мобильное устройство "),new BeanViewerAction[] {new MessageOKButton()});
				}
			}
			else {
				getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage(
						"Нет выбранного транспорта"),new BeanViewerAction[] {new MessageOKButton()});
			}
		}
	};
	// Text typed for btSendMessage; cleared after a successful save.
	String message;
	@ListField(fields = { @Field(title = "Сообщение", showInManagerPanel = true,
			order = 33, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2")})
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	@ListField(fields = { @Field(title = "", showInManagerPanel=true,order = 34, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getBtSendMessage() {
		return btSendMessage;
	}
	// proxy handles device messages and proxy2 transport-to-mobile-device links. transportsc is a
	// single criteria object that showInfo, btSetStatus and btSendMessage each overwrite before
	// use.
	DeviceMessagesWSProxy proxy = CurrentProxyFactory.getProxy(DeviceMessages.class);
	Transport2MobileDeviceLinkWSProxy proxy2 = CurrentProxyFactory.getProxy(Transport2MobileDeviceLink.class);
	Transport2DeviceLinkSearchCriteria transportsc = (Transport2DeviceLinkSearchCriteria)proxy2._getSearchCriteriaTemplate();

	// Saves a DeviceMessages record with inout 1 and the typed text for the mobile device linked
	// to the selected transport. A warning is shown when there is no link or no selection.
	BeanViewerAction<ViewerContext> btSendMessage = new BeanViewerAction<ViewerContext>() {

		
		@Override
		public String getIcon() {
			return ru.raltezo.vms.core.ResourceStrings.btChangeGo;
		}
		
		@Override
		public String getHint() {
			return "Передать сообщение на устройства";
		}

		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("message");
			getContext().getParentContext().getPanel().updateField(fp);
			TransportExt t = devices.getTransportByDeviceId(selectDeviceId);
			if (selectDeviceId != null&&t!=null){
				transportsc.setTransportIdList(new Long[] { t.getId() });
				transportsc.setActiveOnDate(new Date());
				SearchResultList l = proxy2.getList(InitializedVariable.context, transportsc );	
				if(!l.isEmpty() && l.getObjList().length>0) {
					Transport2MobileDeviceLink lm = (Transport2MobileDeviceLink)l.getObjList()[0]; 
					DeviceMessages dm = new DeviceMessages();
					dm.setDevice(lm.getDevice());
					dm.setInout(1);
					dm.setMessage(getMessage());
					dm = (DeviceMessages) proxy._universalSave(InitializedVariable.context, dm);
					setMessage("");
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage(
							"К выбранному транспорту не привязано мобильное устройство "),new BeanViewerAction[] {new MessageOKButton()});
				}
			}
			else {
				getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage(
						"Нет выбранного транспорта"),new BeanViewerAction[] {new MessageOKButton()});
			}
			// Reloads the panel for the transport, with dev false and its transport id, so the new
			// message appears in the list.
			if (t != null) {
				showInfo(t.getId(), false, getContext().getParentContext());
			}
		}
	};
	
	// These annotated getters only delegate to the superclass and place their fields on the left
	// Addresses tab.
	@Override
	@ListField(fields = { @Field(title = "",propertiesUI="onlyOnePressed=false",
			order = 40, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0/hidemode 0# cell 1 0# cell 0 0",
			viewer=ListActionViewer.class) })
	public List<BeanViewerAction<ViewerContext>> getListEasyBt() {
		return super.getListEasyBt();
	}
	
	@Override
	@ListField(fields = { @Field(title = "Адрес ", readOnly=false, content=AdvancedSearchItem.class,
			order = 10045, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#w 200, cell 1 1 3# cell 0 1",
			viewer=AdvancedItemDirectoryViewer.class) })
	public AdvancedSearchItem getAdvancedItem() {
		return super.getAdvancedItem();
	}

	@Override
	@ListField(fields = { @Field(title = "",
			order = 10060, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 4 1#cell 4 1",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtGoToHouse() {
		return super.getbtGoToHouse();
	}

	@Override
	@ListField(fields = { @Field(title = "Широта",
			order = 10070, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 1 2#cell 0 2") })
	public String getLatitude() {
		return super.getLatitude();
	}

	@Override
	@ListField(fields = { @Field(title = "Долгота",
			order = 10080, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 3 2# cell 2 2") })
	public String getLongitude() {
		return super.getLongitude();
	}

	@Override
	@ListField(fields = { @Field(title = "",
			order = 10090, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 4 2#cell 4 2",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtGoToLanLon() {
		return super.getbtGoToLanLon();
	}


	@Override
	@ListField(fields = { @Field(title = "Коды статусов", readOnly=true, 
			order = 10100, propertiesUI = "background=#FFFFE1", 
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#w 200, cell 1 3 3# cell 0 3") })
	public String getStatusCodeSearch() {
		return super.getStatusCodeSearch();
	}
	
	
	@ListField(fields = { @Field(title = "",
			order = 10110, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 4 3#cell 4 3",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtChangeStatus() {
		return btChangeStatus;
	}
	
	// Loads every TransportStatus sorted by code and opens them in a new directory page; any
	// failure is only logged as severe.
	BeanViewerAction<ViewerContext> btChangeStatus = new BeanViewerAction<ViewerContext>() {


		
		@Override
		public String getIcon() {
			return ResourceString.btEditImage;
		}
		
		@Override
		public String getHint() {
			return "Редактировать коды статусов ТС для поиска";
		}

		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
			
			try {
				TransportStatusWSProxy transportSWSProxy = CurrentProxyFactory.getProxy(TransportStatus.class);
				TransportStatusSearchCriteria dsc = new TransportStatusSearchCriteria();
				dsc.setCount(Integer.MAX_VALUE); dsc.appendSorting(SortObject.getInstance("code", SortObject.DIRECTION_ASC));
				SearchResultList sr = transportSWSProxy.getList(InitializedVariable.context,dsc);
				List<TransportStatus> items = new ArrayList<TransportStatus>();
				for(int i=0;i<sr.getObjList().length;i++) {
					items.add((TransportStatus)sr.getObjList()[i]);
				}
				
				TransportStatusDirectoryPresentation list = 
						new TransportStatusDirectoryPresentation(TransportStatus.class, items);
				
	            getContext().getParentContext().getPanel().getFactory().newPage(
	            		TransportStatus.class, TransportStatusDirectoryPresentation.class, list, getCurrentContext(), "filterInList");
			} catch (Exception e) {

	            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
	                    "Can't create directory presentation " + TransportStatus.class.getName());

			} 
		}
	};
	


	@Override
	@ListField(fields = { @Field(title = "", 
			order = 10120, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 1 4 4#cell 0 4",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtCalcToHouse() {
		return super.getbtCalcToHouse();
	}

	@Override
	@ListField(fields = { @Field(title = "", 
			order = 10130, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 1 5 4#cell 0 5",
			viewer=ViewerStateProgressBar.class) })
	public StateTask getStateTask() {
		return super.getStateTask();
	}
	
	@ListField(fields = { @Field(title = "", 
			order = 10100, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0#cell 1 6#cell 1 6",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getBtAssignAddress() {
		return btAssignAddress;
	}
	
	// Sets a destination from the flag on the map for the first transport selected in listPath.
	BeanViewerAction<ViewerContext> btAssignAddress = new BeanViewerAction<ViewerContext>() {


		
		@Override
		public String getIcon() {
			return ru.raltezo.vms.core.ResourceStrings.imgTargetYes;
		}
		
		@Override
		public String getHint() {
			return "Установить точку назначения для выделенного ТС";
		}

		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
			FieldPresentation fValue = getContext().getParentContext().getPanel().getPresentatorForName("value");
			Double[] flag = ((IMapViewerWithOneTrack)fValue.getViewer()).getFlag();
			// With no flag on the map an error is shown and nothing else happens.
			if( flag == null ) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage( "Установите флажок на карте"),new BeanViewerAction[] {new MessageOKButton()});
			} else {
				// flag[0] is passed as latitude and flag[1] as longitude. setNewAlarmPoint fills
				// latitude2 and longitude2, which createEventForTransport then reads, so this call
				// must come first.
				setNewAlarmPoint(flag[0], flag[1], getAdvancedItem()); 
				getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("advancedItem2");
				List<Object> l = ((ListViewer) getContext().getParentContext().getPanel()
						.getPresentatorForName("listPath").getViewer()).getSelectedItems();
				if(l!=null&&l.size()>0) {
					// The selected path row's id is resolved as a device id.
					TransportExt t = devices.getTransportByDeviceId(((PathInfo)l.get(0)).getId());
					createEventForTransport(t);
				} else {
					InitializedVariable.factory.runMessageEx(new ErrorMessage( "Нет выбранного транспорта"),new BeanViewerAction[] {new MessageOKButton()});
				}
				   
			}
		}
	};
	
	
	// Read-only current location of the selected transport, shown in the right Addresses block.
	AdvancedSearchItem advancedItemCurrent;
	private String latitudeCurrent;
	private String longitudeCurrent;
	// Path list on the left Addresses tab, drawn by ListViewerPath; btAssignAddress reads its
	// selection.
	@Override
	@ListField(fields={@Field(title="", order = 10110, 
			propertiesField={"className=ru.raltezo.vms.ui.tracks.PathInfo", "keyContentView=smp"},
			propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Адреса:0/hidemode 1, fillx#cell 0 8 5, spanx, growx# cell 0 7 5",
			viewer = ListViewerPath.class, content=PathInfo.class)})
	public List<PathInfo> getListPath() {
		return super.getListPath();
	}

	@ListField(fields = { @Field(title = "Адрес ", readOnly=true, content=AdvancedSearchItem.class,
			order = 10035, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00/wrap 1:1//Текущая геопривязка#w 200, cell 1 1 3# cell 0 1",
			viewer=AdvancedItemDirectoryViewer.class) })
	public AdvancedSearchItem getAdvancedItemCurrent() {
		return advancedItemCurrent;
	}

	@ListField(fields = { @Field(title = "Широта",
			order = 10070, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:1#cell 1 2#cell 0 2") })
	public String getLatitudeCurrent() {
		return latitudeCurrent;
	}

	@ListField(fields = { @Field(title = "Долгота",
			order = 10080, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:1#cell 3 2# cell 2 2") })
	public String getLongitudeCurrent() {
		return longitudeCurrent;
	}
	
	// Destination fields of the lower block. setNewAlarmPoint and setFlag fill them, the user can
	// edit them, and createEventForTransport reads them.
	AdvancedSearchItem advancedItem2;
	private String latitude2;
	private String longitude2;
	
	public void setAdvancedItem2(AdvancedSearchItem advancedItem2) {
		this.advancedItem2 = advancedItem2;
	}

	@ListField(fields = { @Field(title = "Адрес ", readOnly=false, content=AdvancedSearchItem.class,
			order = 10045, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:0#w 200, cell 1 1 3# cell 0 1",
			viewer=AdvancedItemDirectoryViewer.class) })
	public AdvancedSearchItem getAdvancedItem2() {
		return advancedItem2;
	}
	

	// Converts the coordinates into display strings, stores the item, runs the superclass handling
	// and then redraws the three fields. A null item, as btGoToLanLon2 passes, clears
	// advancedItem2.
	@Override
	protected void setNewAlarmPoint(Double lat, Double lon, AdvancedSearchItem item) {
		latitude2 = HelpUtils.convertLatLon(lat, getTemplConvertLatLon());
		longitude2 = HelpUtils.convertLatLon(lon, getTemplConvertLatLon());
		advancedItem2 = item;
		super.setNewAlarmPoint(lat, lon, item);
		getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("latitude2");
		getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("longitude2");
		getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("advancedItem2");
	}
	
	// Moves the destination to the chosen building. This happens only when the address has an id,
	// the building is found, and it has both latitude and longitude; otherwise nothing happens.
	BeanViewerAction<ViewerContext> btGoToHouse2 = new BeanViewerAction<ViewerContext>() {


		
		@Override
		public String getIcon() {
			return ResourceStrings.btChangeStatusInvoice;
		}
		
		@Override
		public String getHint() {
			return "Перейти к выбранному адресу";
		}

		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
			if(getAdvancedItem2() != null && getAdvancedItem2().getId() !=null ) {
				BuildingWSProxy buildingProxy = CurrentProxyFactory.getProxy(Building.class);
				Building building = buildingProxy.getCurrentObject(InitializedVariable.context, getAdvancedItem2().getId());
				if(building != null){
					if(building.getLat()!=null && building.getLon() !=null){
						setNewAlarmPoint( building.getLat(), building.getLon(), getAdvancedItem2());
					}
				}
			}
		}
	};
	
	
	@ListField(fields = { @Field(title = "",
			order = 10060, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:0#cell 4 1#cell 4 1",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtGoToHouse2() {
		return btGoToHouse2;
	}

	@ListField(fields = { @Field(title = "Широта",
			order = 10070, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:0#cell 1 2#cell 0 2") })
	public String getLatitude2() {
		return latitude2;
	}

	@ListField(fields = { @Field(title = "Долгота",
			order = 10080, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:0#cell 3 2# cell 2 2") })
	public String getLongitude2() {
		return longitude2;
	}


	
	
	// Moves the destination to typed coordinates.
	BeanViewerAction<ViewerContext> btGoToLanLon2 = new BeanViewerAction<ViewerContext>() {


		
		@Override
		public String getIcon() {
			return ResourceStrings.btChangeStatusInvoice;
		}
		
		@Override
		public String getHint() {
			return "Перейти к выбранным координатам";
		}

		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
			if(getLatitude2() != null && getLongitude2() !=null ) {
				Double lat = 0.0;
				Double lon = 0.0;
				// Commas become dots before parsing, so "55,75" is read as "55.75"; a value that
				// does not fit the template parses to null.
				lat = HelpUtils.convertString2Double(getLatitude2().trim().replaceAll(",", "."), getTemplConvertLatLon());
				lon = HelpUtils.convertString2Double(getLongitude2().trim().replaceAll(",", "."), getTemplConvertLatLon());
				
				String mess = "";
				if(lat == null){
					mess =  mess.concat(" - поле 'Широта'\n");
				}
				if( lon == null ){
					mess = mess.concat(" - поле 'Долгота'\n");	
				}
				// One error lists every field that failed to parse and names the expected
				// template.
				if( mess.trim().length()>0 ){
					mess = "Введенные данные\n"
							.concat(mess)
							.concat("не соответствуют шаблону ")
							.concat(getTemplConvertLatLon())
							.concat("\n")
							.concat("(параметр TemplateDisplayLatLon)");
					
					InitializedVariable.factory.runMessageEx(new ErrorMessage( mess),new BeanViewerAction[] {new MessageOKButton()});
				} 
				// Only coordinates that both parse and are above zero move the point; zero or
				// negative values are dropped without a message.
				if( lat != null && lon != null && lat>0 && lon>0) {
					setNewAlarmPoint(lat, lon, null);
				}
			}
		}
	};
	
	@ListField(fields = { @Field(title = "",
			order = 10090, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:0#cell 4 2#cell 4 2",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtGoToLanLon2() {
		return btGoToLanLon2;
	}
	
	public void setLatitude2(String latitude2) {
		this.latitude2 = latitude2;
	}

	public void setLongitude2(String longitude2) {
		this.longitude2 = longitude2;
	}
	
	
	// Sends the destination event for the transport chosen by the last showInfo call.
	BeanViewerAction<ViewerContext> btSetGeoPoint = new BeanViewerAction<ViewerContext>() {


		
		@Override
		public String getIcon() {
			return ru.raltezo.vms.core.ResourceStrings.imgTargetYes;
		}
		
		@Override
		public String getName() {
			return "Установить точку назначения";
		}
		
		@Override
		public String getHint() {
			return "Установить точку назначения";
		}

		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
			createEventForTransport(currentTransportExt);
		}
	};
	
	// On by default, so a flag placed on the map also fills the upper latitude and longitude.
	boolean copyCoord = true;
	
	@ListField(fields = { @Field(title = "",order = 10101,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:0#cell 4 3#cell 4 3",
			propertiesUI = "hint=Устанавливать координаты в верхнем блоке") })
	public boolean isCopyCoord() {
		return copyCoord;
	}

	public void setCopyCoord(boolean copyCoord) {
		this.copyCoord = copyCoord;
	}
	
	// Validates latitude2 and longitude2 as btGoToLanLon2 does, then needs both above zero and a
	// non-null t. It sets the point, builds a NavigationPoint and calls createEvent with the
	// registration number, the point, 2 and the address pair.
	public void createEventForTransport(TransportExt t) {
			if(getLatitude2() != null && getLongitude2() !=null ) {
			Double lat = 0.0;
			Double lon = 0.0;
			lat = HelpUtils.convertString2Double(getLatitude2().trim().replaceAll(",", "."), getTemplConvertLatLon());
			lon = HelpUtils.convertString2Double(getLongitude2().trim().replaceAll(",", "."), getTemplConvertLatLon());
			
			String mess = "";
			if(lat == null){
				mess =  mess.concat(" - поле 'Широта'\n");
			}
			if( lon == null ){
				mess = mess.concat(" - поле 'Долгота'\n");	
			}
			if( mess.trim().length()>0 ){
				mess = "Введенные данные\n"
						.concat(mess)
						.concat("не соответствуют шаблону ")
						.concat(getTemplConvertLatLon())
						.concat("\n")
						.concat("(параметр TemplateDisplayLatLon)");
				
				InitializedVariable.factory.runMessageEx(new ErrorMessage( mess),new BeanViewerAction[] {new MessageOKButton()});
			} 
			if( lat != null && lon != null && lat>0 && lon>0 && t != null) {
				setNewAlarmPoint(lat, lon, getAdvancedItem2());
				NavigationPoint p = new NavigationPoint();
				p.setLat(lat);
				p.setLon(lon);
				String[] par = new String[2];
				// Without an address item the pair holds two nulls.
				if(advancedItem2!=null) {
					par[0] = advancedItem2.getValue();
					par[1] = advancedItem2.getType();
				}
				Integer i = pTransportWSProxy.createEvent(InitializedVariable.context, t.getRegNum(), p, 2,
					par);
				// A negative result shows an error whose detail text is picked for codes -3 to -6;
				// any other negative code shows only the heading.
				if(i<0) {
					String s = "Ошибка при установки точки назначения +\n";
					if (i==-3) s+="Нет параметра с именем object в DeviceParameterNames"; 
					if (i==-4) s+="Нет класса VehicleEnteringInPoint";
					if (i==-5) s+="Не смог построить область вокруг точки назначения";
					if (i==-6) s+="Нет ТС с заданным гос. номером";
						
					InitializedVariable.factory.runMessageEx(new ErrorMessage( s),new BeanViewerAction[] {new MessageOKButton()});
				} else {
					// On success the transport gets status tsv, with start and end at the current
					// time.
					pTransportWSProxy.updateTransportStatusOne(InitializedVariable.context, t, tsv, new Date(), new Date());
				}
			}
		}		
	}

	@ListField(fields = { @Field(title = "",
			order = 10100, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:Tab2/Адреса:00:0#cell 0 3 4#cell 0 3 4",
			viewer=ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtSetGeoPoint() {
		return btSetGeoPoint;
	}
	
	// Map on the right side of the split; updateStateTS redraws its mapViewerWithTrack.
	@Override
	@ListField(fields={@Field(title="", order = 500, viewer=MapViewerWithOneTrackInRealTimeSMP.class,
	propertiesLayout = "Split1/h/r/0.25"
	)})
	public MapValueWithTrack getValue() {
		return super.getValue();
	}
	
	// Ids of transports whose status code appears in getStatusCode. Transports without a status
	// are left out, and the result is null, not an empty array, when nothing matches.
	@Override
	public Long[] getFullListID() {
		List<Long> listId = new ArrayList<Long>();
		for(int i=0;i<devices.getListTransport().size();i++) {
			if (devices.getListTransport().get(i).getTransportStatus() != null 
					&& checkStatusCode(devices.getListTransport().get(i).getTransportStatus().getCode()))
			listId.add(devices.getListTransport().get(i).getId());
		}
		if(listId.size()==0) return null;
		return listId.toArray(new Long[listId.size()]);
	}
	
	// Exact, case-sensitive match against each configured code in turn; a null code list matches
	// nothing.
	private boolean checkStatusCode(String code){
		if( getStatusCode() == null){
			return false;
		}
		for(int i=0;i<getStatusCode().length;i++){
			if( getStatusCode()[i].equals(code)){
				return true;
			}
		}
		return false;
	}
}
