package Utils;

import java.util.ArrayList;

/**
 * An edge of a dot file, from its source id to its target id.
 */
public class Edge {

	private int s;
	private int t;

	public Edge(int s, int t) {
		this.s = s;
		this.t = t;
	}

	public int getS() {
		return s;
	}

	public int getT() {
		return t;
	}

	// the list holds an edge with the same source and target
	public boolean containedIn(ArrayList<Edge> edges) {
		for (Edge e : edges) {
			if (e.s == s && e.t == t) return true;
		}
		return false;
	}

	// the list holds this edge in either direction
	public boolean containedBoth(ArrayList<Edge> edges) {
		for (Edge e : edges) {
			if ((e.s == s && e.t == t) || (e.s == t && e.t == s)) return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "(" + s + "," + t + ")";
	}
}
