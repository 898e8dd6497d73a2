package util;

/**
 * Contains useful methods and default arguments for syntax checking of scripts
 */

public class MapleLineParser 
{
	/**
	 * Regular expressions for checking with matches
	 * \\s == whitespace
	 */
	public static final String mapleNameToken    = "[a-zA-Z][a-zA-Z0-9]*";
	public static final String mapleNameInQuotesToken    = "\""+mapleNameToken+"\"";
	public static final String commaToken		 = ",";
	public static final String equalSignToken 	 = "=";
	public static final String defineSignToken 	 = ":=";
	/**
	 * Matches zero or more whitespace characters, so it also accepts the empty string.
	 */
	public static final String whiteSpaceToken   = "[\\s]*";
	public static final String commaWithWhiteSpaceToken = "(" + whiteSpaceToken
														  + commaToken
														  + whiteSpaceToken + ")";
	public static final String leftBracket 		 = "\\(";
	public static final String rightBracket  	 = "\\)";
	public static final String leftParen 		 = "\\[";
	public static final String rightParen  	 	 = "\\]";
	public static final String anythingToken	 = ".*";
	
	/**
	 * checks if the given string is empty (i.e. only contains whitespace)
	 * @param line
	 * @return true iff empty
	 */
	public static boolean isEmpty(String line)
	{
		// matches requires the whole line to fit, so only all-whitespace lines count as empty.
		String regex = whiteSpaceToken;
		return line.matches(regex);
	}
	
	/**
	 * checks if the given string is a comment in maple
	 * @param line
	 * @return true iff comment
	 */
	public static boolean isComment(String line)
	{
		// The token is used as a regex matched against the first word with anything after it, so
		// "#x" also counts.
		String[] tokens = {"#"};
		boolean returnValue = MapleLineParser.beginsWithTokenSequence(line,tokens);
		
		return returnValue;
	}

	public static boolean isSequenceOfNames(String line) 
	{
		String name = mapleNameToken;
		String nameSequence = 
			name + "((" + whiteSpaceToken + commaToken + whiteSpaceToken + ")" +
				 		  name + ")*";
		
		return line.matches(nameSequence);
	}
	
	/**
	 * @param line corresponding to a sequence of maple names, separated by commas
	 * @return array of strings holding the individual maple names
	 * @throws MapleLineParserException
	 */
	public static String[] parseSequenceOfNames(String line) throws MapleLineParserException
	{
		if (!isSequenceOfNames(line)) 
			throw new MapleLineParserException("requested line is not a sequence of maple names");
		
		// The separator regex swallows surrounding whitespace, so "x1 , x2" yields "x1" and "x2"
		// without trimming.
		String regexp = "(" + whiteSpaceToken + commaToken + whiteSpaceToken + ")";
		String[] result = line.split(regexp);
		
		return result;
	}
	
	
	public static boolean isListOfNames(String str) 
	{
		String regex = whiteSpaceToken + leftParen + whiteSpaceToken 
					   + mapleNameToken 
					   + "((" + whiteSpaceToken + commaToken 
					   + whiteSpaceToken + ")" 
					   + mapleNameToken + ")*" 
					   + whiteSpaceToken + rightParen;
		
		return str.matches(regex);
	}
	
	public static String[] parseListOfNames(String line) throws MapleLineParserException
	{
		if (!isListOfNames(line)) 
			throw new MapleLineParserException("requested line is not a list of maple names");

		// remove enclosing braces
		String regex = whiteSpaceToken + leftParen + whiteSpaceToken;
		// Splits around the brackets; the name list lies between them at index 1 because
		// whiteSpaceToken can match empty.
		String sequenceOfNames = line.split(regex)[1];
		regex = whiteSpaceToken + rightParen + whiteSpaceToken;
		sequenceOfNames = sequenceOfNames.split(regex)[0];
		String[] result = MapleLineParser.parseSequenceOfNames(sequenceOfNames);		
		
		return result;
	}
	
	public static boolean isModuleStart(String line)
	{
		String regex = whiteSpaceToken + mapleNameToken + whiteSpaceToken + defineSignToken + whiteSpaceToken +
					   "module" + whiteSpaceToken + leftBracket + whiteSpaceToken + rightBracket + anythingToken;
		
		// Despite the name, matches anchors the whole line, so the regex itself must end with
		// anythingToken to allow trailing text.
		return MapleLineParser.beginsWithRegex(line, regex);
	}
	
	public static boolean isModuleEnd(String line)
	{
		// Both splittings are accepted because "module;" may be one word or the semicolon may be
		// separate.
		String[] tokens1 = {"end", "module;"};
		String[] tokens2 = {"end", "module", ";"};
		
		if (beginsWithTokenSequence(line, tokens1) || beginsWithTokenSequence(line, tokens2)) return true;
		else return false;
	}
	
	/**
	 * Returns true iff regex matches the requested string (line)
	 * @param line
	 * @param regex
	 * @return
	 */
	public static boolean beginsWithRegex(String line, String regex)
	{
		return line.matches(regex);
	}
	
	/**
	 * Returns true iff string 'line' begins with the given sequence of tokens, separated
	 * by any number of spaces
	 * @param line
	 * @param expectedTokens
	 * @return
	 */
	public static boolean beginsWithTokenSequence(String line, String[] expectedTokens)
	{
		String lineWithoutLeadingWhitespace;
		String[] actualTokens;
		lineWithoutLeadingWhitespace = line.trim();
		// Tokens are split on runs of whitespace, so an expected token cannot itself contain a
		// space.
		actualTokens = lineWithoutLeadingWhitespace.split("\\s+");
		
		int numActualTokens = actualTokens.length;
		int numExpectedTokens = expectedTokens.length;
		
		// exit if there are not enough tokens in the actual line
		if (numExpectedTokens > numActualTokens) return false;
		
		// loop over all but the last expected token and compare with actual token
		for (int i=0; i < numExpectedTokens-1; i++) 
		{
			// Every expected token except the last must match its actual token exactly as a regex.
			if (!actualTokens[i].matches(expectedTokens[i])) return false;
		}
		
		// compare last expected token with actual token
		int i = numExpectedTokens-1;
		String lastExpectedTokenPlusAnything = new String();
		// For ":=" this builds ":=?.*", so "x :" followed by "= 1" still matches; other last
		// tokens may be followed by any text, as in "x:=1".
		if (expectedTokens[i].charAt(expectedTokens[i].length()-1) == '=')
		{
			// if the last token ends with "=", that "=" is optional,
			// since it may be separated from the token by whitespace
			lastExpectedTokenPlusAnything = expectedTokens[i] + "?" + MapleLineParser.anythingToken;
		}
		else
		{
			lastExpectedTokenPlusAnything = expectedTokens[i] + MapleLineParser.anythingToken;
		}
		if (!actualTokens[i].matches(lastExpectedTokenPlusAnything)) return false;
		
		// if we have not yet failed, the actual token sequence must obviously
		// begin with the expected tokens
		return true;
	}
}
