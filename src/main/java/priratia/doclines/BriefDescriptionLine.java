/*
 * Documentation tag line whose tag is "@brief", holding the given text.
 */
package priratia.doclines;

import java.util.Vector;

public class BriefDescriptionLine extends DocLine {

	BriefDescriptionLine(Vector<String> t) {
		super();
		tag="@brief";
		text=t;
	}

}
