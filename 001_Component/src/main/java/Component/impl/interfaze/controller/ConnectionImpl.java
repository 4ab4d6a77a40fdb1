/*
 * Wraps a socket.io client socket for one component. The constructor builds the socket from the
 * server URL and subscribes to connect, connect_error and disconnect, whose handlers update the
 * component's connected flag. Other subscribed events go through callEvent to the input part by
 * reflection, so each name must match a public input method. For "send", emit adds the component's
 * identity and the calling method's name as port.
 */
package Component.impl.interfaze.controller;

import Component.def.interfaze.controller.ConnectionDef;
import Component.impl.ComponentImpl;
import Component.impl.content.core.DataStoreImpl;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.io.Serializable;
import java.net.URISyntaxException;

public class ConnectionImpl
implements ConnectionDef, Serializable {

// ATRIBUTES 
    private static final long       serialVersionUID = 3L;
    /**
     * Both values are in milliseconds: connectionTimeout goes into the socket options, and
     * disconnectionTimeout is the pause on each side of disconnect.
     */
    private static final long       connectionTimeout     = 3000;
    private static final long       disconnectionTimeout  = 1000;
    
    protected ComponentImpl         component;
    protected DataStoreImpl         dataStore;

    /**
     * transient, so a deserialized copy has a null socket.
     */
    transient private Socket        socket;
    
// CONSTRUCTOR
    public ConnectionImpl(
            ComponentImpl _component
    ) {
        try {
            component = _component;
            dataStore = component.getDataStore();
            
            // Setup socket
            IO.Options options = new IO.Options();
            // forceNew gives this component its own connection instead of a shared one; with
            // reconnection off, a dropped link stays down until connect is called again.
            options.forceNew        = true;
            options.reconnection    = false;
            options.timeout         = connectionTimeout;
            
            socket = IO.socket(
                    component.getServerURL(),
                    options
            );
            
            addConnectionEvent("connect");
            addConnectionEvent("connect_error");
            addConnectionEvent("disconnect");

        } catch (URISyntaxException _exception) {
            // A malformed server URL surfaces as an unchecked exception from the constructor.
            throw new IllegalArgumentException(_exception);
        }
    }

// GETTERS AND SETTERS
    @Override
    public ComponentImpl getComponent() {
        return component;
    }
    @Override
    public Socket getSocket() {
        return socket;
    }
    
// LISTENERS
    private void addConnectionEvent(
            final String _event
    ) {
        socket.on(_event, new Emitter.Listener() {
            @Override
            public void call(Object... _args) {
                callEvent(_event, _args);
            }
        });
    }
    
    public void addManagementEvent(
            final String _event
    ) {
        socket.on(_event, new Emitter.Listener() {
            @Override
            public void call(Object... _args) {
                callEvent(_event, _args);
            }
        });
    }
    
    @Override
    public void addEvent(
            final String _event
    ) {
        // Listens on "class,id,event" but dispatches the bare name. Example: class "Lamp", id "7"
        // and event "toggle" subscribe to "Lamp,7,toggle" and call the input method toggle.
        String event = new StringBuilder()
                .append(component.getComponentClassName()).append(",")
                .append(component.getComponentId()).append(",")
                .append(_event)
                .toString();
        // Adds event
        socket.on(event, new Emitter.Listener() {
            @Override
            public void call(Object... _args) {
                callEvent(_event, _args);
            }
        });       
    }

// FUNCTIONS
    @Override
    public void connect() {
        socket.connect();
    }
    
    @Override
    public void emit(
            String          _event,
            Object... _args
    ) {
        // Switch depending on event
        switch (_event) {
        // Needs at least one argument: only _args[0] is sent, and an empty call throws
        // ArrayIndexOutOfBoundsException.
        case "send":
            // The name of the calling method is used as the port
            String port                 = Thread.currentThread().getStackTrace()[2].getMethodName();
            
            // Emit
            socket.emit(_event,
                    component.getUserId(),
                    component.getComponentClassName(),
                    component.getComponentId(),
                    port,
                    _args[0],
                    null
            );
            break;
            
        default:
            // Emit
            socket.emit(_event, _args);
            break;
        }
    }
    /**
     * Addresses another component's port; the first payload field joins this component's user ID
     * and component ID with a comma, for example "u1,7".
     */
    public void emit(
            String          _event,
            String          _componentClassName,
            String          _componentId,
            String          _port,
            String          _data
    ) {
        // Emit
        socket.emit(_event,
                new StringBuilder()
                .append(component.getUserId()).append(",")
                .append(component.getComponentId())
                .toString(),
                _componentClassName,
                _componentId,
                _port,
                _data,
                null
        );
    }
    
    @Override
    public void disconnect() {
        try {
            // Blocks about two seconds in all, and an interrupt during the first sleep skips
            // socket.disconnect.
            Thread.sleep(disconnectionTimeout);
            socket.disconnect();
            Thread.sleep(disconnectionTimeout);
        } catch (InterruptedException _exception) {
            _exception.printStackTrace();
        }
    }

    private void callEvent(
            final String    _event,
            Object[]        _args)
    {
        // Specific events
        switch (_event) {
        // Only the three connection events update state; every other name goes to the input part.
        case "connect":
            onConnectEvent(_args);
            break;
        case "connect_error":
            onConnectErrorEvent(_args);
            break;
        case "disconnect":
            onDisconnectEvent(_args);
            break;
            
        default:
            component.callInputMethod(_event, _args);
            break;
        }
    }
    
    protected void onConnectEvent(          Object[] _args) {component.setConnected(true);}
    /**
     * connect_error leaves connected unchanged; the handlers are protected, so a subclass can
     * override them.
     */
    protected void onConnectErrorEvent(     Object[] _args) {                             }
    protected void onDisconnectEvent(       Object[] _args) {component.setConnected(false);}

}
