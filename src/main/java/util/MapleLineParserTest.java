/*
 * Exercises the static regex checks of the line parser: bare name sequences, bracketed name lists,
 * and module start and end lines, each with accepted and rejected samples. The parse tests compare
 * the returned arrays element by element through a private helper.
 */
package util;

import org.junit.Assert;
import org.junit.Test;

public class MapleLineParserTest 
{

	@Test
	public void testIsSequenceOfNames() 
	{
		String correctSeq1 = "x1, x2 , x3 ,x4";
		String correctSeq2 = "x1";
		// The bracket fails the name pattern, which must begin with a letter and allows only
		// letters and digits.
		String incorrectSeq3 = "[x1, x2]";
		// After the trailing comma the pattern needs another name, so the whole-string match
		// fails.
		String incorrectSeq4 = "a1, a2, ";
		
		Assert.assertTrue("sample sequence of maple names was not parsed correctly", 
						  MapleLineParser.isSequenceOfNames(correctSeq1));
		Assert.assertTrue("sample sequence of maple names was not parsed correctly", 
				  		  MapleLineParser.isSequenceOfNames(correctSeq2));
		Assert.assertFalse("parsing expected to fail for incorrect sample sequence",
						   MapleLineParser.isSequenceOfNames(incorrectSeq3));
		Assert.assertFalse("parsing expected to fail for incorrect sample sequence",
				   MapleLineParser.isSequenceOfNames(incorrectSeq4));
	}
	
	@Test
	public void testIsListOfNames()
	{
		String correctSeq1 = "[ x1, x2 , x3 ,x4]";
		String correctSeq2 = "[x1]";
		String incorrectSeq3 = "x1, x2";
		// Inside brackets a comma must also be followed by a name, so "a2, ]" is rejected.
		String incorrectSeq4 = "[a1, a2, ]";
		// matches needs the whole string, and the regex ends with the right bracket, so an
		// unclosed list fails.
		String incorrectSeq5 = "[x1, x2";

		Assert.assertTrue("sample sequence of maple names was not parsed correctly", 
				MapleLineParser.isListOfNames(correctSeq1));

		Assert.assertTrue("sample sequence of maple names was not parsed correctly", 
				MapleLineParser.isListOfNames(correctSeq2));

		Assert.assertFalse("parsing expected to fail for incorrect sample sequence",
				MapleLineParser.isListOfNames(incorrectSeq3));

		Assert.assertFalse("parsing expected to fail for incorrect sample sequence",
				MapleLineParser.isListOfNames(incorrectSeq4));

		Assert.assertFalse("parsing expected to fail for incorrect sample sequence",
				MapleLineParser.isListOfNames(incorrectSeq5));
	}
	
	@Test
	public void testParseSequenceOfNames() throws MapleLineParserException
	{
		// The split regex takes up whitespace on both sides of each comma, so uneven spacing still
		// yields four bare names.
		String correctSeq1 = "x1,x2 , x3 ,  x4";
		String correctSeq2 = "x1";
		
		String[] correctResultSeq1 = {"x1","x2","x3","x4"};
		String[] correctResultSeq2 = {"x1"};
		
		String[] resultSeq1 = MapleLineParser.parseSequenceOfNames(correctSeq1);
		Assert.assertTrue("sample sequence of maple names was not parsed correctly", 
						  sequencesOfNamesAreEqual(resultSeq1,correctResultSeq1));
				  
		String[] resultSeq2 = MapleLineParser.parseSequenceOfNames(correctSeq2);
		Assert.assertTrue("sample sequence of maple names was not parsed correctly", 
				 		  sequencesOfNamesAreEqual(resultSeq2,correctResultSeq2));
	}

	@Test
	public void testParseListOfNames() throws MapleLineParserException
	{
		String correctList1 = "[x1,x2 , x3 ,  x4]";
		// Trace: splitting "[x1]" at the left bracket gives "" and "x1]", element 1 is taken,
		// splitting at "]" leaves "x1", and that goes to parseSequenceOfNames.
		String correctList2 = "[x1]";
		
		String[] correctResultList1 = {"x1","x2","x3","x4"};
		String[] correctResultList2 = {"x1"};
		
		String[] resultList1 = MapleLineParser.parseListOfNames(correctList1);
		Assert.assertTrue("sample sequence " + correctList1 + " was not parsed correctly", 
				  sequencesOfNamesAreEqual(resultList1,correctResultList1));
				  
		String[] resultList2 = MapleLineParser.parseListOfNames(correctList2);
		Assert.assertTrue("sample sequence " + correctList2 + " was not parsed correctly", 
				  sequencesOfNamesAreEqual(resultList2,correctResultList2));
	}
	
	@Test(expected = MapleLineParserException.class)
	public void testParseListOfNamesRefusesOtherLines() throws MapleLineParserException
	{
		// There are no brackets, so isListOfNames fails and the exception is thrown before any
		// splitting.
		MapleLineParser.parseListOfNames("x1, x2");
	}

	@Test
	public void testModuleStartAndEnd()
	{
		// The whole line must match name, ":=", "module" and "()" with optional whitespace;
		// anything may follow, as the export clause on the next line shows.
		Assert.assertTrue(MapleLineParser.isModuleStart("Aux := module()"));
		Assert.assertTrue(MapleLineParser.isModuleStart("  norms:=module() export two;"));
		// "proc" in place of the literal "module" fails the regex.
		Assert.assertFalse(MapleLineParser.isModuleStart("toList := proc(v)"));
		Assert.assertTrue(MapleLineParser.isModuleEnd("end module;"));
		// Tokens here are "end", "module", ";": the first sequence fails because "module;" does
		// not match "module", and the second one matches.
		Assert.assertTrue(MapleLineParser.isModuleEnd("  end module ;"));
		Assert.assertFalse(MapleLineParser.isModuleEnd("end proc;"));
	}

	private boolean sequencesOfNamesAreEqual(String[] seq1, String[] seq2)
	{
		// Comparing lengths first keeps the loop from indexing past the shorter array.
		if (seq1.length != seq2.length) return false;
		
		for (int i=0; i<seq1.length; i++) 
		{
			if (!(seq1[i]).equals(seq2[i])) return false;
		}
		return true;
	}
}
