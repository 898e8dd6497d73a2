package util;

import java.util.Vector;

/**
 * Reads a maple points file into a list of points, each point a Vector of Double values parsed
 * from one inner list.
 */
public class MaplePointFileReader extends MapleFileReader {
	
	protected int numPoints;
	protected Vector rndPoints = new Vector();
	
	protected boolean isInitialized = false;
	

	/**
	 * create an empty MaplePointFileReader
	 */
	public MaplePointFileReader() {
		numPoints = 0;
	}
	
	/**
	 * @param fileName name of the maple points file to be read 
	 * @throws MapleFileReaderException if the file cannot be read or does not contain
	 * a valid first line
	 */
	public MaplePointFileReader(String fileName) throws MapleFileReaderException {
		readFile(fileName);
		if (!hasValidFirstLine()) {
			throw new MapleFileReaderException("file does not contain valid first line");
		}
		extractInformation();
		isInitialized = true;
	}
	
	
	public boolean hasValidFirstLine() {
		String currentLine;
		int i = 0;
		// find first line that is neither a comment nor empty; a file without one has no valid
		// first line
		if (fileLines.isEmpty()) return false;
		currentLine = fileLines.get(i);
		while (MapleLineParser.isComment(currentLine) || MapleLineParser.isEmpty(currentLine)) {
			i++;
			if (i == fileLines.size()) return false;
			currentLine = fileLines.get(i);
		}
		String[] expectedTokens = {"[a-zA-Z][a-zA-Z0-9]*", ":="};
		if (MapleLineParser.beginsWithTokenSequence(currentLine, expectedTokens))
			return true;
		else 
			return false;
	}
	
	
	/**
	 * auxiliary method to extract the point list out of the file contents
	 * the maple points file format has three sections:
	 * 1. an optional section of comment lines and empty lines
	 * 2. an assignment of the points list to a variable defined in the first line of code
	 * note that the variable must start with a letter and may be followed by several 
	 * alphanumeric characters
	 * 3. the points section, which includes the points list assigned to the variable
	 * in the lines may contain trailing "\"
	 */
	protected void extractInformation() {
		String wholeFileBuffer = new String();
		String currentLine;
		Vector point = new Vector();
		String tempString;
		String[] expectedTokens = {"[a-zA-Z][a-zA-Z0-9]*"
				, ":="};
		int i = 0;

		// find first line that is neither a comment nor empty
		currentLine = fileLines.get(i);
		while (MapleLineParser.isComment(currentLine) 
				|| MapleLineParser.isEmpty(currentLine)) {
			i++;
			currentLine = fileLines.get(i);
		}
		// now currentLine should have the expected structure

		if (MapleLineParser.beginsWithTokenSequence(currentLine, expectedTokens)) {
			// get the value assigned to the variable, which may start on the next line, and
			// discard the rest
			currentLine = currentLine.split(":=", -1)[1].trim();

			wholeFileBuffer = currentLine.replace(";", "");

			// remove potential "\" in first line
			if (wholeFileBuffer.endsWith("\\")) {
				// Only one trailing backslash on the assignment line is dropped, with its
				// semicolons; later lines lose every backslash and semicolon.
				wholeFileBuffer = wholeFileBuffer.substring(0, wholeFileBuffer.length() - 1);
			}

			// process other lines
			i++;
			while (i < this.fileLines.size()) {
				currentLine = this.fileLines.get(i);
				for (int counter = 0; counter < currentLine.length(); counter++) {
					// Characters are kept in order with no separator added, so a number split
					// across two lines joins back into one token.
					if(currentLine.charAt(counter)!='\\'&&currentLine.charAt(counter)!=';')
						wholeFileBuffer += Character.toString(currentLine.charAt(counter));
				}
				i++;
			} // end while

			// Splitting on "]," yields one chunk per point, e.g. "[[1.0,2.0],[3.0,4.0]]" gives
			// "[[1.0,2.0" and "[3.0,4.0]]".
			String[] listOfPoints = wholeFileBuffer.split("],");
			for (i = 0; i < listOfPoints.length; i++) {
				listOfPoints[i] = listOfPoints[i].trim();
				tempString = "";
				for (int j = 0; j < listOfPoints[i].length(); j++) {
					// Drops '[' and ']' so only the comma separated numbers of one point remain.
					if (listOfPoints[i].charAt(j) != '[' && listOfPoints[i].charAt(j) != ']') {
						tempString += listOfPoints[i].charAt(j);
					}
				}
				listOfPoints[i] = tempString;
				point = new Vector();
				String[] coordinates = listOfPoints[i].split(",");

				for (int j = 0; j < coordinates.length; j++) {
					// A malformed or empty entry makes parseDouble throw NumberFormatException,
					// which leaves the reader partly filled.
					point.add(Double.parseDouble(coordinates[j]));
				}
				rndPoints.add(point);
				numPoints++;
			}

		} else 
			return;
	
	}

	
	/**
	 * Returns the live list, so changes by the caller change this reader's points.
	 */
	public Vector getPoints() {
		return rndPoints;
	}
	
	
	/**
	 * return the contents of the maple points file as string
	 * all list elements are separated by "\n", i.e. each list is shown in a separate line
	 */
	@Override
	public String toString() {
		String string = new String();
		for (int i = 0; i < rndPoints.size(); i++) {
			string += rndPoints.elementAt(i);
			string += "\n";
		}
		return string;
	}
	
	public boolean isInitialized() {
		return isInitialized;
	}
}
