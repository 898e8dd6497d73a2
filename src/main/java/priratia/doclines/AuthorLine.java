package priratia.doclines;

import java.util.Vector;

public class AuthorLine extends DocLine {

	/**
	 * Package-private constructor: only classes in priratia.doclines can build tag lines.
	 */
	AuthorLine(Vector<String> t) {
		super();
		tag = "@author";
		text = t;
	}

}
