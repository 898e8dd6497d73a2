package util;

import java.io.File;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

/**
 * Checks only that constructing a reader from the sample points file throws no
 * MapleFileReaderException.
 */
public class MaplePointFileReaderTest extends TestCase {
	
	private static final boolean debug = false;

	/****
	 * CONSTANTS TO USE FOR TESTS
	 ***/
	// input points file used in the test
	String maplePointFileName = "tst/tstData/MaplePointFile.txt";

    @Before
	public void testBefore() throws Exception {
		// check if the file that is used in the test exists
		File testFile = new File(maplePointFileName);
		// Fails early when the data file is missing, so a later failure points at the parser and
		// not the path.
		assertTrue("test file must exist",testFile.canRead());
	}

	@Test
	public void testMaplePointFileReader() {
		MaplePointFileReader reader = new MaplePointFileReader();
		try {
			reader = new MaplePointFileReader(maplePointFileName);
		}
		catch (MapleFileReaderException e) {
			String message = "MaplePointFileReaderTest failed with message: " + e.getMessage();
			// Turns the checked exception into a test failure that carries its message.
			assertTrue(message,false);
		}
	}
	

}
