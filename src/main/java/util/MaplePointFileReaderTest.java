package util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

/**
 * Checks the points read from the sample points file, and that a file without an assignment is
 * refused.
 */
public class MaplePointFileReaderTest extends TestCase {
	
	private static final boolean debug = false;

	/****
	 * CONSTANTS TO USE FOR TESTS
	 ***/
	// input points file used in the test
	String maplePointFileName = "tst/tstData/MaplePointFile.txt";
	// the points of that file, as a Vector of Vectors of Double prints them
	String expectedPoints = "[[1.0, 2.0, 0.5], [-0.25, 3.0, 1.5], [4.0, -1.0, 0.0]]";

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
		// the points stand over several lines ending in "\"
		assertEquals(expectedPoints, reader.getPoints().toString());
	}

	@Test
	public void testDerivativeFileGivesThePoints() throws MapleFileReaderException {
		Maple_DF_FileReader reader = new Maple_DF_FileReader(maplePointFileName);
		assertEquals(expectedPoints, reader.getDFs().toString());
	}

	@Test
	public void testListOnTheAssignmentLineOrAfterIt() throws Exception {
		Files.createDirectories(Path.of("tmp"));
		Files.writeString(Path.of("tmp/OneLinePoints.txt"), "p := [[1, 2], [3, 4]];\n");
		Files.writeString(Path.of("tmp/NextLinePoints.txt"), "p :=\n[[1, 2], [3, 4]];\n");
		assertEquals("[[1.0, 2.0], [3.0, 4.0]]", new MaplePointFileReader("tmp/OneLinePoints.txt").getPoints().toString());
		assertEquals("[[1.0, 2.0], [3.0, 4.0]]", new MaplePointFileReader("tmp/NextLinePoints.txt").getPoints().toString());
	}

	@Test
	public void testFileWithoutAssignmentIsRefused() {
		try {
			new MaplePointFileReader("tst/tstData/MapleNamedListFile.txt");
			fail("a file whose first code line is not \"name :=\" must be refused");
		}
		catch (MapleFileReaderException e) {
		}
	}
	

}
