/*
 * Reads paired MIF/MID map files with DataReared and stores each way they produce, with its nodes,
 * through the Node and Way web-service proxies. Each import method follows the same path: parse
 * the object id from tag 0, set a fixed data source id, and check with ImportFromOSM.isNotWFromC.
 * When that check passes, it saves every node, swaps the way's nodes for the saved copies, builds
 * new tags from the type in tag 1, saves the way and rebuilds its geometry. Every proxy call
 * passes the shared InitializedVariable.context. ImportFromOSM.getConnection2 is called first in
 * each file-based run, and a failure there is only printed.
 */
package ru.raltezo.cartography.importdata.importmifmid;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class ImportGeomFromMifMid {

    /**
     * Both proxies are fetched once, when the class is loaded, and are shared by every import
     * method.
     */
    static WayWSProxy pWayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
    static NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);

    /**
     * Residential-area source used by runImportGeomNP; the .mif and .mid of one layer are passed
     * to DataReared together.
     */
    private static String mif = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл02.mif";
    private static String mid = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл02.mid";

    /**
     * Imports the first layer with data source id 10 and tags every new way landuse=residential
     * plus its original type tag.
     */
    public static void runImportGeomNP() {
        try {
            DataReared fileReared = new DataReared(new File(mif), new File(mid));
            try {
                // The connection step's exceptions are caught here, so the loop below still runs
                // even if the connection could not be opened.
                ImportFromOSM.getConnection2();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            AbstractDataRearedOld.ObjectGeom h;
            // getNextHouse returns null once the files are used up, which ends the loop; each
            // object it returns can hold several ways.
            while ((h = fileReared.getNextHouse()) != null) {

                for (Way w : h.getListWay()) {
                    List<Tag> lwt = new ArrayList<Tag>();
                    Tag[] t = w.getTags();
                    // Tag 0 must hold a numeric id and tag 1 the object type; a non-numeric id
                    // throws NumberFormatException, which this method does not catch, so it ends
                    // the whole run.
                    w.setObjectid(new Long(t[0].getValue()));
                    w.setDatasourceid(10L);
                    try {
                        // Ways for which isNotWFromC returns false for this id and source 10 are
                        // skipped without output.
                        if (ImportFromOSM.isNotWFromC(w.getObjectid().toString(), 10L)) {
                            List<Node> ll = new ArrayList<Node>();
                            List<Long> l1 = new ArrayList<Long>();
                            for (Node n : w.getNodes()) {
                                n.setDatasourceid(10L);
                                Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                                ll.add(n2);
                                l1.add(n2.getId());
                            }
                            // Geometry is rebuilt for all saved nodes in one call, using the ids
                            // the save calls returned.
                            nodeWSProxy.rebuildGeomList(InitializedVariable.context, l1.toArray(new Long[0]));
                            // The way must reference the saved nodes, which carry ids, before the
                            // way itself is saved.
                            w.setNodes(ll.toArray(new Node[0]));
                            Tag tag = new Tag();
                            tag.setKey("landuse");
                            tag.setValue("residential");
                            lwt.add(tag);
                            // The new tag list keeps the type tag from tag 1, but the id tag from
                            // tag 0 is dropped.
                            lwt.add(t[1]);
                            w.setTags(lwt.toArray(new Tag[0]));
                            // The way returned by save supplies the id that rebuildGeom needs, so
                            // w is replaced before that call.
                            w = pWayWSProxy.save(InitializedVariable.context, w);
                            pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps forest type strings from tag 1 to the value of the wood tag; keys must match exactly,
     * trailing spaces included.
     */
    private static HashMap<String, String> typeforest = new HashMap<String, String>();
    static {
        typeforest.put("ФРУКТОВЫЕ И ЦИТРУСОВЫЕ САДЫ ", "FruitCitrus");
        typeforest.put("ПОРОСЛЬ ЛЕСА ", "Overgrown");
        typeforest.put("ЛЕСА ГУСТЫЕ НИЗКОРОСЛЫЕ     ", "GustBantam");
        typeforest.put("ЛЕСА ГУСТЫЕ ВЫСОКИЕ (ОБЫЧНЫЕ)", "GustHigh");
        typeforest.put("КУСТАРНИКИ ОБЫЧ.(сплош.зарос.)", "Shrubs");

    }

    /**
     * Imports the forest layer with data source id 11, tagging each way natural=wood, wood=<mapped
     * type> and the original type tag.
     */
    public static void runImportForest() {
        try {
            DataReared fileReared = new DataReared(new File(miff), new File(midf));
            try {
                ImportFromOSM.getConnection2();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            AbstractDataRearedOld.ObjectGeom h;
            while ((h = fileReared.getNextHouse()) != null) {

                for (Way w : h.getListWay()) {
                    List<Tag> lwt = new ArrayList<Tag>();
                    Tag[] t = w.getTags();
                    // As in the residential run, a non-numeric id here is not caught inside the
                    // loop and ends the method.
                    w.setObjectid(new Long(t[0].getValue()));
                    w.setDatasourceid(11L);

                    try {
                        if (ImportFromOSM.isNotWFromC(w.getObjectid().toString(), 11L)) {
                            List<Node> ll = new ArrayList<Node>();
                            List<Long> l1 = new ArrayList<Long>();

                            for (Node n : w.getNodes()) {
                                n.setDatasourceid(11L);
                                Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                                ll.add(n2);
                                l1.add(n2.getId());
                            }
                            nodeWSProxy.rebuildGeomList(InitializedVariable.context, l1.toArray(new Long[0]));
                            w.setNodes(ll.toArray(new Node[0]));

                            Tag tag = new Tag();
                            tag.setKey("natural");
                            tag.setValue("wood");
                            lwt.add(tag);
                            tag = new Tag();
                            tag.setKey("wood");
                            // A type string that is not a key of typeforest makes get return null,
                            // so the wood tag is given a null value.
                            tag.setValue(typeforest.get(t[1].getValue()));
                            lwt.add(tag);
                            lwt.add(t[1]);
                            w.setTags(lwt.toArray(new Tag[0]));
                            w = pWayWSProxy.save(InitializedVariable.context, w);
                            pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forest source files; these static fields are initialised when the class loads, before
     * runImportForest can run, even though they are declared after it.
     */
    private static String miff = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл03.mif";
    private static String midf = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл03.mid";

    /**
     * Power-line source files read by runImportLEP.
     */
    private static String mifl = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл0d.mif";
    private static String midl = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл0d.mid";

    /**
     * Imports power lines with data source id 12; only ways whose type is exactly "ЛЭП" are
     * stored, tagged power=line plus the type tag.
     */
    public static void runImportLEP() {
        try {
            DataReared fileReared = new DataReared(new File(mifl), new File(midl));
            try {
                ImportFromOSM.getConnection2();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            AbstractDataRearedOld.ObjectGeom h;
            while ((h = fileReared.getNextHouse()) != null) {

                for (Way w : h.getListWay()) {
                    List<Tag> lwt = new ArrayList<Tag>();
                    Tag[] t = w.getTags();
                    // Ways of any other type are ignored without output and their id is never
                    // parsed.
                    if ("ЛЭП".equals(t[1].getValue())) {
                        try {
                            // Parsing is inside the try here, so a bad id is printed and only that
                            // way is skipped.
                            w.setObjectid(new Long(t[0].getValue()));
                            w.setDatasourceid(12L);
                            if (ImportFromOSM.isNotWFromC(w.getObjectid().toString(), 12L)) {
                                List<Node> ll = new ArrayList<Node>();
                                List<Long> l1 = new ArrayList<Long>();
                                for (Node n : w.getNodes()) {
                                    n.setDatasourceid(12L);
                                    Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                                    ll.add(n2);
                                    l1.add(n2.getId());
                                }
                                nodeWSProxy.rebuildGeomList(InitializedVariable.context, l1.toArray(new Long[0]));
                                w.setNodes(ll.toArray(new Node[0]));
                                Tag tag = new Tag();
                                tag.setKey("power");
                                tag.setValue("line");
                                lwt.add(tag);
                                lwt.add(t[1]);
                                w.setTags(lwt.toArray(new Tag[0]));
                                w = pWayWSProxy.save(InitializedVariable.context, w);
                                pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hydrography source files read by runImportGidrpgraphy.
     */
    private static String mifg = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл07.mif";
    private static String midg = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл07.mid";

    // id линий, у которых runImportGidrpgraphy2 перестраивает геометрию
    static Long ids[] = { 5177761l, 5055813l, 5273517l, 5048838l, 5128785l, 5129719l, 5095289l, 5075107l, 5233615l, 3678480l, 5152859l, 5210658l, 5001575l, 5133235l, 5113864l, 5133934l,
            5121403l, 5263017l, 5114701l, 5097581l, 5201944l, 5089776l, 5165185l, 5006244l, 5104562l, 5043610l, 5051333l, 5204171l, 4990916l, 5030907l, 5237352l, 5167425l, 4979347l, 5202491l,
            5168057l, 5163497l, 5183433l, 5049567l, 5254246l, 5235415l, 5086999l, 5147836l, 5211883l, 4985705l, 5066218l, 5034383l, 5221980l, 5266253l, 5177132l, 5024489l, 5116425l, 5237859l,
            5030123l, 5037815l, 5240411l, 5058467l, 5111928l, 5047015l, 5115675l, 5261041l, 5081242l, 4993848l, 5033252l, 5056853l, 5143785l, 5036959l, 5196529l, 5164035l, 5050453l, 5160081l,
            5109715l, 5194439l, 5186969l, 5246871l, 5046494l };

    /**
     * Appends a new key/value tag to the list; it does not check for an existing key, so a
     * repeated key gives two tags.
     */
    public static void addTag(String key, String value, List<Tag> tags) {
        Tag t = new Tag();
        t.setKey(key);
        t.setValue(value);
        tags.add(t);
    }

    /**
     * Calls rebuildGeom for each id in ids; an exception from any call stops the rest, since
     * nothing here catches it.
     */
    public static void runImportGidrpgraphy2() {

        for (long i : ids) {
            pWayWSProxy.rebuildGeom(InitializedVariable.context, i);
        }

    }

    /**
     * Only appends to lwt; if no type matches, nothing is added and the way keeps just its type
     * tag, which impGeom appends afterwards.
     */
    private static void setTags(List<Tag> lwt, Tag[] t) {
        // подбирает теги по типу гидрографического объекта из t[1]
        if ("ПОДЗЕМНЫЕ РЕКИ (менее 10м) ".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "river", lwt);
            addTag("location", "underground", lwt);
            addTag("category", "1", lwt);
        } else if ("КАНАЛЫ СУДОХОДНЫЕ (от3 до10м)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "canal", lwt);
            addTag("shipment", "yes", lwt);
            addTag("category", "1", lwt);
        } else if ("КАНАЛЫ НЕСУДОХОДНЫЕ (от10-60м)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "canal", lwt);
            addTag("shipment", "no", lwt);
            addTag("category", "2", lwt);
        } else if ("РЕКИ ПОСТОЯННЫЕ ".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "river", lwt);
        } else if ("КАНАЛЫ НЕСУДОХОДНЫЕ(от3 до10м)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "canal", lwt);
            addTag("shipment", "no", lwt);
            addTag("category", "1", lwt);
        } else if ("КАНАЛЫ СТР.НЕСУДОХОДЫЕ (3-10м)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "canal", lwt);
            addTag("shipment", "no", lwt);
            addTag("category", "1", lwt);
            addTag("construction", "yes", lwt);
        } else if ("РЕКИ ПЕРЕСЫХАЮЩИЕ (менее 10м)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "river", lwt);
            addTag("category", "1", lwt);
            addTag("intermittent", "yes", lwt);
        } else if ("ИСТОЧНИКИ НЕОБОРУДОВАННЫЕ".equals(t[1].getValue())) {
            addTag("natural", "spring", lwt);
        } else if ("РЕКИ ПОСТОЯННЫЕ (менее 10м)  ".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "river", lwt);
            addTag("category", "1", lwt);
        } else if ("КАНАЛЫ НЕСУДОХОДНЫЕ (менее 3м)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "canal", lwt);
            addTag("shipment", "no", lwt);
            addTag("category", "0", lwt);
        } else if ("РЕКИ ПЕРЕСЫХАЮЩИЕ(от10 до 60м)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "river", lwt);
            addTag("category", "2", lwt);
            addTag("intermittent", "yes", lwt);
        } else if ("ПРУДЫ".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "pond", lwt);
        } else if ("ОЗЕРА ПОСТОЯННЫЕ".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "lake", lwt);
        } else if ("ВОДОХРАНИЛИЩА (строящиеся)".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "reservoir", lwt);
            addTag("construction", "yes", lwt);
        } else if ("ВОДОХРАНИЛИЩА ".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "reservoir", lwt);
        } else if ("РЕКИ ПОСТОЯННЫЕ (от 10 до 60м)".equals(t[1].getValue())) {
            // Same tags as the river branches above, but category is added before water, so the
            // tag order differs.
            addTag("natural", "water", lwt);
            addTag("category", "2", lwt);
            addTag("water", "river", lwt);
        } else if ("ОЗЕРА ПЕРЕСЫХАЮЩИЕ".equals(t[1].getValue())) {
            addTag("natural", "water", lwt);
            addTag("water", "lake", lwt);
            addTag("intermittent", "yes", lwt);

        }

    }

    /**
     * Saves the way's nodes with data source id 13 and rebuilds each node's geometry at once, then
     * saves the way with the tags from setTags plus the type tag. When the first and last nodes
     * share the same coordinates, the saved first node closes the ring instead of a duplicate.
     */
    public static void impGeom(List<Tag> lwt, Tag[] t, Way w) {

        try {
            setTags(lwt, t);
            lwt.add(t[1]);
            List<Node> ll = new ArrayList<Node>();
            // All nodes but the last are saved here; the last one is handled below, depending on
            // whether the way is closed.
            for (int i = 0; i < w.getNodes().length - 1; i++) {
                Node n = w.getNodes()[i];
                n.setDatasourceid(13L);
                Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());
                ll.add(n2);

            }
            if (w.getNodes().length > 1) {
                // Coordinates are compared with ==. Example: nodes A, B, C, A2 where A2 has A's
                // lat and lon gives saved nodes A, B, C and the list [A, B, C, A], so only three
                // nodes are stored.
                if (w.getNodes()[0].getLat() == w.getNodes()[w.getNodes().length - 1].getLat() && w.getNodes()[0].getLon() == w.getNodes()[w.getNodes().length - 1].getLon()) {
                    // The closing entry is the same saved node object as the first, so the ring
                    // starts and ends on one stored node.
                    ll.add(ll.get(0));
                } else {
                    // For an open way, for example A, B, C, D with D away from A, the last node is
                    // saved separately and four nodes are stored.
                    Node n = w.getNodes()[w.getNodes().length - 1];
                    n.setDatasourceid(13L);
                    Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                    nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());
                    ll.add(n2);

                }
            } else {
                // With a single node the loop above ran zero times, so that one node is saved
                // here; an empty node array fails at index -1 and ends in the catch below.
                Node n = w.getNodes()[w.getNodes().length - 1];
                n.setDatasourceid(13L);
                Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());
                ll.add(n2);

            }
            w.setNodes(ll.toArray(new Node[0]));
            w.setTags(lwt.toArray(new Tag[0]));
            w = pWayWSProxy.save(InitializedVariable.context, w);
            pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());

        } catch (Exception e) {
            System.out.println(w.getNodes());
            System.out.println(w.getObjectid());
        }
    }

    /**
     * Imports hydrography with data source id 13 through impGeom. Ways that isNotWFromC rejects
     * are checked again against the stored ways for the same id.
     */
    public static void runImportGidrpgraphy() {
        try {
            DataReared fileReared = new DataReared(new File(mifg), new File(midg));
            try {
                ImportFromOSM.getConnection2();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            AbstractDataRearedOld.ObjectGeom h;
            while ((h = fileReared.getNextHouse()) != null) {
                for (Way w : h.getListWay()) {
                    List<Tag> lwt = new ArrayList<Tag>();
                    Tag[] t = w.getTags();
                    try {
                        w.setObjectid(new Long(t[0].getValue()));
                        w.setDatasourceid(13L);
                        if (ImportFromOSM.isNotWFromC(w.getObjectid().toString(), 13L)) {
                            impGeom(lwt, t, w);
                        } else {

                            // selectWFromC returns ids of stored ways for this object id and
                            // source; each is loaded to compare its node count.
                            Long[] l = ImportFromOSM.selectWFromC(w.getObjectid().toString(), 13L);
                            boolean s = true;
                            // A stored way with the same number of nodes counts as a match.
                            // Example: stored ways with 5 and 8 nodes and an incoming way with 7
                            // nodes gives no match, so it is imported; with 8 nodes it is skipped.
                            for (Long id : l) {
                                Way wb = pWayWSProxy.getCurrentObject(InitializedVariable.context, id);
                                if (w.getNodes().length == wb.getNodes().length) {
                                    s = false;
                                    break;
                                }
                            }
                            // An empty id array leaves s true, so the way is imported just as in
                            // the first branch.
                            if (s) {
                                impGeom(lwt, t, w);
                            }

                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Source files for runImportGidrpgraphyOst.
     */
    private static String mifgo = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл08.mif";
    private static String midgo = "/home/operator/Рабочий стол/osm/импорт/Для заказчика/Ярославская обл/Ярославская обл08.mid";

    /**
     * Imports the second hydrography layer with data source id 14, mapping a few type strings to
     * tags and storing nodes and way as in the other runs.
     */
    public static void runImportGidrpgraphyOst() {
        try {
            DataReared fileReared = new DataReared(new File(mifgo), new File(midgo));
            try {
                ImportFromOSM.getConnection2();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            AbstractDataRearedOld.ObjectGeom h;
            while ((h = fileReared.getNextHouse()) != null) {

                for (Way w : h.getListWay()) {
                    List<Tag> lwt = new ArrayList<Tag>();
                    Tag[] t = w.getTags();
                    try {
                        w.setObjectid(new Long(t[0].getValue()));
                        w.setDatasourceid(14L);
                        if (ImportFromOSM.isNotWFromC(w.getObjectid().toString(), 14L)) {

                            // Each recognised type adds one tag; the three shoal and hazard types
                            // share the whitewater=hazard tag.
                            if ("БЕРЕГА ОСЫХАЮЩИЕ(песч.-камен.)".equals(t[1].getValue())) {
                                addTag("awashbank", "yes", lwt);
                            } else if ("ОСТРОВА ".equals(t[1].getValue())) {
                                addTag("natural", "land", lwt);
                            } else if ("МЕЛИ".equals(t[1].getValue()) || "ОТМЕЛИ".equals(t[1].getValue()) || "БЕРЕГА ОПАСНЫЕ".equals(t[1].getValue())) {
                                addTag("whitewater", "hazard", lwt);
                            } else {
                                // Unrecognised types are printed and skipped: continue moves on to
                                // the next way before any node is saved.
                                System.out.println(t[1].getValue());
                                continue;

                            }
                            // The original type tag follows the mapped tag, so the saved way
                            // carries two tags.
                            lwt.add(t[1]);
                            List<Node> ll = new ArrayList<Node>();
                            List<Long> l1 = new ArrayList<Long>();
                            for (Node n : w.getNodes()) {

                                n.setDatasourceid(14L);
                                Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                                ll.add(n2);
                                l1.add(n2.getId());
                            }
                            nodeWSProxy.rebuildGeomList(InitializedVariable.context, l1.toArray(new Long[0]));
                            w.setNodes(ll.toArray(new Node[0]));
                            w.setTags(lwt.toArray(new Tag[0]));
                            w = pWayWSProxy.save(InitializedVariable.context, w);
                            pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
