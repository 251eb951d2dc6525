-- OSM source of ImportData's "Выполнить импорт дорог из osm" (osmosis tables): two roads and a traffic signal
DROP TABLE IF EXISTS nodes, ways, way_nodes, way_tags, node_tags;
CREATE TABLE nodes (id bigint PRIMARY KEY, geom geometry(Point, 4326));
CREATE TABLE ways (id bigint PRIMARY KEY);
CREATE TABLE way_nodes (way_id bigint, node_id bigint, sequence_id int);
CREATE TABLE way_tags (way_id bigint, k text, v text);
CREATE TABLE node_tags (node_id bigint, k text, v text);
INSERT INTO nodes VALUES (1, 'SRID=4326;POINT(39.87 57.62)'), (2, 'SRID=4326;POINT(39.88 57.62)'), (3, 'SRID=4326;POINT(39.89 57.625)'),
 (4, 'SRID=4326;POINT(39.88 57.63)'), (5, 'SRID=4326;POINT(39.88 57.64)');
INSERT INTO ways VALUES (100), (200);
INSERT INTO way_nodes VALUES (100, 1, 0), (100, 2, 1), (100, 3, 2), (200, 4, 0), (200, 5, 1);
INSERT INTO way_tags VALUES (100, 'highway', 'primary'), (100, 'name', 'Советская'), (200, 'highway', 'residential'), (200, 'name', 'Ленина');
INSERT INTO node_tags VALUES (2, 'highway', 'traffic_signals');
