package priratia.filesections;

import java.io.File;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

import util.MapleCodeFileReader;

public class PriraTiaGeneratorTest extends TestCase {

	/**
	 * Relative path, so the test only passes when run from the project root.
	 */
	String testFileName = "./tst/tstData/Aux.txt";
	
	@Before
	public void testBefore() throws Exception{
		File file = new File(testFileName);
		assertTrue("file "+ testFileName+" must exist",file.exists());
	}
	
	@Test
	public void testPriraTiaGenerator() throws Exception{
		MapleCodeFileReader reader = new MapleCodeFileReader(testFileName);
		PriraTiaGenerator priraTiaGenerator = new PriraTiaGenerator(reader.getLines());
		// Only prints to the console; nothing about the output is checked.
		priraTiaGenerator.print();
	}
}
