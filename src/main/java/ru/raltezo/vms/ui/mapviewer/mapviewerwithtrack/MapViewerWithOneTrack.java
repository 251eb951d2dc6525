/*
 * Shows vehicle tracks on a JXMapViewer map with switchable overlay layers for a flag, road
 * restrictions, checkpoints, parking stops and sound markers, and pops up nearest-address windows.
 * init builds the painters, registers the mouse handler and wraps the map component `main` in a
 * JDesktopPane, so it must run before clicks, setFlag or the popups are used. A plain click
 * selects a parking stop, sound item or track point in the parent context's object. A Ctrl-click
 * places a flag, restriction or checkpoint, or shows an info window, depending on the map value's
 * current object type. getMinMax supplies a lat/lon bounding box for zooming to the tracks.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.calltransport.ui.SoundItem;
import ru.raltezo.vms.calltransport.ui.SoundPainter;
import ru.raltezo.vms.calltransport.ui.TrackWithSound;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.CheckPointPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.FlagPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.IconPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterData;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterDataTraclAll;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.ObstaclePainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.ParkingPainter;
import ru.raltezo.vms.ui.messagewithcheckpoint.RunMessageWithCheckPoint;
import ru.raltezo.vms.ui.messagewithrestriction.RunMessageWithRestriction;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.raltezo.vms.ui.tracks.TrackAllTs;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.RestrictionTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RestrictionWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.gpx.Trkpt;
import ru.branerix.node.Obstacle;
import ru.branerix.node.ObstacleFactory;
import ru.branerix.node.SegmentWay;
import ru.branerix.route.navigation.DBProvider;
import ru.branerix.route.navigation.SingleConnectionProvider;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.objects.vms.RestrictionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.objects.vms.entities.RestrictionType;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

public class MapViewerWithOneTrack extends MapViewerWithTrack implements IMapViewerWithOneTrack
{

    /**
     * Flag position placed by Ctrl-click or setFlag; null means no flag, and only when it is
     * non-null does setViewWindowNearAdress add a popup for it.
     */
    GeoPosition flag = null;
    Date dateFlag = null;

    FlagPainter flagPainter;
    ObstaclePainter obstaclePainter;
    CheckPointPainter checkPointPainter;
    IconPainter iconPainter;
    ParkingPainter parkingPainter;
    SoundPainter<JXMapViewer> soundPainter;

    /**
     * Last mode passed to setViewRestrictions (1 shows restriction markers, anything else hides
     * them); only that method writes it.
     */
    private int viewRestrictions = 0;
    /**
     * Restrictions loaded by setViewRestrictions(1); checkDelete searches this list, and while it
     * is null no nearby duplicate can be found.
     */
    List<Restriction> restrictions = null;
    /**
     * Checkpoints fetched by setViewCheckPoints(1) and searched by checkDeleteCheckPoint for an
     * existing point near a click.
     */
    List<CheckPoint> checkpoints = null;
    CheckPointWSProxy checkPointWSProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);


    /**
     * Created lazily by initObstacle on the first restriction click, then reused for every later
     * snap to a road segment.
     */
    Obstacle obst = null;
    /**
     * Device ids whose latest positions setViewWindowNearAdress asks the server for.
     */
    Long[] listDeviceID;

    /**
     * Static, so the popup counter and the two address settings below are shared by every viewer
     * instance in the JVM.
     */
    static int cou = 0;
    HashMap<String, String> sp = null;
    /**
     * Maximum number of addresses per popup, read from the runtime parameters in init; null means
     * the default of 3.
     */
    static Integer numberOfNearestAddress = null;
    static boolean addressWithCityName = false;

    /**
     * Creates the track painter and also stores it in nodepd, which the parking, sound and click
     * code use directly, so nodepd stays null until the base class calls this.
     */
    @Override
    protected MapViewPainter<JXMapViewer> getPainter()
    {
        return nodepd = new NodePainterDataTraclAll<JXMapViewer>();
    }

    protected NodePainterDataTraclAll<JXMapViewer> nodepd;

    /**
     * Parking periods given to nodepd when the parking layer is switched on; changing the list
     * later has no effect until setViewParking(1) runs again.
     */
    List<TrackAllWithPeriods.Period> parkingPoints = null;

    @Override
    public List<TrackAllWithPeriods.Period> getParkingPoints()
    {
        return parkingPoints;
    }

    @Override
    public void setParkingPoints(List<TrackAllWithPeriods.Period> parkingPoints)
    {
        this.parkingPoints = parkingPoints;
    }


    @Override
    public Long[] getListDeviceID()
    {
        return listDeviceID;
    }

    @Override
    public void setListDeviceID(Long[] listDeviceID)
    {
        this.listDeviceID = listDeviceID;

    }

    RestrictionWSProxy proxy = (RestrictionWSProxy) CurrentProxyFactory.getProxy(Restriction.class);

    /**
     * Opens a JDBC connection from the connectionosm.* system properties and builds the Obstacle
     * used to snap clicks to road segments.
     */
    private void initObstacle()
    {
        String url = SysProperties.getProperty("connectionosm.url", "");
        String user = SysProperties.getProperty("connectionosm.USER", "");
        String password = SysProperties.getProperty("connectionosm.PASSWORD", "");

        try
        {
            // The driver class name is loaded before the connection is opened; a missing driver is
            // only printed, and the failure then shows up when connecting.
            Class.forName(SysProperties.getProperty("connectionosm.driver", ""));

        } catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }


        Connection conn = null;
        try
        {

            // Open a connection
            conn = DriverManager.getConnection(url, user, password);
        } catch (SQLException se)
        {
            //Handle errors for JDBC
            System.out.println("Couldn't connect: print out a stack trace and exit.");
            se.printStackTrace();
            // A failed connection terminates the whole JVM here instead of returning to the
            // caller.
            System.exit(1);
        }


        if (conn != null)
        {
            System.out.println("Hooray! We connected to the database!");
        } else
        {
            System.out.println("We should never get here.");
        }


        // The single connection is wrapped in a DBProvider so that ObstacleFactory can build the
        // segment lookup on top of it.
        DBProvider provider = SingleConnectionProvider.getInstance(conn);
        obst = ObstacleFactory.getObstacle(provider);


    }


    /**
     * Returns the road segment for a point, connecting to the database first if no Obstacle exists
     * yet.
     */
    private SegmentWay updatingPointToWay(Double lat, Double lon)
    {

        if (obst == null)
        {
            initObstacle();
        }
        return obst.pointOnWay(lat, lon);
    }

    public MapViewerWithOneTrack(UIFactory<JComponent> factory)
    {
        super(factory);
    }

    /**
     * Repaints the whole viewer component.
     */
    public void change()
    {
        this.repaint();
    }

    protected void initRepaint()
    {
    }

    @Override
    public int getViewRestrictions()
    {
        return viewRestrictions;
    }

    /**
     * Turns off the restriction, checkpoint and parking layers together; each setter also clears
     * its painter's markers.
     */
    @Override
    public void clearMisc()
    {
        setViewRestrictions(0);
        setViewCheckPoints(0);
        setViewParking(0);
    }

    /**
     * Switches the parking layer: 1 hands the parking painter and the current parkingPoints to
     * nodepd, and any other value detaches the painter from nodepd.
     */
    public void setViewParking(int viewParking)
    {
        if (painter == null)
            return;

        if (parkingPainter == null)
        {
            parkingPainter = new ParkingPainter();
        }

        // Markers are cleared on every call, so switching off, or switching on again with new
        // data, never leaves stale points behind.
        parkingPainter.removeAllObstacle();

        if (viewParking == 1)
        {


            nodepd.setPp(parkingPainter);
            nodepd.setParkingPoints(parkingPoints);
        } else
        {
            if (nodepd != null)
                nodepd.setPp(null);
        }

    }


    /**
     * Switches the checkpoint layer, reloading every checkpoint from the server when the value is
     * 1; with any other value the markers stay cleared but the checkpoints cache keeps its last
     * contents.
     */
    public void setViewCheckPoints(int viewCheckPoints)
    {
        if (painter == null)
            return;
        // The painter is created and registered with the compound painter only once; later calls
        // reuse it.
        if (checkPointPainter == null)
        {
            checkPointPainter = new CheckPointPainter();
            painter.addPainter(checkPointPainter);
        }

        checkPointPainter.removeAllObstacle();


        if (viewCheckPoints == 1)
        {

            // A fresh list replaces the cache on every reload, so checkDeleteCheckPoint always
            // compares against the latest server state.
            checkpoints = new ArrayList<>();


            CheckPointSearchCriteria sc = new CheckPointSearchCriteria();
            // A count of Integer.MAX_VALUE asks for all checkpoints in one result.
            sc.setCount(Integer.MAX_VALUE);


            SearchResultList sr = checkPointWSProxy.getList(InitializedVariable.context, sc);


            // On an empty result the cache stays an empty list and no markers are drawn.
            if (!(sr.isEmpty()))
            {
                for (int i = 0; i < sr.getObjList().length; i++)
                {

                    checkpoints.add(((CheckPoint) sr.getObjList()[i]));

                }

                for (int i = 0; i < checkpoints.size(); i++)
                {

                    checkPointPainter.addObstacle(new GeoPosition(checkpoints.get(i).getLat(), checkpoints.get(i).getLon()));


                }


            }

        }
    }

    /**
     * Switches the restriction layer; with 1 it reloads the restrictions active at the current
     * moment and adds one marker at each restriction's Pr point.
     */
    public void setViewRestrictions(int viewRestrictions)
    {
        if (painter == null)
            return;

        // The painter is normally created by init already; this covers a call that reaches here
        // without one.
        if (obstaclePainter == null)
        {
            obstaclePainter = new ObstaclePainter();
            painter.addPainter(obstaclePainter);
        }
        obstaclePainter.removeAllObstacle();

        if (viewRestrictions == 1)
        {

            // The list's search criteria are narrowed to restrictions active now, and its count is
            // set to the server's total for those criteria before the loop reads every entry.
            restrictions = new ObjectUIList(Restriction.class);
            RestrictionSearchCriteria sc = (RestrictionSearchCriteria) ((ObjectUIList) restrictions).getSearchCriteria();
            sc.setActiveOnDate(new Date());
            sc.setCount(proxy._universalGetCount(InitializedVariable.context, sc));


            for (int i = 0; i < restrictions.size(); i++)
            {

                obstaclePainter.addObstacle(new GeoPosition(restrictions.get(i).getPrLat(), restrictions.get(i).getPrLon()));


            }
        }


        // The mode is stored only after the reload, and stays 0 or 1 as passed.
        this.viewRestrictions = viewRestrictions;
    }


    /**
     * Desktop pane holding the map and the popups, the reusable info window f, and the text pane
     * inside f; all three are built in init.
     */
    JLayeredPane pane;
    JInternalFrame f;
    JTextPane textPane;


    /**
     * Opens one nearest-address popup for the latest position of each device in listDeviceID, plus
     * one for the flag if it is set.
     */
    public void setViewWindowNearAdress()
    {
        Rectangle viewportBounds = map.getMainMap().getViewportBounds();
        int zoom = map.getMainMap().getZoom();
        Dimension sizeInTiles =
                map.getMainMap().getTileFactory().getMapSize(zoom);

        int tileSize = map.getMainMap().getTileFactory().getTileSize(zoom);

        // The world's pixel size is its tile count times the tile size, e.g. 4×4 tiles of 256 px
        // give 1024×1024 px.
        Dimension sizeInPixels =
                new Dimension(sizeInTiles.width * tileSize,
                        sizeInTiles.height * tileSize);

        // wrap the viewport x into the world width
        double vpx = viewportBounds.getX();
        // With a 1024 px world, a viewport x of -100 becomes 924 and 1100 becomes 76, so the
        // offsets computed later in viewNearAdress fall inside the visible map.
        while (vpx < 0)
        {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth())
        {
            vpx -= sizeInPixels.getWidth();
        }


        // Only the x origin is wrapped; y and the viewport size are kept as they are.
        Rectangle2D vp2 =
                new Rectangle2D.Double(vpx, viewportBounds.getY(),
                        viewportBounds.getWidth(),
                        viewportBounds.getHeight());

        // The popups of the previous request are hidden before this one opens its own.
        for (JInternalFrame p : frames)
            p.setVisible(false);
        frames.clear();

        NDDataWSProxy proxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);


        NDDataSearchCriteria sc = new NDDataSearchCriteria();
        sc = (NDDataSearchCriteria) proxy._getSearchCriteriaTemplate();
        // Only the devices in listDeviceID are queried, sorted by creation time ascending.
        sc.setDeviceIdList(getListDeviceID());
        sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));

        // A null result skips the device popups, but the flag popup below is still shown.
        Object[] listLastPoint = proxy.getLastDataThin(InitializedVariable.context, sc);

        if (listLastPoint != null)
        {
            for (int i = 0; i < listLastPoint.length; i++)
            {
                viewNearAdress(vp2, ((NDDataThin) listLastPoint[i]).getLon(), ((NDDataThin) listLastPoint[i]).getLat(), ((NDDataThin) listLastPoint[i]).getDeviceId());


            }
        }

        // The flag popup passes a null device id, so its title keeps the default text instead of a
        // device identifier.
        if(flag!=null)
            viewNearAdress(vp2, flag.getLongitude(), flag.getLatitude(), null);
    }
    /**
     * Most recently created popup; frames holds all popups of the current request so the next call
     * can hide them.
     */
    JInternalFrame frame = null;
    // Popups opened by the last request, one per point.
    List<JInternalFrame> frames = new ArrayList<JInternalFrame>();

    /**
     * Asks the server for the addresses nearest to the point and shows them in a 250 px wide
     * internal frame placed at the point's position on screen; nothing is shown when the server
     * returns null.
     */
    private void viewNearAdress(Rectangle2D vp2, Double lon, Double lat, Long deviceId)
    {
        cou++;
        System.out.println("count = " + cou);
        NavigationDeviceWSProxy proxyND = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
        BuildingWSProxy proxyB = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
        AdressNearPointParam param = new AdressNearPointParam();
        param.setLon(lon);
        param.setLat(lat);
        // The limit defaults to 3 unless init read NumberOfNearestAddress from the runtime
        // parameters.
        param.setLimit(numberOfNearestAddress == null ? 3 : numberOfNearestAddress);
        NearestAddress[] list = proxyB.getListNearAdress(InitializedVariable.context, param);

        if (list != null)
        {
            // The frame joins frames before it is filled, so the next setViewWindowNearAdress
            // hides it.
            JTextPane textPaneF = new JTextPane();
            frame = new JInternalFrame();
            frames.add(frame);
            String title = "Флаг";
            // For a device the title becomes its identifier together with its transport, fetched
            // from the device proxy.
            if (deviceId != null)
            {
                NavigationDeviceExt ndExt = (NavigationDeviceExt) proxyND.getCurrentObject(InitializedVariable.context, deviceId);
                title = ndExt.getIdentifierDeviceWithTransport();
            }

            frame.setTitle(title);
            String ss = "";
            for (int j = 0; j < list.length; j++)
            {
                // Each line holds the distance in metres and then the address, e.g. a distance of
                // 12.5 and "City, Main St 5" give "12.5 м  от  Main St 5" with the part before the
                // first comma removed.
                String address = list[j].getAddress();
                // drop the leading city part unless configured otherwise
                if (!addressWithCityName)
                    if (address.indexOf(",") > -1)
                        address = address.substring(address.indexOf(",") + 1);
                // The pattern keeps at most two decimals and no trailing zeros, so 100.0 prints as
                // "100".
                ss = ss.concat(new DecimalFormat("###0.##").format(list[j].getDistance()))
                        .concat(" м  от ")
                        .concat(address).concat("\n");
            }

            textPaneF.setText(ss);
            textPaneF.setEditable(false);
            // Screen position is the point's world pixel minus the wrapped viewport origin.
            Point2D point =
                    map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(lat, lon), map.getMainMap().getZoom());
            int x0 = (int) (point.getX() - vp2.getX());
            int y0 = (int) (point.getY() - vp2.getY());
            // A point right of or below the map puts the frame 250 px in from that edge, and a
            // negative offset is clamped to 0.
            if (x0 > map.getMainMap().getWidth())
                x0 = map.getMainMap().getWidth() - 250;
            if (x0 < 0) x0 = 0;
            if (y0 > map.getMainMap().getHeight())
                y0 = map.getMainMap().getHeight() - 250;
            if (y0 < 0) y0 = 0;
            frame.setLocation(x0, y0);
            // Height grows 15 px per address from a 44 px base and is capped at 135: 3 addresses
            // give 89, 7 would give 149 and are cut to 135.
            int hw = 44 + list.length * 15;
            if (hw > 135) hw = 135;
            frame.setSize(new Dimension(250, hw));
            frame.setClosable(true);
            frame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
            frame.getContentPane().add(new JScrollPane(textPaneF));
            // The frame goes onto layer 111 of the desktop pane, above the map in the default
            // layer.
            pane.add(frame, 111);
            frame.setVisible(true);


        }

    }

    public Date getDateFlag()
    {
        return dateFlag;
    }

    public void setDateFlag(Date dateFlag)
    {
        this.dateFlag = dateFlag;
    }

    /**
     * Expects [lat, lon] or null, updates the flag painter, refreshes the address search
     * parameters when the flag type is 1, and repaints the map; init must have created
     * flagPainter.
     */
    public void setFlag(Double[] flag)
    {
        if (flag == null)
            this.flag = null;
        else
            this.flag = new GeoPosition(flag[0], flag[1]);

        flagPainter.setPoint(this.flag);

        // Search parameters are rebuilt only for flag type 1 and a non-null flag; otherwise the
        // previous param is left as it was.
        if(mapValueWithTrack.getTypeFlag()==1 && this.flag != null)
        createParamFlag();

        map.getMainMap().repaint();
    }



    /**
     * Builds the address search around the flag: a radius of 100 with a limit of 3 when the map
     * value has no radius, otherwise its radius with its zone type as the limit.
     */
    private void createParamFlag(){

        param = new AdressNearPointParam();
        param.setLat(flag.getLatitude());
        param.setLon(flag.getLongitude());
        if (mapValueWithTrack.getRadius() == null){
            param.setRadius(100);
            param.setLimit(3);
        }
        else{
            param.setRadius(mapValueWithTrack.getRadius());
            param.setLimit(mapValueWithTrack.getTypeZone());
        }
    }

    /**
     * Returns [lat, lon], the same order setFlag expects, so the value round-trips.
     */
    public Double[] getFlag()
    {
        if (flag == null)
            return null;

        return new Double[]{flag.getLatitude(), flag.getLongitude()};
    }

    /**
     * Always returns the desktop pane, whatever the selection and focus flags.
     */
    public JComponent getComponent(boolean isSelected, boolean hasFocus)
    {

        return pane;
    }

    /**
     * After the base class takes the value, the map is resized to fill the pane again.
     */
    public void setValue(Object value)
    {
        super.setValue(value);
        main.setSize(pane.getSize());


    }

    /**
     * Returns a fixed title and text for any position; the INFO click branch shows them in window
     * f.
     */
    public String[] getInfo(Double[] gp)
    {
        return new String[]
                {
                        "Дополнительная информация",
                        "1111111111111\n222222222222222\n33333333333333"
                };
    }

    /**
     * Finds cached checkpoints near the given one, with the distance taken as |Δlat| + |Δlon|; a
     * slider value of 5 gives a limit of 0.00075 degrees. Returns null while nothing has been
     * loaded.
     */
    private List<CheckPoint> checkDeleteCheckPoint(CheckPoint checkPoint)
    {
        if (checkpoints == null)
            return null;

        // checkpoints near the given one, the tolerance grows with the zoom slider value
        List<CheckPoint> list = new ArrayList<>();
        for (int i = 0; i < checkpoints.size(); i++)
            if (Math.abs(checkpoints.get(i).getLat() - checkPoint.getLat()) + Math.abs(checkpoints.get(i).getLon() - checkPoint.getLon()) < 0.00015 * map.getZoomSlider().getValue())
            {
                list.add(checkpoints.get(i));
            }
        return list;
    }


    /**
     * Same nearness test as checkDeleteCheckPoint, applied to the Pr points of the loaded
     * restrictions.
     */
    private List<Restriction> checkDelete(Restriction rest)
    {

        if (restrictions == null)
            return null;

        // restrictions near the given one, the tolerance grows with the zoom slider value
        List<Restriction> list = new ArrayList<>();
        for (int i = 0; i < restrictions.size(); i++)
            if (Math.abs(restrictions.get(i).getPrLat() - rest.getPrLat()) + Math.abs(restrictions.get(i).getPrLon() - rest.getPrLon()) < 0.00015 * map.getZoomSlider().getValue())
            {
                list.add(restrictions.get(i));
            }
        return list;

    }

    /**
     * Results of the last Ctrl-click: nearby existing objects and the restriction or checkpoint
     * built from the click.
     */
    private List<Restriction> listRestriction = null;

    private List<CheckPoint> listCheckPoint = null;

    private Restriction rest;

    private CheckPoint checkpoint;

    /**
     * Sound markers handed to nodepd; they are stored even while nodepd is still null.
     */
    private List<SoundItem> soundItems = null;

    public List<SoundItem> getSoundItems()
    {
        return soundItems;
    }

    /**
     * Stores the items and, once nodepd exists, gives it the list; the sound painter is created
     * and attached to nodepd only on the first call.
     */
    @Override
    public void setSoundItems(List<SoundItem> soundItems)
    {
        this.soundItems = soundItems;
        if (nodepd == null) return;
        if (soundPainter == null)
        {
            soundPainter = new SoundPainter<>();
            nodepd.setSoundPainter(soundPainter);
        }

        nodepd.setListSoundItems(soundItems);
    }

    RestrictionTypeWSProxy proxyRestType = (RestrictionTypeWSProxy) CurrentProxyFactory.getProxy(RestrictionType.class);

    /**
     * Runs the base setup, reads the address settings, adds the flag, restriction and icon
     * painters, hooks mouse clicks on the map, and builds the desktop pane with the hidden info
     * window.
     */
    protected void init()
    {
        super.init();


        // A NumberOfNearestAddress value that is not an integer leaves the previous setting in
        // place.
        sp = InitializedVariable.runtimeParameters(null);
        if (sp.get("NumberOfNearestAddress") != null)
        {
            try
            {
                numberOfNearestAddress = Integer.valueOf(sp.get("NumberOfNearestAddress"));
            } catch (Exception e)
            {
                System.out.println("");
            }
        }
        // Any value for AddressWithCityName, even an empty one, keeps the city part of addresses.
        if (sp.get("AddressWithCityName") != null)
            addressWithCityName = true;


        // The flag painter exists only after this line, so setFlag must not be called before init.
        flagPainter = new FlagPainter();
        painter.addPainter(flagPainter);


        if (obstaclePainter == null)
        {
            obstaclePainter = new ObstaclePainter();
            painter.addPainter(obstaclePainter);
        }

        iconPainter = new IconPainter();
        painter.addPainter(iconPainter);


        // A single click without Ctrl selects things on the track; a single click with Ctrl
        // creates or edits map objects; double clicks are ignored.
        map.getMainMap().addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 1 && (!e.isControlDown()))
                {
                    // The click is turned into a world pixel by adding its offset from the
                    // viewport centre to the map centre: centre x 1000, width 800 and click x 100
                    // give 1000 + 100 - 400 = 700.
                    double x = (map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2);
                    double y = (map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2);

                    Point2D pClick = new Point2D.Double(x, y);

                    boolean state = false;
                    if (nodepd != null)
                    {
                        // The first parking point whose marker contains the click is sent to the
                        // parent TrackAllWithPeriods as the selected stop; this also blocks the
                        // track-point check below.
                        for (Trkpt t : nodepd.listTrkpts)
                        {
                            Point2D pPark = map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(t.getLat(), t.getLon()), map.getMainMap().getZoom());

                            if (ParkingPainter.include(pPark, pClick, t))
                            {
                                Object o1 = getViewerContext().getParentContext().getObject();
                                if (o1 instanceof TrackAllWithPeriods)
                                    ((TrackAllWithPeriods) o1).setStop(t, getViewerContext().getParentContext());
                                state = true;

                                break;
                            }

                        }

                    }


                    // A hit on a sound marker selects it in a parent TrackWithSound, repaints and
                    // ends the handler.
                    if (soundPainter != null)
                    {

                        SoundItem n = soundPainter.includNote(pClick);
                        if (n != null)
                        {
                            Object tt = getViewerContext().getParentContext().getObject();
                            if (tt instanceof TrackWithSound)
                            {
                                ((TrackWithSound) tt).setSelectedSoundItem(n, getViewerContext().getParentContext());
                                repaint();
                                return;
                            }

                        }

                    }
                    // Only when no parking stop was hit, every visible track is tested, and a
                    // point index above 0 is passed to the parent TrackAll.
                    if (!state && wpp instanceof NodePainterData)
                    {

                        for (TrackNDData t : mapValueWithTrack.getTracksNDData())
                            if (t.isVisible())
                            {

                                Integer i = ((NodePainterData) wpp).include(t, pClick);
                                if (i != null && i > 0)
                                {
                                    Object tt = getViewerContext().getParentContext().getObject();
                                    if (tt instanceof TrackAll)
                                        ((TrackAll) tt).setState(i, false);
                                }
                            }
                        return;
                    }

                } else if (e.getClickCount() == 1 && e.isControlDown())
                {


                    double x = (map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2);
                    double y = (map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2);

                    System.out.println("x = " + x + " y = " + y);
                    MapValueWithTrack.TypeMapObject typeMO = mapValueWithTrack.getTypeMapObject();


                    // The current object type of the map value decides which of the four
                    // Ctrl-click branches runs.
                    if (MapValueWithTrack.TypeMapObject.FLAG == typeMO)
                    {
                        flag = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y), map.getMainMap().getZoom());
                        setDateFlag(new Date());
                        flagPainter.setPoint(flag);
                        mapValueWithTrack.setFlag(flag);

                        if (mapValueWithTrack.getTypeFlag() == 1)
                            createParamFlag();
                    }

                    // A restriction is snapped onto a road segment, and a nearby existing one is
                    // opened in the dialog instead of creating a new one.
                    if (MapValueWithTrack.TypeMapObject.OBSTANCLE == typeMO)
                    {
                        GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y), map.getMainMap().getZoom());

                        // The returned segment supplies the two end nodes with their OSM ids and
                        // the point on the line that the restriction stores.
                        SegmentWay sw = updatingPointToWay(gp.getLongitude(), gp.getLatitude());

                        rest = new Restriction();
                        rest.setP1Lat(sw.getNode1().getLatitude());
                        rest.setP1Lon(sw.getNode1().getLongitude());
                        rest.setP1OsmId(sw.getNode1().getId());

                        rest.setP2Lat(sw.getNode2().getLatitude());
                        rest.setP2Lon(sw.getNode2().getLongitude());
                        rest.setP2OsmId(sw.getNode2().getId());

                        rest.setPrLat(sw.getLinePoint().getLatitude());
                        rest.setPrLon(sw.getLinePoint().getLongitude());


                        listRestriction = checkDelete(rest);

                        double pX = e.getXOnScreen();
                        double pY = e.getYOnScreen();

                        // The dialog's screen position is kept at least 500 px from the right and
                        // 350 px from the bottom: a click at 1800,1000 on a 1920×1080 screen gives
                        // 1420,730.
                        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

                        if (pY > d.getHeight() - 350)
                            pY = d.getHeight() - 350;

                        if (pX > d.getWidth() - 500)
                            pX = d.getWidth() - 500;

                        Point2D p = new Point2D.Double(pX, pY);


                        RunMessageWithRestriction r;
                        // A match passes the first nearby restriction to the dialog with true;
                        // otherwise the new restriction is drawn and passed with false.
                        if (listRestriction != null && listRestriction.size() != 0)
                        {

                            r = new RunMessageWithRestriction(listRestriction.get(0), p, true);
                        } else
                        {
                            obstaclePainter.addObstacle(new GeoPosition(rest.getPrLat(), rest.getPrLon()));

                            // A new restriction runs from now until the same time one day later
                            // and carries id 0.
                            Date date = new Date();
                            rest.setBeginDate(date);
                            Calendar c = Calendar.getInstance();
                            c.setTime(date);
                            c.add(Calendar.DATE, 1);
                            date = c.getTime();
                            rest.setEndDate(date);
                            rest.setId((long) 0);
                            // Its type is the restriction type with code 1; if the lookup finds
                            // none, that type is created and saved on the server first.
                            List<RestrictionType> restTypeList = new ObjectUIList(RestrictionType.class);
                            DirectoriesSearchCriteria sc = (DirectoriesSearchCriteria) ((ObjectUIList) restTypeList)
                                    .getSearchCriteria();
                            sc.setCode("1");
                            sc.appendSorting(SortObject.getInstance("code", SortObject.DIRECTION_ASC));
                            sc.setCount(proxyRestType._universalGetCount(InitializedVariable.context, sc));

                            RestrictionType rType = null;
                            if (restTypeList != null && restTypeList.size() > 0) rType = restTypeList.get(0);
                            if (rType == null)
                            {
                                rType = new RestrictionType();
                                rType.setCode("1");
                                rType.setDescription("непреодолимое");
                                RestrictionTypeWSProxy restrictionTypeProxy = (RestrictionTypeWSProxy) CurrentProxyFactory.getProxy(RestrictionType.class);
                                rType = restrictionTypeProxy.save(InitializedVariable.context, rType);

                            }

                            rest.setType(rType);
                            r = new RunMessageWithRestriction(rest, p, false);
                        }

                        r.beginShow();
                        // The layer is reloaded from the server after the dialog opens, refreshing
                        // both the markers and the restrictions list.
                        setViewRestrictions(1);

                        map.getMainMap().repaint();
                    }
                    // Checkpoint branch: same flow as restrictions, without snapping to a road.
                    if (MapValueWithTrack.TypeMapObject.CHECKPOINT == typeMO)
                    {
                        GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y), map.getMainMap().getZoom());

                        checkpoint = new CheckPoint();
                        checkpoint.setLat(gp.getLatitude());
                        checkpoint.setLon(gp.getLongitude());
                        listCheckPoint = checkDeleteCheckPoint(checkpoint);

                        double pX = e.getXOnScreen();
                        double pY = e.getYOnScreen();

                        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

                        if (pY > d.getHeight() - 350)
                            pY = d.getHeight() - 350;

                        if (pX > d.getWidth() - 500)
                            pX = d.getWidth() - 500;

                        Point2D p = new Point2D.Double(pX, pY);

                        RunMessageWithCheckPoint r;
                        if (listCheckPoint != null && listCheckPoint.size() != 0)
                        {
                            r = new RunMessageWithCheckPoint(listCheckPoint.get(0), p, true);
                        } else
                        {
                            checkPointPainter.addObstacle(new GeoPosition(checkpoint.getLat(), checkpoint.getLon()));
                            // A new checkpoint takes the next code issued by the server, a radius
                            // of 30 and id 0.
                            Long сode = checkPointWSProxy.getNextCheckPointCode(InitializedVariable.context);
                            checkpoint.setCode(сode + "");
                            checkpoint.setRadius(30);
                            checkpoint.setId((long) 0);
                            r = new RunMessageWithCheckPoint(checkpoint, p, false);
                        }
                        r.beginShow();
                        setViewCheckPoints(1);

                        map.getMainMap().repaint();
                    }
                    // Shows getInfo's text in the shared window f at the click position inside the
                    // map.
                    if (MapValueWithTrack.TypeMapObject.INFO == typeMO)
                    {

                        GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y), map.getMainMap().getZoom());

                        String[] s = getInfo(new Double[]{gp.getLatitude(), gp.getLongitude()});
                        if (s != null)
                        {
                            f.setTitle(s[0]);
                            textPane.setText(s[1]);
                            f.setLocation(e.getX(), e.getY());
                            f.setVisible(true);
                        }
                    }
                }
            }
        });

        // The map starts at its preferred size; the pane's resize listener later stretches it to
        // fill the pane.
        main.setSize(main.getPreferredSize());


        // The info window is hidden rather than disposed on close, so the INFO branch can show it
        // again.
        f = new JInternalFrame();
        f.setSize(new Dimension(250, 100));
        f.setClosable(true);
        f.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        textPane = new JTextPane();
        f.getContentPane().add(new JScrollPane(textPane));

        // The map sits in the default layer and the info window in the palette layer above it.
        pane = new JDesktopPane();
        pane.add(main, JLayeredPane.DEFAULT_LAYER);
        pane.add(f, JLayeredPane.PALETTE_LAYER);

        pane.setVisible(true);

        // Every pane resize stretches the map to the pane's full size and revalidates it.
        pane.addComponentListener(new ComponentListener()
        {
            public void componentResized(ComponentEvent e)
            {
                main.setSize(pane.getSize());
                main.revalidate();
            }

            public void componentMoved(ComponentEvent e)
            {
            }

            public void componentShown(ComponentEvent e)
            {
            }

            public void componentHidden(ComponentEvent e)
            {
            }
        });

    }

    /**
     * Returns [minLat, maxLat, minLon, maxLon] over the track nodes, or null when there are no
     * nodes.
     */
    @Override
    protected Double[] getMinMax()
    {
        Object o = getViewerContext().getParentContext().getObject();
        // For a TrackAllTs parent, the box covers the nodes of every track.
        if (o instanceof TrackAllTs)
        {
            Double minLat = null;
            Double maxLat = null;
            Double minLon = null;
            Double maxLon = null;

            for (TrackNDData t : mapValueWithTrack.getTracksNDData())
            {
                for (AbstractNDData d : t.getNodes())
                {
                    if (minLat == null || d.getLat() < minLat) minLat = d.getLat();
                    if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();

                    if (minLon == null || d.getLon() < minLon) minLon = d.getLon();
                    if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();

                }
            }
            if (minLat == null) return null;
            return new Double[]{minLat, maxLat, minLon, maxLon};
        } else if (o instanceof TrackAll)
        {


            ((TrackAll) o).ZoomToDevice();
            // For a TrackAll parent, ZoomToDevice is called first, and the box is computed only
            // when there is exactly one track.
            if (mapValueWithTrack.getTracksNDData() != null && mapValueWithTrack.getTracksNDData().size() == 1)
            {
                TrackNDData t = mapValueWithTrack.getTracksNDData().get(0);

                Double minLat = null;
                Double maxLat = null;
                Double minLon = null;
                Double maxLon = null;

                for (AbstractNDData d : t.getNodes())
                {
                    if (minLat == null || d.getLat() < minLat) minLat = d.getLat();
                    if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();

                    if (minLon == null || d.getLon() < minLon) minLon = d.getLon();
                    if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();

                }
                if (minLat == null) return null;
                return new Double[]{minLat, maxLat, minLon, maxLon};


            } else
            {
                // Any other case, including a TrackAll with zero or several tracks, uses the base
                // class bounds.
                return super.getMinMax();
            }
        } else
        {
            return super.getMinMax();
        }


    }









}
