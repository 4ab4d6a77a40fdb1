package stubs;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the component server, which is not part of this code. It is a socket.io server on
 * localhost that accepts components, keeps the user ids sent with connectComponent, and delivers
 * each send to the event componentClassName,componentId,port that ConnectionImpl.addEvent
 * listens on.
 */
public class ComponentServer {

// ATRIBUTES
    private final SocketIOServer    server;
    private final Set<String>       joined = Collections.synchronizedSet(new LinkedHashSet<String>());

// CONSTRUCTOR
    public ComponentServer(
            int _port
    ) {
        Configuration configuration = new Configuration();
        configuration.setHostname("localhost");
        configuration.setPort(_port);
        server = new SocketIOServer(configuration);

        server.addConnectListener(_client ->
                System.out.println("stub: component connected " + _client.getSessionId()));
        server.addDisconnectListener(_client ->
                System.out.println("stub: component disconnected " + _client.getSessionId()));

        // connectComponent: the user id of the component that connected
        server.addEventListener("connectComponent", String.class, (_client, _userId, _ack) -> {
            joined.add(_userId);
            System.out.println("stub: connectComponent " + _userId);
        });

        // send: userId, componentClassName, componentId, port, data
        server.addMultiTypeEventListener("send", (_client, _args, _ack) -> {
            String event = _args.get(1) + "," + _args.get(2) + "," + _args.get(3);
            System.out.println("stub: send from " + _args.get(0) + " to " + event + ": " + _args.get(4));
            broadcast(event, _args.get(4));
        }, String.class, String.class, String.class, String.class, Object.class);
    }

// FUNCTIONS
    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    /**
     * The user ids received with connectComponent.
     */
    public Set<String> getJoined() {
        return joined;
    }

    /**
     * Sends the event with the data to every connected component.
     */
    public void broadcast(
            String _event,
            Object _data
    ) {
        server.getBroadcastOperations().sendEvent(_event, _data);
    }

    public static void main(String[] _args) {
        int port = Integer.parseInt(_args[0]);
        new ComponentServer(port).start();
        System.out.println("stub: component server listening on http://localhost:" + port);
    }

}
