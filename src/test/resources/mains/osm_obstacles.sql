-- The road of osm_routes.sql as "Установить препятствие" (ru.branerix.node.BlockNodes) reads it (osmosis simple schema): its highway tag and its nodes in order
DROP TABLE IF EXISTS way_nodes, way_tags;
CREATE TABLE way_nodes (way_id bigint, node_id bigint, sequence_id int);
CREATE TABLE way_tags (way_id bigint, k text, v text);
INSERT INTO nodes VALUES (3, 'SRID=4326;POINT(39.88 57.62)');
INSERT INTO way_nodes VALUES (10, 1, 0), (10, 3, 1), (10, 2, 2);
INSERT INTO way_tags VALUES (10, 'highway', 'primary');
