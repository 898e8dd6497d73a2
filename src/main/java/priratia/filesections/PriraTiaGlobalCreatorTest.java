package priratia.filesections;

import java.io.File;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

public class PriraTiaGlobalCreatorTest extends TestCase {
	String testFileName = "./tst/tstData/Aux/Aux.txt";

	@Before
	public void testBefore() throws Exception {
		File file = new File(testFileName);
		String errorMessage = "file " + this.testFileName + " must exist";
		assertTrue(errorMessage, file.exists());
	}

	@Test
	public void testPriraTiaGlobalCreator() throws Exception {
		PriraTiaGlobalCreator priraTiaGenerator = new PriraTiaGlobalCreator(
				testFileName);
		// Output goes below ./tmp; the index is written there as index.html.
		priraTiaGenerator.createPriraTia("./tmp/Aux.html");
	}
}
