/*
 * Tests that the interval reader turns a Maple nested-list definition into nested vectors of
 * doubles, once from a multi-line fixture and once from a one-line file written at run time.
 */
package util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

public class MapleIntervalFileReaderTest extends TestCase 
{
	private static final boolean debug = false;
	String maplePointFileName = "tst/tstData/MapleIntervalFile.txt";

	@Before
	public void testBefore() throws Exception
	{
		File testFile = new File(this.maplePointFileName);
		assertTrue("test file must exist", testFile.canRead());
	}
	
	@Test
	public void testMaplePointFileReader() 
	{
		MapleIntervalFileReader reader = new MapleIntervalFileReader();
		try 
		{
			reader = new MapleIntervalFileReader(this.maplePointFileName);
		} 
		catch (MapleFileReaderException e) 
		{
			String message = "MaplePointFileReaderTest failed with message: " + e.getMessage();
			assertTrue(message, false);
		}
		// Integers in the file become doubles, so 0 prints as 0.0; the outer vector holds points,
		// and each point holds intervals.
		assertEquals("[[[0.0, 1.0], [1.5, 2.5], [-1.0, 1.0]], [[-0.5, 0.0], [2.0, 4.0], [0.25, 0.75]]]",
				reader.getIntervals().toString());
	}

	@Test
	public void testDefinitionOnOneLine() throws Exception
	{
		// Creates tmp under the working directory if it is absent; writeString then overwrites the
		// file on every run.
		Files.createDirectories(Path.of("tmp"));
		// Trace: the text after ":=" loses its semicolon, has no "]]," and so gives one point, and
		// "]," splits that point into two intervals.
		Files.writeString(Path.of("tmp/OneLineIntervals.txt"), "x := [[[0, 1], [2, 3]]];\n");
		assertEquals("[[[0.0, 1.0], [2.0, 3.0]]]",
				new MapleIntervalFileReader("tmp/OneLineIntervals.txt").getIntervals().toString());
	}
}
