/*
 * Renders a PNG map snapshot of one vehicle's movement over a fixed half hour, marking deviation
 * and speeding records. testMap builds sample report rows, keeps the route ids and the first row
 * for each NDData id, and loads the vehicle's NDData points for the window from a web-service
 * proxy. savePicture then chooses a tile zoom that fits the box around the violation points and
 * stitches the tiles into a canvas. On that canvas it draws route area polygons clipped to the box
 * and the track segments, and passes the canvas to endProcessingImage, which crops a 730x1024
 * window around the box and writes it. Every violation key handed to savePicture must also be
 * present in mapNDD, because each lookup result is used without a null check.
 */
package ru.raltezo.vms.ui.test;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.Tile;
import org.jxmapviewer.viewer.TileFactoryInfo;
import org.jxmapviewer.viewer.util.GeoUtil;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.raltezo.vms.ui.mapviewer.cache.TileCacheFile;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Route;

/**
 * Its fields hold the formats, the two proxies and the drawing settings that testMap and
 * savePicture share.
 */
public class MapTest {

    /**
     * Parses the fixed window bounds in testMap as day.month.year with a 24-hour clock.
     */
    SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    /**
     * Each proxy is fetched by entity class and cast. This one serves the NDData search in
     * testMap, and routeProxy serves the Route search in savePicture.
     */
    NDDataWSProxy proxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
    RouteWSProxy routeProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    /**
     * Gives up to twelve fraction digits and no grouping. Under a locale whose decimal separator
     * is a comma, 44.08707 comes out as "44,08707", which is why every caller swaps commas for
     * dots before putting the number into WKT text.
     */
    DecimalFormat coordFormat = new DecimalFormat("#0.############");

    /**
     * Alpha 150 makes the red translucent, so tiles show through track segments and the filled
     * route polygons drawn with it.
     */
    final Color trackColor = new Color(255, 0, 0, 150);
    final Color infoColor = new Color(0, 0, 0, 255);
    final Color fillColor = new Color(127, 255, 255, 255);
    /**
     * Translucent colour for track segments that end at a violation point.
     */
    final Color vioColor = new Color(255, 50, 100, 150);
    /**
     * An empty family name falls back to the default font; the small bold size keeps index labels
     * near their points.
     */
    final Font font = new Font("", Font.BOLD, 9);
    final float dash1[] = {1.0f};
    /**
     * A 4-pixel stroke with round caps and joins and a one-element dash array, used for both the
     * polygons and the track.
     */
    final BasicStroke dashed = new BasicStroke(4.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 0.0f, dash1, 0.0f);


    /**
     * Builds the inputs for savePicture from fixed data and writes the result to "image.png" in
     * the working directory; any failure is only printed.
     */
    public void testMap() {

        System.out.println("--- begin  testMap");

        try {
            // Each row is a 12-slot array from createRec. The rows are not in time order, and a
            // row's position in this list, not its number field, later becomes its label on the
            // map.
            List<Object[]> rez = new ArrayList<Object[]>();

            //строка с ошибкой самой первой
            rez.add(createRec(1,
                    "06.01.2011 09:09:53",
                    "Отклонение от маршрута",
                    "Отклонение от маршрута",
                    "06.01.2011 09:09:53",
                    1, 0, 31589601L      // id 31589601
            ));
            rez.add(createRec(9,
                    "06.01.2011 09:13:49",
                    "Отклонение от маршрута",
                    "Отклонение от маршрута",
                    "06.01.2011 09:13:49",
                    1, 0, 31589717L      // id 31589717
            ));

            //строка с ошибкой
            rez.add(createRec(10,
                    "06.01.2011 09:18:26",
                    "Отклонение от маршрута",
                    "Отклонение от маршрута",
                    "06.01.2011 09:18:26",
                    1, 0, 31589875L      // id 31589875
            ));
            //строка с ошибкой
            rez.add(createRec(2,
                    "06.01.2011 09:12:40",
                    "Превышение скоростного режима",
                    "Превышение скоростного режима( 25, 93 км/ч)",
                    "06.01.2011 09:13:09",
                    1, 0, 31589686L      // id 31589686
            ));
            //строка с ошибкой
            rez.add(createRec(3,
                    "06.01.2011 09:12:45",
                    "Превышение скоростного режима",
                    "Превышение скоростного режима( 20, 37 км/ч)",
                    null,
                    0, 0, 31589687L      // id 31589687
            ));
            //строка с ошибкой
            rez.add(createRec(4,
                    "06.01.2011 09:12:50",
                    "Превышение скоростного режима",
                    "Превышение скоростного режима( 24, 08 км/ч)",
                    null,
                    0, 0, 31589688L      // id 31589688
            ));
            //строка с ошибкой
            rez.add(createRec(5,
                    "06.01.2011 09:12:56",
                    "Превышение скоростного режима",
                    "Превышение скоростного режима( 24, 08 км/ч)",
                    null,
                    0, 0, 31589692L      // id 31589692
            ));
            //строка с ошибкой
            rez.add(createRec(6,
                    "06.01.2011 09:13:01",
                    "Превышение скоростного режима",
                    "Превышение скоростного режима( 25, 93 км/ч)",
                    null,
                    0, 0, 31589693L      // id 31589693
            ));
            //строка с ошибкой
            rez.add(createRec(7,
                    "06.01.2011 09:13:03",
                    "Превышение скоростного режима",
                    "Превышение скоростного режима( 24, 08 км/ч)",
                    null,
                    0, 0, 31589695L      // id 31589695
            ));
            //строка с ошибкой
            rez.add(createRec(8,
                    "06.01.2011 09:13:09",
                    "Превышение скоростного режима",
                    "Превышение скоростного режима( 20, 37 км/ч)",
                    null,
                    0, 0, 31589699L      // id 31589699
            ));

            // Only NDData created inside this window for this transport id is fetched.
            Date begDate = df.parse("06.01.2011 09:00:00");
            Date endDate = df.parse("06.01.2011 09:30:00");
            Long transportId = 23343836L;

            //список маршрутов с отклонениями
            List<Long> listRouteId = new ArrayList<Long>();
            //список всех отклонений с УНИКАЛЬНЫМ NDDataId
            HashMap<Long, String> mapNDDVio = new HashMap<Long, String>();
            // Maps an NDData id to the position in rez of its first row. For id 31589686 the
            // fourth row added (createRec number 2) sits at position 3, so its point is labelled
            // "3".
            HashMap<Long, Integer> mapIndex = new HashMap<Long, Integer>();

            // Collects the distinct route ids and the first message for each NDData id.
            for (int i = 0; i < rez.size(); i++) {
                Object[] re2 = rez.get(i);
                Long idR = null;
                // A missing or unparsable id leaves idR null, and that row then adds nothing to
                // the route list.
                try {
                    idR = Long.valueOf((String) re2[11]);   //id маршрута
                } catch (Exception e) {
                }
                // indexOf keeps the list distinct. Every row here carries the same route id, so
                // the list ends up with one entry.
                if (idR != null && listRouteId.indexOf(idR) < 0) {
                    listRouteId.add(idR);
                }
                Long idNDD = null;
                try {
                    // createRec stores a null id as the text "null", which Long.valueOf rejects,
                    // so such a row is skipped here.
                    idNDD = Long.valueOf((String) re2[10]);  //id нагдаты
                } catch (Exception e) {
                }
                // The first row for an id wins and later rows with that id are ignored. The ten
                // ids here are all different, so all ten rows are kept.
                if (idNDD != null && mapNDDVio.get(idNDD) == null) {
                    mapNDDVio.put(idNDD, (String) re2[3]);
                    mapIndex.put(idNDD, i);
                }
            }

            //получаем список нагданных по транспорту
            NDDataSearchCriteria scNDD = new NDDataSearchCriteria();
            // Integer.MAX_VALUE asks for every matching record rather than one page.
            scNDD.setCount(Integer.MAX_VALUE);
            scNDD.setTransportId(transportId);
            scNDD.setCreatedDateTimeFrom(begDate);
            scNDD.setCreatedDateTimeTill(endDate);
            scNDD.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
            SearchResultList sr = proxy.getList(InitializedVariable.context, scNDD);
            HashMap<Long, NDData> mapNDD = new HashMap<Long, NDData>();
            // Points are keyed by id, so a repeated id would keep only the last record returned.
            for (int i = 0; i < sr.getObjList().length; i++) {
                NDData ndd = (NDData) sr.getObjList()[i];
                mapNDD.put(ndd.getId(), ndd);
            }
            // Passing null makes savePicture use getDefaultInfo.
            savePicture(null, "image.png", listRouteId, mapNDD, mapNDDVio, mapIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one report row of strings in fixed column order. testMap reads slot 3 (message), slot
     * 10 (NDData id) and slot 11 (route id), and the route id is the same constant for every row.
     */
    private Object[] createRec(int number, String dat, String message, String description,
                               String dt_end, int typeId, int stateId, Long nddata_id) {
        Object[] re = new Object[12];

        re[0] = "ИП Орлов";
        re[1] = String.valueOf(number);             //nom
        re[2] = dat;                                //dt_start (dat)
        re[3] = message;                            //message
        re[4] = "а123вс00";                         //gos_number
        re[5] = "Великий Устюг -1";
        re[6] = description;
        re[7] = dt_end;
        re[8] = String.valueOf(typeId);   //type_id[8]
        re[9] = String.valueOf(stateId);   //state_id[9]

        re[10] = (String.valueOf(nddata_id)).trim();  //id нагдаты
        re[11] = "48136517";                        //id маршрута
        return re;
    }


    /**
     * Returns the absolute path of fileName whether or not the file was written, including when no
     * routes are found or drawing fails.
     */
    public String savePicture(TileFactoryInfo info, final String fileName, List<Long> listRouteId,
                              HashMap<Long, NDData> mapNDD, HashMap<Long, String> mapNDDVio, HashMap<Long, Integer> mapIndex
    ) throws MalformedURLException {
        if (info == null) {
            info = getDefaultInfo();
        }

        DefaultTileFactory tf = new DefaultTileFactory(info);

        // Tiles are cached through TileCacheFile at the path from getPathTileCache.
        tf.setTileCache(new TileCacheFile(getPathTileCache()));
        int zoom = -1;
        Point2D p1 = null;
        Point2D p2 = null;
        // Size of the final cropped picture that endProcessingImage writes.
        int sizePictureX = 730;
        int sizePictureY = 1024;
        long begin = System.currentTimeMillis();
        Long end = System.currentTimeMillis();

        //определим максимум и минимум
        Double maxLon = Double.MIN_VALUE;
        // The box spans only the violation points (the mapNDDVio keys), not the whole track, so
        // track segments outside it may fall off the crop.
        Double maxLat = Double.MIN_VALUE;
        Double minLon = Double.MAX_VALUE;
        Double minLat = Double.MAX_VALUE;
        for (Long key : mapNDDVio.keySet()) {
            NDData ndd = mapNDD.get(key);
            if (maxLon < ndd.getLon()) {//Longitude
                maxLon = ndd.getLon();
            }
            if (maxLat < ndd.getLat()) {//Latitude
                maxLat = ndd.getLat();
            }
            if (minLon > ndd.getLon()) {//Longitude
                minLon = ndd.getLon();
            }
            if (minLat > ndd.getLat()) {//Latitude
                minLat = ndd.getLat();
            }
        }
        // xt/yt are the first tile column and row of the canvas, and dxt/dyt are how many tiles it
        // spans.
        int deltaX = 0;
        int deltaY = 0;
        int dxt = 0;
        int dyt = 0;
        long xt = 0;
        long yt = 0;
        BufferedImage im = null;
        // zoom starts at 0, and each pass tries the next level. With this tile info a higher zoom
        // number is a coarser map, as getTileUrl's 18 - zoom shows, so the box's pixel size
        // shrinks from pass to pass.
        while (true) {
            zoom++;
            // p1 is the box's top-left (north-west) corner and p2 its bottom-right corner, in
            // world pixels at this zoom.
            p1 = GeoUtil.getBitmapCoordinate(maxLat, minLon, zoom, tf.getInfo());    //Latitude -- широта Longitude -долгота
            p2 = GeoUtil.getBitmapCoordinate(minLat, maxLon, zoom, tf.getInfo());

            deltaX = (int) Math.abs(p1.getX() - p2.getX());
            deltaY = (int) Math.abs(p1.getY() - p2.getY());
            // Only a zoom at which the box fits inside 730x1024 pixels goes on to sizing the
            // canvas; otherwise the loop tries the next level.
            if (deltaY <= sizePictureY && deltaX <= sizePictureX) {
                // Rounding, then subtracting one, starts the canvas at or before the corner's
                // tile. At x=1000 with 256-pixel tiles, 3.906 rounds to 4 and gives column 3,
                // which holds the corner. At x=800, 3.125 rounds to 3 and gives column 2, one tile
                // to the left.
                xt = Math.round(p1.getX() / tf.getTileSize(zoom)) - 1;
                yt = Math.round(p1.getY() / tf.getTileSize(zoom)) - 1;

                // Counts the tiles across the box plus a margin. With deltaX 600 and 256-pixel
                // tiles, 2.34 + 0.5 rounds to 3, and adding 2 gives 5 columns.
                dxt = (int) (Math.abs(Math.round((p2.getX() - p1.getX()) / tf.getTileSize(zoom) + 0.5))) + 2;
                dyt = (int) (Math.abs(Math.round((p2.getY() - p1.getY()) / tf.getTileSize(zoom) + 0.5))) + 2;
                // A canvas narrower than the picture is widened to 730 / 256 + 2 = 4 columns.
                if ((dxt * tf.getTileSize(zoom)) < sizePictureX) {
                    dxt = (sizePictureX / tf.getTileSize(zoom)) + 2;
                }
                if ((dyt * tf.getTileSize(zoom)) < sizePictureY) {
                    dxt = (sizePictureY / tf.getTileSize(zoom)) + 2;
                }

                // Both ratios use integer division, so 730 / 1024 is 0 and 1024 / 730 is 1. The
                // first branch therefore sets dxt to 3, and the second sets dyt to dxt + 2 (5
                // columns give 7 rows).
                if (sizePictureX * dyt > sizePictureY * dxt) {
                    dxt = (sizePictureX / sizePictureY) * dyt + 3;
                } else {
                    dyt = (sizePictureY / sizePictureX) * dxt + 2;
                }
                // A canvas above this pixel count sends the loop on to the next zoom. Ten by
                // twelve tiles of 256 pixels is 2560x3072, or 7,864,320 pixels, which passes.
                if ((dxt * tf.getInfo().getTileSize(zoom) * dyt * tf.getInfo().getTileSize(zoom)) > 9830400) {
                    continue;
                }
                // On exit, zoom, xt, yt, dxt and dyt together describe the canvas that the tile
                // loop below fills.
                break;
            }
        }

        // The canvas is a whole number of tiles, for example 5x7 tiles making 1280x1792 pixels.
        // TYPE_INT_RGB starts black, so any tile that is never drawn stays black.
        im = new BufferedImage(dxt * tf.getInfo().getTileSize(zoom),
                dyt * tf.getInfo().getTileSize(zoom),
                BufferedImage.TYPE_INT_RGB);


        for (int i = 0; i < dxt; i++) {
            for (int j = 0; j < dyt; j++) {
                Tile tile = tf.getTile((int) xt + i, (int) yt + j, zoom);

                // Each tile gets up to 300 polls of 10 ms, about three seconds, to finish loading.
                int time = 300;
                while (!tile.isLoaded() && (time--) > 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // The tile is drawn only when the wait ended with the counter still positive; a
                // timed-out tile leaves its square black.
                if (time > 0) {
                    im.getGraphics().drawImage(
                            tile.getImage(),
                            i * tf.getInfo().getTileSize(zoom),
                            j * tf.getInfo().getTileSize(zoom),
                            tf.getInfo().getTileSize(zoom),
                            tf.getInfo().getTileSize(zoom), null);
                }
            }
        }


        // World-pixel position of the canvas's top-left corner. Every later geoToPixel result
        // subtracts it to get canvas coordinates.
        Point2D pStart = new Point2D.Double(
                tf.getInfo().getTileSize(zoom) * xt,
                tf.getInfo().getTileSize(zoom) * yt);

        Graphics2D graph = (Graphics2D) im.getGraphics();

        RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        graph.setRenderingHints(rh);

        //POLYGON ((
        // 44.08707 56.57428,
        // 43.58521 56.65902,
        // 43.604801 56.811823,
        // 44.1061703 56.73507997,
        // 44.08707 56.57428));
        String square = "POLYGON ((";
        // Builds the box as closed WKT in longitude-latitude order, for example "POLYGON ((minLon
        // minLat,minLon maxLat,maxLon maxLat,maxLon minLat,minLon minLat))", repeating the first
        // corner to close the ring.
        square = square.concat((coordFormat.format(minLon)).replaceAll(",", ".")).concat(" ");
        square = square.concat((coordFormat.format(minLat)).replaceAll(",", ".")).concat(",");
        square = square.concat((coordFormat.format(minLon)).replaceAll(",", ".")).concat(" ");
        square = square.concat((coordFormat.format(maxLat)).replaceAll(",", ".")).concat(",");
        square = square.concat((coordFormat.format(maxLon)).replaceAll(",", ".")).concat(" ");
        square = square.concat((coordFormat.format(maxLat)).replaceAll(",", ".")).concat(",");
        square = square.concat((coordFormat.format(maxLon)).replaceAll(",", ".")).concat(" ");
        square = square.concat((coordFormat.format(minLat)).replaceAll(",", ".")).concat(",");
        square = square.concat((coordFormat.format(minLon)).replaceAll(",", ".")).concat(" ");
        square = square.concat((coordFormat.format(minLat)).replaceAll(",", ".")).concat(")");
        square = square.concat(")");


        System.out.println("--- square =" + square);

        {
            // Looks up the collected route ids and asks for each route's area geometry, which the
            // loop below reads through getAreaRouteGeom.
            RouteSearchCriteria sc = new RouteSearchCriteria();
            sc.setCount(Integer.MAX_VALUE);
            sc.setIdList(listRouteId.toArray(new Long[listRouteId.size()]));
            sc.setListWithAreaRoute(1);
            SearchResultList sr = routeProxy.getList(InitializedVariable.context, sc);
            // Returning here leaves the loaded canvas unused, and the caller gets the same path as
            // after a successful write.
            if (sr.isEmpty()) {
                // маршруты не найдены -- файл не записывается
                File file = new File(fileName);
                return file.getAbsolutePath();
            }

            // The track colour and dashed stroke set here are also used for the route polygons.
            graph.setColor(trackColor);
            graph.setStroke(dashed);
            graph.setFont(font);
            GeoPosition g1 = null;
                // The box WKT is parsed with GeoUtils.geometryPG2GT, the same call used on each
                // route geometry.
                Geometry gSquare = GeoUtils.geometryPG2GT(square);
                for (int i = 0; i < sr.getObjList().length; i++) {
                    String geom = ((Route) sr.getObjList()[i]).getAreaRouteGeom();
                    System.out.println(" i=" + i + " --- AreaRouteGeom =" + geom);
                    // Routes whose area text is null or blank are skipped.
                    if(geom != null && !geom.trim().equals("")) {
                        Geometry gGeom = GeoUtils.geometryPG2GT(geom);
                        //берем только то, что попадает в квадрат
                        Geometry gInters = gGeom.intersection(gSquare );
                        for(int k = 0; k < gInters.getNumGeometries(); k ++){
                            System.out.println(" k=" + k);
                            Geometry r = gInters.getGeometryN(k);
                            Coordinate cca[] = r.getCoordinates();
                            if (cca != null && cca.length > 0) {
                                Polygon pp = new Polygon();
                                // ss only rebuilds the part's coordinates as WKT for the console;
                                // it is not used for drawing.
                                String ss = "POLYGON ((";
                                for(int kk=0; kk<cca.length; kk++){
                                    ss = ss.concat(coordFormat.format(cca[kk].x).replaceAll(",", ".")).concat(" ");
                                    ss = ss.concat(coordFormat.format(cca[kk].y).replaceAll(",", ".")).concat(",");
                                    // The intersection geometry holds x and y in WKT order, so
                                    // y (latitude) is passed to GeoPosition first.
                                    g1 = new GeoPosition(cca[kk].y, cca[kk].x);
                                    p1 = tf.geoToPixel(g1, zoom);
                                    // Each vertex is projected at the chosen zoom and shifted by
                                    // the rounded canvas origin.
                                    pp.addPoint((int) Math.round(p1.getX()) - (int) Math.round(pStart.getX()), (int) Math.round(p1.getY()) - (int) Math.round(pStart.getY()));
                                }
                                System.out.println(ss + "))");

                                //последняя точка
                                g1 = new GeoPosition(cca[0].y, cca[0].x);
                                p1 = tf.geoToPixel(g1, zoom);
                                pp.addPoint((int) Math.round(p1.getX()) - (int) Math.round(pStart.getX()), (int) Math.round(p1.getY()) - (int) Math.round(pStart.getY()));

                                // The outline is stroked and then filled through a GeneralPath
                                // with the same translucent colour.
                                graph.drawPolygon(pp);
                                GeneralPath path = new GeneralPath(pp);

                                graph.fill(path);

                            }
                        }
                    }
                }
            GeoPosition g2 = null;
            try {
                //ndData
                {
                    // The track is drawn only when points were found for the window.
                    if (mapNDD != null && mapNDD.size() > 0) {
                        graph.setStroke(dashed);
                        graph.setFont(font);
                        List<NDData> idSet = new ArrayList<NDData>(mapNDD.values());
                        // Points are joined in creation-time order. A null createdDateTime throws
                        // here; the catch below prints it, and endProcessingImage is skipped, so
                        // no file is written.
                        Collections.sort(idSet, new Comparator<Object>() {
                            @Override
                            public int compare(Object o1, Object o2) {
                                return ((NDData) o1).getCreatedDateTime().compareTo(((NDData) o2).getCreatedDateTime());
                            }
                        });
                        // Each point is joined to the next one, so the last point starts no
                        // segment.
                        for (int i1 = 0; i1 < idSet.size(); i1++) {
                            g1 = new GeoPosition(idSet.get(i1).getLat(), idSet.get(i1).getLon());
                            p1 = tf.geoToPixel(g1, zoom);
                            if (i1 < idSet.size() - 1) {
                                NDData ndd = idSet.get(i1 + 1);
                                g2 = new GeoPosition(ndd.getLat(), ndd.getLon());
                                p2 = tf.geoToPixel(g2, zoom);
                                graph.setColor(trackColor);
                                // A segment is coloured by its end point. When that point is a
                                // violation, its rez position is written near it, offset by -3/+3
                                // so the text sits roughly on the point, and the segment is then
                                // drawn over the label.
                                if (mapNDDVio.get(ndd.getId()) != null) {
                                    Integer ind = mapIndex.get(ndd.getId());
                                    if (ind != null) {
                                        graph.setColor(infoColor);
                                        graph.drawString((String.valueOf(ind)).trim(),
                                                (int) Math.round(p2.getX()) - (int) Math.round(pStart.getX()) - 3,
                                                (int) Math.round(p2.getY()) - (int) Math.round(pStart.getY()) + 3);
                                    }
                                    graph.setColor(vioColor);
                                }

                                graph.drawLine((int) Math.round(p1.getX()) - (int) Math.round(pStart.getX()),
                                        (int) Math.round(p1.getY()) - (int) Math.round(pStart.getY()),
                                        (int) Math.round(p2.getX()) - (int) Math.round(pStart.getX()),
                                        (int) Math.round(p2.getY()) - (int) Math.round(pStart.getY()));

                            }
                        }
                    }

                    // Resetting begin makes the printed time cover only the crop and write.
                    begin = System.currentTimeMillis();

                    endProcessingImage(fileName, tf, zoom, sizePictureX, sizePictureY, minLon, maxLat, deltaX, deltaY, xt, yt, im);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            end = System.currentTimeMillis();
            System.out.println("savePicture end..... " + (end.longValue() - begin) + " ms" +
            "   fileName=" + (new File(fileName).getAbsolutePath()));


        }




        // The same path is returned whether or not ImageIO succeeded, because endProcessingImage
        // only prints write errors.
        File file = new File(fileName);
        return file.getAbsolutePath();
    }

    /**
     * Cuts a sizePictureX by sizePictureY window from the canvas, centred on the box when the
     * canvas allows it, and writes it as PNG.
     */
    public void endProcessingImage(String fileName, DefaultTileFactory tf, int zoom, int sizePictureX, int sizePictureY, Double minLon, Double maxLat, int deltaX, int deltaY, long xt, long yt, BufferedImage im) {
        BufferedImage im2 = new BufferedImage(sizePictureX, sizePictureY, BufferedImage.TYPE_INT_RGB);

        Point2D pStart = new Point2D.Double(
                tf.getInfo().getTileSize(zoom) * xt,
                tf.getInfo().getTileSize(zoom) * yt);

        // Top-left corner of the box, turned into canvas coordinates using the same origin as
        // savePicture.
        GeoPosition g1 = new GeoPosition(maxLat, minLon);
        Point2D p1 = tf.geoToPixel(g1, zoom);
        // Moves left by half the spare width so the box sits centred. A box that starts at canvas
        // x 300 and is 400 pixels wide gives 300 - (730 - 400) / 2 = 135, so the crop runs from
        // 135 to 865 around the box's 300 to 700.
        int pX = (int) Math.round(p1.getX()) - (int) Math.round(pStart.getX()) - (im2.getWidth() - deltaX) / 2;
        int pY = (int) Math.round(p1.getY()) - (int) Math.round(pStart.getY()) - (im2.getHeight() - deltaY) / 2;
        // Clamps the crop to the canvas's top-left edge.
        if (pX < 0) {
            pX = 0;
        }
        if (pY < 0) {
            pY = 0;
        }

        // Pulls the crop back when it would run past the right or bottom edge.
        if ((pX + im2.getWidth()) > im.getWidth()) {
            pX = im.getWidth() - im2.getWidth();
        }
        if ((pY + im2.getHeight()) > im.getHeight()) {
            pY = im.getHeight() - im2.getHeight();

        }
        // Clamps again in case the canvas is smaller than the crop.
        if (pX < 0) {
            pX = 0;
        }
        if (pY < 0) {
            pY = 0;
        }

        // The source and destination rectangles are the same size, so the pixels are copied
        // without scaling.
        im2.getGraphics().drawImage(im, 0, 0, sizePictureX, sizePictureY, pX, pY, pX + sizePictureX, pY + sizePictureY, null);

        try {
            // A write failure is printed and not rethrown.
            ImageIO.write(im2, "png", new File(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Error create file: " + e.getMessage());
        }
    }

    private String getPathTileCache() {
        // An empty string is passed to TileCacheFile as its path.
        return "";
    }

    /**
     * Zoom levels run from 0 to 16 with 18 as the total, on 256-pixel tiles. The base URL comes
     * from the "mapSource.BaseUrl" system property, with the public OpenStreetMap tile server as
     * the fallback.
     */
    public TileFactoryInfo getDefaultInfo() {
        TileFactoryInfo info = new TileFactoryInfo(0, 16, 18,
                256, true, true, ru.branerix.common.SysProperties.getProperty("mapSource.BaseUrl", "http://tile.openstreetmap.org"),
                "x", "y", "z") {
            @Override
            public String getTileUrl(int x, int y, int zoom) {
                // Turns the library's inverted zoom into the server's z, so internal zoom 3
                // requests base/15/x/y.png.
                zoom = 18 - zoom;
                return this.baseURL + "/" + zoom + "/" + x + "/" + y + ".png";
            }
        };

        return info;
    }


}
