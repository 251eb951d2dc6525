/*
 * Holds one imported row of route data as fifteen text values, filled cell by cell through
 * tcFieldFill by zero-based column index, and shown in a list whose annotated getters pick which
 * values appear, in what order and in which layout cell. Eleven values are shown, while four
 * durations are stored but never displayed. A Route object is carried alongside but kept apart
 * from the text: equals and hashCode compare only the fifteen strings, so two rows with the same
 * text count as equal whatever their routes or superclass state.
 */
package ru.raltezo.vms.ui.route.routeimport;

import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.common.ui.importutils.Obj4Import;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.Route;

/**
 * The two views share a title, a layout manager and a single cancel action. They differ only in
 * keyView, which is empty in one and "list" in the other, and every field annotation below names
 * keyView = list.
 */
@ListView(
    views = { 
        @View(
            title = "Импортируемые маршруты",
            keyView = "",
            layoutKeys = "tabSplitPercentLayoutManager",
            actions = { 
                @ActionViewer(clazz = PanelContext.CancelButton.class) 
            }
        ),

        @View(
            title = "Импортируемые маршруты",
            keyView = "list",
            layoutKeys = "tabSplitPercentLayoutManager",
            actions = { 
                @ActionViewer(clazz = PanelContext.CancelButton.class),
            }
        )
    }
)

public class Route4Import extends Obj4Import {
    
    // Each value is kept as the exact string handed to tcFieldFill. Nothing here parses distances,
    // durations or rates, so a blank or malformed cell is stored as it came.
    private String  num;
    private String  name;
    private String  vehicleFleetName;
    private String  routeTypeName;
    private String  distance;
    private String  routeDurInMin;
    private String  distanceSub;
    private String  routeDurInMinSub;
    private String  beforeDurInMin;
    private String  afterDurInMin;
    private String  minOffset;
    private String  maxOffset;    
    private String  minFact;    
    private String  regRate;
    private String  factRate;   
    // Only the cell array is passed to the superclass; the fifteen values stay null until
    // tcFieldFill sets them.
    public Route4Import(CellData[] criterion) {
        super(criterion);
    }
    
    // Starts as an empty Route, so getRoute returns null only after setRoute(null); the route is
    // left out of equals, hashCode and toString.
    private Route route = new Route();
    
    public Route getRoute() {
        return route;
    }

    // Replaces the route without touching any text value; nothing here copies text values into the
    // route or back.
    public void setRoute(Route route) {
        this.route = route;
    }
    // Order rises by 100 per displayed column, from 100 here to 1100 for factRate, and the last
    // number of each cell reference rises with it from 0 to 10, so a new displayed column needs an
    // order and a cell index that fit these sequences. These display positions are not the import
    // indices of tcFieldFill: distanceSub, for example, is import index 6 but display cell 5.
    @ListField(fields = {@Field(
        title = "Номер",
        order = 100,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 0, w 700 # cell 0 0"
    )})
    
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
    
    @ListField(fields = {@Field(
        title = "Наименование",
        order = 200,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 1, w 700 # cell 0 1"
    )})
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @ListField(fields = {@Field(
        title = "Парк",
        order = 300,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 2, w 700 # cell 0 2"
    )})
    
    public String getVehicleFleetName() {
        return vehicleFleetName;
    }

    public void setVehicleFleetName(String vehicleFleetName) {
        this.vehicleFleetName = vehicleFleetName;
    }
  
    @ListField(fields = {@Field(
        title = "Тип",
        order = 400,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 3, w 700 # cell 0 3"
    )})
    
    public String getRouteTypeName() {
        return routeTypeName;
    }

    public void setRouteTypeName(String routeTypeName) {
        this.routeTypeName = routeTypeName;
    }
  
    // The title marks this as the city figure in kilometres, with distanceSub below as the
    // suburban one; both are shown exactly as imported, without conversion.
    @ListField(fields = {@Field(
        title = "Город (км)",
        order = 500,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 4, w 700 # cell 0 4"
    )})
    
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }   
    
    // Without a list annotation this value is imported but not shown; the same holds for
    // routeDurInMinSub, beforeDurInMin and afterDurInMin.
    public String getRouteDurInMin() {
        return routeDurInMin;
    }

    public void setRouteDurInMin(String routeDurInMin) {
        this.routeDurInMin = routeDurInMin;
    }
    
    @ListField(fields = {@Field(
        title = "Пригород (км)",
        order = 600,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 5, w 700 # cell 0 5"
    )})
    
    public String getDistanceSub() {
        return distanceSub;
    }

    public void setDistanceSub(String distanceSub) {
        this.distanceSub = distanceSub;
    }   
   
    public String getRouteDurInMinSub() {
        return routeDurInMinSub;
    }

    public void setRouteDurInMinSub(String routeDurInMinSub) {
        this.routeDurInMinSub = routeDurInMinSub;
    }   
  
    public String getBeforeDurInMin() {
        return beforeDurInMin;
    }

    public void setBeforeDurInMin(String beforeDurInMin) {
        this.beforeDurInMin = beforeDurInMin;
    }   
   
    public String getAfterDurInMin() {
        return afterDurInMin;
    }

    public void setAfterDurInMin(String afterDurInMin) {
        this.afterDurInMin = afterDurInMin;
    }   
    
    @ListField(fields = {@Field(
        title = "Регулярность мин.",
        order = 700,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 6, w 700 # cell 0 6"
    )})   
    
    public String getMinOffset() {
        return minOffset;
    }

    public void setMinOffset(String minOffset) {
        this.minOffset = minOffset;
    }   
   
    // From here on the layout width is 800 instead of the 700 used by the earlier columns.
    @ListField(fields = {@Field(
        title = "Регулярность макс.",
        order = 800,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 7, w 800 # cell 0 7"
    )})   
    
    public String getMaxOffset() {
        return maxOffset;
    }

    public void setMaxOffset(String maxOffset) {
        this.maxOffset = maxOffset;
    }   
    
    @ListField(fields = {@Field(
        title = "Факт мин./макс.",
        order = 900,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 8, w 800 # cell 0 8"
    )})   
    
    public String getMinFact() {
        return minFact;
    }

    public void setMinFact(String minFact) {
        this.minFact = minFact;
    }  
    
    @ListField(fields = {@Field(
        title = "% рег.",
        order = 1000,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 9, w 800 # cell 0 9"
    )})   
    
    public String getRegRate() {
        return regRate;
    }

    public void setRegRate(String regRate) {
        this.regRate = regRate;
    }   
    
    @ListField(fields = {@Field(
        title = "% факт",
        order = 1100,
        propertiesField = "keyView = list",
        propertiesLayout = "1/wrap 1/# cell 1 10, w 800 # cell 0 10"
    )})   
    
    public String getFactRate() {
        return factRate;
    }

    public void setFactRate(String factRate) {
        this.factRate = factRate;
    }     
    // Maps a zero-based column index onto one setter: 0 to 4 fill number, name, fleet, type and
    // distance; 5 to 9 fill routeDurInMin, distanceSub, routeDurInMinSub, beforeDurInMin and
    // afterDurInMin; 10 to 14 fill minOffset, maxOffset, minFact, regRate and factRate. An index
    // outside 0 to 14 matches no case and is ignored. cellType is never read, so every value is
    // stored as given; for example, numField 6 with "12.5" sets distanceSub to "12.5".
    public void tcFieldFill(int numField, String valueField, ImportUtils.CellType cellType) {
        // An exception from a setter is printed and swallowed, so the caller is not told and the
        // value keeps whatever it held before.
        try {
            switch(numField) {                  
                case 0:
                    setNum(valueField);
                    break;
                case 1:
                    setName(valueField);
                    break;
                case 2:
                    setVehicleFleetName(valueField);
                    break;
                case 3:
                    setRouteTypeName(valueField);
                    break;
                case 4:
                    setDistance(valueField);
                    break;
                case 5:
                    // Index 5 is stored but never shown, which is where import numbering and
                    // display numbering start to differ.
                    setRouteDurInMin(valueField);
                    break;
                case 6:
                    setDistanceSub(valueField);
                    break;
                case 7:
                    setRouteDurInMinSub(valueField);
                    break;
                case 8:
                    setBeforeDurInMin(valueField);
                    break;    
                case 9:
                    setAfterDurInMin(valueField);
                    break;    
                case 10:
                    setMinOffset(valueField);
                    break;   
                case 11:
                    setMaxOffset(valueField);
                    break;    
                case 12:
                    setMinFact(valueField);
                    break;     
                case 13:
                    setRegRate(valueField);
                    break;   
                case 14:
                    setFactRate(valueField);
                    break;                      
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // Combines the fifteen values in alphabetical field order, each step multiplying by 31 and
    // adding the value's hash, or 0 for null. With every value null the result is 31 to the
    // fifteenth power, wrapped to int. It must use the same fields as equals, so a value added to
    // one must be added to the other.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((afterDurInMin == null) ? 0 : afterDurInMin.hashCode());
        result = prime * result + ((beforeDurInMin == null) ? 0 : beforeDurInMin.hashCode());
        result = prime * result + ((distance == null) ? 0 : distance.hashCode());
        result = prime * result + ((distanceSub == null) ? 0 : distanceSub.hashCode());
        result = prime * result + ((factRate == null) ? 0 : factRate.hashCode());
        result = prime * result + ((maxOffset == null) ? 0 : maxOffset.hashCode());
        result = prime * result + ((minFact == null) ? 0 : minFact.hashCode());
        result = prime * result + ((minOffset == null) ? 0 : minOffset.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((num == null) ? 0 : num.hashCode());
        result = prime * result + ((regRate == null) ? 0 : regRate.hashCode());
        result = prime * result + ((routeDurInMin == null) ? 0 : routeDurInMin.hashCode());
        result = prime * result + ((routeDurInMinSub == null) ? 0 : routeDurInMinSub.hashCode());
        result = prime * result + ((routeTypeName == null) ? 0 : routeTypeName.hashCode());
        result = prime * result + ((vehicleFleetName == null) ? 0 : vehicleFleetName.hashCode());
        return result;
    }

    // Demands the exact same runtime class, so a subclass instance never equals a plain
    // Route4Import. It then compares the fifteen values in the same order as hashCode, treating
    // two nulls as equal and returning false at the first difference.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail because the class check above has already passed.
        Route4Import other = (Route4Import) obj;
        if (afterDurInMin == null) {
            if (other.afterDurInMin != null) {
                return false;
            }
        } else if (!afterDurInMin.equals(other.afterDurInMin)) {
            return false;
        }
        if (beforeDurInMin == null) {
            if (other.beforeDurInMin != null) {
                return false;
            }
        } else if (!beforeDurInMin.equals(other.beforeDurInMin)) {
            return false;
        }
        if (distance == null) {
            if (other.distance != null) {
                return false;
            }
        } else if (!distance.equals(other.distance)) {
            return false;
        }
        if (distanceSub == null) {
            if (other.distanceSub != null) {
                return false;
            }
        } else if (!distanceSub.equals(other.distanceSub)) {
            return false;
        }
        if (factRate == null) {
            if (other.factRate != null) {
                return false;
            }
        } else if (!factRate.equals(other.factRate)) {
            return false;
        }
        if (maxOffset == null) {
            if (other.maxOffset != null) {
                return false;
            }
        } else if (!maxOffset.equals(other.maxOffset)) {
            return false;
        }
        if (minFact == null) {
            if (other.minFact != null) {
                return false;
            }
        } else if (!minFact.equals(other.minFact)) {
            return false;
        }
        if (minOffset == null) {
            if (other.minOffset != null) {
                return false;
            }
        } else if (!minOffset.equals(other.minOffset)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (num == null) {
            if (other.num != null) {
                return false;
            }
        } else if (!num.equals(other.num)) {
            return false;
        }
        if (regRate == null) {
            if (other.regRate != null) {
                return false;
            }
        } else if (!regRate.equals(other.regRate)) {
            return false;
        }
        if (routeDurInMin == null) {
            if (other.routeDurInMin != null) {
                return false;
            }
        } else if (!routeDurInMin.equals(other.routeDurInMin)) {
            return false;
        }
        if (routeDurInMinSub == null) {
            if (other.routeDurInMinSub != null) {
                return false;
            }
        } else if (!routeDurInMinSub.equals(other.routeDurInMinSub)) {
            return false;
        }
        if (routeTypeName == null) {
            if (other.routeTypeName != null) {
                return false;
            }
        } else if (!routeTypeName.equals(other.routeTypeName)) {
            return false;
        }
        if (vehicleFleetName == null) {
            if (other.vehicleFleetName != null) {
                return false;
            }
        } else if (!vehicleFleetName.equals(other.vehicleFleetName)) {
            return false;
        }
        return true;
    }

    // Shows only the number and name; the other thirteen values and the route do not appear.
    @Override
    public String toString() {
        return "Route4Import [num=" + num + ", name=" + name + "]";
    }
}
