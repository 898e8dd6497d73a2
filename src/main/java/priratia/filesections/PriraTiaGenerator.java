package priratia.filesections;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Vector;

/**
 * Builds one HTML page per Maple source file from its header tags and $include lines.
 */
public class PriraTiaGenerator{

	private MapleHeader header;
	private int numLines;
	private Vector<String> fileLines;
	private String linkToRootFile=""; // link to root file
	private String targetTopDirectory="";
	private Vector<String> parentPath = new Vector<String>();	// contains parents paths and then toplevel file in parentPath[pathSize-1]
	private String topModuleName=""; // name of top module
	//HashMap Path name is key, value is boolean if it is included module
	private HashMap ifMapleIncludeFileisModuleMap = new HashMap();

	public PriraTiaGenerator(Vector<String> mapleCodeLines)	{
		header = new MapleHeader(mapleCodeLines);
		numLines = mapleCodeLines.size();
		fileLines = mapleCodeLines;
	}
	
	public void print(){
		header.printPriraTiaTagsToScreen();
		System.out.println("------------------------------------------------");
		System.out.println("$include");
		printListOfIncludes();
		System.out.println("------------------------------------------------");
	}
	
	//name can be as ./BWIterMat.html (with the path from root) or BWIterMat.html
	public void createPriraTiaFile(String fileName) throws IOException{
		/* Create file */
		String nameOfTargetFile = fileName;
		// Only the root file keeps its name as passed; every other file is placed under
		// targetTopDirectory, so the root name must include that prefix to match.
		if(!nameOfTargetFile.equals(targetTopDirectory + linkToRootFile))
		{ // not root file
			nameOfTargetFile = targetTopDirectory + fileName;
		}
		File file = new File(nameOfTargetFile);

		String parentDirectory = file.getParent();
		if(parentDirectory != null)
		{
			File dir = new File(parentDirectory);
			// mkdirs returns false when the directory already exists, which is not an error here.
			boolean successMkDirs = dir.mkdirs();
			if(successMkDirs)
				System.out.println("Directory " + dir + " was created");
		}
		boolean success = file.createNewFile();
		if (success) {
			System.out.println("File " + fileName + " was created");
		} else {
			System.out.println("File " + fileName + " was opened and overwritten");
		}
		// FileWriter truncates, so an existing file is overwritten whether or not createNewFile
		// succeeded.
		BufferedWriter out = new BufferedWriter(new FileWriter(nameOfTargetFile));

		String htmlText = createHTMLTemplate(fileName);
		out.write(htmlText);

		out.close();
	}
	
	private String createHTMLTemplate(String fileName){
		String htmlString = new String();
		htmlString = "<HTML>\n";
		htmlString += "<HEAD>\n";
		htmlString += "<TITLE>";
		htmlString += fileName;
		htmlString += "</TITLE>\n";
		htmlString += "</HEAD>\n";
		htmlString += "<BODY>\n";
		htmlString += "<P><FONT SIZE=\"+2\"><B>Maple header tags list</B></FONT><P/>\n";
		htmlString += header.createHTMLTableOfPriraTiaTags();
		htmlString += "<P><FONT SIZE=\"+2\"><B>Maple include files list</B></FONT><P/>\n";
		htmlString += createHTMLTableOfIncludes(fileName);
		htmlString += "<BR/>\n";
		// data for path to top
		htmlString += "<P><FONT SIZE=\"+2\"><B>To the top levels</B></FONT><P/>\n";
		htmlString += "<P>"+getHtmlPathForName(fileName)+"<P/><BR/>\n";
		// end data for path to top
		htmlString += "</BODY>";
		return htmlString;
	}
	
	public Vector<String> getListOfIncludes(){
		/* the procedure get List of $include maple command */
		Vector<String> listOfIncludes = new Vector<String>();
		String actualLine = new String();
		for(int i=0;i<numLines;i++){
			actualLine = fileLines.get(i);
			actualLine = actualLine.trim(); 
			// Only lines starting with $include after trimming count; the name between the first
			// '<' and the first '>' is taken, e.g. "$include <lib/A.txt>" gives "lib/A.txt". Lines
			// missing either bracket, or with '>' before '<', are skipped.
			if(actualLine.startsWith("$include")){
				int startIndex = actualLine.indexOf('<');
				int endIndex = actualLine.indexOf('>');
				
				if((startIndex!=-1) && (endIndex!=-1) && (startIndex<endIndex)){ // in line exists ">", "<" and "<" is first
					listOfIncludes.add(actualLine.substring(startIndex+1, endIndex));
				}
			}
		}
		return listOfIncludes;
	}
	
	/* Standard print procedure to standard output */
	public void printListOfIncludes(){
		Vector<String> listOfIncludes = getListOfIncludes();
		if(listOfIncludes.size()==0){
			System.out.println("There is no $include");
		}else{
			// there is a $include
			for(int i=0;i<listOfIncludes.size();i++){
				System.out.println(listOfIncludes.get(i));
			}
		}
	}
	
	/* Method - write in HTML format list of $include maple command */
	private String createHTMLTableOfIncludes(String fileName){
		String htmlString = new String();
		Vector<String> listOfIncludes = getListOfIncludes();
		// Include names start in the target directory, so a page in a subdirectory links up to it
		// with one "../" per directory of its own name.
		String upDirs = "";
		if(!fileName.equals(targetTopDirectory + linkToRootFile)){
			upDirs = "../".repeat(Path.of(fileName).normalize().getNameCount() - 1);
		}
		htmlString +="<TABLE BORDER=\"0\" CELLPADDING=\"2\" CELLSPACING=\"2\">\n";
		htmlString +="	<TR>\n";
		htmlString +="		<TD><P>";
		if(listOfIncludes.size()!=0){
			// All but the last entry get a line break after them, so the table ends without a
			// trailing break.
			for(int i=0;i<listOfIncludes.size()-1;i++){
				String inclFileName = listOfIncludes.get(i);
				htmlString += "&nbsp;"+getHtmlLinkForName(inclFileName, upDirs)+"<BR/>\n		";
			}
			String inclFileName = listOfIncludes.get(listOfIncludes.size()-1);
			htmlString +="&nbsp;"+getHtmlLinkForName(inclFileName, upDirs);
		}else
			htmlString +="No files are included.";
		htmlString +="</P></TD>\n";
		htmlString +="	</TR>\n";
		htmlString +="</TABLE>\n";
		return htmlString;
	}
	
	/* Method - HTML link to the documentation of an included file */
	private String getHtmlLinkForName(String inclFileName, String upDirs){
		String htmlLink = "./" + upDirs;
		/* Convert .txt to .html extension */
		String resultHtmlName = replaceTxtToHtmlInFileName(inclFileName);
		// The page of an include is written under its whole name, e.g. "a/b/C.txt" to "a/b/C.html".
		htmlLink += resultHtmlName;
		String colorOfRef = "blue"; //default color for fuction
		String addInformationIfModuleIntoString = "<span style=\"color:blue\">Procedure:&nbsp;&nbsp;</span>";
		// modules detection
		if((ifMapleIncludeFileisModuleMap.get(inclFileName)!=null) && (ifMapleIncludeFileisModuleMap.get(inclFileName).equals(true))){
			colorOfRef = "red";
			addInformationIfModuleIntoString = "<span style=\"color:red\">Module:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>";
		}
		String htmlString = addInformationIfModuleIntoString+"<a style=\"color:"+colorOfRef+"\" href=\""+htmlLink+"\">"+inclFileName+"</a>";
		return htmlString;
	}
	
	private String getHtmlPathForName(String fileName){
		Vector<String> path = new Vector<String>();
		// The root file gets an empty breadcrumb; every other file links upward to the root and
		// each parent.
		if(!fileName.equals((targetTopDirectory + linkToRootFile))){
			/* Count directory levels in the file name */
			int indexOfNextDir = fileName.indexOf('/');
			int numOfDirsInCurFile = 0;
			while(indexOfNextDir!=-1){
				numOfDirsInCurFile++;
				String name = fileName.substring(0, indexOfNextDir);
				if(name.equals("") || name.equals(".")){
					indexOfNextDir = -1;
				}else{
					if(indexOfNextDir + 1 != fileName.length()){
						/* get other directory information only if is not last */
						fileName = fileName.substring(indexOfNextDir+1);
						indexOfNextDir = fileName.indexOf('/');
					}else{ 		// is end of name
						indexOfNextDir = -1;
					}
				}
			}
			if(!linkToRootFile.equals("")){ // linkToRootFile exist
				String currentPath="";
				int numOfUpDirs = numOfDirsInCurFile;
				// The root link comes first in the path, so topModuleName replaces its label
				// below.
				for(int j=0;j<numOfUpDirs;j++){
					currentPath+="../";
				}
				currentPath += linkToRootFile;
				path.add(currentPath);
			}
			for(int i=0;i<parentPath.size();i++){
				String currentPath="";
				for(int j=0;j<numOfDirsInCurFile;j++){
					currentPath+="../";
				}
				currentPath += replaceTxtToHtmlInFileName(parentPath.get(i));
				path.add(currentPath);
			}
		}//end if not toplevel
		String htmlPath = "";
		for(int j=0; j<path.size();j++){
			
			String currentPathLink = path.get(j);
			String currentPathName = currentPathLink;
			if(j==0 && topModuleName.length()>0)
			{ // first in path and have defined topModuleName
				currentPathName = topModuleName;
			}
			// Labels drop a trailing ".html" and any directory part; a name ending in '/' keeps
			// its full text.
			if(currentPathName.endsWith(".html")){
				currentPathName = currentPathName.substring(0,currentPathName.length()-5);
			}
			int indexOfLastDirSymbol = currentPathName.lastIndexOf('/');
			if((indexOfLastDirSymbol != -1) && (indexOfLastDirSymbol!=currentPathName.length()-1)){ // '/' exist and is not a last character
				currentPathName = currentPathName.substring(indexOfLastDirSymbol+1,currentPathName.length());
			}
			htmlPath+= "<a style=\"color:green\" href=\""+currentPathLink+"\">"+currentPathName+"</a>";
			if(j+1 != path.size()){
				htmlPath+="&nbsp;>&nbsp;";
			}
		}
		return htmlPath;
	}
	
	/* Method return fileName with replaced substring .txt on .html */
	private String replaceTxtToHtmlInFileName(String fileName){
		// Replaces every ".txt" occurrence, not only the extension.
		String resultHtmlName = fileName.replace(".txt", ".html");
		return resultHtmlName;
	}
	
	public void setLinkToRootFile(String link) {
		linkToRootFile = link;
	}
	
	public void setTargetDirectory(String dir){
		targetTopDirectory = dir;
	}
	
	public void setParentPath(Vector<String> path){
		// Stores the caller's vector itself; later changes by the caller show up in generated
		// paths.
		parentPath = path;
	}
	
	public void setTopModuleName(String name){
		 topModuleName = name;
	}
	
	public void setIfMapleIncludeFileisModuleMap(HashMap map){
		// Replaces the module map wholesale; the raw HashMap is expected to hold Boolean values.
		ifMapleIncludeFileisModuleMap = map;
	}
}
