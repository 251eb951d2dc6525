/*
 * Shows one emergency call card beside a map of the vehicle's track for the period of the call,
 * and splits that track into coloured segments at the card's stage times. The constructor copies
 * the card's eight stage times and derives the date range from them. It then calls loadData, which
 * finds the transport's navigation device when the card has a transport and asks the cache for the
 * track. reload takes the point list; printTrack cuts it into segments and records a bounding box
 * that getMinMax returns for centring and zooming. The panel context stored by beforeShow is
 * shared by reload, loadData and updateUI2 to refresh named presenters, and they skip that panel
 * work until it arrives.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.tracks.GraphicsViewer;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.raltezo.vms.ui.tracks.cache.CacheData;
import ru.raltezo.vms.ui.tracks.cache.CacheForTrackAll;
import ru.raltezo.vms.ui.tracks.parameterdevice.ParameterViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.PSValue;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

/**
 * Declares a single view with only a Cancel action and the tab/split layout that the
 * propertiesLayout strings of the fields below refer to.
 */
@ListView(
	views =
	{
		@View(
			title = "Отображение карточки вызова", 
			actions =
			{
				@ActionViewer(clazz = Cancel.class)
			},
            layoutKeys = "tabSplitPercentLayoutManager"
			)
	}

)
public class ViewEmergancyCallCardOnMapForm extends TrackAll
{
	// The card whose fields this form displays; the constructor dereferences it with no null
	// check, so it is set on any instance that finishes constructing.
	private EmergancyCallCard ecc;
	
	// Built from this form's page key; loadData passes it the date range, the link objects and
	// this form.
	private CacheData cache = new CacheForTrackAll(this.getKeyPage());
	
    // Map model holding the drawn tracks, hints, centre and zoom; getValue hands it to the map
    // viewer.
    MapValueWithTrack value;
    // Stage times in card order, index 0 to 7, matching the field titles numbered 1 to 8; an entry
    // is null when the card has no time for that stage.
    Date[] times = new Date[8];
    // Colour per starting stage: the segment that starts at stage i is drawn in colors[i], so only
    // indexes 0 to 6 are used, and colors[0] also colours the start marker.
    Color[] colors = new Color[]{Color.BLACK, Color.WHITE, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED, Color.MAGENTA};
    
    // Set in beforeShow and null before it, so any panel refresh that runs earlier is skipped.
    PanelContext pc;

    
    // Bounding box of the drawn track, filled by printTrack; it stays null until a first segment
    // is drawn, and getMinMax returns null while any side is null.
    Double latMax = null;
	Double latMin = null;
	Double lonMax = null;
	Double lonMin = null;

	// Empty override, so no inherited state change happens on this form.
	@Override
	public void setState(int state, boolean enabled) 
	{
	}

	public ViewEmergancyCallCardOnMapForm(
    		EmergancyCallCard ecc
    		)
    {
		super("");
    	this.ecc = ecc;
        value = new MapValueWithTrack();

        // The order of assignments matters because printTrack treats array index as stage order.
        times[0] = ecc.getStartCallingCards();
        times[1] = ecc.getCallAt();
        times[2] = ecc.getLeaveBaseAt();
        times[3] = ecc.getArriveAddressAt();
        times[4] = ecc.getTransportationStartAt();
        times[5] = ecc.getArraiveHospitalAt();
        times[6] = ecc.getEndAt();
        times[7] = ecc.getReturnBaseAt();

        // надо найти минимальный и макимальный
        
        int cur = 0;
        
        // Skips leading nulls to find a first real time to seed tMin and tMax.
        while(cur < times.length && times[cur] == null)
        {
        	++cur;
        }
        // With no stage time at all, the constructor ends here: no date range, transport or data
        // load is set up.
        if(cur >= times.length)
        	return;
        
        Date tMin = times[cur];
        Date tMax = times[cur];

        for(int i = cur + 1; i < times.length; ++i)
        {
        	if(times[i] == null)
        		continue;

        	// Example: with times 10:40, null and 10:05, tMin moves to 10:05 and tMax stays 10:40.
        	if(tMin.after(times[i]))
        		tMin = times[i];
        	
        	if(tMax.before(times[i]))
        		tMax = times[i];
        }
        
        // Caps the range at one day after the earliest stage: with tMin 23:00 on day 1 and tMax
        // 02:00 on day 3, tMax becomes 23:00 on day 2.
        Calendar c = Calendar.getInstance();
        c.setTime(tMin);
        c.add(Calendar.DAY_OF_MONTH, 1);
        if(tMax.after(c.getTime()))
        	tMax = c.getTime();
        
    	// The range must be set before loadData, because loadData reads getDateFrom and
    	// getDateTill for the cache requests.
    	setDateFrom(tMin);
    	setDateTill(tMax);
    	
    	setTransport(ecc.getTransport());
    	
    	// Runs while pc is still null, so the field visibility step inside loadData is skipped on
    	// this first load.
    	loadData();
    }
	
    // Synchronized on the same monitor as loadData, so a reload cannot interleave with a new load
    // on this object.
    @Override
	public synchronized void reload(List<AbstractNDData> list)
    {
    	// The field must be assigned first: printTrack reads this.list, not the parameter.
    	this.list = list;
        
		// Removes the previous segments; on a null or empty list the map stays empty and grap is
		// not replaced.
		value.getTracksNDData().clear();
		
		if(list != null && list.size() > 0)
		{
			printTrack();
			
			
			// The centre is the midpoint of each axis, for example latitudes 55.0 and 55.2 give
			// 55.1, and the zoom is one step above what the viewer computes for the box.
			if(value.mapViewerWithTrack != null)
			{
				// Null when printTrack drew no segment, in which case the map is not moved.
				Double[] dd = getMinMax();
				if(dd != null && dd.length == 4)
				{
					double[] center =new double[]{(dd[0]+dd[1])/2, (dd[2]+dd[3])/2};

					value.setCenterPosition(center);
					value.setZoomValue(value.mapViewerWithTrack.getZoom(dd) + 1);
				}
			}

			// Pairs the current parameter with the points for the graphics presenter, which is
			// refreshed next.
			grap = new Object[]{getParameter(), list};

			if(pc != null)
			{
				pc.getPanel().updateUIForPresentatorName("graphics");
			}
		}
	}

	@Override
	public Double[] getMinMax() 
	{
		// Any null side means no segment has been drawn yet.
		if(latMin == null || latMax == null || lonMin == null || lonMax == null)
			return null;

		return new Double[]{latMin, latMax, lonMin, lonMax};
	}
    
    // Finds, for each stage, the last point recorded before that stage's time, then draws one
    // track from each stage point to the next stage that has a point, and widens the bounding box
    // as it goes.
    private void printTrack()
    {
   		// indexs[i] is the list position of the last point before stage i, or -1 when the stage
   		// has no time or no point precedes it.
   		Integer[] indexs = new Integer[8];
    	for(int i = 0; i < indexs.length; ++i)
    		indexs[i] = -1;
    	
    	int cur = 0;
    	// Stage 0 is anchored at the first point whatever its time.
    	indexs[0] = 0;
    	for(int i = 1; i < 8; ++i)
    	{
    		if(times[i] == null)
    			continue;
    		// cur only moves forward, so the scan is one pass. Example: with points at 10:00,
    		// 10:05 and 10:10 and times[1] at 10:07, cur stops at 2 and indexs[1] becomes 1.
    		while(cur < list.size() && list.get(cur).getCreatedDateTime().before(times[i]))
    			++cur;

    		// If no point precedes times[i], cur is 0 and the stage gets -1, the same as a missing
    		// time.
    		indexs[i] = cur - 1;
    	}

    	value.setShowHint(true);
    	
    	// Becomes true once the bounds are seeded and the start marker is drawn, so both happen at
    	// most once per call.
    	boolean first = false;
		// Stops at 6 because a segment needs a later stage to end at.
		for(int i = 0; i < 7; ++i)
		{
			if(indexs[i] > -1)
			{
				// Finds the next stage that has a point, skipping stages marked -1.
				int k = i + 1;
				for(; k < 8 && indexs[k] == -1; ++k);
				
				// When no later stage has a point, stage i starts no segment.
				if(k < 8)
				{
					if(!first)
					{
						// Seeds the bounds from the first point and the end of the first segment.
						latMin = Math.min(list.get(0).getLat(), list.get(indexs[k]).getLat());
						latMax = Math.max(list.get(0).getLat(), list.get(indexs[k]).getLat());
						lonMin = Math.min(list.get(0).getLon(), list.get(indexs[k]).getLon());
						lonMax = Math.max(list.get(0).getLon(), list.get(indexs[k]).getLon());
						
						// Track key 15 draws points 0 to 1 as a start marker labelled "1"; that
						// key lies outside the segment keys 0 to 6, so the two do not overwrite
						// each other.
						value.eventAll(Long.valueOf(15), list, 0, 1, false, null, NodeType.DEFAULT, colors[0]);
                    	value.getTrackNDData(Long.valueOf(15)).setHints(new String[] {String.valueOf(1)});

						first = true;
					}
					
                    // Segment key i runs from indexs[i] to indexs[k], and its hint k+1 is the
                    // number of the ending stage in the field titles. Example: indexs {0, 3, -1,
                    // 10, ...} gives segment 0 over points 0 to 3 with hint "2", then segment 1
                    // over points 3 to 10 with hint "4".
                    value.eventAll(Long.valueOf(i), list, indexs[i], indexs[k], false, null, NodeType.DEFAULT, colors[i]);
                    value.getTrackNDData(Long.valueOf(i)).setHints(new String[] {String.valueOf(k + 1)});
                    
					// Widens the box by the segment's end point only, so points inside a segment
					// do not enter the bounds.
					latMin = Math.min(latMin, list.get(indexs[k]).getLat());
					latMax = Math.max(latMax, list.get(indexs[k]).getLat());
					lonMin = Math.min(lonMin, list.get(indexs[k]).getLon());
					lonMax = Math.max(lonMax, list.get(indexs[k]).getLon());
				}
			}
		}
    }
    
    // Resets the form, resolves the device when the card has a transport, adjusts the panel, then
    // requests the track from the cache.
    @Override
	protected synchronized void loadData() 
    {
        // Without link objects, nothing is cleared or requested.
        if(getLinkT2D() == null)
            return;
        if(getLinkT2D().getObjList() == null)
            return;
        
        if(getLinkT2D().getObjList().length == 0)
        	return;
    	
    	// Resets progress before the old data is cleared and new data is requested.
    	super.getProgressAccel().setValue(0);
        
    	list.clear();
    	value.clear();

    	// Empty two-slot array until reload fills it with the parameter and the points.
    	grap = new Object[2];
    	
    	boolean b = false;
    	
    	// b records whether the card has a transport; it decides both the device lookup and
    	// whether the parameter and graphics fields are visible.
    	if(ecc.getTransport() != null)
    		b = true;

    	if(b)
    	{
    		setTransport(ecc.getTransport());
            // НЕ РАССМАТРИВАЕМ ДВА УСТРОЙСТВА

            Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
            // Searches the links for this transport that are active at the card's start time, or
            // at the current time when the card has none.
            Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
            
            t2delSC.setTransportIdList(new Long[] {ecc.getTransport().getId()});
            
            Date dateFrom = ecc.getStartCallingCards();
            if(dateFrom == null)
            	dateFrom = new Date();
            
            t2delSC.setActiveOnDate(dateFrom);
        	
            // Uses the shared context from InitializedVariable for the service call.
            SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
            NavigationDevice d = null;

            if(!sr.isEmpty())
            {
            	// Takes the first link's device; with no result, setDevice receives null.
            	d = ((Transport2DeviceLink)sr.getObjList()[0]).getDevice();
            }
            setDevice(d);
    	}

    	if(pc != null)
    	{
    		// The parameter and showGraphics fields are shown only when the card has a transport,
    		// and the parameter items are refreshed because the device may have changed.
    		FieldPresentation pp = pc.getPanel().getPresentatorForName("parameter");
    		FieldPresentation sg = pc.getPanel().getPresentatorForName("showGraphics");
    		
    		((BeanPanel) (Object) pc.getPanel()).setVisibleToField(pp, b);
    		((BeanPanel) (Object) pc.getPanel()).setVisibleToField(sg, b);
    		
    		((ParameterViewer)pp.getViewer()).updateItems();
    		
    		
    		pc.getPanel().updateUIForPresentatorName("parameter");
    		pc.getPanel().updateUIForPresentatorName("graphics");
    	}
    	
    	// Both cache requests use the same range and links and receive this form.
    	cache.getWayLong(getDateFrom(), getDateTill(), 
                this.getLinkT2D().getObjList(), this);

        cache.getData(
                getDateFrom(), getDateTill(), 
                this.getLinkT2D().getObjList(), this);

    	
    }

	// Empty override, so the play and stop buttons are not changed by this form.
	@Override
	public void setPlayStopButton(PanelContext context, boolean playEditable, boolean pauseEditable) 
	{
	}

	// Empty override, so no inherited UI refresh happens here.
	@Override
	public void updateUI() 
	{
	}

	@Override
	public void updateUI2(int current) 
	{
		// Moves the graphics presenter's state line to position current; nothing happens before
		// beforeShow stores the context.
		if(pc != null)
		{
			((GraphicsViewer)pc.getPanel().getPresentatorForName("graphics").getViewer()).setStateLine(current);
		}
	}

	@Override
	@ListField(
			fields = @Field(
					title = "", 
					order = 500,
			        viewer = MapViewerWithOneTrack.class,
			        propertiesLayout = "Scroll1:Split1/h/r/0.2:" +
			    			"Scroll1:Split1/v/l/0.8"
					)
			)
	public MapValueWithTrack getValue() 
	{
		// The same instance throughout: reload and loadData clear and refill it in place rather
		// than replacing it.
		return value;
	}

    @ListField(
		fields = @Field
			(
				title = "Номер", 
				readOnly = true, 
				order = 20,
				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1/ins 0, hidemode 1,wrap 2/n/spanx# w 200"
				)
					)
    public Integer getNum()
    {
	    // Like the getters below, this one reads straight from the card and returns null when no
	    // card is held.
	    if(ecc != null)
	    {
	        return ecc.getNum();
	    }
	    
	    return null;
    }
    
    @ListField(
    		fields = @Field
    		(
    				title = "Дата", 
    				readOnly = true, 
    				order = 25,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public Date getCreatedDateTime()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getCreatedDateTime();
    }
    
    @ListField(
    		fields = @Field
    		(
    				title = "Гос.номер ТС"
    				, readOnly = true
    				, order = 30,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public String getRegnum()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getRegnum();
    }
    
    @ListField(
    		fields = @Field(
    				title = "Бригада"
    				, readOnly = true
    				, viewer = FRCBaseDirectoryViewer.class
    				, order = 40,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    						)
    )
    public Crew getCrew()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getCrew();
    }
    
    @ListField(
    		fields = @Field(
    				title = "Адрес"
    				, readOnly = true
    				, order = 50,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public String getAddress()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getAddress();
    }
    
    
    @ListField(
    		fields = @Field(
    				title = "Причина"
    				, readOnly = true
    				, order = 60,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public String getReasonname()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getReasonname();
    }

    @ListField(
    		fields = @Field(
    				title = "Причина несчастного случая"
    				, readOnly = true
    				, order = 70,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public String getAccidentCauseName()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getAccidentCauseName();
    }

    // Stage fields show only HH:mm, so a call that crosses midnight shows times without their
    // dates.
    @ListField(
    		fields = @Field(
    				title = "1. Время вызова"
    				, readOnly = true
    				, order = 80,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getStartCallingCards()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getStartCallingCards();
    }

    @ListField(
    		fields = @Field(
    				title = "2. Время передачи вызова"
    				, readOnly = true
    				, order = 90,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getCallAt()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getCallAt();
    }
    
    
    @ListField(
    		fields = @Field(
    				title = "3. Время выезда"
    				, readOnly = true
    				, order = 100,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getLeaveBaseAt()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getLeaveBaseAt();
    }
    
    @ListField(
    		fields = @Field(
    				title = "4. Время приезда"
    				, readOnly = true
    				, order = 110,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getArriveAddressAt()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getArriveAddressAt();
    }
    
    @ListField(
    		fields = @Field(
    				title = "5. Время начала транспортировки"
    				, readOnly = true
    				, order = 120,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getTransportationStartAt()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getTransportationStartAt();
    }
    
    @ListField(
    		fields = @Field(
    				title = "6. Время прибытия в ЛПУ"
    				, readOnly = true
    				, order = 130,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getArraiveHospitalAt()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getArraiveHospitalAt();
    }

    @ListField(
    		fields = @Field(
    				title = "7. Время завершения вызова"
    				, readOnly = true
    				, order = 140,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getEndAt()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getEndAt();
    }

    @ListField(
    		fields = @Field(
    				title = "8. Время прибытия на базу"
    				, readOnly = true
    				, order = 150,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getReturnBaseAt()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getReturnBaseAt();
    }
    
    // Глонасс
    
    @ListField(
    		fields = @Field(
    				title = "Время выезда"
    				, readOnly = true
    				, order = 160,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Глонасс:m:1:1/ins 0, hidemode 1,wrap 2/n/spanx# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getLeaveBaseAt_byG()
    {
    	// This field and the others that follow with the _byG suffix are laid out on the "Глонасс"
    	// tab, separate from the card stages above.
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getLeaveBaseAt_byG();
    }
    
    @ListField(
    		fields = @Field(
    				title = "Время приезда"
    				, readOnly = true
    				, order = 170,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Глонасс:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getArriveAddressAt_byG()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getArriveAddressAt_byG();
    }
    
    @ListField(
    		fields = @Field(
    				title = "Время начала транспортировки"
    				, readOnly = true
    				, order = 180,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Глонасс:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getTransportationStartAt_byG()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getTransportationStartAt_byG();
    }
    
    @ListField(
    		fields = @Field(
    				title = "Время прибытия в ЛПУ"
    				, readOnly = true
    				, order = 190,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Глонасс:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getArraiveHospitalAt_byG()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getArraiveHospitalAt_byG();
    }

    @ListField(
    		fields = @Field(
    				title = "Время прибытия на Базу"
    				, readOnly = true
    				, order = 200,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Глонасс:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getReturnBaseAt_byG()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getReturnBaseAt_byG();
    }

    @ListField(
    		fields = @Field(
    				title = "Время завершения вызова"
    				, readOnly = true
    				, order = 210,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Глонасс:m:1:1# w 200"
    				, viewer = TimeFormatViewer.class
    				, propertiesField = "format=HH:mm"
    		)
    		)
    public Date getEndAt_byG()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getEndAt_byG();
    }
    
    // The column length is only annotation metadata here, since the getter reads from the card.
    @Column(length = 2048)
    @ListField(
    		fields = @Field(
    				title = "Описание"
    				, readOnly = true
    				, order = 220,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public String getDescription()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getDescription();
    }
    
    // Carries no @ListField, unlike the annotated card fields around it.
    public Integer getSentMessage()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getSentMessage();
    }
    
    public Integer getSentStatus()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getSentStatus();
    }
    
    public Integer getMethodTransmittingCall()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getMethodTransmittingCall();
    }
    
    
    @ListField(
    		fields = @Field(
    				title = "Вид вызова"
    				, readOnly = true
    				, order = 260,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public Integer getTypeOfCall()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getTypeOfCall();
    }
    
    @ListField(
    		fields = @Field(
    				title = "Номер смены"
    				, readOnly = true
    				, order = 270,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public Integer getNumberShift()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getNumberShift();
    }

    
    // Carries no @ListField; this is the card's own coordinate, not one computed from the track
    // bounds.
    public Double getLat()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getLat();
    }

    public Double getLon()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getLon();
    }
    
    public String getOgrnEmergancy()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getOgrnEmergancy();
    }
    
    public String getOgrnHospital()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getOgrnHospital();
    }
    
    public  String getExternalCardNum()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getExternalCardNum();
    }
    

    @ListField(
    		fields = @Field(
    				title = "Геокодирования адреса (авт)"
    				, readOnly = true
    				, order = 330,
    				propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Карточка вызова:m:1:1# w 200"
    				)
    		)
    public Integer getAutoGeocodingAddress()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getAutoGeocodingAddress();
    }
    
    // Returns the card's transport rather than one kept by the base class, so it follows the card.
    @Override
    public Transport getTransport()
    {
    	if(ecc == null)
    	{
    		return null;
    	}
    	
    	return ecc.getTransport();
    }

	// This and the similar overrides below pass straight to the base class.
	@Override
	public BeanViewerAction<ViewerContext> getExportDataToOSM() 
	{
		return super.getExportDataToOSM();
	}

	@Override
	public String getCountPoint() 
	{
		// Always empty here rather than the base class's value.
		return "";
	}

	@Override
	public String getLastTime() 
	{
		return super.getLastTime();
	}

	@Override
	public Double getSpeed() 
	{
		return super.getSpeed();
	}

	@Override
	public String getLongway() 
	{
		return super.getLongway();
	}

	@Override
	public String getFuelConsumption() 
	{
		return super.getFuelConsumption();
	}

	@Override
	public String getFuelOn100Kilometers() 
	{
		return super.getFuelOn100Kilometers();
	}

	@Override
	public List<BeanViewerAction<ViewerContext>> getListEasyBt() 
	{
		return super.getListEasyBt();
	}

	@Override
	public Date getDateFrom() 
	{
		return super.getDateFrom();
	}

	@Override
	public Date getTimeFrom() 
	{
		return super.getTimeFrom();
	}

	@Override
	public Date getDateTill() 
	{
		return super.getDateTill();
	}

	@Override
	public Date getTimeTill() 
	{
		return super.getTimeTill();
	}

	@Override
	public Long[] getListZoneID() 
	{
		return super.getListZoneID();
	}

	@Override
	public boolean isWithDeviation() 
	{
		return super.isWithDeviation();
	}

	@Override
	public BeanViewerAction<ViewerContext> getLoadData() 
	{
		return super.getLoadData();
	}

	@Override
	public StateTask getStateTask() 
	{
		return super.getStateTask();
		
	}

	@Override
	public BeanViewerAction<ViewerContext> getFieldButtonViewAll() 
	{
		return super.getFieldButtonViewAll();
	}

	@Override
	public Integer getAccel() 
	{
		return super.getAccel();
	}

	@Override
	public BeanViewerAction<ViewerContext> getFieldButtonViewWithAcceleration() 
	{
		return super.getFieldButtonViewWithAcceleration();
	}

	@Override
	public BeanViewerAction<ViewerContext> getFieldButtonViewWithAccelerationStop() 
	{
		return super.getFieldButtonViewWithAccelerationStop();
	}

	@Override
	public PSValue getProgressAccel() 
	{
		return super.getProgressAccel();
	}

	@Override
	public Object getImage() 
	{
		return super.getImage();
	}

	@Override
	public void beforeShow(PanelContext pc) 
	{
		// Stored before the base call, so reload, loadData and updateUI2 can use the panel from
		// here on.
		this.pc = pc;
		
		super.beforeShow(pc);
	}
}
