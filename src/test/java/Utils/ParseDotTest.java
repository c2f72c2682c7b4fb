/*
 * Checks ParseDot and Parser against one dot text, MIXED, that holds a header node statement, a
 * labelled node, quoted ids, a missing semicolon, a repeated edge and an undirected edge. Each
 * test writes it to a temporary file first.
 */
package Utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParseDotTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String MIXED = "digraph g {\n\tnode [shape=box];\n\t3 [label=\"Canvas\"];\n"
			+ "\t2 -> 3 [arrowhead=empty];\n\t\"4\" -> \"3\" [arrowhead=odiamond]\n\t5 -> 3;\n\t2 -> 3;\n\t4 -- 5;\n}\n";

	private String dot(String text) throws Exception {
		File f = folder.newFile();
		Files.writeString(f.toPath(), text);
		return f.getPath();
	}

	@Test
	public void modelEdgesWeighByArrowheadAndOnce() throws Exception {
		// Weights 7, 3 and 1: 2 -> 3 is empty, 4 -> 3 is odiamond and 5 -> 3 is plain; the
		// repeated 2 -> 3 adds nothing and keeps 7.
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = new ParseDot(7, 3, 1).getGraphFromDot(dot(MIXED));
		// Insertion order: 3 comes from its node line, then 2, 4 and 5 from edges, while 4 -- 5 is
		// skipped.
		assertEquals("[3, 2, 4, 5]", g.vertexSet().toString());
		assertEquals(3, g.edgeSet().size());
		assertEquals(7, g.getEdgeWeight(g.getEdge("2", "3")), 0);
		assertEquals(3, g.getEdgeWeight(g.getEdge("4", "3")), 0);
		assertEquals(1, g.getEdgeWeight(g.getEdge("5", "3")), 0);
	}

	@Test
	public void scaffoldEdgesGoBothWays() throws Exception {
		// Only 4 -- 5 is read, in both directions, with association weight 10 because it has no
		// arrowhead.
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = new ParseDot(1, 1, 10).getGraphFromScaffoldDot(dot(MIXED));
		assertEquals(2, g.edgeSet().size());
		assertEquals(10, g.getEdgeWeight(g.getEdge("5", "4")), 0);
		assertEquals(10, g.getEdgeWeight(g.getEdge("4", "5")), 0);
	}

	@Test
	public void edgeListsReadTheirOwnOperator() throws Exception {
		Parser parser = new Parser();
		String file = dot(MIXED);
		// Parser keeps the repeated edge, unlike the graph.
		assertEquals("[(2,3), (4,3), (5,3), (2,3)]", parser.dot2list(file).toString());
		assertEquals("[(4,5)]", parser.scaffold2list(file).toString());
	}

	@Test(expected = FileNotFoundException.class)
	public void missingFileIsNotFound() throws Exception {
		new Parser().dot2list(folder.getRoot() + "/none.dot");
	}
}
