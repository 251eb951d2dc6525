/*
 * Builds a BlockNodes as the Obstacle, wired to a DBProvider; the Connection overload first
 * obtains a SingleConnectionProvider for that connection through getInstance.
 */
package ru.branerix.node;

import java.sql.Connection;

import ru.branerix.route.navigation.DBProvider;
import ru.branerix.route.navigation.SingleConnectionProvider;

public class ObstacleFactory {
    public static Obstacle getObstacle(Connection con){
        SingleConnectionProvider provider = SingleConnectionProvider.getInstance(con);
        return getObstacle(provider);
    }

    public static Obstacle getObstacle(DBProvider provider){
        BlockNodes res = new BlockNodes();
        res.setProvider(provider);
        return res;
    }
}
