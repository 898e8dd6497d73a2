package util;

import java.util.Vector;

/****
 * reads a maple points file whose points are first derivative values
 */
public class Maple_DF_FileReader extends MaplePointFileReader {

	public Maple_DF_FileReader() {
		super();
	}
	
	/**
	 * @param fileName name of the maple points file to be read 
	 * @throws MapleFileReaderException if the file cannot be read or does not contain
	 * a valid first line
	 */
	public Maple_DF_FileReader(String fileName) throws MapleFileReaderException {
		super(fileName);
	}

	/**
	 * Returns the inherited live point list under a derivative-specific name.
	 */
	public Vector getDFs() {
		return rndPoints;
	}


}
