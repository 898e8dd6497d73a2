package util;

import java.util.Vector;

/****
 * reads a maple file holding a list of reference points, each consisting of
 * a function value, a list of first derivative values and a list of lists
 * of second derivative values
 */
public class Maple_D2F_FileReader extends MapleIntervalFileReader {

	/**
	 * One reference point: a function value, its first derivatives and a matrix of second
	 * derivatives.
	 */
	public class RefPoint {
		public double fValue ;
		public Vector dfValue ;
		public Vector d2fValue ;

		public RefPoint() {
			fValue = 0;                 //fValue stores the function value
			dfValue = new Vector();     //dfValue stores the first derivative values
			d2fValue = new Vector();    //d2fValue stores the second derivative values
		}

		public RefPoint(double afValue, Vector adfValue, Vector ad2fValue) {
			fValue = afValue;                 //fValue stores the function value
			dfValue = adfValue;     //dfValue stores the first derivative values
			d2fValue = ad2fValue;    //d2fValue stores the second derivative values
		}
	} // end RefPoint

	public Vector refPoints=new Vector();
	
	protected int numIntervals;
	/**
	 * Returns the reference points read from the file, each a RefPoint.
	 */
	public Vector getD2Fs() {
		return refPoints;
	}

	protected Vector rndIntervals = new Vector();

	protected boolean isInitialized = false;

	/**
	 * create an empty Maple_D2F_FileReader
	 */
	public Maple_D2F_FileReader() {
		numIntervals = 0;
	}
	
	/**
	 * @param fileName name of the maple file to be read 
	 * @throws MapleFileReaderException if the file cannot be read or does not contain
	 * a valid first line
	 */
	public Maple_D2F_FileReader(String fileName) throws MapleFileReaderException {
		readFile(fileName);
		if (!hasValidFirstLine()) {
			throw new MapleFileReaderException("file does not contain valid first line");
		}
		extractInformation();
		isInitialized = true;
	}

	
	/**
	 * test method to verify that the input file has the format it should have:
	 * - potential comment or empty lines at the start
	 * - a line with an assignment of the list to a variable name
	 * @return true if first line contains valid information
	 */
	@Override
	public boolean hasValidFirstLine() {
		String currentLine;
		int i = 0;
		// find first line that is neither a comment nor empty
		// as in the point reader, a file of only comments or empty lines has no valid first line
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
	 * auxiliary method to extract the reference point list out of the file contents
	 * the file format has these sections:
	 * 1. an optional section of comment lines and empty lines
	 * 2. an assignment of the reference point list to a variable 
	 * defined in the first line of code
	 * note that the variable must start with a letter and may be followed by several 
	 * alphanumeric characters
	 * 3. the list itself; each entry holds the function value, the list of first
	 * derivative values and the list of lists of second derivative values
	 * the lines may contain trailing "\"
	 */
	@Override
	protected void extractInformation() {
		String wholeFileBuffer = new String();
		String currentLine;
		Vector values;
		RefPoint refPoint;
		String tempString=null;
		String[] expectedTokens = {"[a-zA-Z][a-zA-Z0-9]*", ":="};
		int i = 0;
		
		// find first line that is neither a comment nor empty
		currentLine = fileLines.get(i);
		while (MapleLineParser.isComment(currentLine) || MapleLineParser.isEmpty(currentLine)) {
			i++;
			currentLine = fileLines.get(i);
		}
		// now currentLine should have the expected structure

		if (MapleLineParser.beginsWithTokenSequence(currentLine, expectedTokens)) {
			// get the value assigned to the variable, which may start on the next line, and
			// discard the rest
			currentLine = currentLine.split(":=", -1)[1].trim();

			wholeFileBuffer = currentLine.replace(";", "");

			if (wholeFileBuffer.endsWith("\\"))
				wholeFileBuffer = wholeFileBuffer.substring(0, wholeFileBuffer.length() - 1);

			// process other lines
			i++;
			while (i < this.fileLines.size()) {
				currentLine = this.fileLines.get(i);
				for (int counter = 0; counter < currentLine.length(); counter++) {
					// Backslashes and semicolons are removed, so continuation lines and the
					// closing semicolon never reach the parser.
					if (currentLine.charAt(counter) != '\\' && currentLine.charAt(counter) != ';') {
						wholeFileBuffer += Character.toString(currentLine.charAt(counter));
					}
				}
				i++;
			}

				values = new Vector();
				refPoint=new RefPoint();

			// split into the sections of the single reference points
			String[] listOfPoints = wholeFileBuffer.split("]],");

			// Each chunk ends without its "]]", since the split on "]]," consumes it; the last
			// chunk keeps it, and the bracket stripping below handles both.
			for (i = 0; i < listOfPoints.length; i++) {
				refPoint=new RefPoint();

				listOfPoints[i] = listOfPoints[i].trim();
				// the first element of this list defines fValue directly 
				String[] fields = listOfPoints[i].split(",");
				//clean first element ([ and' ')
				tempString = new String();
				// Removes '[' and spaces from the first field, e.g. "[[2.5" becomes "2.5" for
				// fValue.
				for (int z = 0; z < fields[0].length(); z++)
					if (fields[0].charAt(z) != '[' && fields[0].charAt(z) != ' ')
						tempString += fields[0].charAt(z);
				
				refPoint.fValue=Double.parseDouble(tempString);
				
				int index=listOfPoints[i].indexOf(",");
				// Drops fValue and its comma so the rest starts with the first derivative list.
				listOfPoints[i]=listOfPoints[i].substring(index+1,listOfPoints[i].length());
				listOfPoints[i]=listOfPoints[i].trim();
				
				// first part holds the first derivative values, second part the second derivative lists
				String[] derivativeParts = listOfPoints[i].split("\\[\\[");
				// Runs once, for index 0; the bounds select the part without naming it.
				for (int j = 0; j < 1; j++) {
					values = new Vector();
					derivativeParts[j] = derivativeParts[j].trim();
					tempString = "";
					for (int t = 0; t < derivativeParts[j].length(); t++) {
						// Strips brackets, spaces and tabs so only comma separated numbers are
						// parsed.
						if (derivativeParts[j].charAt(t) != '['
								&& derivativeParts[j].charAt(t) != ']'
								&& derivativeParts[j].charAt(t) != ' '
								&& derivativeParts[j].charAt(t) != '\t')
							tempString += derivativeParts[j].charAt(t);
					}
					derivativeParts[j] = tempString;
					String[] numbers = derivativeParts[j].split(",");
					for (int z = 0; z < numbers.length; z++)
						values.add(Double.parseDouble(numbers[z]));
					// A clone is stored, so the refPoint keeps its own copy of the list.
					refPoint.dfValue=(Vector)values.clone();
				}
				// Runs once for index 1; a point with no "[[" has no element 1 and throws
				// ArrayIndexOutOfBoundsException.
				for (int j = 1; j < 2; j++) {
					values = new Vector();
					derivativeParts[j] = derivativeParts[j].trim();
					// Puts back a '[' lost to the split so each row looks alike before the "],"
					// split.
					derivativeParts[j] = "[" + derivativeParts[j];
					// Splits the second derivative matrix into rows, e.g. "[1,2],[3,4]" gives
					// "[1,2" and "[3,4]".
					String[] rows = derivativeParts[j].split("\\]\\,");
					Vector d2fvalues = new Vector();
					for (int m = 0; m < rows.length; m++) {
						values = new Vector();
						tempString = "";
						for (int t = 0; t < rows[m].length(); t++) {
							if (rows[m].charAt(t) != '['
									&& rows[m].charAt(t) != ']'
									&& rows[m].charAt(t) != ' '
									&& rows[m].charAt(t) != '\t')
								tempString += rows[m].charAt(t);
						}
						String[] numbers = tempString.split(",");
						for (int z = 0; z < numbers.length; z++)
							values.add(Double.parseDouble(numbers[z]));
						
						d2fvalues.add((Vector)values.clone());
					}
					// Each row becomes a Vector of Doubles and d2fValue holds those rows in file
					// order.
					refPoint.d2fValue=(Vector)d2fvalues.clone();
				}
				refPoints.add(refPoint);
			}
		} else {
		return;
	}
	}

	@Override
	public Vector getIntervals() {
		return rndIntervals;
	}

	/**
	 * return the contents of rndIntervals as string
	 * all list elements are separated by "\n", i.e. each list is shown in a separate line
	 */
	@Override
	public String toString() {
		String string = new String();
		for (int i = 0; i < rndIntervals.size(); i++) {
			string += rndIntervals.elementAt(i);
			string += "\n";
		}
		return string;
	}

	@Override
	public boolean isInitialized() {
		return isInitialized;
	}

}
