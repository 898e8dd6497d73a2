/*
 * Reads a sample formula file through a separate MapleNamedListReader and stores selected entries:
 * the function text, two point-file names with surrounding characters stripped, and the parsed
 * variable names. All parsing happens in the constructor, so the getters only return stored
 * values.
 */
package util;

public class SampleFormulaFileReader extends MapleNamedListReader {

	MapleNamedListReader mapleFileHelper;
	private String func = new String();
	String inputPointFile=new String();
	String intervalInputPointFile=new String();
	private String[] varsWithoutIndices;
	private String varsWithoutIndicesList;
	private int numVars;

	
	public SampleFormulaFileReader(String fileName)
			throws MapleFileReaderException, MapleLineParserException {
		// Each lookup key includes its enclosing double quotes.
		mapleFileHelper  = new MapleNamedListReader(fileName);
		// extract information from mapleFileHelper
		func = (String) mapleFileHelper.getInformation().get("\"funcWithoutIndices\"");
		//remover as aspas
		inputPointFile=(String) mapleFileHelper.getInformation().get("\"rndPoints\"");
		inputPointFile=stripQuotationMarks(inputPointFile);
		intervalInputPointFile=(String) mapleFileHelper.getInformation().get("\"rndIntervals\"");
		intervalInputPointFile=stripQuotationMarks(intervalInputPointFile);
		
		varsWithoutIndicesList = (String) mapleFileHelper.getInformation().get("\"varsWithoutIndices\"");
			varsWithoutIndices = MapleLineParser.parseListOfNames(varsWithoutIndicesList);
	
		// store number of variables
		numVars = varsWithoutIndices.length;
	}


	
	
	// drops the first two and the last character
	private String stripQuotationMarks(String stringVar){
		String result="";
		
		// Loops length minus three times, copying characters 2 through length-2; a 7-character
		// value yields its characters 2 to 5, and values shorter than four characters give an
		// empty string.
		for(int i=0;i<stringVar.length()-3;i++){
			result+=stringVar.charAt(i+2);			
		}
		return result;
	}
	
	
	
	public String[] getVarsWithoutIndices() {
		return varsWithoutIndices;
	}

	public String getFuncWithoutIndices() {
		return func;
	}


	public int getNumVars() {
		return numVars;
	}
}
