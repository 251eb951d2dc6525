/*
 * Extends the route entity with values for editing forms: a "num - name" identifier, an inverted
 * send-external flag, duration in hours, Date views of offsets stored as seconds since midnight,
 * and forward and back mileage summed from the checkpoint links. The links list is set from
 * outside. createLinks only makes a link that points to this route, and removeLinks deletes one by
 * id through the link proxy; neither touches the list. The other list, direction, line and polygon
 * fields are plain holders for the editor.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.TransportStop;

public class RouteExt extends Route {
	/**
	 * These hold the last results of getMealageForward and getMealageBack, which recompute them on
	 * every call.
	 */
	Double mealageForward, mealageBack;

	private static final long serialVersionUID = 3593159509670815886L;
	public static String devider0 = " - ";
	public static String devider1 = "(";
	
	List<Route2CheckPointLinkExt> links;
	
	public List<Route2CheckPointLinkExt> getLinks() {
		return links;
	}
	public void setLinks(List<Route2CheckPointLinkExt> links) {
		this.links = links;
	}
	
	public Route2CheckPointLinkExt createLinks() {
		Route2CheckPointLinkExt link = new Route2CheckPointLinkExt();
		link.setRoute(this);
		return link;
	}
	
	/**
	 * Fetched from the proxy factory for the link class each time a route object is created.
	 */
	Route2CheckPointLinkWSProxy proxy = (Route2CheckPointLinkWSProxy)CurrentProxyFactory.getProxy(Route2CheckPointLink.class);	
	
	public void removeLinks(Route2CheckPointLinkExt o) {
		ManagerBD.universalRemove(proxy, o.getId());		
	}	
	
	public String toString(){
		return getIdentifierRoute();
	}

	
	   
    /**
     * Either part may be missing: num 12 and name Centre give "12 - Centre", a null num gives just
     * the name, and both null give an empty string.
     */
    public String getIdentifierRoute() {
    	String rez = "";
    	if(getNum()!=null) {
    		rez = rez.concat(getNum()).concat(devider0);
    	}
    	if(getName()!=null) {
    		rez = rez.concat(getName());
    	}    	
    	return rez;
    }

	/**
	 * The stored flag is the inverse: dontSendExternal null or 0 reads as 1 and any other value
	 * reads as 0. The setter writes 0 for a non-null, non-zero argument and 1 otherwise.
	 */
	public Integer getSendExternal() {
		return ((getDontSendExternal() != null) && (getDontSendExternal() != 0))? 0 : 1;
	}

	public void setSendExternal(Integer sendExternal) {
		setDontSendExternal(((sendExternal != null) && (sendExternal != 0))? 0 : 1);
	}

//**** для перевода минут в часы
	public BigDecimal getRouteDurInShareOfHours() {
		BigDecimal r = null;
		if (getRouteDurInMin() != null) {
			// Minutes divided by 60 through a double: 90 gives 1.5, while values like 20 give a
			// long binary fraction near 0.333.
			r = new BigDecimal((double) getRouteDurInMin() / 60.0);
		}
		return r;
	}
	public void setRouteDurInShareOfHours(BigDecimal routeDurInShareOfHours) {
		if (routeDurInShareOfHours != null) {
			// Hours times 60, truncated toward zero by intValue: 0.5 gives 30 and 1.25 gives 75. A
			// null argument leaves the minutes unchanged.
			setRouteDurInMin(new BigDecimal(routeDurInShareOfHours.doubleValue()*60.0).intValue());
		}
	}
	
	public BigDecimal getRouteDurInShareOfHoursSub() {
		BigDecimal r = null;
		if (getRouteDurInMinSub() != null) {
			r = new BigDecimal((double) getRouteDurInMinSub() / 60.0);
		}
		return r;
	}
	public void setRouteDurInShareOfHoursSub(BigDecimal routeDurInShareOfHoursSub) {
		if (routeDurInShareOfHoursSub != null) {
			setRouteDurInMinSub(new BigDecimal(routeDurInShareOfHoursSub.doubleValue()*60.0).intValue());
		}
	}
	
	/**
	 * Builds "Перегон " (a stretch between stops) followed by the stop descriptions. The " - "
	 * separator appears only when both are present, so a start of A alone gives "Перегон A".
	 */
	public static String getNameZeroUnderStop(TransportStop start, TransportStop end) {
		String name = "Перегон ";
		if(start != null && start.getDescription() != null) {
			name = name.concat(start.getDescription());
		}
		if((start != null && start.getDescription() != null) && (end != null && end.getDescription() != null)) {
			name = name.concat(" - ");
		}
		if(end != null && end.getDescription() != null) {
			name = name.concat(end.getDescription());
		}
		return name;
	}

//*** из часов:минут:секунд получаем количество секунд от начала суток - для минимального смещения	
	public void setMinOffset(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			// Seconds since midnight from the time of day: 08:30:00 gives 30600, and a null Date
			// keeps the old value. The same conversion backs the max offset and the min and max
			// fact setters.
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMinOffsetInSecDef(time);
		}
	}
//получаем часы:минуты:секунды из круглых суток
	public Date getMinOffset() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		// SECOND may exceed 59; the lenient Calendar rolls it into minutes and hours, so 30600
		// reads back as 08:30:00 and null reads as 00:00:00.
		if( getMinOffsetInSecDef()!=null ) c.set(Calendar.SECOND, getMinOffsetInSecDef().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
	
//максимальное смещение	
	public void setMaxOffset(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMaxOffsetInSecDef(time);
		}
	}
//получаем часы:минуты:секунды из круглых суток	
	public Date getMaxOffset() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if( getMaxOffsetInSecDef()!=null ) c.set(Calendar.SECOND, getMaxOffsetInSecDef().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
	
//минимальный факт
	public void setMinFact(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMinFactInSecDef(time);
		}
	}
	public Date getMinFact() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if( getMinFactInSecDef()!=null ) c.set(Calendar.SECOND, getMinFactInSecDef().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
	
//максимальный факт	
	public void setMaxFact(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMaxFactInSecDef(time);
		}
	}
	public Date getMaxFact() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if( getMaxFactInSecDef()!=null ) c.set(Calendar.SECOND, getMaxFactInSecDef().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
	
	/**
	 * Sums distanceToNext over links whose direction equals the given one, skipping null
	 * distances; with no links or a null direction the result is 0. Links of direction 0 with 1.5
	 * and 2.0, plus one of direction 1 with 3.0, give 3.5 forward and 3.0 back.
	 */
	private Double calculateMealage(Integer direction){
		Double res = new Double(0);
		if ((direction != null) && (getLinks() != null) && (getLinks().size() > 0)) {
			for (int i = 0; i < getLinks().size(); i ++) {
				if ((getLinks().get(i).getDistanceToNext()!=null) && (direction.equals(getLinks().get(i).getDirection()))) {
					res += getLinks().get(i).getDistanceToNext();
				}
			}
			return res;
		}
		else return res;
	}

	public Double getMealageForward() {
		mealageForward = calculateMealage(new Integer(0));
		return mealageForward;
	}

	public Double getMealageBack() {
		mealageBack = calculateMealage(new Integer(1));
		return mealageBack;
	}

	List<Route2CheckPointLinkExt> list2;
	public List<Route2CheckPointLinkExt> getList2() {
		return list2;
	}
	public void setList2(List<Route2CheckPointLinkExt> list) {
		this.list2 = list;
	}
	
	List<Route2CheckPointLinkExt> list3;
	public List<Route2CheckPointLinkExt> getList3() {
		return list3;
	}
	public void setList3(List<Route2CheckPointLinkExt> list) {
		this.list3 = list;
	}
	
//направление	
	private int dir = 0;
	public int getDir() {
		return dir;
	}
	public void setDir(int dir) {
		this.dir = dir;
	}
//линия маршрута
	MultiLineString lineString;
	public void setLineString(MultiLineString lineString) {
		this.lineString = lineString;
	}
	public MultiLineString getLineString() {
		return lineString;
	}
	
//полигон построения	
	Geometry currentPolygon;
	public Geometry getCurrentPolygon() {
		return currentPolygon;
	}
	public void setCurrentPolygon(Geometry currentPolygon) {
		this.currentPolygon = currentPolygon;
	}
}
