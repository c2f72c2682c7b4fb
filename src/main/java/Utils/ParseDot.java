/*
 * Builds a JGraphT weighted digraph from a dot file using Parser's line patterns. getGraph keeps
 * edge lines with the requested operator, weights each through weight and adds it through addEdge,
 * while node lines add a vertex and record a quoted label that getLabel returns.
 */
package Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

/**
 * Reads a dot file into a weighted graph: an edge weighs by its arrowhead, inheritance (empty),
 * composition (diamond) or association (any other).
 */
public class ParseDot {

	/**
	 * Quotes around the value are optional, and only its leading word characters are captured.
	 */
	private static final Pattern ARROWHEAD = Pattern.compile("arrowhead\\s*=\\s*\"?(\\w+)");
	private static final Pattern LABEL = Pattern.compile("label\\s*=\\s*\"([^\"]*)\"");

	private int inheritanceWeight;
	private int compositionWeight;
	private int associationWeight;

	/**
	 * Maps ids to labels and is kept across every file this instance reads, so a later file
	 * overwrites an earlier label for the same id.
	 */
	private HashMap<String, String> labels = new HashMap<String, String>();

	public ParseDot(int inheritanceWeight, int compositionWeight, int associationWeight) {
		this.inheritanceWeight = inheritanceWeight;
		this.compositionWeight = compositionWeight;
		this.associationWeight = associationWeight;
	}

	public DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> getGraphFromDot(String file) throws IOException {
		return getGraph(file, "->");
	}

	// each edge a -- b is added both as a->b and b->a
	public DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> getGraphFromScaffoldDot(String file) throws IOException {
		return getGraph(file, "--");
	}

	// the label of a vertex, or its id where it has none
	public String getLabel(String vertex) {
		return labels.getOrDefault(vertex, vertex);
	}

	private DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> getGraph(String file, String operator) throws IOException {
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = new DefaultDirectedWeightedGraph<String, DefaultWeightedEdge>(DefaultWeightedEdge.class);
		for (String line : Parser.lines(file)) {
			Matcher m = Parser.EDGE.matcher(line);
			if (m.matches()) {
				// A line with the other operator is dropped before its endpoints are added, so
				// those endpoints become vertices only if another line names them.
				if (!m.group(2).equals(operator)) continue;
				int weight = weight(m.group(4));
				addEdge(g, m.group(1), m.group(3), weight);
				if (operator.equals("--")) addEdge(g, m.group(3), m.group(1), weight);
			}
			else if ((m = Parser.NODE.matcher(line)).matches()) {
				g.addVertex(m.group(1));
				Matcher label = LABEL.matcher(m.group(2) == null ? "" : m.group(2));
				if (label.find()) labels.put(m.group(1), label.group(1));
			}
		}
		return g;
	}

	private int weight(String attributes) {
		Matcher m = ARROWHEAD.matcher(attributes == null ? "" : attributes);
		if (!m.find()) return associationWeight;
		if (m.group(1).equals("empty")) return inheritanceWeight;
		// For example, "odiamond" contains "diamond" and gets compositionWeight, while "normal"
		// falls through to associationWeight.
		if (m.group(1).contains("diamond")) return compositionWeight;
		return associationWeight;
	}

	// a repeated edge is added once
	private void addEdge(DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g, String s, String t, int weight) {
		g.addVertex(s);
		g.addVertex(t);
		DefaultWeightedEdge e = g.addEdge(s, t);
		// addEdge returns null when the edge already exists, so the first weight stays: a plain 2
		// -> 3 after one with arrowhead=empty keeps the inheritance weight.
		if (e != null) g.setEdgeWeight(e, weight);
	}
}
