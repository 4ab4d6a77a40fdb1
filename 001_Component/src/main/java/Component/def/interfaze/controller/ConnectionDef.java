/*
 * Declares a connection's link to its component and socket, registration of named events, and the
 * connect, emit and disconnect operations.
 */
package Component.def.interfaze.controller;

import Component.impl.ComponentImpl;

import com.github.nkzawa.socketio.client.Socket;

public interface ConnectionDef {

// GETTERS AND SETTERS
    public ComponentImpl getComponent();
    public Socket getSocket();

// LISTENERS
    public void addEvent(String _event);

// FUNCTIONS
    public void connect();
    public void emit(String _event, Object... _args);
    public void disconnect();

}
