/*
 * Builds a component on ComponentImpl. The constructor passes the user, class, name, ID and server
 * address up to the base class. initialize then wires a connection, a core, an input and an output
 * to this component before starting the core.
 */
package TelreVex;

import Component.impl.ComponentImpl;

import TelreVex.content.core.Core;
import TelreVex.interfaze.controller.Connection;
import TelreVex.interfaze.controller.Input;
import TelreVex.interfaze.controller.Output;

public class TelreVex_2
extends ComponentImpl
{
	// Serializable
	private static final long serialVersionUID = 1L;
	
	//----------------------------------------------------------------//
	//                         Constructors                           //
	//----------------------------------------------------------------//
	
	/*
	 *   This is the unique constructor of the scalable component.
	 */
	public TelreVex_2(String _userId, String _componentClassName,
			String _componentName, String _componentId, String _serverURL)
	{
		super(_userId, _componentClassName, _componentName, _componentId, _serverURL);
	}

		
	//----------------------------------------------------------------//
	//                  Scalable Component methods                    //
	//----------------------------------------------------------------//
	
	@Override
	public void initialize()
	{
		super.initialize();
		
		// Each part gets this component, which it uses to reach the others, as Core does with
		// callOutputMethod.
		this.connection = new Connection(this);
		this.core = new Core(this);
		this.input = new Input(this);
		// Output must exist before the core starts, because Core's start ends by calling the
		// output method "message" after a ten-second wait.
		this.output = new Output(this);
		
		// Start the component's core.
		this.callCoreMethod("start");
	}
	
}
