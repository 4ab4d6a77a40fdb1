package TelreVex.interfaze.controller;

import Component.impl.ComponentImpl;
import Component.impl.interfaze.controller.OutputImpl;

public class Output
extends OutputImpl
{
	// Serializable
	private static final long serialVersionUID = 1L;
		
	//----------------------------------------------------------------//
	//                         Constructors                           //
	//----------------------------------------------------------------//
	
	/*
	 *  Constructor.
	 */
	public Output(ComponentImpl _component)
	{
		super(_component);
	}
	
	//----------------------------------------------------------------//
	//                       Output methods                        //
	//----------------------------------------------------------------//
	
	/**
	 *   Send the user ID to connect the component with the user
	 * 
	 */
	public void connectComponent(Object... _args)
	{
		// Only the first argument is emitted and any others are ignored. Calling with no arguments
		// throws ArrayIndexOutOfBoundsException.
		this.connection.emit("connectComponent", _args[0]);
	}

	/**
	 *   Method to send a message through the connection
	 */
	public void message(Object... _args)
	{
		// The output method "message" is emitted under the event name "send", again with only the
		// first argument.
		this.connection.emit("send", _args[0]);
		System.out.println("--- Message sended from "+this.component.getComponentName()+": "+_args[0]);
	}

}
