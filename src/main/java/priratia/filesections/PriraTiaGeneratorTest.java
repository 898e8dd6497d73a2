/*
 * Runs a generator over a sample Maple file and checks what print() writes to the console for a
 * header path tag and two include names.
 */
package priratia.filesections;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import junit.framework.TestCase;

import org.junit.Before;
import org.junit.Test;

import util.MapleCodeFileReader;

public class PriraTiaGeneratorTest extends TestCase {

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
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Swap System.out for an autoflushing buffer so the printed text can be asserted on.
		System.setOut(new PrintStream(printed, true));
		try {
			priraTiaGenerator.print();
		} finally {
			// Restore the console even when print() throws.
			System.setOut(console);
		}
		String n = System.lineSeparator();
		// println ends each line with the platform separator, so the expected text uses it too.
		assertTrue(printed.toString(), printed.toString().contains("@path  Aux/Aux.txt" + n));
		assertTrue(printed.toString(), printed.toString().contains(
				"$include" + n + "AuxConstants.txt" + n + "AuxMessages.txt" + n));
	}
}
