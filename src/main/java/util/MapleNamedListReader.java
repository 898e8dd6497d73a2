package util;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads a Maple named list ("name" = value, ...) from file and maintains
 * its entries as key-value pairs
 */

public class MapleNamedListReader extends MapleFileReader 
{
	Vector<String> listItems = new Vector<String>();
	int numListItems;
	
	String[] leftHandSides;
	String[] rightHandSides;
	
	private Hashtable information;
	private boolean isInitialized = false;

	public MapleNamedListReader()
	{
		numListItems = 0;
	}
	
	public MapleNamedListReader(String fileName) throws MapleFileReaderException
	{
		readFile(fileName);
		
		extractListItems();	
		numListItems = listItems.size();
		
		extractLeftAndRightHandSides();
		
		extractInformation();
		isInitialized = true;
	}
	
	/** return true iff the line is not a comment and 
	 * has a pattern of type "\"something\" = somethingElse" 
	 */
	private boolean isLineWithLeftHandSide(String line)
	{
		// The key must be a quoted Maple name followed, possibly after spaces, by "=".
		String leftHandSide = "\"" + MapleLineParser.mapleNameToken + "\"";
		String[] expectedTokens = {
				leftHandSide 
				+ MapleLineParser.whiteSpaceToken 
				+ MapleLineParser.equalSignToken};
		if (MapleLineParser.beginsWithTokenSequence(line,expectedTokens)) return true;
		else return false;
	}
	
	private String extractLeftHandSide(String line) 
	{
		String lhs = new String(); 
		// The key keeps its quotes, so lookups use keys like "\"func\"".
		String[] tokens = line.split("=");
		lhs = tokens[0].trim();
		return lhs;
	}
	
	private String extractRightHandSide(String line) 
	{
		String[] tokens = line.split("=");
		String rhs = tokens[1];
		
		// Later "=" signs are restored as they stand, so "a=b=c" gives the value "b=c".
		for (int i=2; i<tokens.length; i++)
		{
			rhs += MapleLineParser.equalSignToken;
			rhs += tokens[i];
		}
		
		// we need to strip off the maple comma (',') if there is any; 
		// i.e. check last char of token
		if (rhs.endsWith(",")) 
		{
			rhs = rhs.substring(0, rhs.length()-1);
		}
		
		return rhs;
	}
	
	private void extractLeftAndRightHandSides() 
	{
		leftHandSides   = new String[numListItems];
		rightHandSides  = new String[numListItems];
		
		for (int i = 0; i < numListItems; i++) 
		{
			String currentListItem = listItems.get(i);
			leftHandSides[i] = extractLeftHandSide(currentListItem);
			rightHandSides[i] = extractRightHandSide(currentListItem);
		}
	}
	
	private void extractListItems()
	{
		// fast forward the contents of fileLines to the start of the information
		int i=0;
		String currentLine = fileLines.get(i);
		
		// If no line has a key, the loop stops at the last line and the item loop below starts
		// there.
		while ( !isLineWithLeftHandSide(currentLine) )
		{
			if (i<numLines-1) 
			{
				i++;
				currentLine = fileLines.get(i);
			}
			else 
			{
				break;
			}
		}
		
		String newListItem = "";
		for (int j = i; j < numLines; j++) 
		{
			currentLine = fileLines.get(j);
			if ( isLineWithLeftHandSide(currentLine) ) 
			{
				// a new left hand side closes the previous item
				if (newListItem != "") 
				{
					listItems.add(newListItem);
				}
				newListItem = currentLine;
			}
			else 
			{
				// this case handles items that span several lines
				newListItem += currentLine;
			}
		}
		// the item still open after the last line is stored too, without the list's closing "];"
		if ( isLineWithLeftHandSide(newListItem) ) 
		{
			listItems.add(newListItem.replaceAll("\\]\\s*;\\s*$", ""));
		}
	}
	
	/** Returns the number of key-value (lhs-rhs) pairs that we read from the file **/
	
	public int getNumItems() 
	{
		return numListItems;
	}
	
	/** 	Returns a hashtable with all the information that we read from the file 
	 *		in the form of (key, value) pairs. The keys are the left hand sides (lhs),
	 *		the values the right hand sides (rhs) of the assignments. **/
	
	public Hashtable getInformation() throws MapleFileReaderException
	{		
		return information;
	}

	private void extractInformation() 
	{
		// Duplicate keys overwrite earlier ones, so the table may hold fewer entries than
		// numListItems.
		information = new Hashtable(numListItems);
		for (int i = 0; i < numListItems; i++) 
		{
			try
			{
				information.put(leftHandSides[i], rightHandSides[i]);
			}
			catch (NullPointerException e) 
			{
				System.out.println(
						"Information from file shouldn't be <null> while inserting in hastable.\n" + 
						"key: "   + leftHandSides[i] + 
						"value: " + rightHandSides[i]);
			}
		}
	}
	
	public boolean isInitialized()
	{
		return isInitialized;
	}

}
