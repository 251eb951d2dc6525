-- two railways and two points of interest for ImportData's railway / amenity imports
INSERT INTO nodes VALUES (11, 'SRID=4326;POINT(39.90 57.60)'), (12, 'SRID=4326;POINT(39.91 57.60)'), (13, 'SRID=4326;POINT(39.92 57.61)'),
 (14, 'SRID=4326;POINT(39.90 57.63)'), (15, 'SRID=4326;POINT(39.95 57.64)'), (21, 'SRID=4326;POINT(39.885 57.625)'), (22, 'SRID=4326;POINT(39.875 57.621)');
INSERT INTO ways VALUES (300), (400);
INSERT INTO way_nodes VALUES (300, 11, 0), (300, 12, 1), (300, 13, 2), (400, 14, 0), (400, 15, 1);
INSERT INTO way_tags VALUES (300, 'railway', 'rail'), (300, 'name', 'Северная ж.д.'), (400, 'railway', 'tram'), (400, 'name', 'Трамвай 1');
INSERT INTO node_tags VALUES (21, 'amenity', 'school'), (21, 'name', 'Школа 5'), (22, 'amenity', 'pharmacy'), (22, 'name', 'Аптека');
