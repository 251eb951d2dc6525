/*
 * Bundles the input for a route request: start and finish GPS points, optional intermediate
 * waypoints, a travel mode and a route criterion. Mode and criterion are Integer codes taken from
 * the static fields. A new instance starts with mode 2 (car) and criterion 0 (shortest), while the
 * points and waypoints stay null until set.
 */
package ru.branerix.ws.objects.cartography;

//параметры для поиска кратчайшего пути
public class ShortestPathParam
{
    //тип пути
    public static Integer TYPE_PATH_FOOT = 0;  //пешком
    /**
     * These are plain Integer codes; setTypePath and setCriterionPath accept any Integer,
     * including values outside these codes, without checking.
     */
    public static Integer TYPE_PATH_BICYCLE = 1;//велосипед
    public static Integer TYPE_PATH_CAR = 2;  //автомобиль

    //критерий пути
    public static Integer CRITERION_PATH_SHORTEST = 0;//кратчайший
    public static Integer CRITERION_PATH_FASTEST = 1; //быстрейший

    private GPSPoint startPoint;
    private GPSPoint finishPoint;

    //режим пути
    private Integer typePath = TYPE_PATH_CAR;
    private Integer criterionPath = CRITERION_PATH_SHORTEST;
    /**
     * Waypoints keep the order they were passed in; the array is neither copied nor validated
     * here.
     */
    private GPSPoint[] waypointsList;

    public GPSPoint getStartPoint()
    {
        return startPoint;
    }

    public void setStartPoint(GPSPoint startPoint)
    {
        this.startPoint = startPoint;
    }

    public GPSPoint getFinishPoint()
    {
        return finishPoint;
    }

    public void setFinishPoint(GPSPoint finishPoint)
    {
        this.finishPoint = finishPoint;
    }

    public Integer getTypePath()
    {
        return typePath;
    }

    public void setTypePath(Integer typePath)
    {
        this.typePath = typePath;
    }

    public Integer getCriterionPath()
    {
        return criterionPath;
    }

    public void setCriterionPath(Integer criterionPath)
    {
        this.criterionPath = criterionPath;
    }

    public GPSPoint[] getWaypointsList()
    {
        return waypointsList;
    }

    public void setWaypointsList(GPSPoint[] waypointsList)
    {
        this.waypointsList = waypointsList;
    }
}
