import junit.framework.Test;
import junit.framework.TestSuite;

import util.MapleCodeFileReaderTest;
import util.SampleFormulaFileReaderTest;

public class AllTests {
	public static Test suite() {
		// JUnit 3 suite entry point; PriraTiaGeneratorTest is not added here, so it runs only on
		// its own.
		TestSuite suite = new TestSuite(
				"Run all existing maple tests, including maple.priratia tests");
		
		suite.addTestSuite(MapleCodeFileReaderTest.class);
		suite.addTestSuite(SampleFormulaFileReaderTest.class);
		
		return suite;
	}
}
