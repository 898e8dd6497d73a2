package priratia.filesections;

import java.util.Vector;

/**
 * 
 * The class MapleLinesCollector is the abstract class for the other sections
 * 
 * module_definition. maple header code maple code until there is no comment anymore
 * 
 * Methods: + print: prints all lines to screen
 */
public abstract class MapleLinesCollector {
	Vector<String> lines;
	/**
	 * Set by subclasses after filling lines; print and getNumLines rely on it matching
	 * lines.size().
	 */
	int numLines;

	/**
	 * constructor
	 */
	public MapleLinesCollector() {
		this.lines = new Vector<String> ();
	}

	/**
	 * @return number of lines
	 */
	public int getNumLines() {
		return numLines;
	}

	/**
	 * print input to screen.
	 */
	public void print() {
		for (int i = 0; i < this.numLines; i++) {
			System.out.println(this.lines.get(i));
		}
	}
}
