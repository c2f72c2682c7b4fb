/*
 * Standalone driver that runs the same centrality pipeline as CentralityComputer but prints more.
 * Both centrality methods also print per-class centralities, and the scaffold one prints the
 * Euclidean norm and the one-norm of the solution. Each comparison method prints a Hamming report,
 * the unsorted and sorted Manhattan and Euclidean distances, and the largest score. main runs one
 * scaffold comparison on two fixed relative paths, which resolve against the working directory.
 */
package test;

import Utils.ParseDot;

import distances.Centrality;
import distances.Hamming;
import distances.HammingDefault;
import distances.HammingScaffold;
import distances.ManhattanDistance;

import java.io.IOException;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

public class TestCentrality {

	// sorts in place, ascending
	public static double[] sortVector(double[] x) {

		// Same in-place ascending swap sort as CentralityComputer.sortVector, quadratic in the
		// length.
		for (int i = 0; i < x.length; i++) {

			for (int j = 0; j < i; j++) {

				if (x[i] < x[j]) {

					double z = x[j];
					x[j] = x[i];
					x[i] = z;
				}

			}

		}
		return x;
	}

	public static void printVector(double[] x) {

		for (int i = 0; i < x.length; i++) {
			System.out.print(x[i] + " ");
		}

		System.out.println("");
	}

	public static double[] centrality(String dotFile) throws IOException {

		ParseDot parser = new ParseDot(5, 5, 1);
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser
				.getGraphFromDot(dotFile);

		int N = g.vertexSet().size();
		Centrality gauss = new Centrality(2, 2, g, parser);

		// The matrix and the 0.1-filled right-hand side are built as in
		// CentralityComputer.centrality.
		double[][] A = gauss.generateA();
		double[] b = new double[N];

		for (int i = 0; i < N; i++) {
			b[i] = 0.1;
		}
		double[] x = gauss.lsolve(A, b);
		gauss.prettyPrintClassCentralities();

		return x;
	}

	public static double[] centralityScaffold(String dotFile)
			throws IOException {

		ParseDot parser = new ParseDot(1, 1, 10);
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser
				.getGraphFromScaffoldDot(dotFile);

		int N = g.vertexSet().size();
		Centrality gauss = new Centrality(1, 2, g, parser);

		double[][] A = gauss.generateA();
		double[] b = new double[N];

		for (int i = 0; i < N; i++) {
			b[i] = 0.1;
		}
		double[] x = gauss.lsolve(A, b);
		gauss.prettyPrintClassCentralities();
		// Both norms are taken from the unsorted solution vector returned by lsolve.
		System.out.println("norme euclidienne= " + gauss.euclidianNorm(x));
		System.out.println("norme 1= " + gauss.normOne(x));

		return x;
	}

	public static void compareTwoGraphs(String one, String two)
			throws IOException {

		ManhattanDistance md = new ManhattanDistance();
		// Unlike CentralityComputer.compareTwoGraphs, this uses its parameters directly.
		double[] x = centralityScaffold(one);
		double[] y = centralityScaffold(two);

		// The Hamming side parses both files again with its own Parser, separately from the
		// centrality graphs.
		Hamming ham = new HammingScaffold(one, two);
		ham.computeSimpleDistance();
		ham.computeOrderedDistance();
		ham.computeCycledDistance();
		System.out.println(ham.toString());

		System.out.println("Manhattan=" + md.computeManhattanDistance(x, y)
				+ " Euclide=" + md.computeEuclideDistance(x, y));
		x = sortVector(x);
		y = sortVector(y);
		System.out.println("Manhattan=" + md.computeManhattanDistance(x, y)
				+ " Euclide=" + md.computeEuclideDistance(x, y) + " max="
				+ x[x.length - 1]);
		System.out.println("");
		md = null;
		ham = null;
	}

	public static void compareTwoModels(String one, String two)
			throws IOException {

		ManhattanDistance md = new ManhattanDistance();
		double[] x = centrality(one);
		double[] y = centrality(two);

		// Default parsing pairs with the default centrality above, as the scaffold versions pair
		// in compareTwoGraphs.
		Hamming ham = new HammingDefault(one, two);
		ham.computeSimpleDistance();
		ham.computeOrderedDistance();
		ham.computeCycledDistance();
		System.out.println(ham.toString());

		System.out.println("Manhattan=" + md.computeManhattanDistance(x, y)
				+ " Euclide=" + md.computeEuclideDistance(x, y));
		x = sortVector(x);
		y = sortVector(y);
		System.out.println("Manhattan=" + md.computeManhattanDistance(x, y)
				+ " Euclide=" + md.computeEuclideDistance(x, y) + " max="
				+ x[x.length - 1]);
		System.out.println("");
		md = null;
		ham = null;
	}

	public static void main(String[] args) throws IOException {

		// Only the scaffold comparison runs; compareTwoModels is not called here.
		compareTwoGraphs("third/gr1.dot", "third/gr2.dot");

	}

}
