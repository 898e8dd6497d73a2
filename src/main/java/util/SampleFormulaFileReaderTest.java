package util;

import java.io.File;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

/**
 * Checks the function and the variables read from the sample formula file.
 */
public class SampleFormulaFileReaderTest extends TestCase {

	/****
	 * CONSTANTS TO USE FOR TESTS
	 ***/
	// sample formula input file used in the test
	String sampleFile = "tst/tstData/ex8_1_4-1.mpl";

    @Before
	public void testBefore() {
		// check if the file that is used in the test exists
		File file = new File(sampleFile);
		// Guards the relative path, which depends on the working directory of the test run.
		assertTrue("maple sample formula file to be used in test does not exist",file.exists());
	}

	@Test
	public void testSampleFormulaFileReader() throws MapleFileReaderException, MapleLineParserException {
		SampleFormulaFileReader reader = new SampleFormulaFileReader(sampleFile);
		assertEquals(" x1^2 + 2*x1*x2 + sin(x3)", reader.getFuncWithoutIndices());
		assertEquals("x1 x2 x3", String.join(" ", reader.getVarsWithoutIndices()));
		assertEquals(3, reader.getNumVars());
	}

}
