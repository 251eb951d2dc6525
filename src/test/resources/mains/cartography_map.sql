-- Map tables of the cartography database that ImportFromOSM writes into (empty)
DROP TABLE IF EXISTS map_ways, map_nodes, map_way_nodes, map_way_tag, map_node_tag;
DROP SEQUENCE IF EXISTS hibernate_sequence;
CREATE SEQUENCE hibernate_sequence;
CREATE TABLE map_ways (id bigint PRIMARY KEY, currentversion int, rootid bigint, objectid bigint, datasourceid bigint, isdeleted int,
 createddatetime timestamp, createdby_id bigint, acceptedentry int, havetags int, geom geometry(LineString, 4326));
CREATE TABLE map_nodes (id bigint PRIMARY KEY, lat float8, lon float8, currentversion int, rootid bigint, geom geometry(Point, 4326),
 datasourceid bigint, objectid bigint, sourcex float8, sourcey float8, isdeleted int, createddatetime timestamp, createdby_id bigint,
 changedby_id bigint, acceptedentry int, havetags int);
CREATE TABLE map_way_nodes (id bigint PRIMARY KEY, orderindex int, wayid bigint, node_id bigint);
CREATE TABLE map_way_tag (id bigint PRIMARY KEY, key text, owner_id bigint, value text);
CREATE TABLE map_node_tag (id bigint PRIMARY KEY, key text, owner_id bigint, value text);
