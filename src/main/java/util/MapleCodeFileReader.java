/*
 * Loads a file's lines through the inherited reader, then records the zero-based index of each
 * line that contains the substring "$include" anywhere in its text, so callers can test for and
 * locate those lines.
 */
package util;

import java.util.Vector;

public class MapleCodeFileReader extends MapleFileReader 
{
	private Vector<Integer> includeLinesIndices = new Vector<Integer>();
	private int numIncludeLines = 0;

	boolean hasIncludeLines()
	{
		if (numIncludeLines > 0) { return true;
		} else {
			return false;
		}
	}

	Vector<Integer> getIncludeLinesIndices() {return includeLinesIndices;}

	public MapleCodeFileReader(String mapleFileName) throws MapleFileReaderException 
	{
		readFile(mapleFileName);
		numLines = fileLines.size();

		// Must run after numLines is set, because the scan stops at that count.
		findIncludeLines();
	}

	private void findIncludeLines()
	{
		numIncludeLines = 0;

		for (int i = 0; i < numLines; i++) 
		{
			if (fileLines.get(i).contains("$include")) 
			{
				includeLinesIndices.add(i);
				numIncludeLines++;
			}
		}
	}
}
