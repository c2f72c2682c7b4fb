package distances;

/**
 * Distances between two centrality vectors; the shorter one counts as 0 past its end.
 */
public class ManhattanDistance {

	public double computeManhattanDistance(double[] x, double[] y) {
		double sum = 0;
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			sum += Math.abs(at(x, i) - at(y, i));
		}
		return sum;
	}

	public double computeEuclideDistance(double[] x, double[] y) {
		double sum = 0;
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			sum += Math.pow(at(x, i) - at(y, i), 2);
		}
		return Math.sqrt(sum);
	}

	private double at(double[] x, int i) {
		return i < x.length ? x[i] : 0;
	}
}
