/*
 * Output part reached by name through ComponentImpl.callOutputMethod; a method here that calls
 * connection.emit("send", value) sends its own name as the port, and its references are copied
 * from the component.
 */
package Component.impl.interfaze.controller;

import Component.def.interfaze.controller.OutputDef;
import Component.impl.ComponentImpl;
import Component.impl.content.core.DataStoreImpl;

import java.io.Serializable;

public class OutputImpl
implements OutputDef, Serializable {

// ATRIBUTES 
    private static final long       serialVersionUID = 5L;
    
    protected ComponentImpl         component;
    protected ConnectionImpl        connection;
    protected DataStoreImpl         dataStore;
    
// CONSTRUCTOR
    public OutputImpl(
            ComponentImpl _component
    ) {
        component = _component;
        connection = component.getConnection();
        dataStore = component.getDataStore();
    }

}
