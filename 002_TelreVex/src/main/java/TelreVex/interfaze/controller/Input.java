/*
 * Input controller that adds nothing to InputImpl; it only passes the owning component to the
 * inherited constructor.
 */
package TelreVex.interfaze.controller;

import Component.impl.ComponentImpl;
import Component.impl.interfaze.controller.InputImpl;

public class Input
extends InputImpl
{
	// Serializable
	private static final long serialVersionUID = 1L;
	
	//----------------------------------------------------------------//
	//                         Constructor                            //
	//----------------------------------------------------------------//
	
	/*
	 *  Constructor.
	 */
	public Input(ComponentImpl _component)
	{
		super(_component);
	}
	
}
