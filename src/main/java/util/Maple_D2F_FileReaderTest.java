/*
 * Tests that Maple_D2F_FileReader turns a Maple file into a Vector of RefPoint records, each with
 * a value, a gradient and a second-derivative matrix.
 */
package util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import junit.framework.TestCase;

import org.junit.Test;

public class Maple_D2F_FileReaderTest extends TestCase {
	String mapleD2FFileName = "tst/tstData/MapleD2FFile.txt";

	@Test
	public void testMaple_D2F_FileReader() throws MapleFileReaderException {
		Maple_D2F_FileReader reader = new Maple_D2F_FileReader(mapleD2FFileName);
		Vector refPoints = reader.getD2Fs();
		assertEquals(2, refPoints.size());
		Maple_D2F_FileReader.RefPoint first = (Maple_D2F_FileReader.RefPoint) refPoints.get(0);
		assertEquals(1.0, first.fValue, 0.0);
		// Vectors are compared through toString, so these strings also fix the number format and
		// bracket layout.
		assertEquals("[2.0, 1.0]", first.dfValue.toString());
		assertEquals("[[2.0, 1.0], [1.0, 2.0]]", first.d2fValue.toString());
		Maple_D2F_FileReader.RefPoint second = (Maple_D2F_FileReader.RefPoint) refPoints.get(1);
		assertEquals(0.75, second.fValue, 0.0);
		assertEquals("[0.0, -1.5]", second.dfValue.toString());
		assertEquals("[[2.0, 1.0], [1.0, 2.0]]", second.d2fValue.toString());
	}

	@Test
	public void testListOnTheAssignmentLine() throws Exception {
		// Creating tmp first lets writeString succeed on a fresh checkout; the file is overwritten
		// each run.
		Files.createDirectories(Path.of("tmp"));
		Files.writeString(Path.of("tmp/OneLineD2F.txt"), "r := [[1.0, [2.0, 1.0], [[2.0, 1.0], [1.0, 2.0]]]];\n");
		// Here the whole list starts on the same line as the assignment.
		Maple_D2F_FileReader.RefPoint only = (Maple_D2F_FileReader.RefPoint) new Maple_D2F_FileReader("tmp/OneLineD2F.txt").getD2Fs().get(0);
		assertEquals("[[2.0, 1.0], [1.0, 2.0]]", only.d2fValue.toString());
	}
}
