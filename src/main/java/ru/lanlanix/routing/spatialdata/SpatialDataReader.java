/*
 * Builds a RoutingMap from a single file or from every file in a directory, choosing by extension
 * between an OSM XML reader and a CSV reader. Each XML file is parsed twice, ways first and then
 * nodes, to build the road graph. CSV files fill the static routes and stopNodeList maps with
 * stops, route names and start times. Once every file is read, updateCSVRoutes turns each named
 * route into a chain of stop-to-stop links that carry schedule and arrival time tags. The map then
 * gets its link weights, its schedule update and its index, in that order.
 */
package ru.lanlanix.routing.spatialdata;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.geotools.referencing.GeodeticCalculator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import ru.lanlanix.routing.astar.Link;
import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.NodeFactory;
import ru.lanlanix.routing.astar.NodeHeap;
import ru.lanlanix.routing.map.RoutingMap;

public class SpatialDataReader {

    private static Logger logger = Logger.getLogger(SpatialDataReader.class);
    /**
     * Keyed by route id plus "_" and a direction of 0 or 1. It is filled across all CSV files and
     * never cleared, so a second getMap call sees earlier routes.
     */
    private static HashMap<String, Routes> routes = new HashMap<>();
    /**
     * Stop nodes by description, so rows of different routes at the same named stop share one
     * node.
     */
    private static HashMap<String, Node> stopNodeList = new HashMap<>();
    private static Random random = new Random();
    private static Set<String> allowRoutes = new HashSet<>();
    static {
        // Installs a default factory only when none is set, since the way handler and the CSV stop
        // reader create nodes through Node.getFactory().
        if (!Node.isNodeFactoryInstalled()) {
            Node.setFactory(new NodeFactory(NodeHeap::new));
        }
        allowRoutes.add("290 Док-Телецентр");
        allowRoutes.add("15 Сев. АВ-п.Тимашево");
        allowRoutes.add("74 Док-ул.Дзержинского");
        allowRoutes.add("24 Левый берег- Школа 128");
        allowRoutes.add("74э Док-ул.Дзержинского");
        allowRoutes.add("9 Сев.АВ- п. Турбаслы");
        allowRoutes.add("57 Иммунопре-Больница №21");
        allowRoutes.add("16 ул. Дагес-ая - Крайняя");
        allowRoutes.add("3 Белореченский-Дзержинск");
        allowRoutes.add("30к СТО - Центр. р-к");
        allowRoutes.add("59э Шакша-2 - БГУ");
        allowRoutes.add("54 Сипайлово-Иммунопрепар");
        allowRoutes.add("35к-УМПО--Шакша-2");
        allowRoutes.add("27 Сипайлово ТЭЦ-1");
        allowRoutes.add("22 Лед. дворец-Подстанция");
        allowRoutes.add("43 Сев АВ- Н.Черкассы");
        allowRoutes.add("34 Гилёво-Узловая автобаз");
        allowRoutes.add("39 Башкортостан-Сипайлово");
        allowRoutes.add("10 Док-п. Максимовка");
        allowRoutes.add("51 ВАЗ - Трик. ф-ка");
        allowRoutes.add("110 ВАЗ-Аэропорт");
        allowRoutes.add("75Э Ок Сип- Телецентр");
        allowRoutes.add("75 ОК Сипайловский - ЦУМ");
        allowRoutes.add("13 Дзержинского-Белоречен");
        allowRoutes.add("57а УУБР - Больница № 21");
        allowRoutes.add("22аЛед. дворец-Подстанция");
        allowRoutes.add("226 Док-БГУ");
        allowRoutes.add("110с Док-Аэропрт");
        allowRoutes.add("35 ДК УМПО-Шакша-2");
        allowRoutes.add("51 \"А\"ВАЗ - Трик. ф-ка");
        allowRoutes.add("14 Дагестанская - ЦУМ");
    }

    public static RoutingMap getMap(String path) throws Exception {
        RoutingMap rn = new RoutingMap();

        File f = new File(path);

        if (f.isFile()) {
            run(rn, f);
        } else if (f.isDirectory()) {
            // Backup files ending in ~ are skipped, and a file that throws is printed and skipped
            // so the rest still load. File.listFiles gives no fixed order, which the static route
            // maps tolerate because linking waits for updateCSVRoutes.
            Arrays.stream(f.listFiles()).filter(
                    f1 -> !f1.getName().endsWith("~")).forEach(f1 -> {
                try {
                    run(rn, f1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // Runs after all files because a route needs its stops, name and schedule, which come from
        // different CSV files.
        updateCSVRoutes(rn);
        rn.updateLinkWeights();
        rn.sheduleUpdate();
        rn.createIndex();
        return rn;
    }

    private static void run(RoutingMap rn, File f) throws Exception {
        String lc = f.getAbsolutePath().toLowerCase();
        // Any other extension is silently ignored.
        if (lc.endsWith(".xml") || lc.endsWith(".osm")) {
            runXML(rn, f);
        } else if (lc.endsWith(".csv")) {
            runCSV(rn, f);
        }
    }

    /**
     * One route direction. Stops are keyed by the CSV num column, so a repeated num replaces the
     * earlier stop, and name is set only from a routegeom file.
     */
    private static class Routes {
        public String id;
        public String name;
        public HashMap<Integer, Node> stops = new HashMap<>();
        public ArrayList<String> schedule = new ArrayList<>();
    };

    private static void runCSV(RoutingMap rn, File f) throws IOException,
            SAXException {
        logger.debug("CSV processing: " + f.getAbsolutePath());
        // The header row becomes a map from column name to index, and a repeated column name keeps
        // its last index. An empty file yields no map, so nothing is read.
        Optional<HashMap<String, Integer>> names = Files
                .lines(f.toPath(), Charset.forName("windows-1251")).limit(1)
                .map(s -> s.split(";")).map(s -> {
                    HashMap<String, Integer> m = new HashMap<>();
                    for (int i = 0; i < s.length; i++) {
                        m.put(s[i], i);
                    }
                    return m;
                }).findFirst();
        if (names.isPresent()) {
            Stream<String[]> lines = Files
                    .lines(f.toPath(), Charset.forName("windows-1251"))
                    .skip(1).map(s -> s.split(";"));
            // The header decides the kind of file: stop_id for stops, routegeom for route names,
            // _runat for start times.
            if (names.get().containsKey("stop_id")) {
                lines.forEach(s -> {
                    try {
                        // Each stop row reuses or creates a node and overwrites its coordinates
                        // with this row's. It stores the raw time under
                        // time%raw:<route_id>_<direction> and places the node in that route
                        // direction by num. Any exception stops the row where it happens, and
                        // earlier steps of the row keep their effect.
                        Node node = stopNodeList
                                .getOrDefault(
                                        s[names.get().get("description")],
                                        Node.getFactory().get()
                                                .createAutoNode());
                        node.setLat(Double
                                .parseDouble(s[names.get().get("lat")]));
                        node.setLon(Double
                                .parseDouble(s[names.get().get("lon")]));
                        Long time = Long.parseLong(s[names.get().get("time")]);
                        node.addTag("time%raw:"
                                + s[names.get().get("route_id")] + "_"
                                + s[names.get().get("direction")], time + "");
                        rn.addTagToNode(node,
                                "bus_stop",
                                s[names.get().get("description")]);
                        stopNodeList.putIfAbsent(
                                s[names.get().get("description")], node);
                        Routes r = routes.getOrDefault(s[names.get().get(
                                "route_id")]
                                + "_" + s[names.get().get("direction")],
                                new Routes());
                        r.id = s[names.get().get("route_id")];
                        r.stops.put(Integer.parseInt(s[names.get().get("num")]),
                                node);
                        routes.putIfAbsent(s[names.get().get("route_id")] + "_"
                                + s[names.get().get("direction")], r);

                        node.setLinksNeedForIndex(false);
                    } catch (Exception e) {
                        logger.error("Node factory is not installed");
                    }
                });
            } else if (names.get().containsKey("routegeom")) {
                lines.forEach(s -> {
                    // A route name row has no direction, so it names both directions.
                    updateRouteName(names, s, "0");
                    updateRouteName(names, s, "1");
                });
            } else if (names.get().containsKey("_runat")) {
                lines.forEach(s -> {
                    // Each start time applies to both directions.
                    for (int direction = 0; direction < 2; direction++) {
                        Routes r = routes.getOrDefault(s[names.get().get(
                                "route_id")]
                                + "_" + direction, new Routes());
                        r.schedule.add(s[names.get().get("_runat")]);

                        routes.putIfAbsent(s[names.get().get("route_id")] + "_"
                                + direction, r);
                    }
                });
            }
        }
    }

    private static void updateCSVRoutes(RoutingMap rn) {
        GeodeticCalculator gc = new GeodeticCalculator();
        // Only routes named by a routegeom file are linked; entries that have only stops or only a
        // schedule are left out.
        routes.values().stream().filter(r -> r.name != null).forEach(r -> {
            r.stops.entrySet().stream()
                    .sorted((e1, e2) -> e1.getKey().compareTo(e2.getKey()))
                    .map(e -> e.getValue()).findFirst().ifPresent(n -> {
                        rn.addTagToNode(n, "time:" + r.name, "0");
                        rn.put(n.getId(), n);
                        rn.addTagToNode(n, "total%time:" + r.name, "0.0");
                        rn.put(n.getId(), n);
                    });
            HashMap<String, String> addedTags = new HashMap<>();
            // Every link of the route carries infor_route_key and the start times, and without a
            // schedule it also carries schedule=fake.
            addedTags.put("infor_route_key", r.name);
            if (r.schedule != null && r.schedule.size() > 0) {
                // sort start times ("h:m[:s]") by their value in base 60
                r.schedule.stream().sorted((s1, s2) -> {
                    String[] t1 = s1.split(":");
                    Long tt1 = 0L;
                    // For "7:05" this gives 5*60^0 + 7*60^1 = 425.
                    for (int i1 = t1.length - 1; i1 >= 0; i1--) {
                        tt1 += Math.round(Long.parseLong(t1[i1])
                                * Math.pow(60, t1.length - i1 - 1));
                    }
                    String[] t2 = s2.split(":");
                    Long tt2 = 0L;
                    for (int i1 = t2.length - 1; i1 >= 0; i1--) {
                        tt2 += Math.round(Long.parseLong(t2[i1])
                                * Math.pow(60, t2.length - i1 - 1));
                    }
                    return tt1.compareTo(tt2);
                }).reduce("1", (i, s) -> {
                    addedTags.put("start:" + i, s);
                    return "" + (Integer.parseInt(i) + 1);
                });
            } else {
                addedTags.put("schedule", "fake");
                // With min = 15, each hour gets four starts at minutes 0, 15, 30 and 45, each plus
                // a random 0 to 14. The key for hour i and slot j is 1 + j/15 + i*15, so hour 2,
                // minute 30 gives start:33 with a value between 2:30 and 2:44.
                int min = 15;
                for (int i = 0; i < 24; i++) {
                    for (int j = 0; j < 60; j += min % 60) {
                        addedTags.put("start:" + (1 + (j / (min % 60))
                                + (i * (min % 60))), i + ":"
                                + (j + random.nextInt(min % 60)));
                    }
                }
            }
            r.stops
                    .entrySet()
                    .stream()
                    .sorted((e1, e2) -> e1.getKey().compareTo(e2.getKey()))
                    .map(e -> e.getValue())
                    .reduce(
                            (n1, n2) -> {
                                rn.put(n2.getId(), n2);
                                Link to = new Link(n2);
                                n1.addLink(to);
                                addedTags.forEach((key, val) -> to.addTag(key,
                                        val));
                                // The direction is the part of r.name after "_", and a raw time
                                // from the stop CSV wins over the estimate.
                                if (n2.getTags().containsKey(
                                        "time%raw:" + r.id + "_"
                                                + r.name.split("_")[1])) {
                                    rn.addTagToNode(n2, "time:" + r.name, n2
                                            .getTags().get(
                                                    "time%raw:" + r.id + "_"
                                                            + r.name.split("_")[1]));
                                    rn.addTagToNode(n2, "total%time:" + r.name,
                                            n2.getTags().get("time%raw:" + r.id + "_"
                                                    + r.name.split("_")[1]));
                                } else {
                                    gc.setStartingGeographicPoint(n1.getLon(),
                                            n1.getLat());
                                    gc.setDestinationGeographicPoint(
                                            n2.getLon(), n2.getLat());
                                    // The estimate converts metres to km, assumes 40 km/h, gives
                                    // minutes, adds 0.5 and adds the previous stop's total. A 2000
                                    // m hop from total 0.0 gives 2/40*60 + 0.5 = 3.5, so time is 4
                                    // and total is 3.5. The previous stop always has total%time,
                                    // set either by the first-stop step or by the previous reduce
                                    // step.
                                    double totalTime = Double
                                            .parseDouble(n1.getTags().get(
                                                    "total%time:" + r.name))
                                            + (60 * gc.getOrthodromicDistance()
                                                    / 1000
                                                    / 40) + 0.5;

                                    rn.addTagToNode(n2, "time:" + r.name,
                                            Math.round(totalTime) + "");
                                    rn.addTagToNode(n2, "total%time:" + r.name,
                                            totalTime + "");
                                }
                                return n2;
                            });
        });
    }

    private static void updateRouteName(
            Optional<HashMap<String, Integer>> names, String[] s,
            String direction) {
        // Keeps any stops or schedule already stored for id_direction and sets the name to
        // name_direction, which updateCSVRoutes splits to recover the direction.
        Routes r = routes.getOrDefault(
                s[names.get().get("id")] + "_" + direction, new Routes());
        r.name = s[names.get().get("name")] + "_" + direction;

        routes.putIfAbsent(s[names.get().get("id")] + "_" + direction, r);
    }

    private static void runXML(RoutingMap rn, File f) throws IOException,
            SAXException, ParserConfigurationException {
        logger.debug("XML processing: " + f.getAbsolutePath());
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Namespace awareness fills localName, which both handlers match on.
        spf.setNamespaceAware(true);
        // do not resolve external entities or DTDs
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        SAXParser saxParser = spf.newSAXParser();
        XMLReader xmlReader = saxParser.getXMLReader();

        // Ways must go first: the way pass creates the road nodes, and the node pass only fills
        // nodes already in the map.
        xmlReader.setContentHandler(new OSMWayHandler(rn));
        xmlReader.parse(f.getAbsolutePath());

        xmlReader.setContentHandler(new OSMNodeHandler(rn));
        xmlReader.parse(f.getAbsolutePath());
    }
}
