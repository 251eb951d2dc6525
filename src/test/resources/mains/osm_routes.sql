-- OSM source of the VMS screens "Импорт остановок из osm" and "Импорт геометрии из osm" (osmosis simple schema): bus route 12 with two stops and one way
DROP TABLE IF EXISTS nodes, node_tags, ways, relations, relation_tags, relation_members;
CREATE TABLE nodes (id bigint PRIMARY KEY, geom geometry(Point, 4326));
CREATE TABLE node_tags (node_id bigint, k text, v text);
CREATE TABLE ways (id bigint PRIMARY KEY, linestring geometry(LineString, 4326));
CREATE TABLE relations (id bigint PRIMARY KEY);
CREATE TABLE relation_tags (relation_id bigint, k text, v text);
CREATE TABLE relation_members (relation_id bigint, member_id bigint, member_type character(1), member_role text, sequence_id int);
INSERT INTO nodes VALUES (1, 'SRID=4326;POINT(39.87 57.62)'), (2, 'SRID=4326;POINT(39.89 57.625)');
INSERT INTO node_tags VALUES (1, 'name', 'Вокзал'), (1, 'highway', 'bus_stop'), (2, 'name', 'Площадь'), (2, 'highway', 'bus_stop');
INSERT INTO ways VALUES (10, 'SRID=4326;LINESTRING(39.87 57.62, 39.88 57.62, 39.89 57.625)');
INSERT INTO relations VALUES (100);
INSERT INTO relation_tags VALUES (100, 'type', 'route'), (100, 'route', 'bus'), (100, 'operator', 'ПАТП №1'), (100, 'ref', '12'), (100, 'name', '12');
INSERT INTO relation_members VALUES (100, 1, 'N', 'forward:stop', 0), (100, 10, 'W', '', 1), (100, 2, 'N', 'backward:stop', 2);
