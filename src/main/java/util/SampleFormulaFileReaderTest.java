package util;

import java.io.File;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

/**
 * Checks only that the sample formula file parses without throwing.
 */
public class SampleFormulaFileReaderTest extends TestCase {

	/****
	 * CONSTANTS TO USE FOR TESTS
	 ***/
	// sample formula input file used in the test
	String sampleFile = "../jcodegentest/tstData/Library1/Terms/ex8_1_4/ex8_1_4-1.mpl";

    @Before
	public void testBefore() {
		// check if the file that is used in the test exists
		File file = new File(sampleFile);
		// Guards the relative path, which depends on the working directory of the test run.
		assertTrue("maple sample formula file to be used in test does not exist",file.exists());
	}

	@Test
	public void testSampleFormulaFileReader() throws MapleFileReaderException, MapleLineParserException {
		new SampleFormulaFileReader(sampleFile);
	}

}
