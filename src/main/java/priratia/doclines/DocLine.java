package priratia.doclines;

import java.util.Vector;

public abstract class DocLine {

	/**
	 * Subclasses set tag and text once in their constructors and never change them afterwards.
	 */
	String tag;			// tag name
	Vector<String> text;//tag text
	//DocLine.*Line élettartham alatt nem szükséges módosítani

	//DocLine objektum ezek szerint adatokat tartalmaz, egyértelmû
	//elrendezett adatstruktúra

}
