package util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads a Maple file line by line and keeps its lines
 */

public abstract class MapleFileReader
{
	Vector<String> fileLines = new Vector<String>();
	int numLines = 0;
	
	/**
	 * Returns vector of strings, each containing one line of maple code
	 * @return vector of strings
	 */
	public Vector<String> getLines() {return fileLines;}
	
	/**
	 * Returns the number of lines of Maple code read from given file
	 * @return number of lines
	 */
	public int getNumLines() {return numLines;}
		
	/**
	 * Appends to fileLines, so calling it twice on one reader doubles the stored lines.
	 */
	void readFile(String mapleFileName) throws MapleFileReaderException
	{
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(mapleFileName)); 
				
			String str;
			while((str = br.readLine()) != null)
			{
				fileLines.add(str);
			}
			
			// Not reached when readLine throws, so the reader stays open on an IOException.
			br.close();
		}		
		catch (IOException e)
		{	
			String message = "MapleFileReader failed with IOException: " + e.getMessage();
			throw new MapleFileReaderException(message);
		}
		
		numLines = fileLines.size();
	}
}
