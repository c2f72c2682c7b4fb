package distances;

import Utils.ParseDot;

import java.util.ArrayList;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

/**
 * Katz centrality: x solves A x = b with A = I - alpha W^T, W[j][i] the weight of edge j->i, so
 * x_i = b_i + alpha * sum of w(j->i) x_j.
 */
public class Centrality {

	private DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g;
	private ParseDot parser;
	private ArrayList<String> vertices;
	private double alpha;
	private double[] x;

	/**
	 * alpha = numerator / (denominator * (1 + d)), d the largest sum of weights entering one
	 * vertex, so A is strictly diagonally dominant.
	 */
	public Centrality(int numerator, int denominator, DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g, ParseDot parser) {
		this.g = g;
		this.parser = parser;
		this.vertices = new ArrayList<String>(g.vertexSet());
		double d = 0;
		for (String v : vertices) {
			double in = 0;
			for (DefaultWeightedEdge e : g.incomingEdgesOf(v)) {
				in += g.getEdgeWeight(e);
			}
			d = Math.max(d, in);
		}
		this.alpha = (double) numerator / (denominator * (1 + d));
	}

	// rows and columns in g.vertexSet() order
	public double[][] generateA() {
		int N = vertices.size();
		double[][] A = new double[N][N];
		for (int i = 0; i < N; i++) {
			A[i][i] = 1;
		}
		for (DefaultWeightedEdge e : g.edgeSet()) {
			int i = vertices.indexOf(g.getEdgeTarget(e));
			int j = vertices.indexOf(g.getEdgeSource(e));
			A[i][j] -= alpha * g.getEdgeWeight(e);
		}
		return A;
	}

	// Gaussian elimination with partial pivoting; A and b are overwritten
	public double[] lsolve(double[][] A, double[] b) {
		int N = b.length;
		for (int p = 0; p < N; p++) {
			int max = p;
			for (int i = p + 1; i < N; i++) {
				if (Math.abs(A[i][p]) > Math.abs(A[max][p])) max = i;
			}
			double[] row = A[p]; A[p] = A[max]; A[max] = row;
			double t = b[p]; b[p] = b[max]; b[max] = t;

			for (int i = p + 1; i < N; i++) {
				double f = A[i][p] / A[p][p];
				b[i] -= f * b[p];
				for (int j = p; j < N; j++) {
					A[i][j] -= f * A[p][j];
				}
			}
		}

		x = new double[N];
		for (int i = N - 1; i >= 0; i--) {
			double sum = 0;
			for (int j = i + 1; j < N; j++) {
				sum += A[i][j] * x[j];
			}
			x[i] = (b[i] - sum) / A[i][i];
		}
		return x;
	}

	// one line a vertex: its label and its centrality from the last lsolve
	public void prettyPrintClassCentralities() {
		for (int i = 0; i < x.length; i++) {
			System.out.println(parser.getLabel(vertices.get(i)) + " " + x[i]);
		}
	}

	public double euclidianNorm(double[] x) {
		double sum = 0;
		for (int i = 0; i < x.length; i++) {
			sum += x[i] * x[i];
		}
		return Math.sqrt(sum);
	}

	public double normOne(double[] x) {
		double sum = 0;
		for (int i = 0; i < x.length; i++) {
			sum += Math.abs(x[i]);
		}
		return sum;
	}
}
