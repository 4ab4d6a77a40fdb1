/*
 * Runs a component as its own thread, which names itself and then blocks until it is interrupted,
 * at which point it stops its core part. It holds the component's identity strings and a data
 * store made up front. It also has slots for five parts and a connection, all left null here; the
 * fields are protected, so code outside this class must fill them before any call...Method reaches
 * them. Each call...Method entry routes a method name and loose arguments through callMethod,
 * which finds and invokes a public method of that name on the chosen part by reflection. The
 * connection's event handlers flip the connected flag.
 */
package Component.impl;

import Component.def.ComponentDef;
import Component.impl.content.core.CoreImpl;
import Component.impl.content.core.DataStoreImpl;
import Component.impl.content.interaction.ContentInteractionImpl;
import Component.impl.interfaze.controller.ConnectionImpl;
import Component.impl.interfaze.controller.InputImpl;
import Component.impl.interfaze.controller.OutputImpl;
import Component.impl.interfaze.interaction.InterfaceInteractionImpl;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ComponentImpl
extends Thread
implements ComponentDef, Serializable {

// ATTRIBUTES
    private static final long serialVersionUID = 7L;
    
    /**
     * Selectors that callMethod switches on, one per part; they are compile-time constants so they
     * can serve as case labels.
     */
    private static final int coreID                  = 0;
    private static final int contentInteractionID    = 1;
    private static final int interfaceInteractionID  = 2;
    private static final int inputID                 = 3;
    private static final int outputID                = 4;

    private String userId;
    private String componentClassName;
    private String componentName;
    private String componentId;
    private String serverURL;
    
    /**
     * Each part is null until assigned; callMethod calls getClass() on it, so routing to an
     * unassigned part throws a NullPointerException that callMethod does not catch.
     */
    protected CoreImpl                   core;
    protected ContentInteractionImpl     contentInteraction;
    protected InterfaceInteractionImpl   interfaceInteraction;
    protected InputImpl                  input;
    protected OutputImpl                 output;
    protected ConnectionImpl             connection;
    
    /**
     * Starts false; ConnectionImpl's connect and disconnect handlers set it through setConnected.
     */
    private boolean connected;
    
    /**
     * Exists before any part or the connection is built, and each of them copies this reference in
     * its own constructor.
     */
    protected DataStoreImpl dataStore;

// CONSTRUCTOR
    public ComponentImpl(
            String _userId,
            String _componentClassName,
            String _componentName,
            String _componentId,
            String _serverURL
    ) {
        // Set
        userId               = _userId;
        componentClassName   = _componentClassName;
        componentName        = _componentName;
        componentId          = _componentId;
        serverURL            = _serverURL;
        // The connection must be assigned before the parts are built, because each part copies
        // getConnection() once in its constructor.
        core                 = null;
        contentInteraction   = null;
        interfaceInteraction = null;
        input                = null;
        output               = null;
        connection           = null;
        connected            = false;
        
        dataStore            = new DataStoreImpl();
    }

// RUN
    @Override
    public void run() {
        // wait() requires holding this object's monitor, hence the synchronized block.
        synchronized (this) {

            // Wait and finalize
            try {
                initialize();
                // Blocks until interrupt() or a notify on this object. An interrupt lands in the
                // catch and stops the core, while a notify ends run without calling finalize. wait
                // clears the interrupt status when it throws, so the sleeps in
                // ConnectionImpl.disconnect are not cut short.
                wait();
            } catch (InterruptedException _exception) {
                finalize();
            }

        }
    }

// INIT
    @Override
    public void initialize() {
        // Uses componentName as the thread's name.
        setName(componentName);
    }
    
    @Override
    public void finalize() {
        // Reaches CoreImpl.stop, which disconnects the socket; core must be set.
        callCoreMethod("stop");
    }

// GETTERS and SETTERS
    @Override
    public String getUserId() {
        return userId;
    }
    @Override
    public String getComponentClassName() {
        return componentClassName;
    }
    @Override
    public String getComponentName() {
        return componentName;
    }
    @Override
    public String getComponentId() {
        return componentId;
    }
    @Override
    public String getServerURL() {
        return serverURL;
    }
    @Override
    public DataStoreImpl getDataStore() {
        return dataStore;
    }
    @Override
    public ConnectionImpl getConnection() {
        return connection;
    }
    
    public void setConnected(
            boolean _connected
    ) {
        connected = _connected;
    }
    
    public boolean isConnected() {
        return connected;
    }
    
// SIMULATOR
    @Override
    public void callCoreMethod(
            String _name,
            Object... _args) {
        callMethod(coreID, _name, _args);
    }
    @Override
    public void callContentInteractionMethod(
            String _name,
            Object... _args) {
        callMethod(contentInteractionID, _name, _args);
    }
    @Override
    public void callInterfaceInteractionMethod(
            String _name,
            Object... _args) {
        callMethod(interfaceInteractionID, _name, _args);
    }
    @Override
    public void callInputMethod(
            String _name,
            Object... _args) {
        callMethod(inputID, _name, _args);
    }
    @Override
    public void callOutputMethod(
            String _name,
            Object... _args) {
        callMethod(outputID, _name, _args);
    }
    /**
     * _args is typed Object, not Object..., so invoke wraps the caller's array as one argument and
     * the target receives it intact. Example: callCoreMethod("stop") passes an empty array,
     * getMethod finds the public stop(Object...) whose parameter type is Object[], and invoke
     * hands it that empty array.
     */
    private void callMethod(
            int     _source,
            String  _name,
            Object  _args
    ) {
        try {
            // Only the five IDs are passed in; any other value would match no case and do nothing.
            switch (_source) {
                // getMethod sees only public methods, inherited ones included, whose single
                // parameter is Object[]; a varargs Object... method qualifies.
                case coreID :
                    // Method
                    Method coreMethod =
                            core.getClass().getMethod(
                                    _name,
                                    Object[].class
                            );
                    // Call
                    coreMethod.invoke(
                            core,
                            _args);
                    break;
                    
                case contentInteractionID :
                    // Method
                    Method contentInteractionMethod =
                            contentInteraction.getClass().getMethod(
                                    _name,
                                    Object[].class
                            );
                    // Call
                    contentInteractionMethod.invoke(
                            contentInteraction,
                            _args);
                    break;
                
                case interfaceInteractionID :
                    // Method
                    Method interfaceInteractionMethod =
                            interfaceInteraction.getClass().getMethod(
                                    _name,
                                    Object[].class
                            );
                    // Call
                    interfaceInteractionMethod.invoke(
                            interfaceInteraction,
                            _args);
                    break;
                    
                case inputID :
                    // Method
                    Method inputMethod =
                            input.getClass().getMethod(
                                    _name,
                                    Object[].class
                            );
                    // Call
                    inputMethod.invoke(
                            input,
                            _args);
                    break;
                    
                case outputID :
                    // Method
                    Method outputMethod =
                            output.getClass().getMethod(
                                    _name,
                                    Object[].class
                            );
                    // Call
                    outputMethod.invoke(
                            output,
                            _args);
                    break;
            }


        } catch (IllegalAccessException _exception) {
            // Reflection failures are printed and swallowed, as are exceptions thrown inside the
            // target, which arrive wrapped in InvocationTargetException, so callers get no signal
            // of failure.
            _exception.printStackTrace();
        } catch (IllegalArgumentException _exception) {
            _exception.printStackTrace();
        } catch (InvocationTargetException _exception) {
            _exception.printStackTrace();
        } catch (NoSuchMethodException _exception) {
            _exception.printStackTrace();
        } catch (SecurityException _exception) {
            _exception.printStackTrace();
        }
    }
}
