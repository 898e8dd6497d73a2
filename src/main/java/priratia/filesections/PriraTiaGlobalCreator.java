package priratia.filesections;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import util.MapleCodeFileReader;
import util.MapleFileReaderException;
import util.MapleLineParser;

/**
 * 
 * The class PriraTiaGlobalCreator
 *  
 *  creates priratia for all included maple code files
 * 
 * Methods:
 *  * createPriraTia: create priratia describing the maple code in file and a tree with all 
 *  files included.
 *  
 *
 */
public class PriraTiaGlobalCreator {

	/**
	 * Generator for the top file; it is built in the constructor so the top file's include list is
	 * known before createPriraTia runs.
	 */
	private PriraTiaGenerator priraTiaTopGenerator;
	private String topMapleNameDirectory;
	/**
	 * Keys are file names as written in the include lines, values are their include lists; a file
	 * that could not be read gets no entry.
	 */
	private HashMap treeOfIncludesMap = new HashMap(); // tree describing which
														// file includes which
														// files

	private String topFileName;

	private String targetFileNameWithoutPath;

	private String targetFileDirectory;

	/**
	 * Maps a file name to true when its code contains a module start line; the index tree colours
	 * such entries red.
	 */
	private HashMap ifMapleIncludeFileisModule = new HashMap();

	/**
	 * data members:
	 * 
	 * @param topMapleFileNamePath
	 *            is the file name with path of the top maple file
	 */
	public PriraTiaGlobalCreator(String topMapleFileNamePath)
			throws MapleFileReaderException {
		// Include names are later appended to this directory, so it always ends with a slash, or
		// is "./" when the path has no parent.
		this.topMapleNameDirectory = this.getFilePathParent(topMapleFileNamePath); 
		this.topFileName = this.getFileName(topMapleFileNamePath); 
		MapleCodeFileReader reader = new MapleCodeFileReader(
				topMapleFileNamePath);
		Vector<String> mapleLines = reader.getLines();
		this.ifMapleIncludeFileisModule.put(this.topFileName, this.isModule(mapleLines));
		this.priraTiaTopGenerator = new PriraTiaGenerator(mapleLines);
	}

	/**
	 * This method reads the maple code out of the maple top file 
	 * and creates the priratia for the top file and all included files. 
	 * It creates further the index file which is a tree of all includes of a certain module.
	 * The names of the created priratia files as well as the index file are derived from the 
	 * top file name.
	 * 
	 */
	public void createPriraTia(String fileNameOfResultFile) throws IOException {
		this.targetFileNameWithoutPath = this.getFileName(fileNameOfResultFile);
		this.targetFileDirectory = this.getFilePathParent(fileNameOfResultFile); 
		// The index is written into the same directory as the result file, so it takes another
		// name when the result itself is called index.html.
		String indexFileName = "index.html";
		if (this.targetFileNameWithoutPath.equals("index.html")){
			indexFileName = "index2.html";
		}
		this.priraTiaTopGenerator.setLinkToRootFile(
				this.targetFileNameWithoutPath);
		this.priraTiaTopGenerator.setTopModuleName(
				this.getModuleNameFromFileName(this.topFileName));
		this.priraTiaTopGenerator.setTargetDirectory(
				this.targetFileDirectory);
		Vector<String> listOfIncludes = this.priraTiaTopGenerator.getListOfIncludes();
		// The top entry must be in the tree before createIndexTree, which starts its walk from the
		// top file name.
		this.treeOfIncludesMap.put(this.topFileName, listOfIncludes);
		for (int i = 0; i < listOfIncludes.size(); i++) {
			String nameOfInclFile = listOfIncludes.get(i);
			Vector<String> parentPath = new Vector<String> ();
			// Each top-level include starts with an empty parent path, since the top file is not
			// part of that path.
			this.createPriraTiaForIncludeFile(nameOfInclFile, parentPath);
		}
		// Set after all includes are processed, so the map holds the module flag of every file
		// that could be read.
		this.priraTiaTopGenerator.setIfMapleIncludeFileisModuleMap(
				this.ifMapleIncludeFileisModule);
		this.priraTiaTopGenerator.createPriraTiaFile(fileNameOfResultFile);
		this.createIndexTree(this.targetFileDirectory, indexFileName);
	}

	/**
	 * private method for recursively creating priratia files for all included files
	 * @param inclFileName
	 * @param parentPath
	 * @throws IOException
	 */
	private void createPriraTiaForIncludeFile(String inclFileName,
			Vector<String> parentPath) throws IOException {
		MapleCodeFileReader reader;
		try {
			// Include names are resolved against the top file's directory, not against the
			// including file's directory.
			reader = new MapleCodeFileReader(
					this.topMapleNameDirectory + inclFileName);
			Vector<String> mapleLines = reader.getLines();
			this.ifMapleIncludeFileisModule.put(inclFileName, this.isModule(mapleLines));
			PriraTiaGenerator priraTiaGenerator = new PriraTiaGenerator(
					mapleLines);
			priraTiaGenerator.setLinkToRootFile(
					this.targetFileNameWithoutPath);
			priraTiaGenerator.setTargetDirectory(
					this.targetFileDirectory);
			priraTiaGenerator.setTopModuleName(
					this.getModuleNameFromFileName(this.topFileName));
			Vector<String> listOfIncludesInPriraTia = priraTiaGenerator
					.getListOfIncludes();
			this.treeOfIncludesMap.put(inclFileName, listOfIncludesInPriraTia);
			// The generator writes the page below the target directory.
			String resultHtmlName = this.replaceTxtToHtmlInFileName(inclFileName);
			priraTiaGenerator.setParentPath(parentPath);
			// A copy is made so that sibling includes share the unchanged parent path; e.g. parent
			// [A] with this file B gives [A, B] for B's children.
			Vector<String> parentPathNewLevel = new Vector<String> ();
			for (int j = 0; j < parentPath.size(); j++) {
				parentPathNewLevel.add(parentPath.get(j));
			}
			parentPathNewLevel.add(inclFileName);
			// There is no guard against a file including itself directly or indirectly, so such a
			// cycle recurses until the stack overflows.
			for (int i = 0; i < listOfIncludesInPriraTia.size(); i++) {
				String nameOfInclFile = listOfIncludesInPriraTia.get(i);
				this.createPriraTiaForIncludeFile(nameOfInclFile,
						parentPathNewLevel);
			}
			priraTiaGenerator
					.setIfMapleIncludeFileisModuleMap(this.ifMapleIncludeFileisModule);
			priraTiaGenerator.createPriraTiaFile(resultHtmlName);
		} catch (MapleFileReaderException e) {
			System.out
					.println("Error while reading " + this.topMapleNameDirectory
							+ inclFileName);
			System.out.println(e.getMessage());
		}

	}

	private String getFileName(String path) {
		File file = new File(path);
		String fileNameWithoutPath = file.getName();
		return fileNameWithoutPath;
	}
	
	private String getFilePathParent(String path) {
		File file = new File(path);
		String parentPath = file.getParent(); 
		String fileDirectory;
		// File.getParent returns null for a bare file name, so the current directory is used.
		if (parentPath == null){
			fileDirectory = "./";
		}else{
			fileDirectory = parentPath + "/"; 
		}
		return fileDirectory; 
	}

	/**
	 * Builds the HTML lines for the includes of name, indenting ten spaces per level; font size
	 * shrinks from 4 at level 1 down to a minimum of 1.
	 */
	private String levelOfTreeHtml(int level, String name) {
		String htmlLevelString = "";
		
		Vector<String> listOfTopLevelIncludes;
		// The caller only recurses when an entry exists, and the top file is always entered before
		// this is called.
		listOfTopLevelIncludes = (Vector<String>) this.treeOfIncludesMap.get(name);
		for (int i = 0; i < listOfTopLevelIncludes.size(); i++) {
			for (int j = 0; j < level; j++) {
				htmlLevelString = htmlLevelString
						+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
			}
			int fontSize = 5 - level;
			if (fontSize < 1)
				fontSize = 1;
		    String colorOfRef = "blue";
	    	if((this.ifMapleIncludeFileisModule.get(listOfTopLevelIncludes.get(i)) != null) && 
	    			(this.ifMapleIncludeFileisModule.get(listOfTopLevelIncludes.get(i)).equals(true))){
	    		colorOfRef = "red";
	    	}
			htmlLevelString = htmlLevelString + "<font size=\""
					+ fontSize + "\"><a style=\"color:" + colorOfRef +  "\" target=\"_blank\" href=\"" + 
					this.replaceTxtToHtmlInFileName(listOfTopLevelIncludes.get(i)) + "\">"
					+ this.getModuleNameFromFileName(listOfTopLevelIncludes.get(i)) + "</a></font><BR/>\n";
			// an include file that could not be read has no entry in the tree
			Vector<String> listOfIncludes = (Vector<String>) this.treeOfIncludesMap.get(listOfTopLevelIncludes.get(i));
			// Files without includes end the recursion here.
			if (listOfIncludes != null && listOfIncludes.size() > 0){
				htmlLevelString = htmlLevelString + this.levelOfTreeHtml(level + 1, listOfTopLevelIncludes.get(i));
			}
		}
		return htmlLevelString;
	}

	private void createIndexTree(String topFileDirectory, String fileName) throws IOException {
			String colorOfRef = "blue";
	    	if((this.ifMapleIncludeFileisModule.get(this.topFileName) != null) && 
	    		(this.ifMapleIncludeFileisModule.get(this.topFileName).equals(true))){
	    		colorOfRef = "red";
	    	}

		String htmlStringBody = "<font size=\"5\"><a style=\"color:" + colorOfRef + "\" target=\"_blank\" href=\"" + 
				this.targetFileNameWithoutPath + "\">" + 
				this.getModuleNameFromFileName(this.topFileName) + "</a></font><BR/>\n";
		htmlStringBody = htmlStringBody + this.levelOfTreeHtml(1, this.topFileName);
		String resultHtmlString = this.createHTMLTemplateForIndex(htmlStringBody);
		String indexFileName = topFileDirectory + fileName;
		File file = new File(indexFileName);
		String parentDirectory = file.getParent();
		if (parentDirectory != null) {
			File dir = new File(parentDirectory);
			// mkdirs returns false when the directory already exists, so false is not treated as
			// an error.
			boolean successMkDirs = dir.mkdirs();
			if (successMkDirs) {
				System.out.println("Directory " + dir + " was created");
			}
		}
		// createNewFile is called only to report whether the file is new; FileWriter below
		// overwrites it in either case.
		boolean success = file.createNewFile();
		if (success) {
			System.out.println("File " + indexFileName + " was created");
		} else {
			System.out.println("File " + indexFileName
					+ " was opened and overwritten");
		}
		BufferedWriter out = new BufferedWriter(new FileWriter(indexFileName));
		out.write(resultHtmlString);
		out.close();

	}

	private String createHTMLTemplateForIndex(String textOfBody) {
		String htmlString = new String();
		htmlString = "<HTML>\n";
		htmlString = htmlString + "<HEAD>\n";
		htmlString = htmlString + "<TITLE>";
		String shortFileName = "index";
		htmlString = htmlString + shortFileName;
		htmlString = htmlString + "</TITLE>\n";
		htmlString = htmlString + "</HEAD>\n";
		htmlString = htmlString + "<BODY>\n";
		htmlString = htmlString + textOfBody;
		htmlString = htmlString + "</BODY>";
		return htmlString;
	}

	/**
	 * @param path
	 *            file name of txt file ending with .txt
	 * @return file name of html file ending with .html
	 */
	private String replaceTxtToHtmlInFileName(String path) {
		String resultHtmlName = path.replace(".txt", ".html");
		return resultHtmlName;
	}

	/**
	 * @param path
	 *            string of a path with or without file name. 
	 * @return module name, which is equal to the file name without the .txt extension
	 */
	private String getModuleNameFromFileName(String path) {
		String fileName = this.getFileName(path);
		String resultName = fileName;
		// Only a trailing ".txt" is removed, e.g. "dir/Aux.txt" gives "Aux"; other names are
		// returned unchanged.
		if (fileName.endsWith(".txt")){
			resultName = fileName.substring(0, fileName.length()-4); 
		}
		return resultName;
	}
	
	/**
	 * @param mapleCodeLines
	 *            vector of string with maple code in each line
	 * @return true if maple code is a module
	 */
	private boolean isModule(Vector<String> mapleCodeLines) {
		boolean containsModuleStart = false;
		// The whole file is scanned; any trimmed line that is a module start makes the file count
		// as a module.
		for (int i = 0; i < mapleCodeLines.size(); i++) {
			if (MapleLineParser.isModuleStart(mapleCodeLines.get(i).trim())) {
				containsModuleStart = true;
			}
		}
		return containsModuleStart;
	}
	
}
