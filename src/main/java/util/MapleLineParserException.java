/*
 * Checked IOException subtype thrown when a line fails one of the parser's shape checks.
 */
package util;

import java.io.IOException;

public class MapleLineParserException extends IOException 
{
	static final long serialVersionUID = 0L;
	
	public MapleLineParserException() {}

	public MapleLineParserException(String s) 
	{
		super(s);
	}
}
