/*
 * Adds display text and editor state to a route point: coordinates are formatted to six decimals,
 * length to two, and the type code is turned into a Russian label. Unsaved points (null id) are
 * equal when their num matches, and points sort by num, so list lookups such as indexOf find new
 * points by position number.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import com.vividsolutions.jts.geom.Polygon;

import java.text.DecimalFormat;

import ru.raltezo.vms.ui.route.routegeom.SaveCheckPoint;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.RouteElement;

public class RouteElementExt extends RouteElement implements Comparable<RouteElementExt>  {
	private static final long serialVersionUID = 7822584037056282979L;	
	
    /**
     * DecimalFormat takes its symbols from the default locale, so the decimal separator can differ
     * between machines.
     */
    static DecimalFormat dfc = new DecimalFormat("###0.000000");
    static DecimalFormat dfsp = new DecimalFormat("###0.00");
    
    public static String convertCoordToString(double x) {
    	return dfc.format(x);
    }
    
    public static String convertSpeedToString(double x) {
    	return dfsp.format(x);
    }
    
    public String getLonString()  {
    	return convertCoordToString(getLon());
    }
    
    /**
     * Length is formatted with the two-decimal formatter; a null length gives an empty string.
     */
    public String getLengthString()  {
    	Double d=getLength();
    	if(d==null) return "";
    	return convertSpeedToString(d);
    }

    public String getLatString()  {
    	return convertCoordToString(getLat());
    }
    
    /**
     * Codes 0, 1, 5 and 6 are segment, stop, start stop and final stop. Any other code, such as
     * the 2 given to points added from the map, is labelled a passing point.
     */
    public String getTypeName() {
    	if(getType().intValue()==0) return "Отрезок маршрута";
    	if(getType().intValue()==1) return "Остановка";
    	if(getType().intValue()==5) return "Остановка начальная";
    	if(getType().intValue()==6) return "Остановка конечная";
    	   return	"Точка прохождения"; 
    	
    }
    
    
    @Override
    public boolean equals(Object obj) {
    	if(obj!=null && obj instanceof RouteElementExt && ((RouteElementExt)obj).getId()==null && getId()==null) 
    		return getNum().equals(((RouteElementExt)obj).getNum());
    	return super.equals(obj);    	
    }	
    
	@Override
	public int compareTo(RouteElementExt o) {
		return getNum().compareTo(o.getNum());
	}
	
	Polygon elementArea;
	public Polygon getElementArea() {
		return elementArea;
	}
	public void setElementArea(Polygon elementArea) {
		this.elementArea = elementArea;
	}
	
	
	private String nameKT;	
	CheckPoint current=null;
	public String getNameKT() {
		return nameKT;
	}
	public CheckPoint getCurrent() {
		return current;
	}

	public void setCurrent(CheckPoint current) {
		this.current = current;
	}

	public void setNameKT(String nameKT) {
		this.nameKT = nameKT;
	}
	

	SaveCheckPoint saveCheckPoint = new SaveCheckPoint();
	public SaveCheckPoint getSaveCheckPoint() {
		return saveCheckPoint;
	}	
}
