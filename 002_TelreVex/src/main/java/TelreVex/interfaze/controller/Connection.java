/*
 * Reacts to a component's connection lifecycle events. Each handler first runs the inherited
 * handling and then prints the component's name with the event. On connect, it also sends the user
 * ID out through the component's output.
 */
package TelreVex.interfaze.controller;

import Component.impl.ComponentImpl;
import Component.impl.interfaze.controller.ConnectionImpl;

public class Connection
extends ConnectionImpl
{
	// Serializable
	private static final long serialVersionUID = 1L;
	
	//----------------------------------------------------------------//
	//                         Constructors                           //
	//----------------------------------------------------------------//
	
	/*
	 *  Constructor.
	 */
	public Connection(ComponentImpl _component)
	{
		super(_component);
	}
	
	//----------------------------------------------------------------//
	//                       Connection events                        //
	//----------------------------------------------------------------//

	@Override
	protected void onConnectEvent(Object[] _args)
	{
		// The inherited handling runs first. The user ID is then handed to the output method
		// connectComponent, which emits its first argument.
		super.onConnectEvent(_args);
		// Send the user ID to connect the component with the User
		this.component.callOutputMethod("connectComponent", this.component.getUserId());
		System.out.println("--- "+this.component.getComponentName()+" connected...");
	}

	/**
	 * A failed connection attempt is only logged here, with no output call or retry.
	 */
	@Override
	protected void onConnectErrorEvent(Object[] _args)
	{
		super.onConnectErrorEvent(_args);
		System.out.println("--- "+this.component.getComponentName()+" error on connect...");
	}
	

	@Override
	protected void onDisconnectEvent(Object[] _args)
	{
		super.onDisconnectEvent(_args);
		System.out.println("--- "+this.component.getComponentName()+" disconnected...");
	}
	
}
