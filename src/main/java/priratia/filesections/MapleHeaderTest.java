/*
 * Checks MapleHeader in two ways: against a fixture file for the header line count and the @path
 * content, and against an in-memory header for how a tag's text runs on over later lines and how
 * an unknown tag is recorded under @errors.
 */
package priratia.filesections;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

import util.MapleCodeFileReader;
import util.MapleFileReaderException;
import util.MapleTagReaderException;

public class MapleHeaderTest extends TestCase {
	private final static boolean debug = false;
	String testFileName = "tst/tstData/Aux.txt";

	@Before
	public void testBefore() throws Exception {
		File file = new File(testFileName);
		String errorMessage = "file " + this.testFileName + " must exist";
		assertTrue(errorMessage, file.exists());
	}

	@Test
	public void testMapleHeader() throws MapleFileReaderException {
		MapleCodeFileReader reader = new MapleCodeFileReader(testFileName);
		MapleHeader header = new MapleHeader(reader.getLines());
		String errorMessage;
		errorMessage = "comparing expected to actual number of header lines";
		// The count covers only the comment lines the constructor collects before the fixture's
		// first code line.
		assertTrue(errorMessage, header.getNumLines() == 33);
		try {
			errorMessage = "comparing expected to actual content of tag @path";
			// Tag content starts at the space after the tag, so it is trimmed before comparing.
			assertTrue(errorMessage,
					header.getPriraTiaTagContent("@path").trim()
							.equals("Aux/Aux.txt"));
		} catch (MapleTagReaderException e) {
			System.out.println(e.getMessage());
			System.out.println("Tag: " + e.tag);
			assertTrue(errorMessage, false);
		}
	}

	@Test
	public void testContinuationAndUnknownTags() throws MapleTagReaderException {
		// @brief takes the next line too, and the bare "#" line ends it; @version is not in the
		// known tag list, so it goes to @errors instead.
		Vector<String> lines = new Vector<String>(Arrays.asList(
				"# @brief first line",
				"#        second line",
				"#",
				"# @version 3",
				"",
				"x := 1;"));
		MapleHeader header = new MapleHeader(lines);
		// The expected value is " first line" from the first space after @brief, then "\n" and the
		// second line with only its leading "#" removed.
		assertEquals(" first line\n        second line", header.getPriraTiaTagContent("@brief"));
		// The error text is the exception message, a space and the tag.
		assertEquals("unknown priratia tag @version", header.getPriraTiaTagContent("@errors"));
	}

}
