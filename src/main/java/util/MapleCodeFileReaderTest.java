/*
 * JUnit tests for the code reader: one checks the line count read from a fixture file, the other
 * checks that a missing path raises the wrapped read failure.
 */
package util;

import java.io.File;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

public class MapleCodeFileReaderTest extends TestCase 
{
	String testFileName = "tst/tstData/Aux.txt";
	
	@Before
	public void testBefore() throws Exception{
		File file = new File(testFileName);
		boolean fileExists = file.exists();
		assertTrue("file " + testFileName + " must exist", fileExists);
	}

	@Test
	public void testMapleFileReader() 
	{
		try 
		{
			MapleCodeFileReader reader = new MapleCodeFileReader(testFileName);
			// The fixture must hold exactly 92 lines, so editing it breaks this check.
			assertTrue("comparing expected to actual number of lines in maple file", reader.getNumLines() == 92);
		} 
		catch (MapleFileReaderException e) 
		{
			System.out.println(e.getMessage());
			assertTrue("call to MapleCodeFileReader failed", false);
		}
	}

	@Test
	public void testMissingFileThrows() 
	{
		try 
		{
			new MapleCodeFileReader("tst/tstData/NoSuchFile.txt");
			fail("a missing file must throw MapleFileReaderException");
		} 
		catch (MapleFileReaderException e) 
		{
			// readFile puts this prefix on the message of the underlying IOException, and the
			// message doubles as the failure text.
			assertTrue(e.getMessage(), e.getMessage().startsWith("MapleFileReader failed with IOException: "));
		}
	}
}
