package TelreVex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Does the component platform's part, which is not in the code: creates TelreVex_2 from the
 * arguments userId componentClassName componentName componentId serverURL and starts it. A line
 * entered, or the end of standard input, stops it.
 */
public class Main
{
	public static void main(String[] _args) throws IOException, InterruptedException
	{
		TelreVex_2 component = new TelreVex_2(_args[0], _args[1], _args[2], _args[3], _args[4]);
		component.start();
		
		// Wait for a line or the end of input, then stop the component.
		new BufferedReader(new InputStreamReader(System.in)).readLine();
		component.interrupt();
		component.join();
	}
	
}
