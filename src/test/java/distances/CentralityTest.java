/*
 * Checks Centrality on a two-vertex graph worked by hand, lsolve on a matrix that needs a row
 * swap, and ManhattanDistance on vectors of unequal length.
 */
package distances;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Utils.ParseDot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CentralityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void katzOfTwoVerticesByHand() throws Exception {
		File f = folder.newFile("g.dot");
		Files.writeString(f.toPath(), "digraph g {\n1 [label=\"Shape\"];\n1 -> 2 [arrowhead=empty];\n}\n");
		// Inheritance weight 5 gives the single edge weight 5, so the largest in-weight d is 5.
		ParseDot parser = new ParseDot(5, 5, 1);
		Centrality gauss = new Centrality(2, 2, parser.getGraphFromDot(f.getPath()), parser);
		// alpha = 2 / (2 * (1 + 5)) = 1/6
		double[][] A = gauss.generateA();
		assertArrayEquals(new double[] { 1, 0 }, A[0], 1e-12);
		// The row of target 2 holds -alpha * 5 = -5/6 in the column of source 1.
		assertArrayEquals(new double[] { -5 / 6.0, 1 }, A[1], 1e-12);
		double[] x = gauss.lsolve(A, new double[] { 0.1, 0.1 });
		// x1 = 0.1 + 5/6 * 0.1 once x0 = 0.1 is known.
		assertArrayEquals(new double[] { 0.1, 0.1 + 5 / 60.0 }, x, 1e-12);

		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			gauss.prettyPrintClassCentralities();
		} finally {
			System.setOut(out);
		}
		// Vertex 1 prints its label, and vertex 2 prints its id because it has none.
		assertEquals("Shape 0.1\n2 " + x[1] + "\n", bytes.toString());
	}

	@Test
	public void lsolvePivotsOnAZeroDiagonal() {
		// An empty graph leaves d at 0, and the null parser goes unused because nothing is
		// printed.
		Centrality gauss = new Centrality(1, 1, new DefaultDirectedWeightedGraph<String, DefaultWeightedEdge>(DefaultWeightedEdge.class), null);
		double[][] A = { { 0, 1 }, { 2, 0 } };
		// The zero at A[0][0] makes the rows swap, giving 2 x0 = 3 and x1 = 2.
		assertArrayEquals(new double[] { 1.5, 2 }, gauss.lsolve(A, new double[] { 2, 3 }), 1e-12);
	}

	@Test
	public void distancesOverVectorsOfDifferentLengths() {
		ManhattanDistance md = new ManhattanDistance();
		double[] x = { 1, 2 }, y = { 1, 0, 3 };
		// |1-1| + |2-0| + |0-3| = 5, with x's missing third entry read as 0; the Euclidean
		// distance is sqrt(0+4+9).
		assertEquals(5, md.computeManhattanDistance(x, y), 1e-12);
		assertEquals(Math.sqrt(13), md.computeEuclideDistance(y, x), 1e-12);
	}
}
