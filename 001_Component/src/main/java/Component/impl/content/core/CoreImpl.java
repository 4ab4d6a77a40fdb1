/*
 * Core part that starts and stops the component by connecting and disconnecting its connection; it
 * keeps the component, its connection and its data store, copied once at construction.
 */
package Component.impl.content.core;

import Component.def.content.core.CoreDef;
import Component.impl.ComponentImpl;
import Component.impl.interfaze.controller.ConnectionImpl;

import java.io.Serializable;

public class CoreImpl
implements CoreDef, Serializable {
    
// ATRIBUTES 
    private static final long serialVersionUID = 1L;

    protected ComponentImpl   component;
    protected ConnectionImpl  connection;
    protected DataStoreImpl   dataStore;
    
// CONSTRUCTOR
    public CoreImpl(
            ComponentImpl _component
    ) {
        component = _component;
        // This is a snapshot: if the component's connection is assigned after this constructor
        // runs, this field stays null.
        connection = component.getConnection();
        dataStore = component.getDataStore();
    }
    
// INIT
    @Override
    public void start(Object... _args) {
        connection.connect();
    }
    @Override
    public void stop(Object... _args) {
        connection.disconnect();
    }

}
