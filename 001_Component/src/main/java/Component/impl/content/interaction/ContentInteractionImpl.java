/*
 * Content-interaction part whose public Object... methods are reached by name through
 * ComponentImpl.callContentInteractionMethod; it holds the component and copies its connection and
 * data store at construction.
 */
package Component.impl.content.interaction;

import Component.def.content.interaction.ContentInteractionDef;
import Component.impl.ComponentImpl;
import Component.impl.content.core.DataStoreImpl;
import Component.impl.interfaze.controller.ConnectionImpl;

import java.io.Serializable;

public class ContentInteractionImpl
implements ContentInteractionDef, Serializable {

// ATRIBUTES 
    private static final long     serialVersionUID = 2L;
    
    protected ComponentImpl       component;
    protected ConnectionImpl      connection;
    protected DataStoreImpl       dataStore;

// CONSTRUCTOR
    public ContentInteractionImpl(
            ComponentImpl _component
    ) {
        component = _component;
        // Copied once, so it stays null if the component's connection is not yet set.
        connection = component.getConnection();
        dataStore = component.getDataStore();
    }

}
