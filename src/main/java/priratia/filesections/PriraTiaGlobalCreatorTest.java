package priratia.filesections;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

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
		for (String page : new String[] {"Aux", "AuxNorms", "AuxList", "AuxCheck", "index"}) {
			Files.deleteIfExists(Path.of("./tmp/" + page + ".html"));
		}
		PriraTiaGlobalCreator priraTiaGenerator = new PriraTiaGlobalCreator(
				testFileName);
		// Output goes below ./tmp; the index is written there as index.html.
		priraTiaGenerator.createPriraTia("./tmp/Aux.html");

		String top = Files.readString(Path.of("./tmp/Aux.html"));
		assertTrue(top, top.contains("<TD><P>&nbsp;Aux/Aux.txt</P></TD>"));
		assertTrue(top, top.contains("Module:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>"
				+ "<a style=\"color:red\" href=\"./AuxNorms.html\">AuxNorms.txt</a>"));
		assertTrue(top, top.contains("Procedure:&nbsp;&nbsp;</span>"
				+ "<a style=\"color:blue\" href=\"./AuxList.html\">AuxList.txt</a>"));
		// a page two levels down leads back to the top page and to the file that includes it
		String nested = Files.readString(Path.of("./tmp/AuxCheck.html"));
		assertTrue(nested, nested.contains("<a style=\"color:green\" href=\"Aux.html\">Aux</a>&nbsp;>&nbsp;"
				+ "<a style=\"color:green\" href=\"AuxList.html\">AuxList</a>"));
		String index = Files.readString(Path.of("./tmp/index.html"));
		assertTrue(index, index.contains("<font size=\"4\"><a style=\"color:blue\" target=\"_blank\" href=\"AuxList.html\">AuxList</a></font><BR/>\n"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "<font size=\"3\"><a style=\"color:blue\" target=\"_blank\" href=\"AuxCheck.html\">AuxCheck</a>"));
		assertFalse(new File("./tmp/AuxMissing.html").exists());
	}
}
