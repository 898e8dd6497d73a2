/*
 * Reads the named-list fixture and checks that selected values come back keyed by their quoted
 * names; while the debug flag is on it first prints each listed key that is present.
 */
package util;

import java.io.File;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

public class MapleNamedListReaderTest extends TestCase 
{
	/**
	 * Set to true, so every run prints the entries found.
	 */
	private static final boolean debug = true;
	String mapleNamedListFileName = "./tst/tstData/MapleNamedListFile.txt";

	@Before
	public void testBefore() throws Exception
	{
		File testFile = new File(this.mapleNamedListFileName);
		assertTrue("test file " + testFile + " must exist", testFile.canRead());
	}
	
	@Test
	public void testMapleNamedListReader() 
	{
		// Assigning a default instance first makes reader definitely assigned; if the constructor
		// throws, the catch fails the test.
		MapleNamedListReader reader = new MapleNamedListReader();
		try 
		{
			reader = new MapleNamedListReader(this.mapleNamedListFileName);
		} 
		catch (MapleFileReaderException e) 
		{
			String message = "MapleNamedListReaderTest failed with message: " + e.getMessage();
			assertTrue(message, false);
		}

		if (debug) 
		{
			try 
			{
				// Keys keep their double quotes, because the reader uses the trimmed text before
				// the first "=" as the key.
				if ( reader.getInformation().containsKey("\"func\"") )
				System.out.println("func: \t\t\t" + reader.getInformation().get("\"func\""));
				if ( reader.getInformation().containsKey("\"box\"") )
				System.out.println("box: \t\t\t" + reader.getInformation().get("\"box\""));
				if ( reader.getInformation().containsKey("\"vars\"") )
				System.out.println("vars: \t\t\t" + reader.getInformation().get("\"vars\""));
				if ( reader.getInformation().containsKey("\"comment\"") )
				System.out.println("comment: \t\t" + reader.getInformation().get("\"comment\""));
				if ( reader.getInformation().containsKey("\"ref\"") )
				System.out.println("ref: \t\t\t" + reader.getInformation().get("\"ref\""));
				if ( reader.getInformation().containsKey("\"rndPoints\"") )
				System.out.println("rndPoints: \t\t" + reader.getInformation().get("\"rndPoints\""));
				if ( reader.getInformation().containsKey("\"rndIntervals\"") )
				System.out.println("rndIntervals: \t\t" + reader.getInformation().get("\"rndIntervals\""));
				if ( reader.getInformation().containsKey("\"excludedNumericTests\"") )
				System.out.println("excludedNumericTests: \t" + reader.getInformation().get("\"excludedNumericTests\""));
				if ( reader.getInformation().containsKey("\"excludedSymbolicTests\"") )
				System.out.println("excludedSymbolicTests: \t" + reader.getInformation().get("\"excludedSymbolicTests\""));
			} 
			catch (MapleFileReaderException e) 
			{
				fail("unexpected MapleFileReaderException");
			}
		}
		// getInformation declares MapleFileReaderException but only returns the stored table, so
		// these catch blocks are there just for the compiler.
		try 
		{
			// The value keeps the space after "=", because only the left side is trimmed.
			assertEquals(" x1^2 + x2^2", reader.getInformation().get("\"func\""));
			// an "=" inside a value is kept as it stands in the file
			assertEquals(" [x1 = 0..1, x2 = -1..1]", reader.getInformation().get("\"box\""));
			// an item over two lines is joined into one value
			assertEquals(" [[0.5, 0.25, [1.0, 0.0]], [0.0, 0.0, [0.0, 0.0]]]",
					reader.getInformation().get("\"ref\""));
			// the last item ends with the list's closing "];"
			assertEquals(" []", reader.getInformation().get("\"excludedSymbolicTests\""));
		} 
		catch (MapleFileReaderException e) 
		{
			fail("unexpected MapleFileReaderException");
		}
	}
}
