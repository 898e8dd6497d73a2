package priratia.filesections;

import java.util.HashMap;
import java.util.Vector;

import util.MapleLineParser;
import util.MapleTagReaderException;

/**
 * 
 * The class MapleHeader extract all lines of Maple Code from the first line to the last lines, that 
 * start with '#'. In the lines of the maple header PriraTia special tags are searched for.
 * 
 * Methods:
 * * hasPriraTiaTag: checks if string is contained in hard coded list of possible Maple Docs tags
 * * extractPriraTiaTags: Maple Doc tags and their content are extracted from Maple Code Lines
 * * printPriraTiaTagsToScreen: prints Maple Docs tags and their content to the screen.
 * * createHTMLTableOfPriraTiaTags: Create Table to Describe Maple Code tags and their content in HTML
 * 
 * ToDo#
 *	Make the list of knownPriraTiaTags generic, so that it can be modified by 
 *	the user. + 
 *	Possibility to add Maple Docs by the use
 * 
 *
 */
public class MapleHeader extends MapleLinesCollector {
	String tagOfErrorsInPriraTia = "@errors";
	String[] knownPriraTiaTags = new String[]{
			"@path",
			"@brief",
			"@param",
			"@return",
			"@authors",
			"@notes",
			"@revision",
			"@todo",
			"@throws",
			tagOfErrorsInPriraTia,
	};
	HashMap priraTiaTagsHashMap = new HashMap();


	/**
	 * constructor 
	 * 
	 * @param mapleCodeLines
	 *            vecor of string with maple code in each line
	 */
	public MapleHeader(Vector<String> mapleCodeLines) {
		int currentLineNum = 0;
		// Skips leading empty lines, then collects the consecutive comment lines; a file with
		// nothing but empty or comment lines runs past the end of the vector and throws.
		String currentLine = mapleCodeLines.get(currentLineNum);
		while(MapleLineParser.isEmpty(currentLine)){
			currentLineNum++;
			currentLine = mapleCodeLines.get(currentLineNum);
		}
		while (MapleLineParser.isComment(currentLine)) {
			this.lines.add(currentLine);
			currentLineNum++;
			currentLine = mapleCodeLines.get(currentLineNum);
		}
		this.numLines = this.lines.size();
		this.extractPriraTiaTags(this.lines);
	}
	

	/**
	 * @param tag
	 *            string to be tested
	 * @return true if input is contained in table of knownPriraTiaTags
	 * @throws MapleTagReaderException if input is not a known tag
	 */
	public boolean hasPriraTiaTag(String tag) throws MapleTagReaderException{
		for (int i=0; i<this.knownPriraTiaTags.length; i++){
			if (tag.equals(this.knownPriraTiaTags[i])){
				return true;
			}
		}
		// Returns true or throws; it never returns false.
		throw new MapleTagReaderException("unknown priratia tag", tag);
	}

	/**
	 * @param line
	 *            string of a line
	 * @return true if the line contains an @
	 */
	public boolean hasPriraTiaTagInLine(String line){
		if (line.contains("@")){
			return true;
		}else{
			return false;
		}
	}
	
	public String getPriraTiaTag(String line) throws MapleTagReaderException{
		int indexOfAt = line.indexOf('@');
		if (indexOfAt != -1){
			// The tag ends at the first space after @, else at a newline or a colon, else at the
			// end of the line; e.g. "# @brief: x" gives "@brief:".
			int indexOfNextSpace = line.indexOf(' ', indexOfAt);
			if (indexOfNextSpace == -1){
				indexOfNextSpace = line.indexOf('\n', indexOfAt);
			}
			if (indexOfNextSpace == -1){
				indexOfNextSpace = line.indexOf(':', indexOfAt);
			}
			if (indexOfNextSpace == -1){
				indexOfNextSpace = line.length();
			}
			return line.substring(indexOfAt, indexOfNextSpace);
		}else{
			throw new MapleTagReaderException("has no tag in this line", "");
		}
	}
	
	
	/**
	 * @param line
	 *            string of a comment line
	 * @return true if the line contains nothing but the leading #
	 * 
	 */
	private boolean isEmptyLine(String line) {
		// Assumes the line starts with a single comment character, which is dropped before
		// checking.
		line = line.substring(1);
		line = line.trim();
		return line.isEmpty();
	}

	/**
	 * @param line
	 *            string of a comment line
	 * @return true if the line contains only - and # after the leading #
	 * 
	 */
	private boolean isEndOfCommentLine(String line) {
		// remove beginning #
		line = line.substring(1);
		// remove empty spaces
		line = line.trim();
		for (int i = 0; i < line.length(); i++) {
			if ((line.charAt(i) != '-') && (line.charAt(i) != '#')) {
				return false;
			}
		}
		return true;
	}
	
	public String extractContentAfterPriraTiaTag(String line) throws MapleTagReaderException{
		int indexOfAt = line.indexOf('@');
		if (indexOfAt != -1){
			int indexOfNextSpace = line.indexOf(' ', indexOfAt);
			// a tag without any following content
			if (indexOfNextSpace == -1){
				return "";
			}
			// The content keeps its leading space and any continuation lines joined with newlines.
			return line.substring(indexOfNextSpace);
		}else{
			throw new MapleTagReaderException("has no tag in this line", "");
		}
	}
	
	private void initializePriraTiaHashMap(){
		for (int i=0; i< this.knownPriraTiaTags.length; i++){
			// Every known tag starts with an empty string, so reading a tag that was never found
			// returns "" and not null.
			this.priraTiaTagsHashMap.put(this.knownPriraTiaTags[i], "");
		}
	}
	
	public String getPriraTiaTagContent(String tag) throws MapleTagReaderException{
		if (this.hasPriraTiaTag(tag)) {
			return this.priraTiaTagsHashMap.get(tag).toString();
		}else{
			throw new MapleTagReaderException("unknown priratia tag", tag);
		}
	}
	
	/**
	 * extractPriraTiaTags
	 * extract tag name and associated tag 
	 * content from the given maple header lines
	 * 
	 * Todo: 	clean empty spaces at the end of every line
	 * 			create list of possible maple file docs + check against this list 
	 */
	public void extractPriraTiaTags(Vector<String> lines) {
		String actualLine = new String();
		String superLine = new String();
		String nextLine = new String();
		String mapleTagContent = new String();
		String mapleTag = new String();
		
		// initialize hash map
		this.initializePriraTiaHashMap();
		
		// parse through lines; 
		// if there is a line with a tag make one String of this line and
		// following lines that are not empty and not have a tag. 
		for (int i = 0; i < lines.size(); i++) {
			actualLine = lines.get(i);
			if (this.hasPriraTiaTagInLine(actualLine)){
				superLine = actualLine;
				// Following lines are joined to the tag line until an empty line, a separator line
				// of - and #, another line with @, or the last line.
				if (i != lines.size() -1){
					nextLine = lines.get(i + 1);
					while ((!(i == lines.size() -1)) && (!isEmptyLine(nextLine)) && (!isEndOfCommentLine(nextLine)) 
							&& (!this.hasPriraTiaTagInLine(nextLine))) {
						// The leading comment character of each continuation line is removed
						// before joining.
						superLine = superLine + "\n" + nextLine.substring(1);
						i++;
						if (i != lines.size() - 1) {
							nextLine = lines.get(i + 1);
						}
					}
				}
				try {
					mapleTag = this.getPriraTiaTag(actualLine);
					mapleTagContent = this
							.extractContentAfterPriraTiaTag(superLine);
					if (hasPriraTiaTag(mapleTag)) {
						priraTiaTagsHashMap.put(mapleTag, mapleTagContent);
					}
				} catch (MapleTagReaderException e) {
					// Unknown tags are collected under @errors, one per line, and that tag's
					// content in the table lists them.
					String currentError = e.getMessage() + " "
							+ e.tag;
					String contentOfErrorTag = this.priraTiaTagsHashMap
							.get(tagOfErrorsInPriraTia).toString();
					if (contentOfErrorTag.length() > 0) {
						contentOfErrorTag = contentOfErrorTag + "\n"
								+ currentError;
					} else {
						contentOfErrorTag = currentError;
					}
					this.priraTiaTagsHashMap.put(tagOfErrorsInPriraTia,
							contentOfErrorTag);
					System.out.println(e.getMessage() + " " + e.tag);
				}
			}
		}
	}
	
	/**
	 * print priratia tags with content to standard output
	 */
	public void printPriraTiaTagsToScreen(){
		try{
			for (int i=0; i<this.knownPriraTiaTags.length; i++){
				System.out.print(this.knownPriraTiaTags[i]);
				System.out.print(" ");
				System.out.println(this.getPriraTiaTagContent(this.knownPriraTiaTags[i]));
			}
		}catch(MapleTagReaderException e){
			
		}
	}
	
	/**
	 * Create Table to Describe Maple Code
	 * @return HTML String with tags and their content
	 */
	public String createHTMLTableOfPriraTiaTags() {
		String htmlString = new String();
		String tagContent = new String();
		htmlString = htmlString + "<TABLE BORDER=\"1\" CELLPADDING=\"2\" CELLSPACING=\"2\">\n";
		for (int i=0; i<this.knownPriraTiaTags.length; i++){
			htmlString = htmlString + "\t<TR>\n";
			htmlString = htmlString + "\t\t<TD valign=\"top\"><P>";
			htmlString = htmlString + (this.knownPriraTiaTags[i]);
			htmlString = htmlString + "</P></TD>\n";
			htmlString = htmlString + "\t\t<TD><P>";
			try{
				tagContent = this.getPriraTiaTagContent(knownPriraTiaTags[i]);
				// Markup characters of the header are shown as text.
				tagContent = tagContent.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
				// Newlines become line breaks and spaces become non-breaking spaces so the header
				// layout is kept in the HTML cell.
				tagContent = tagContent.replace("\n", "<BR/>\n\t\t");
				tagContent = tagContent.replace(" ", "&nbsp;");
				htmlString = htmlString + tagContent;
			} catch (MapleTagReaderException e){
				
			}
			htmlString = htmlString + "</P></TD>\n";
			htmlString = htmlString + "\t</TR>\n";
		}
		htmlString = htmlString + "</TABLE>\n";
		return htmlString; 
	}
}
