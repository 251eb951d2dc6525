/*
 * Computes a shortest route between two arbitrary lon/lat points over a road graph held in PostGIS
 * tables, using a Dijkstra-style search. getRouteWith snaps the start and finish onto their
 * nearest ways as virtual nodes linked to the bracketing vertices. It then repeatedly sorts
 * comingRoute, takes the cheapest unvisited node and expands it through getNeighborNodes1, which
 * loads adjacent vertices from the database on demand. Every IRoutingParameter in paramList prices
 * each edge: the chosen RouteFitnessID drives fitness and ordering, and the others are summed
 * alongside in per-node parameter maps. The path is read back by following prev links from
 * finishPoint.
 */
package ru.branerix.route.navigation;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.node.SegmentWay;

/**
 * getRouteWith does not clear comingRoute, shortLength or localDist, so a second call on the same
 * object starts from the previous search's nodes and bound. setProvider must be called before any
 * route request.
 */
public class Calculation implements Navigator{
    //список точек, находящихся в процессе рассмотрения
    private List<DijkstraNode> comingRoute = new ArrayList<>();
    //кратчайший путь построенный из начальной, либо финишной точки
    private Double shortLength = Double.POSITIVE_INFINITY;
    //локальная дистанция до соседей от рассматриваемой точки
    private Map<Long, Double> localDist = new HashMap<>();
    private DijkstraNode startPoint;
    /**
     * Starts as the caller's finish object and is replaced in wayLengthWithParam by the list
     * instance that lowered shortLength; path reconstruction walks prev from whatever it then
     * holds.
     */
    private DijkstraNode finishPoint;
    private Connection conn;
    private DBProvider provider;
    /**
     * Shared by all instances, so every edge is priced by both LENGTH and TIME, and each entry
     * added here adds one more cost tracked per edge and per node.
     */
    static Map<RouteFitnessID, IRoutingParameter> paramList = new HashMap<>();

    static {
        paramList.put(RouteFitnessID.LENGTH, new LengthParam());
        paramList.put(RouteFitnessID.TIME, new TimeParam());
    }

    public Double getShortLength() {
        return shortLength;
    }//чтобы видеть, что получилось

    public void setProvider(DBProvider provider) {
        this.provider = provider;
    }

    /**
     получение кратчайшего пути
     **/
    public DijkstraNode[] getRouteWith(DijkstraNode start, DijkstraNode finish, Double limitRange, RouteFitnessID param) {
        if (param == null) {
            param = RouteFitnessID.LENGTH;  // по умоллчанию поиск ведется по самому короткому маршруту
        }
        conn = provider.getConnection();
        // добавление стартовой и финишной точки в список рассмотрения
        startPoint = start; //запоминаем стартовую точку
        // The caller's start and finish objects get these negative ids in place; their virtual
        // projections use -2 and -200.
        startPoint.setId(-1L);
        finishPoint = finish;
        finishPoint.setId(-1000L);
        // Both seeding steps query through conn, so they must follow getConnection. Together they
        // add startPoint, finishPoint, the two projections and up to two bracketing vertices per
        // side to comingRoute.
        getStartNodesWithParam(param); // запись в список рассм-я первого соседа, затем всех соседей старт-го ребра
        getFinishNodesWithParam(param); // запись в список рассм-я первого соседа, затем всех соседей конечного ребра

        while (true) {
            // Visited nodes are pushed to the end, so index 0 is the cheapest unvisited node. Once
            // index 0 is visited, all nodes have been expanded.
            Collections.sort(comingRoute, new Comparator<DijkstraNode>() {
                @Override
                public int compare(DijkstraNode o1, DijkstraNode o2) {
                    // сравниваем ноды по весу: от меньшего к большему
                    if (o1.isVisited()) {
                        return o2.isVisited() ? 0 : 1;
                    }
                    if (o2.isVisited()) {
                        return -1;
                    }
                    return o1.getFitness().compareTo(o2.getFitness());
                }
            });
            DijkstraNode cur = comingRoute.get(0); //получить первый элемент с мин-м кратчайшим путем
            // An infinite fitness on the cheapest unvisited node also ends the loop, because
            // nothing left is reachable. Reaching the finish does not stop the loop; costlier
            // nodes are only pruned against shortLength.
            if (cur.isVisited() || cur.getFitness() == Double.POSITIVE_INFINITY) {
                break;
            }
            wayLengthWithParam(cur, limitRange, param);
        }

        // The connection is released before assembly because reconstruction only follows in-memory
        // prev links.
        provider.closeConnection(conn);
        // сборка массива рёбер, приведших к нахождению кратчайшего пути
        DijkstraNode cur = finishPoint;
        // A finish without prev was never reached, so the method returns null rather than an empty
        // array.
        if (cur.getPrev() == null) {
            return null;
        }
        List<DijkstraNode> result = new ArrayList<>();
        while (cur != null) {
            // Walking prev yields finish, the -200 projection, map vertices, the -2 projection,
            // then start, and stops at the first node with no prev; inserting each at index 0
            // returns the array start first.
            result.add(0, cur);
            cur = cur.getPrev();
        }
        return result.toArray(new DijkstraNode[result.size()]);
    }

    @Override
    public DijkstraNode[] getRouteWithParameter(DijkstraNode start, DijkstraNode finish, RouteFitnessID param) {
        return getRoute(start, finish, null, param);
    }

    @Override
    public DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode finish, Double limitRange) {
        return getRoute(start, finish, limitRange, null);
    }

    @Override
    public DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode finish) {
        return getRoute(start, finish, null, null);
    }


    /**
     * Получает все начальные точки ребра стартовой точки
     */
    private void getStartNodesWithParam(RouteFitnessID param){
        // The start is the source with cost 0, and it is the first entry in the list.
        startPoint.setFitness(0.0);//начальный кратчайший путь
        comingRoute.add(startPoint); //добавляем её первой в рассмотрение
        try{
            Statement stNodes = conn.createStatement(); //получение запроса
            //получение ребра, на котором расположена точка и ближайшей точки ребра (проекция точки на ребро)
            String queryText = "select st_numPoints(st_transform(ST_line_substring(st_transform(tab.ls,2319), "
                    + "0, line_point),4326)) as num, way_id, "
                    + "ST_line_locate_point (st_transform(tab.ls,2319),st_transform(start_point,2319)) as koef, "
                    + "st_x(st_transform(ST_line_interpolate_point(st_transform(tab.ls,2319), line_point),4326)) as koordx, "
                    + "st_y(st_transform(ST_line_interpolate_point(st_transform(tab.ls,2319), line_point),4326)) as koordy "
                    + "from (select ST_Distance_Spheroid(st_transform(ST_line_interpolate_point(st_transform(w.linestring,2319), "
                    + "ST_line_locate_point (st_transform(w.linestring,2319),st_transform(start_point,2319))),4326), start_point,"
                    + "'SPHEROID[\"WGS-84\",6378137,298.257223563]') "
                    + "as dist, w.linestring as ls, w.id as way_id, start_point, "
                    + "ST_line_locate_point (st_transform(w.linestring,2319),st_transform(start_point,2319)) as line_point "
                    + "from ways as w, way_tags as wt, "
                    + "ST_SetSRID(ST_POINT(" + startPoint.getLongitude() + "," + startPoint.getLatitude() + "), 4326) as start_point "
                    + "where (w.id = wt.way_id and wt.k = 'highway' and not (wt.v='footway') ) "
                    + "order by dist limit 1) as tab";
            ResultSet nodes = stNodes.executeQuery(queryText); //виртуальная точка, расположенная на пересечении ребра
            Integer seq_id_bot = null;
            Integer seq_id_top = null;
            Long start_line = null;
            // Virtual node -2 is the start's projection onto the way; it sits between startPoint
            // and the way's vertices and is priced from the start.
            DijkstraNode secNode = new DijkstraNode(-2L);

            while (nodes.next()){
                start_line = nodes.getLong("way_id");
                seq_id_top = nodes.getInt("num") - 1;
                secNode.setLongitude(nodes.getDouble("koordx"));
                secNode.setLatitude(nodes.getDouble("koordy"));
                secNode.setPrev(startPoint);
                secNode.setStatus(NodeStatus.ONLINE);
                // For a projection between sequences 1 and 2, num is 3, so top is 2 and bot is 1,
                // and both vertices are fetched. koef 0 reads as int 0, so only sequence 0 is
                // kept. koef 1 reads as 1, so only num-1, the way's last vertex, is kept.
                if (nodes.getDouble("koef") > 0. && nodes.getDouble("koef") < 1.) {
                    seq_id_bot = nodes.getInt("num") - 2;
                } else if (nodes.getInt("koef") < 1) {
                    seq_id_top = 0;
                }
            }

            // добавляем расстояние от старта до каждого из двух соседей и их связи
            NRelations startRelat = new NRelations(secNode);
            double nd = Double.POSITIVE_INFINITY;

            // вычисляем evaluate
            for (Map.Entry<RouteFitnessID, IRoutingParameter> row : paramList.entrySet()) {
                nd = row.getValue().calc(startPoint, secNode, provider);
                if (row.getKey().equals(param)) {
                    startRelat.setFitness(nd);
                    secNode.setFitness(nd);
                } else {
                    startRelat.putParameter(row.getKey(), nd);
                    secNode.putParamMap(row.getKey(), nd);
                }
            }

            comingRoute.add(secNode);
            startPoint.addRelations(startRelat);
            //получение списка соседей виртуальной точки
            Statement neighborSt = conn.createStatement();
            // If no way was found, start_line and seq_id_top render as the literal null, so this
            // query returns no rows and the projection gets no vertex neighbours.
            queryText = "select wn.node_id, st_x(n.geom) as lon, st_y(n.geom) as lat from way_nodes as wn, nodes as n " +
                    "where wn.way_id = " + start_line + " and wn.node_id = n.id " + " and wn.sequence_id in (" +
                    seq_id_top;
            if(seq_id_bot != null){
                queryText = queryText.concat("," + seq_id_bot);
            }
            queryText = queryText.concat(")");
            DijkstraNode nod = null;
            List<SegmentWay> segment = null;
            ResultSet node_id = neighborSt.executeQuery(queryText);
            while (node_id.next()){
                // Each vertex is pre-priced as reached through the projection: prev is secNode,
                // fitness is secNode's fitness plus this hop, and secondary costs are summed the
                // same way.
                nod = new DijkstraNode(node_id.getLong(1));
                nod.setPrev(secNode);
                nod.setLongitude(node_id.getDouble("lon"));
                nod.setLatitude(node_id.getDouble("lat"));

                NRelations relations = new NRelations(nod);
                nd = Double.POSITIVE_INFINITY;
                for (Map.Entry<RouteFitnessID, IRoutingParameter> row : paramList.entrySet()) {
                    nd = row.getValue().calc(secNode, nod, provider);
                    if (row.getKey().equals(param)) {
                        relations.setFitness(nd);
                        nod.setFitness(secNode.getFitness() + nd);
                    } else {
                        relations.putParameter(row.getKey(), nd);
                        nod.putParamMap(row.getKey(), secNode.getParamMapItem(row.getKey()) + nd);
                    }
                }
                secNode.addRelations(relations);
                comingRoute.add(nod);
            }

            // With two bracketing vertices, restrictions stored for the first vertex decide which
            // side is cut off. A restriction segment touching the second vertex removes one of the
            // two from comingRoute and from the projection's relations.
            if(secNode.getRelations().size() > 1){
                segment = provider.getRestrictions(secNode.getRelations().get(0).getDest().getId());
                if (segment != null) {
                    NRelations holeRel = null;
                    for(SegmentWay segmentWay : segment){
                        if (segmentWay.getNode1().equals(secNode.getRelations().get(1).getDest())
                                || segmentWay.getNode2().equals(secNode.getRelations().get(1).getDest())){
                            // The product is positive when the first vertex and the segment's line
                            // point lie on the same side of the projection by latitude. For
                            // example, projection 10.0, vertex 11.0 and line point 12.0 give
                            // (-1)(-2)=2, so the first vertex is dropped; otherwise the second is.
                            if((secNode.getLatitude() - secNode.getRelations().get(0).getDest().getLatitude())
                                    *(secNode.getLatitude() - segmentWay.getLinePoint().getLatitude())>0){
                                holeRel = new NRelations(secNode.getRelations().get(0).getDest());
                                comingRoute.remove(secNode.getRelations().get(0).getDest());
                            }
                            else {
                                holeRel = new NRelations(secNode.getRelations().get(1).getDest());
                                comingRoute.remove(secNode.getRelations().get(1).getDest());
                            }
                        }
                    }
                    secNode.remRelation(holeRel);
                }
            }
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a node at the given coordinates with status PRIMARY and does not add it to
     * comingRoute.
     */
    public DijkstraNode createDijkstraNode(Double lon, Double lat, Long id){
        DijkstraNode dPoint = new DijkstraNode(id);
        dPoint.setLatitude(lat);
        dPoint.setLongitude(lon);
        dPoint.setStatus(NodeStatus.PRIMARY);
        return dPoint;
    }

    /**
     * получает все конечные точки ребра конечной точки
     */
    private void getFinishNodesWithParam(RouteFitnessID param) {
        // finishPoint is listed without fitness or prev; it is reached only through the link from
        // the -200 projection built below.
        comingRoute.add(finishPoint); //добавляем конечную точку
        try {
            List<DijkstraNode> predFinish = new ArrayList<>();
            Statement stNodes = conn.createStatement();
            //получение ребра, на котором расположена точка и ближайшей точки ребра (проекция точки на ребро)
            String queryText = "select st_numPoints(st_transform(ST_line_substring(st_transform(tab.ls,2319), "
                    + "0, line_point),4326)) as num, way_id, "
                    + "ST_line_locate_point (st_transform(tab.ls,2319),st_transform(start_point,2319)) as koef, "
                    + "st_x(st_transform(ST_line_interpolate_point(st_transform(tab.ls,2319), line_point),4326)) as koordx, "
                    + "st_y(st_transform(ST_line_interpolate_point(st_transform(tab.ls,2319), line_point),4326)) as koordy "
                    + "from (select ST_Distance_Spheroid(st_transform(ST_line_interpolate_point(st_transform(w.linestring,2319), "
                    + "ST_line_locate_point (st_transform(w.linestring,2319),st_transform(start_point,2319))),4326), start_point,"
                    + "'SPHEROID[\"WGS-84\",6378137,298.257223563]') "
                    + "as dist, w.linestring as ls, w.id as way_id, start_point, "
                    + "ST_line_locate_point (st_transform(w.linestring,2319),st_transform(start_point,2319)) as line_point "
                    + "from ways as w, way_tags as wt, "
                    + "ST_SetSRID(ST_POINT(" + finishPoint.getLongitude() + "," + finishPoint.getLatitude() + "), 4326) as start_point "
                    + "where (w.id = wt.way_id and wt.k = 'highway' and not (wt.v='footway') ) "
                    + "order by dist limit 1) as tab";
            ResultSet nodes = stNodes.executeQuery(queryText);
            Integer seq_id_bot = null;
            Integer seq_id_top = null;
            Long start_line = null;
            // The finish's projection links run toward the finish (vertex to projection to
            // finish), the reverse of the start side.
            DijkstraNode secNode = new DijkstraNode(-200L);
            // The outer select yields at most one row because of the inner limit 1. With no row,
            // no projection is added and the neighbour query below finds nothing.
            if (nodes.next()) {
                start_line = nodes.getLong("way_id");
                seq_id_top = nodes.getInt("num") - 1;
                secNode.setLongitude(nodes.getDouble("koordx"));
                secNode.setLatitude(nodes.getDouble("koordy"));
                secNode.setStatus(NodeStatus.ONLINE);

                if (nodes.getDouble("koef") > 0. && nodes.getDouble("koef") < 1.) {
                    seq_id_bot = nodes.getInt("num") - 2;
                } else if (nodes.getInt("koef") < 1) {
                    seq_id_top = 0;
                }

                NRelations startRelat = new NRelations(finishPoint);
                double nd = Double.POSITIVE_INFINITY;

                // вычисляем evaluate
                for (Map.Entry<RouteFitnessID, IRoutingParameter> row : paramList.entrySet()) {
                    // Costs are computed in travel direction, from the projection to the finish.
                    nd = row.getValue().calc(secNode, finishPoint, provider);
                    if (row.getKey().equals(param)) {
                        startRelat.setFitness(nd);
                    } else {
                        startRelat.putParameter(row.getKey(), nd);
                    }
                }

                secNode.addRelations(startRelat);
                comingRoute.add(secNode);
            }
            Statement neighborSt = conn.createStatement();
            queryText = "select wn.node_id, st_x(n.geom) as lon, st_y(n.geom) as lat from way_nodes as wn, nodes as n "
                    + "where way_id = " + start_line + " and wn.node_id = n.id and sequence_id in (" + seq_id_top;
            if (seq_id_bot != null) {
                queryText = queryText.concat("," + seq_id_bot);
            }
            queryText = queryText.concat(")");

            ResultSet node_id = neighborSt.executeQuery(queryText);
            while (node_id.next()) {
                DijkstraNode nod = new DijkstraNode(node_id.getLong(1));
                nod.setLongitude(node_id.getDouble("lon"));
                nod.setLatitude(node_id.getDouble("lat"));
                // A MAPFINISH vertex is not MAPNODE, so getNeighborNodes1 uses only its stored
                // link to the projection; once the search reaches it, the route heads straight for
                // the finish. Its fitness and prev are left for the search to set.
                nod.setStatus(NodeStatus.MAPFINISH);

                NRelations relations = new NRelations(secNode);
                double nd = Double.POSITIVE_INFINITY;

                // вычисляем evaluate
                for (Map.Entry<RouteFitnessID, IRoutingParameter> row : paramList.entrySet()) {
                    nd = row.getValue().calc(nod, secNode, provider);
                    if (row.getKey().equals(param)) {
                        relations.setFitness(nd);
                    } else {
                        relations.putParameter(row.getKey(), nd);
                    }
                }

                nod.addRelations(relations);
                comingRoute.add(nod);
                predFinish.add(nod);
            }
            // This is the same latitude-side test as on the start side, but the rejected vertex is
            // only removed from comingRoute; its link to the projection stays on the node.
            if(predFinish.size()>1){
                List<SegmentWay> segment = provider.getRestrictions(predFinish.get(0).getId());
                if (segment != null) {
                    for(SegmentWay segmentWay : segment){
                        if (segmentWay.getNode1().equals(predFinish.get(1))
                                || segmentWay.getNode2().equals(predFinish.get(1))){
                            if((secNode.getLatitude() - predFinish.get(0).getLatitude())
                                    *(secNode.getLatitude() - segmentWay.getLinePoint().getLatitude())>0){
                                comingRoute.remove(predFinish.get(0));
                            }
                            else {
                                comingRoute.remove(predFinish.get(1));
                            }
                        }
                    }
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * вычисление кратчайшего пути
     **/
    private void wayLengthWithParam(DijkstraNode startNode, Double limitRange, RouteFitnessID param) {
        // рассматриваемая точка помечается как рассмотренная; все её соседи помещаются в список рассмотрения, если их там изначально не было
        startNode.setVisited(true);
        // The node is marked visited before the limit checks, so a pruned node is also moved
        // behind the unvisited ones by the next sort and never picked again.
        Double curLength = startNode.getFitness(); //текущий кратчайший путь

        // критерий ограничения по удаленности
        if ((limitRange != null) && (curLength > limitRange)) {
            return;
        }

        // критерий ограничения по уже полученному кратчайшему пути
        if (curLength > shortLength) {
            return;
        }

        List<DijkstraNode> neighborNodes = getNeighborNodes1(startNode, param);

        for (int i = 0; i < neighborNodes.size(); i++) {
            DijkstraNode neighbor = neighborNodes.get(i);
            if (!comingRoute.contains(neighbor)) {
                comingRoute.add(neighbor);
            } else {
                // Neighbour objects are created fresh per query, so the list's equal instance is
                // used instead. Fitness, prev and relations then build up on one object per node;
                // this is how a map vertex reaches the MAPFINISH instance placed by
                // getFinishNodesWithParam.
                neighbor = comingRoute.get(comingRoute.indexOf(neighbor));
            }
            NRelations relat = new NRelations(neighbor); //найти связи текущей точки

            // getNeighborNodes1 has just filled localDist for this node with each neighbour's cost
            // under the selected parameter.
            Double dist1 = localDist.get(neighbor.getId());
            relat.setFitness(dist1);

            // Relaxation: a current cost of 120.0 plus an edge of 30.0 gives 150.0, which replaces
            // a neighbour fitness of 200.0 and makes startNode its prev.
            if ((dist1 + curLength) < neighbor.getFitness()) {  //наименьшее расстояние текущей точки складывается с localDist
                neighbor.setFitness(dist1 + curLength);
                neighbor.setPrev(startNode);

                // Secondary costs come from the relation getNeighborNodes1 stored on startNode,
                // found by equality with the new relation, and are added to startNode's running
                // totals.
                NRelations curRelat = startNode.getRelations().get(startNode.getRelations().indexOf(relat));
                for (Map.Entry<RouteFitnessID, Double> parameter : curRelat.getParameters().entrySet()) {
                    neighbor.putParamMap(parameter.getKey(), startNode.getParamMapItem(parameter.getKey()) + parameter.getValue());
                }
            }
            startNode.addRelations(relat);
        }
        // When the finish is among the neighbours and now cheaper than the best known cost, that
        // instance becomes finishPoint and its cost becomes the pruning bound.
        if (neighborNodes.contains(finishPoint)) {
            if (neighborNodes.get(neighborNodes.indexOf(finishPoint)).getFitness() < shortLength) {
                finishPoint = neighborNodes.get(neighborNodes.indexOf(finishPoint));
                shortLength = finishPoint.getFitness();
                return;
            }
        }
    }

    /**
     * Получаем всех соседей рассматриваемой ноды
     */
    private List<DijkstraNode> getNeighborNodes1(DijkstraNode node, RouteFitnessID param) {
        ArrayList<DijkstraNode> neighborNodes = new ArrayList<>();
        // localDist is scratch space for one expansion and is cleared on every call.
        localDist.clear();
        //если это не рассматриваемая нода
        if (node.getStatus() != NodeStatus.MAPNODE) {
            for (int i = 0; i < node.getRelations().size(); i++) {
                neighborNodes.add(node.getRelations().get(i).getDest());
                localDist.put(node.getRelations().get(i).getDest().getId(), node.getRelations().get(i).getFitness());
            }
            return neighborNodes;
        }
        //запрос на получение соседних нод (только для рассматриваемой ноды)
        String queryText = "select distinct node_id as id, st_x(n1.geom) as lon, st_y(n1.geom) as lat "
                + "from way_tags as wt, way_nodes as wn join "
                + "(select w.way_id, w.sequence_id, n.geom as geom from way_nodes as w, nodes as n "
                + "where w.node_id = " + node.getId() + " and w.node_id=n.id) as tt "
                + "on (wn.way_id = tt.way_id) and (abs(wn.sequence_id - tt.sequence_id)=1) "
                + "join nodes as n1 on n1.id=wn.node_id "
                + "where wn.way_id=wt.way_id and wt.k = 'highway' and not (wt.v='footway') ";

        try {
            Statement stat = conn.createStatement();
            ResultSet rs = stat.executeQuery(queryText);
            List<SegmentWay> restrictionList = provider.getRestrictions(node.getId());
            while (rs.next()) {
                boolean flagClear = true;
                Long nodeId = rs.getLong("id");
                DijkstraNode cur = new DijkstraNode(nodeId);
                // A neighbour named as node1 or node2 of any restriction segment of this node is
                // skipped, which blocks that move entirely.
                if (restrictionList != null) {
                    for (SegmentWay segmentWay : restrictionList) {
                        if (segmentWay.getNode1().equals(cur)
                                || segmentWay.getNode2().equals(cur)) {
                            flagClear = false;
                        }
                    }
                }

                // Neighbours already visited are skipped, so settled nodes are never relaxed
                // again.
                if ((comingRoute.contains(cur)
                        && (comingRoute.get(comingRoute.indexOf(cur)).isVisited()))
                        || !flagClear) continue;

                cur.setLongitude(rs.getDouble("lon"));
                cur.setLatitude(rs.getDouble("lat"));
                double nd = Double.POSITIVE_INFINITY;
                NRelations relat = new NRelations(cur);

                // вычисляем evaluate
                for (Map.Entry<RouteFitnessID, IRoutingParameter> row : paramList.entrySet()) {
                    nd = row.getValue().calc(node, cur, provider);
                    if (row.getKey().equals(param)) {
                        relat.setFitness(nd);
                        // Only the selected parameter's cost goes to localDist, keyed by neighbour
                        // id, for wayLengthWithParam.
                        localDist.put(nodeId, nd);
                    } else {
                        relat.putParameter(row.getKey(), nd);
                    }
                }

                node.addRelations(relat);
                neighborNodes.add(cur);
            }
            stat.close();
            return neighborNodes;
        } catch (SQLException e) {
            // On a failed query the SQL text is printed, and the method returns null in place of a
            // list.
            System.out.println(queryText);
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode finish, RouteFitnessID param) {
        return getRoute(start, finish, null, param);
    }

    @Override
    public DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode finish, Double limitRange, RouteFitnessID param) {
        // Every getRoute and getRouteWithParameter overload ends here, passing null for an omitted
        // limit or parameter; getRouteWith treats a null parameter as LENGTH and a null limit as
        // no distance cap.
        return getRouteWith(start, finish, limitRange, param);
    }
}
