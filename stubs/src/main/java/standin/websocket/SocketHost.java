/*
 * Host of the websocket endpoint ru.branerix.websocket.server.SocketEndpoint, which the services
 * application serves in production: a Tyrus server on this machine with the endpoint at
 * ws://localhost:PORT/CONTEXT/websocket (the client's setting "<application>.websocket.url").
 * Whatever runs in the same JVM pushes data to the subscribers through SocketServerFactory.
 *
 * Run: java -cp CLASSPATH standin.websocket.SocketHost [PORT [CONTEXT]]  (defaults 9394, vms-ws)
 */
package standin.websocket;

import java.util.Collections;
import java.util.Set;

import javax.websocket.Endpoint;
import javax.websocket.server.ServerApplicationConfig;
import javax.websocket.server.ServerEndpointConfig;

import org.glassfish.tyrus.server.Server;

import ru.branerix.websocket.server.SocketEndpoint;

public class SocketHost implements ServerApplicationConfig {

    @Override
    public Set<ServerEndpointConfig> getEndpointConfigs(Set<Class<? extends Endpoint>> scanned) {
        return Collections.singleton(ServerEndpointConfig.Builder.create(SocketEndpoint.class, "/websocket").build());
    }

    @Override
    public Set<Class<?>> getAnnotatedEndpointClasses(Set<Class<?>> scanned) {
        return Collections.emptySet();
    }

    public static Server start(int port, String context) throws Exception {
        Server server = new Server("localhost", port, "/" + context, null, SocketHost.class);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9394;
        String context = args.length > 1 ? args[1] : "vms-ws";
        start(port, context);
        System.out.println("Websocket endpoint at ws://localhost:" + port + "/" + context + "/websocket");
        Thread.currentThread().join();
    }
}
