/*
 * Gives each vertex of a dot graph a score and compares two graphs by those scores. ParseDot turns
 * a file into a weighted directed graph, Centrality.generateA builds a matrix from it, and lsolve
 * solves A·x = b with every entry of b set to 0.1. The two score vectors are then compared by
 * Manhattan and Euclidean distance, first in vertex order and again after both are sorted
 * ascending. The default and scaffold paths differ only in the parse method and the constructor
 * arguments passed to ParseDot and Centrality.
 */
package distances;

import Utils.ParseDot;

import java.io.IOException;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

public class CentralityComputer {

	/**
	 * File paths fixed at construction; compareTwoGraphs reads these fields, while
	 * compareTwoModels uses its own parameters.
	 */
	private String graph0;
	private String graph1;
	
	public CentralityComputer(String firstFile,String secondFile) {
		this.graph0 = firstFile;
		this.graph1 = secondFile;
	
	}
	
	public double[] centrality(String dotFile) throws IOException{
		
		ParseDot parser = new ParseDot(5,5,1); 
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser.getGraphFromDot(dotFile);
		
		int N=g.vertexSet().size(); 				
		Centrality gauss = new Centrality(2,2,g,parser); 
		
			double[][] A=gauss.generateA(); 
			// b has one entry per vertex, so its length matches the matrix that generateA builds
			// from the same graph.
			double[] b= new double[N];
			
			for(int i = 0 ; i < N ; i++){
				b[i] = 0.1;
			}	
			double[] x = gauss.lsolve(A,b);
			
			return x;
	}
	
	
	public double[] centralityScaffold(String dotFile) throws IOException{
		
		ParseDot parser = new ParseDot(1,1,10); 
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser.getGraphFromScaffoldDot(dotFile);
		
		int N=g.vertexSet().size(); 				
		Centrality gauss = new Centrality(1,2,g,parser); 
		
			double[][] A=gauss.generateA(); 
			double[] b= new double[N];
			
			for(int i = 0 ; i < N ; i++){
				b[i] = 0.1;
			}	
			double[] x = gauss.lsolve(A,b);
			
			return x;
	}
	
	
	
	public void compareTwoGraphs(String one, String two) throws IOException{
		
		ManhattanDistance md = new ManhattanDistance();
		// The arguments one and two are not read here; the stored constructor paths decide which
		// files are compared.
		double[] x = centralityScaffold(graph0);
		double[] y = centralityScaffold(graph1);
		System.out.println("Manhattan="+ md.computeManhattanDistance(x, y) + "\nEuclide="+ md.computeEuclideDistance(x, y));
		// sortVector reorders the array it is given, so the unsorted scores are gone after these
		// two lines; the unsorted distances must be printed first.
		x = sortVector(x);
		y = sortVector(y);
		System.out.println("Sorted Manhattan="+ md.computeManhattanDistance(x, y)+ "\nSorted Euclide="+ md.computeEuclideDistance(x, y));
		System.out.println("");
		md=null;
	}
	
	public void compareTwoModels(String one, String two) throws IOException{
		ManhattanDistance md = new ManhattanDistance();
		// Each call parses its file again; scores are not cached between calls.
		double[] x = centrality(one);
		double[] y = centrality(two);
		
		System.out.println("Manhattan="+ md.computeManhattanDistance(x, y) + "\nEuclide="+ md.computeEuclideDistance(x, y));
		x = sortVector(x);
		y = sortVector(y);
	
		System.out.println("Sorted Manhattan="+ md.computeManhattanDistance(x, y)+ "\nSorted Euclide="+ md.computeEuclideDistance(x, y));
		System.out.println("");
		md=null;
		
	}
	

	// sorts in place, ascending
	public double[] sortVector(double[] x){
		
		// For each i, every earlier slot j whose value is larger is swapped with slot i, which
		// keeps the prefix 0..i sorted. For example, [3,1,2] becomes [1,3,2] at i=1 and [1,2,3] at
		// i=2. The work is quadratic in the length, and an empty array is returned unchanged.
		for (int i=0;i<x.length;i++){
			
			
			for (int j=0;j<i;j++){
				
				if (x[i]<x[j]){
					
					double z = x[j];
					x[j]=x[i];
					x[i]=z;
				}
				
			}
			
		}return x;
	}
	
	/**
	 * Prints the values on one line, separated by spaces, then ends the line.
	 */
	public void printVector(double[] x){
		for(int i=0; i < x.length; i++){
			System.out.print(x[i]+" ");
		}
		System.out.println("");
	}

	
}
