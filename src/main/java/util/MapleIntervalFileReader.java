package util;

import java.util.Vector;

/**
 * Reads a file holding rndIntervals for testing
 */

public class MapleIntervalFileReader extends MapleFileReader 
{
	protected int numIntervals;

	protected Vector rndIntervals = new Vector();
	protected boolean isInitialized = false;
		
	public MapleIntervalFileReader()
	{
		numIntervals = 0;
	}
	
	/**
	 * Throws if the first meaningful line is not of the form "name :=", before any parsing is
	 * attempted.
	 */
	public MapleIntervalFileReader(String fileName) throws MapleFileReaderException
	{
		readFile(fileName);
		
		if (!this.hasValidFirstLine()) 
		{
			throw new MapleFileReaderException("file does not contain valid first line");
		}
		
		extractInformation();
		isInitialized = true;
	}
	
	/**
	 * Skips leading comment and blank lines; a file made only of these, or an empty file, has no
	 * valid first line.
	 */
	public boolean hasValidFirstLine()
	{
		// identify the first non-comment, non-blank line of the file
		String[] expectedTokens = {MapleLineParser.mapleNameToken, MapleLineParser.defineSignToken};
		int i = 0;
		if (fileLines.isEmpty()) return false;
		String currentLine = fileLines.get(i);
		while ( MapleLineParser.isComment(currentLine) || MapleLineParser.isEmpty(currentLine)) 
		{
			i++;
			if (i == fileLines.size()) return false;
			currentLine = fileLines.get(i);
		}
		
		if (!MapleLineParser.beginsWithTokenSequence(currentLine, expectedTokens)) return false;
		
		return true;
	}
	
	/**
	 * Builds rndIntervals as a vector of points, each a vector of intervals, each a vector of
	 * Doubles. Example: "[[0,1],[2,3]], [[4,5],[6,7]]" gives
	 * [[[0.0,1.0],[2.0,3.0]],[[4.0,5.0],[6.0,7.0]]].
	 */
	protected void extractInformation()
	{
		String wholeFileBuffer = new String();
		
		// identify the first non-comment, non-blank line of the file
		String[] expectedTokens = {MapleLineParser.mapleNameToken, MapleLineParser.defineSignToken};
		
		int i = 0;
		
		String currentLine = fileLines.get(i);
		while ( MapleLineParser.isComment(currentLine) || MapleLineParser.isEmpty(currentLine)) 
		{
			i++;
			currentLine = fileLines.get(i);
		}
		
		if (!MapleLineParser.beginsWithTokenSequence(currentLine, expectedTokens)) return;
		
		// right hand side starts after character ":=", and may start on the next line
		currentLine = currentLine.split(":=", -1)[1].trim();
		// a whole definition on this line ends with the statement's semicolon
		wholeFileBuffer = currentLine.replace(";", "");		
		
		// delete trailing "\" char if it exists
		if ( wholeFileBuffer.endsWith("\\") )
		{
			wholeFileBuffer = wholeFileBuffer.substring(0, wholeFileBuffer.length()-1);
		}
		
		// concatenate the other lines to the current buffer
		i++;
		while (i < fileLines.size()) 
		{
			currentLine = fileLines.get(i);
			// Backslashes and semicolons are dropped from later lines, so the statement terminator
			// does not reach the number parsing.
			for (int counter=0; counter < currentLine.length(); counter++) 
			{
				if (!(currentLine.charAt(counter) == '\\') &&
					!(currentLine.charAt(counter) == ';'))
				{
					wholeFileBuffer += Character.toString(currentLine.charAt(counter));
				}
			}
			i++;
		}
		
		/** extract rndIntervals from matrix and insert them in vector **/
		
		Vector interval = new Vector();
		Vector point = new Vector();

		String tempString = null;
		// Splitting on "]]," separates points and "]," separates intervals; the separators are
		// consumed, which is why brackets are stripped afterwards.
		String[] listOfPoints = wholeFileBuffer.split("]],");
		
		for (i = 0; i < listOfPoints.length; i++) 
		{	
			point = new Vector();
			listOfPoints[i] = listOfPoints[i].trim();
			String[] listOfIntervals = listOfPoints[i].split("],");
		
			// delete [ and ] and save in temp String
			for (int j = 0; j < listOfIntervals.length; j++) 
			{
				interval = new Vector();
				listOfIntervals[j] = listOfIntervals[j].trim();
				tempString = "";
				for (int t = 0; t < listOfIntervals[j].length(); t++) 
				{
					if (!(listOfIntervals[j].charAt(t) == '[') && 
						!(listOfIntervals[j].charAt(t) == ']') &&
						!(listOfIntervals[j].charAt(t) == ' ') &&
						!(listOfIntervals[j].charAt(t) == '\t'))
					{ 
						tempString += listOfIntervals[j].charAt(t);
					}
				}
				listOfIntervals[j] = tempString;
				// Any token that is not a number, including an empty one, makes parseDouble throw
				// NumberFormatException.
				String[] borders = listOfIntervals[j].split(",");
				
				for (int z = 0; z < borders.length; z++) 
				{
					interval.add (Double.parseDouble(borders[z]));
				}
				// Clones are stored, though a fresh vector is created on every iteration anyway.
				point.add ((Vector) interval.clone());
			}
			rndIntervals.add ((Vector) point.clone());
		}
	}
	
	public Vector getIntervals()
	{
		return this.rndIntervals;
	}
	
	@Override
	public String toString()
	{
		String string = new String();
		
		for (int i = 0; i < this.rndIntervals.size(); i++) 
		{
			string += rndIntervals.elementAt(i);
			string += "\n";
		}
		
		return string;
	}
	
	public boolean isInitialized()
	{
		return isInitialized;
	}
}
