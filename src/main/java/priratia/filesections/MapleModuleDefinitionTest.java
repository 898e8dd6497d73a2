/*
 * Checks that MapleModuleDefinition collects the module block of a fixture file, and that code
 * with no module start fails with MapleFileReaderException.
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

public class MapleModuleDefinitionTest extends TestCase{
	String testFileName = "tst/tstData/Aux.txt";


	@Before
	public void testBefore() throws Exception{
		File file = new File(this.testFileName);
		String errorMessage = "file " + this.testFileName + " must exist";
		assertTrue(errorMessage,file.exists());	
	}	
	
	@Test
	public void testMapleModuleDefinition() throws Exception{
		MapleCodeFileReader reader = new MapleCodeFileReader(this.testFileName);
		MapleModuleDefinition aMapleModDef = new MapleModuleDefinition(reader.getLines());
		String errorMessage;
		errorMessage = "comparing expected to actual number of header lines";
		// The count includes both the module start line and the end module line.
		assertTrue(errorMessage,aMapleModDef.getNumLines() == 58);	
	}

	@Test
	public void testCodeWithoutModuleThrows() {
		try {
			// Neither line is a module start, so the search walks past the end of the vector.
			// Vector.get then throws ArrayIndexOutOfBoundsException, which the constructor turns
			// into MapleFileReaderException.
			new MapleModuleDefinition(new Vector<String>(Arrays.asList("toList := proc(v)", "end proc;")));
			fail("code without a module start must throw MapleFileReaderException");
		} catch (MapleFileReaderException e) {
		}
	}

}
