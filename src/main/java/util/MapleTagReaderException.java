package util;

/***
 * exception that, besides a detail message, carries a tag
 * identifying the type of error that was detected
 */
public class MapleTagReaderException extends Exception {
	
	static final long serialVersionUID = 0;

	public String tag = new String();

	/**
	 * creates a new MapleTagReaderException object without a detail message
	 */
	public MapleTagReaderException() {}
	
	/**
	 * creates a new MapleTagReaderException object with a detail message
	 * @param message detail message
	 * @param tag tag that identifies what type of error was detected
	 */
	public MapleTagReaderException(String message, String tag) {
		super(message);
		// The tag is public, so handlers can read it directly to tell error kinds apart.
		this.tag = tag;
	}
}
