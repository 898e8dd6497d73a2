/*
 * Runs priratia_2.main on a sample text file and checks its output files, and that bad arguments
 * or a missing input leave the output folder uncreated.
 */
import java.io.File;

import junit.framework.TestCase;

import org.junit.Test;

public class priratia_2Test extends TestCase {
	String inputFileName = "tst/tstData/Aux/Aux.txt";
	String outputDirectory = "tmp/priratia_2Test/";

	@Test
	public void testPriraTia() {
		// Deleting both outputs first makes the exists checks prove this run wrote them.
		new File(outputDirectory + "Aux.html").delete();
		new File(outputDirectory + "index.html").delete();
		priratia_2.main(new String[] {inputFileName, outputDirectory + "Aux.html"});
		assertTrue(new File(outputDirectory + "Aux.html").exists());
		assertTrue(new File(outputDirectory + "index.html").exists());
	}

	@Test
	public void testWrongArgumentsWriteNothing() {
		String outputFileName = outputDirectory + "none/Aux.html";
		priratia_2.main(new String[] {inputFileName, outputFileName, "extra"});
		priratia_2.main(new String[] {"tst/tstData/Aux/NoSuchFile.txt", outputFileName});
		// Checking the parent folder fails the test if either call created it.
		assertFalse(new File(outputFileName).getParentFile().exists());
	}
}
