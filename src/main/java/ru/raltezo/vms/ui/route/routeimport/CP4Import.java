/*
 * Holds one spreadsheet row of check point data as six strings, which tcFieldFill fills one cell
 * at a time, with the column index choosing the property. The getters carry ListField annotations
 * so a bean viewer can list the imported rows; their order values 100 to 600 follow the column
 * indices 0 to 5. Column 4 is turned from a numeric Excel cell into an HH:mm:ss string through the
 * shared formatter. equals and hashCode compare only the six strings, so two rows with the same
 * text are equal whatever their link holds.
 */
package ru.raltezo.vms.ui.route.routeimport;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.common.ui.importutils.Obj4Import;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;

/**
 * Заполнение объекта из Excel.
 */

@ListView(views = {@View(title = "\u0418\u043c\u043f\u043e\u0440\u0442\u0438\u0440\u0443\u0435\u043c\u044b\u0435 \u041a\u0422", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) }),
        @View(title = "\u0418\u043c\u043f\u043e\u0440\u0442\u0438\u0440\u0443\u0435\u043c\u044b\u0435 \u041a\u0422", keyView = "list", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) })})
public class CP4Import extends Obj4Import{
	
		private String checkPointName;	
		// The first letter of this name and of its accessors is not the Latin c, so any reference,
		// including reflective or annotation-driven lookups, must copy the name exactly.
		private String сheckPointTypeName;
		private String transportStopName;
		private String directionName;
		private String offsetKTFromRoute;
		private String distanceToNext;
		// Hands the row's cell array to the Obj4Import constructor; no field here is set from it
		// directly.
		public CP4Import(CellData[] data){super(data);};

		// Each row gets its own new Route2CheckPointLink; tcFieldFill never touches it, and it is
		// left out of equals, hashCode and toString.
		private Route2CheckPointLink link = new Route2CheckPointLink();
		
		public Route2CheckPointLink getLink() {
			return link;
		}
		public void setLink(Route2CheckPointLink link) {
			this.link = link;
		}
		
		// The layout string's last number for each property (0 here, up to 5 for distanceToNext)
		// matches the tcFieldFill column that fills it.
		@ListField(fields = { @Field(title = "\u041a\u0422", 
				 order = 100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 0, w 700 # cell 0 0") })
		public String getCheckPointName() {
			return checkPointName;
		}
		public void setCheckPointName(String checkPointName) {
			this.checkPointName = checkPointName;
		}
		
		@ListField(fields = { @Field(title = "\u0422\u0438\u043f \u041a\u0422", 
				 order = 200, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 1, w 700 # cell 0 1") })
		public String getСheckPointTypeName() {
			return сheckPointTypeName;
		}
		public void setСheckPointTypeName(String сheckPointTypeName) {
			this.сheckPointTypeName = сheckPointTypeName;
		}
		
		@ListField(fields = { @Field(title = "\u041e\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430", 
				 order = 300, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 2, w 700 # cell 0 2") })
		public String getTransportStopName() {
			return transportStopName;
		}
		public void setTransportStopName(String transportStopName) {
			this.transportStopName = transportStopName;
		}

		@ListField(fields = { @Field(title = "\u041d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435", 
				 order = 400, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 3, w 700 # cell 0 3") })
		public String getDirectionName() {
			return directionName;
		}
		public void setDirectionName(String directionName) {
			this.directionName = directionName;
		}
		
		@ListField(fields = { @Field(title = "\u0412\u0440\u0435\u043c\u044f \u043f\u0440\u043e\u0445\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u041a\u0422", 
				 order = 500, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 4, w 700 # cell 0 4") })
		public String getOffsetKTFromRoute() {
			return offsetKTFromRoute;
		}
		public void setOffsetKTFromRoute(String offsetKTFromRoute) {
			this.offsetKTFromRoute = offsetKTFromRoute;
		}
		
		@ListField(fields = { @Field(title = "\u041a\u0438\u043b\u043e\u043c\u0435\u0442\u0440\u0430\u0436 \u0434\u043e \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0439 \u041a\u0422", 
				 order = 600, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 5, w 700 # cell 0 5") })
		public String getDistanceToNext() {
			return distanceToNext;
		}
		public void setDistanceToNext(String distanceToNext) {
			this.distanceToNext = distanceToNext;
		}
		
	
		// A single static formatter is shared by every instance and returned by getDateFormat; its
		// pattern keeps only the 24-hour time of day and drops the date.
		protected static SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");
		public SimpleDateFormat getDateFormat() {
			return sdf;
		}

		// Maps a column index to a setter: 0 name, 1 type, 2 stop, 3 direction, 4 offset, 5
		// distance. Any other index matches no case and is ignored. Exceptions are caught and
		// printed, so a failing cell never reaches the caller and leaves its field as it was.
		public void tcFieldFill(int numField, String valueField, ImportUtils.CellType cellType) {
			try {
				switch (numField) {
				case 0:
					setCheckPointName(valueField);
					break;
				case 1:
					setСheckPointTypeName(valueField);
					break;
				case 2:
					setTransportStopName(valueField);
					break;
				case 3:
					setDirectionName(valueField);
					break;
				case 4:
					// The raw text is stored first, so it stays in place when the cell is not
					// numeric, is empty, or excelDateNum2Date returns null.
					setOffsetKTFromRoute(valueField);
					// numeric cells hold an Excel date serial, convert it to a time string
					if ((valueField!=null)&&(!valueField.isEmpty())) {
						// Only numeric cells are converted; a text cell such as "00:15:00" is kept
						// exactly as typed.
						if (cellType==ImportUtils.CellType.ctNumeric){
							Date dd=ImportUtils.excelDateNum2Date(valueField);
							if (dd!=null) setOffsetKTFromRoute(sdf.format(dd));
						}
					}
					break;
				case 5:
					setDistanceToNext(valueField);
					break;
				}
			} catch (Exception e) {e.printStackTrace();}
		}
				
		
		
		@Override
		public int hashCode() {
		    // Built from the same six fields that equals compares, so equal rows always hash
		    // alike. With all six null, each step adds 0 and the result is 31 to the sixth power,
		    // 887503681.
		    int result = 1;
		    result = 31 * result + ((checkPointName == null) ? 0 : checkPointName.hashCode());
		    result = 31 * result + ((directionName == null) ? 0 : directionName.hashCode());
		    result = 31 * result + ((distanceToNext == null) ? 0 : distanceToNext.hashCode());
		    result = 31 * result + ((offsetKTFromRoute == null) ? 0 : offsetKTFromRoute.hashCode());
		    result = 31 * result + ((transportStopName == null) ? 0 : transportStopName.hashCode());
		    result = 31 * result + ((сheckPointTypeName == null) ? 0 : сheckPointTypeName.hashCode());
		    return result;
		}
		
		@Override
		public boolean equals(Object obj) {
		    if (this == obj)
		        return true;
		    if (obj == null)
		        return false;
		    // An exact class match is required, so an instance of a subclass is never equal to a
		    // plain CP4Import.
		    if (getClass() != obj.getClass())
		        return false;
		    CP4Import other = (CP4Import) obj;
		    if (checkPointName == null) {
		        if (other.checkPointName != null)
		            return false;
		    } else if (!checkPointName.equals(other.checkPointName))
		        return false;
		    if (directionName == null) {
		        if (other.directionName != null)
		            return false;
		    } else if (!directionName.equals(other.directionName))
		        return false;
		    if (distanceToNext == null) {
		        if (other.distanceToNext != null)
		            return false;
		    } else if (!distanceToNext.equals(other.distanceToNext))
		        return false;
		    if (offsetKTFromRoute == null) {
		        if (other.offsetKTFromRoute != null)
		            return false;
		    } else if (!offsetKTFromRoute.equals(other.offsetKTFromRoute))
		        return false;
		    if (transportStopName == null) {
		        if (other.transportStopName != null)
		            return false;
		    } else if (!transportStopName.equals(other.transportStopName))
		        return false;
		    if (сheckPointTypeName == null) {
		        if (other.сheckPointTypeName != null)
		            return false;
		    } else if (!сheckPointTypeName.equals(other.сheckPointTypeName))
		        return false;
		    return true;
		}			
		
		
		@Override
		public String toString(){
			// Prints the six values in field order; string concatenation shows a null field as the
			// text null.
			return "CP4Import [\u041a\u0422="+checkPointName+", \u0422\u0438\u043f \u041a\u0422="+сheckPointTypeName+", \u041e\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430="+transportStopName
			+", \u043d\u0430\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0435\u0435="+directionName
			+", \u0412\u0440\u0435\u043c\u044f_\u043f\u0440\u043e\u0445\u043e\u0436\u0434\u0435\u043d\u0438\u044f="+offsetKTFromRoute
			+", \u041a\u0438\u043b\u043e\u043c\u0435\u0442\u0440\u0430\u0436 \u0434\u043e \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0439 \u041a\u0422="+distanceToNext+"]";
		}
}
