/*
 * Contract for a runnable component: lifecycle hooks, identity getters, access to its shared data
 * store and connection, and five entries that each call a named method with loose arguments on one
 * of the component's parts.
 */
package Component.def;

import Component.impl.content.core.DataStoreImpl;
import Component.impl.interfaze.controller.ConnectionImpl;

public interface ComponentDef {
    
// INIT
    public void run();
    public void initialize();
    public void finalize();
    
// GETTERS and SETTERS
    public String getUserId();
    public String getComponentClassName();
    public String getComponentName();
    public String getComponentId();
    public String getServerURL();
    public DataStoreImpl getDataStore();
    public ConnectionImpl getConnection();
    
// SIMULATOR
    public void callCoreMethod(String _name, Object... _args);
    public void callContentInteractionMethod(String _name, Object... _args);
    public void callInterfaceInteractionMethod(String _name, Object... _args);
    public void callInputMethod(String _name, Object... _args);
    public void callOutputMethod(String _name, Object... _args);
    
}
