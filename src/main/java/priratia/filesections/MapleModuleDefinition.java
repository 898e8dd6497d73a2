package priratia.filesections;

import java.util.Vector;

import util.MapleFileReaderException;
import util.MapleLineParser;

/**
 * 
 * The class MapleModuleDefinition extracts the lines of the module definition
 * 
 * module_definition. maple header code maple code until there is no comment anymore
 * 
 * The module definition block is described by a line starting with the
 * following two words: module module_name while the last line starts with the
 * following two words: end module
 * 
 * methods: + MapleModuleDefinition: constructor + print: print all lines
 * describing the module
 * 
 * ToDo#
 * Print module name and version to device
 */
public class MapleModuleDefinition extends MapleLinesCollector {

	@Override
	/**
	 * print input to screen.
	 */
	public void print() {
		for (int i = 0; i < this.numLines; i++) {
			System.out.println(this.lines.get(i));
		}
	}
	
	/**
	 * constructor
	 * 
	 * @param mapleCodeLines
	 *            vector of string with maple code in each line
	 */
	public MapleModuleDefinition(Vector<String> mapleCodeLines)
			throws MapleFileReaderException {
		int currentLineNum = 0;
		String currentLine;
		try {
			currentLine = mapleCodeLines.get(currentLineNum);
			// Vector.get throws ArrayIndexOutOfBoundsException when no start line exists, which is
			// turned into a reader exception here.
			while (!MapleLineParser.isModuleStart(currentLine)) {
				currentLineNum++;
				currentLine = mapleCodeLines.get(currentLineNum);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new MapleFileReaderException(
					"unable to find start of maple module definition");
		}
		this.lines.add(currentLine);

		// The start line is already stored; lines are added until and including the end line. A
		// missing end line throws an unchecked index exception.
		while (!MapleLineParser.isModuleEnd(currentLine)) {
			currentLineNum++;
			currentLine = mapleCodeLines.get(currentLineNum);
			this.lines.add(currentLine);
		}
		this.numLines = this.lines.size();
	}

}
