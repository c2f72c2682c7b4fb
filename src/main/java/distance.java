/*
 * Command-line entry point that compares two .dot graph files in two ways: an edge-list Hamming
 * report and a vertex-centrality comparison. With two arguments it uses the default parsers and
 * CentralityComputer.compareTwoModels. With "-s" as the third argument it uses the scaffold
 * parsers and compareTwoGraphs. All three Hamming distances are computed before toString, because
 * the report prints every stored value.
 */
import distances.CentralityComputer;
import distances.Hamming;
import distances.HammingDefault;
import distances.HammingScaffold;

import java.io.IOException;

public class distance {

	public static void main(String[] args) throws IOException {	
		
		// With no arguments only the usage text is printed and nothing is compared.
		if(args.length==0){
			System.out.println("To compute different distances between two models:");
			System.out.println("");
			System.out.println("\tjava -jar gDistances.jar graph1.dot graph2.dot -s");
			System.out.println("");
			System.out.println("\t-s: states that the dot are in scaffold graph format");
			
		}
		else if(args.length<2){
			// Reached only with exactly one argument.
			System.err.println("There are too few arguments !!");
			
		}
		else if (args.length==2) {
			String firstFile = args[0];
			String secondFile = args[1];
			// Only the file-name suffix is checked; unreadable contents surface as an IOException
			// from the parsers.
			if(firstFile.endsWith(".dot") && secondFile.endsWith(".dot")){
				Hamming ham= new HammingDefault(firstFile, secondFile);
				ham.computeSimpleDistance();
				ham.computeOrderedDistance();
				ham.computeCycledDistance();
				System.out.println(ham.toString());
			
				CentralityComputer cc = new CentralityComputer(firstFile,secondFile);
				cc.compareTwoModels(firstFile,secondFile);
		
			}
			else{
				System.err.println("Invalid file types !!");
			}
		}else if(args[2].equals("-s")){
			
			// Reached with three or more arguments whose third is "-s"; any arguments after the
			// third are ignored.
			String firstFile = args[0];
			String secondFile = args[1];
			if(firstFile.endsWith(".dot") && secondFile.endsWith(".dot")){
				Hamming ham= new HammingScaffold(firstFile, secondFile);
				ham.computeSimpleDistance();
				ham.computeOrderedDistance();
				ham.computeCycledDistance();
				System.out.println(ham.toString());
			
				CentralityComputer cc = new CentralityComputer(firstFile,secondFile);
				cc.compareTwoGraphs(firstFile,secondFile);
		
			}
			else{
				System.err.println("Invalid file types !!");
			}
			
		}else{
			// Any third argument other than "-s" ends the run without comparing.
			System.out.println("I do not know your third option");
		}
 
	}

}
