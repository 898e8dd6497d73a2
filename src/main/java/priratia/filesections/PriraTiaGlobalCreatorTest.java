/*
 * Runs PriraTiaGlobalCreator end to end and checks the HTML it writes under ./tmp. The first test
 * checks the top page's tag table and include links, the back links on a page two levels down, the
 * index tree, and that no page is written for an include that cannot be read. The second test
 * builds a three-level folder tree on disk to check the relative links between pages in
 * subfolders.
 */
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
		// Old pages are deleted first, so each read and existence check below sees only what this
		// run wrote.
		for (String page : new String[] {"Aux", "AuxNorms", "AuxList", "AuxCheck", "index"}) {
			Files.deleteIfExists(Path.of("./tmp/" + page + ".html"));
		}
		PriraTiaGlobalCreator priraTiaGenerator = new PriraTiaGlobalCreator(
				testFileName);
		// The result name is not index.html, so the tree is written to index.html in the same
		// folder.
		priraTiaGenerator.createPriraTia("./tmp/Aux.html");

		String top = Files.readString(Path.of("./tmp/Aux.html"));
		assertTrue(top, top.contains("<TD><P>&nbsp;Aux/Aux.txt</P></TD>"));
		// The colours follow the module map the creator hands to each generator: red means
		// AuxNorms contains a module start, and blue means AuxList does not.
		assertTrue(top, top.contains("Module:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>"
				+ "<a style=\"color:red\" href=\"./AuxNorms.html\">AuxNorms.txt</a>"));
		assertTrue(top, top.contains("Procedure:&nbsp;&nbsp;</span>"
				+ "<a style=\"color:blue\" href=\"./AuxList.html\">AuxList.txt</a>"));
		// a page two levels down leads back to the top page and to the file that includes it
		String nested = Files.readString(Path.of("./tmp/AuxCheck.html"));
		assertTrue(nested, nested.contains("<a style=\"color:green\" href=\"Aux.html\">Aux</a>&nbsp;>&nbsp;"
				+ "<a style=\"color:green\" href=\"AuxList.html\">AuxList</a>"));
		String index = Files.readString(Path.of("./tmp/index.html"));
		// AuxList is at level 1, so it gets font size 5 - 1 = 4 after one indent run. AuxCheck,
		// included by AuxList, is at level 2, so it gets two runs of ten &nbsp; and size 3.
		assertTrue(index, index.contains("<font size=\"4\"><a style=\"color:blue\" target=\"_blank\" href=\"AuxList.html\">AuxList</a></font><BR/>\n"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "<font size=\"3\"><a style=\"color:blue\" target=\"_blank\" href=\"AuxCheck.html\">AuxCheck</a>"));
		// When an include cannot be read, createPriraTiaForIncludeFile only prints the error, so
		// no page exists for it.
		assertFalse(new File("./tmp/AuxMissing.html").exists());
	}

	@Test
	public void testIncludeLinksFromAPageInAFolder() throws Exception {
		Path in = Path.of("./tmp/foldersIn");
		Files.createDirectories(in.resolve("lib/deep"));
		// Include names are relative to the top file's folder, because the creator reads each
		// include from that folder plus the name.
		Files.writeString(in.resolve("Top.txt"), "# @brief top\n$include <lib/A.txt>\n");
		Files.writeString(in.resolve("lib/A.txt"), "# @brief A\n$include <lib/deep/B.txt>\n");
		Files.writeString(in.resolve("lib/deep/B.txt"), "# @brief B\nB := proc() end proc;\n");
		// Each include's page goes under the result folder at the include's own relative path,
		// with .txt replaced by .html.
		new PriraTiaGlobalCreator(in + "/Top.txt").createPriraTia("./tmp/folders/Top.html");
		// include names start in the top folder, so lib/A.html goes up one folder to reach lib/deep/B.html
		String page = Files.readString(Path.of("./tmp/folders/lib/A.html"));
		assertTrue(page, page.contains("href=\"./../lib/deep/B.html\""));
		assertTrue(new File("./tmp/folders/lib/deep/B.html").exists());
	}
}
