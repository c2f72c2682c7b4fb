package Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the edge lists of dot files: "->" edges for models, "--" edges for scaffold graphs.
 */
public class Parser {

	// source, edge operator, target and attribute list of an edge line; ids may be quoted
	static final Pattern EDGE = Pattern.compile("\\s*\"?(\\d+)\"?\\s*(->|--)\\s*\"?(\\d+)\"?\\s*(?:\\[(.*)\\])?\\s*;?\\s*");
	// id and attribute list of a node line
	static final Pattern NODE = Pattern.compile("\\s*\"?(\\d+)\"?\\s*(?:\\[(.*)\\])?\\s*;?\\s*");

	public ArrayList<Edge> dot2list(String file) throws IOException {
		return edges(file, "->");
	}

	public ArrayList<Edge> scaffold2list(String file) throws IOException {
		return edges(file, "--");
	}

	private ArrayList<Edge> edges(String file, String operator) throws IOException {
		ArrayList<Edge> edges = new ArrayList<Edge>();
		for (String line : lines(file)) {
			Matcher m = EDGE.matcher(line);
			if (m.matches() && m.group(2).equals(operator)) {
				edges.add(new Edge(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(3))));
			}
		}
		return edges;
	}

	static List<String> lines(String file) throws IOException {
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			return in.lines().toList();
		}
	}
}
