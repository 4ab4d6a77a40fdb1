/*
 * Input part: ConnectionImpl delivers each event other than connect, connect_error and disconnect
 * here by reflection, to the public Object... method of the same name, found on the runtime class.
 */
package Component.impl.interfaze.controller;

import Component.def.interfaze.controller.InputDef;
import Component.impl.ComponentImpl;
import Component.impl.content.core.DataStoreImpl;

import java.io.Serializable;

public class InputImpl
implements InputDef, Serializable {

// ATRIBUTES 
    private static final long       serialVersionUID = 4L;
    
    protected ComponentImpl         component;
    protected ConnectionImpl        connection;
    protected DataStoreImpl         dataStore;
    
// CONSTRUCTOR
    public InputImpl(
            ComponentImpl _component
    ) {
        component   = _component;
        connection  = component.getConnection();
        dataStore   = component.getDataStore();
    }

}
