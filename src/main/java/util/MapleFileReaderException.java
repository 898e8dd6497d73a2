/*
 * Checked IOException subtype that the Maple readers throw for read failures and invalid content.
 */
package util;

import java.io.IOException;

public class MapleFileReaderException extends IOException 
{
	static final long serialVersionUID = 0L;
	
	public MapleFileReaderException() {}

	public MapleFileReaderException(String s) 
	{
		super(s);
	}
}
