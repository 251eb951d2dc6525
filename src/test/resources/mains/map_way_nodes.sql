-- Way nodes for SetOrderIndex: two ways whose nodes after the first still have order index 0
DO $$ BEGIN IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'openstreetmap') THEN CREATE ROLE openstreetmap LOGIN; END IF; END $$;
DROP TABLE IF EXISTS map_way_nodes;
CREATE TABLE map_way_nodes (id bigint PRIMARY KEY, wayid bigint NOT NULL, nodeid bigint NOT NULL, orderindex integer NOT NULL DEFAULT 0);
INSERT INTO map_way_nodes (id, wayid, nodeid, orderindex) VALUES
 (1, 10, 101, 0), (2, 10, 102, 0), (3, 10, 103, 0), (4, 10, 104, 0),
 (5, 20, 201, 0), (6, 20, 202, 0), (7, 20, 203, 0);
ALTER TABLE map_way_nodes OWNER TO openstreetmap;
