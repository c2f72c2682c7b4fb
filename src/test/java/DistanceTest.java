/*
 * Runs distance.main and test.TestCentrality.main end to end on dot files written to a temporary
 * folder and captures their console output. run swaps System.out for a buffer and System.err for
 * the shared err field, then restores both; value reads a number printed as key=value. The tests
 * check the usage text, the edge counts and Hamming figures, hand-worked Manhattan distances, and
 * the messages for bad arguments.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DistanceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared by every run call within a test, so messages from several calls pile up in call
	 * order.
	 */
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();

	interface Job {
		void run() throws Exception;
	}

	// runs the job and returns what it printed on System.out; System.err goes to err
	private String run(Job job) throws Exception {
		PrintStream out = System.out, error = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		System.setErr(new PrintStream(err, true));
		try {
			job.run();
		} finally {
			// Restoring in finally keeps later tests printing to the real streams even when the
			// job throws.
			System.setOut(out);
			System.setErr(error);
		}
		return bytes.toString();
	}

	private String dot(String name, String text) throws Exception {
		File f = folder.newFile(name);
		Files.writeString(f.toPath(), text);
		return f.getPath();
	}

	private double value(String out, String key) {
		// (?m) lets ^ match at each line start, and the value may hold digits, dots, E and minus
		// signs, as in exponent notation.
		Matcher m = Pattern.compile("(?m)^" + key + "=([0-9.E-]+)").matcher(out);
		assertTrue(key, m.find());
		return Double.parseDouble(m.group(1));
	}

	@Test
	public void usageWithNoArguments() throws Exception {
		assertTrue(run(() -> distance.main(new String[0])).contains("graph1.dot graph2.dot -s"));
	}

	@Test
	public void comparesTwoModels() throws Exception {
		String a = dot("a.dot", "digraph g {\n\t1 [label=\"Shape\"];\n\t1 -> 2 [arrowhead=empty];\n}\n");
		String b = dot("b.dot", "digraph g {\n\t0 -> 1;\n\t1 -> 2 [arrowhead=empty];\n}\n");
		String out = run(() -> distance.main(new String[] { a, b }));
		assertTrue(out.startsWith("Default -- hamming"));
		// b holds two edges and a holds one, which matches the printed max and min counts.
		assertTrue(out.contains("max edges=2\nmin edges=1\nHamming=1\nHammingOrder=1\nHammingCycle=1\n"));
		// x = (0.1, 0.1 + 5/6 * 0.1), y = (0.1, 0.1 + 1/6 * 0.1, 0.1 + 5/6 * y[1])
		assertEquals(1 / 15.0 + (0.1 + 5 / 6.0 * 0.7 / 6), value(out, "Manhattan"), 1e-12);
		// edges out of order and sharing a source: the shared 1 -> 3 sorts after the first of three
		String e = dot("e.dot", "digraph g {\n\t2 -> 1;\n\t1 -> 2;\n\t1 -> 3;\n}\n");
		String f = dot("f.dot", "digraph g {\n\t1 -> 3;\n}\n");
		assertTrue(run(() -> distance.main(new String[] { e, f })).contains("Hamming=2\nHammingOrder=2\nHammingCycle=2\n"));
	}

	@Test
	public void comparesTwoScaffoldGraphs() throws Exception {
		String c = dot("c.dot", "graph {\n1 -- 2;\n2 -- 3;\n}\n");
		String d = dot("d.dot", "graph {\n2 -- 1;\n}\n");
		// A third argument of -s selects the scaffold reading, as the Scaffold heading shows.
		String out = run(() -> distance.main(new String[] { c, d, "-s" }));
		assertTrue(out.startsWith("Scaffold -- hamming"));
		assertTrue(out.contains("Hamming=2\nHammingOrder=2\nHammingCycle=1\n"));
		// y = (y, y) with y = 0.1 + 10/22 y; x = (x0, x1, x0) with x0 = 0.1 + 10/42 x1, x1 = 0.1 + 20/42 x0
		double y = 0.1 / (1 - 10 / 22.0), x0 = 0.1 * (52 / 42.0) / (1 - 200 / 1764.0), x1 = 0.1 + 20 / 42.0 * x0;
		assertEquals(2 * (y - x0) + x1, value(out, "Sorted Manhattan"), 1e-12);
	}

	@Test
	public void refusesWrongArguments() throws Exception {
		// The first call passes one argument and the second passes a non-.dot file, and both
		// messages land in err in that order.
		run(() -> distance.main(new String[] { "a.dot" }));
		run(() -> distance.main(new String[] { "a.txt", "b.dot" }));
		assertEquals("There are too few arguments !!\nInvalid file types !!\n", err.toString());
		// An unknown option is reported on System.out, so run returns it.
		assertEquals("I do not know your third option\n", run(() -> distance.main(new String[] { "a.dot", "b.dot", "-x" })));
	}

	@Test
	public void testCentralityComparesTheThirdGraphs() throws Exception {
		// Takes no arguments; the checks cover the first label and its centrality, a 1-norm,
		// Hamming figures and a max value.
		String out = run(() -> test.TestCentrality.main(new String[0]));
		assertTrue(out.startsWith("Canvas 0.1198"));
		assertTrue(out.contains("\nLine 0.154"));
		assertTrue(out.contains("norme 1= 0.7207"));
		assertTrue(out.contains("Hamming=4\nHammingOrder=4\nHammingCycle=3\n"));
		assertTrue(out.contains(" max=0.1625"));
	}
}
