import java.io.File;

import priratia.filesections.PriraTiaGlobalCreator;

/**
 * Main class for priratia program.
 * Input maple file is received as first parameters.
 * For execute the program use jar archive with parameters: inputFileName outputFileName.
 * Example: ./priratia.jar Solver.txt ../doc/MapleSolver.html
 */
public class priratia_2 {

	public static void main(String[] args) {
		// Exactly two arguments are required; any other count prints usage and exits without
		// touching files.
		if(args.length != 2){
			System.out.println("Programm uses 2 parameters. Please execute as following example.");
			System.out.println("\t./priratia.jar inputFile outputFile");
			return;
		}
		String inputFileName = args[0];
		String outputFileName = args[1];
		File file = new File(inputFileName);
		if(!file.exists())
		{
			System.out.println("Input file doesn't exist");
			return;
		}
		// Any failure while generating is printed and swallowed, so the process still exits
		// normally.
		try{
			PriraTiaGlobalCreator priraTiaGlobalCreator = new PriraTiaGlobalCreator(inputFileName);
			priraTiaGlobalCreator.createPriraTia(outputFileName);
		}catch(Exception e)
		{
			System.out.println(e);
		}
		
		
	}

}
