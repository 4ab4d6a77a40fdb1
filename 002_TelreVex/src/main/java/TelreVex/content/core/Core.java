package TelreVex.content.core;

import Component.impl.ComponentImpl;
import Component.impl.content.core.CoreImpl;

public class Core
extends CoreImpl 
{
	// Serializable
	private static final long serialVersionUID = 1L;
	
	//----------------------------------------------------------------//
	//                         Constructors                           //
	//----------------------------------------------------------------//
	
	/*
	 *  Constructor.
	 */
	public Core(ComponentImpl _component)
	{
		super(_component);
	}
	
	//----------------------------------------------------------------//
	//                    Core-specific methods                       //
	//----------------------------------------------------------------//
	/**
	 * Start the component's core
	 */
	@Override
	public void start(Object...  _args)
	{
		super.start(_args);
		
		// Wait 10 seconds to automatically send a test message
		try
		{
			// Waits 10000 ms (10 seconds) before the test message, blocking whichever thread runs
			// start.
			Thread.sleep(10000);
		}catch(InterruptedException e)
		{
			// An interrupt prints the trace and restores the interrupt flag, so the message below
			// is not sent and the component then stops.
			e.printStackTrace();
			Thread.currentThread().interrupt();
			return;
		}
		
		// Testing message send
		component.callOutputMethod("message", "Manolo");
	}
}
