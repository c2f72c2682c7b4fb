/*
 * Abstract base that holds two edge lists and three edge-count distances between them. Subclasses
 * must fill edges1 and edges2 in their constructors before any compute method runs. Each compute
 * method sorts both lists in place by source, then target, and takes the larger list size minus a
 * count of matching edges. Each result goes into its own field, and toString reports the fields,
 * so a method that has not run shows 0.
 */
package distances;

import Utils.Edge;
import Utils.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class Hamming {
	
	/**
	 * Shared by subclasses to turn each dot file into its edge list.
	 */
	protected Parser parser=new Parser();
	
	/**
	 * Rewritten by every compute method; all three set them from the same two list sizes.
	 */
	protected int max;
	protected int min;
	protected int dist;
	protected int distOrder;
	protected int distCycle;
	
	protected String dot1;
	protected String dot2;
	
	protected ArrayList<Edge> edges1;
	protected ArrayList<Edge> edges2;
	
	public Hamming(String dot1,String dot2) throws IOException{
		this.dot1=dot1;
		this.dot2=dot2;
	}
	
	/**
	 * Sorts both lists by source then target, walks them in step and counts edges that are equal
	 * at the same step. The result is the larger size minus that count, so 5 and 3 edges with 2
	 * matches give 3.
	 */
	public int computeSimpleDistance()throws IOException{
		orderEdges(edges1); orderEdges(edges2);
		int dist = 0;
		int pareil=0;
		int s1 = edges1.size();int s2=edges2.size();
		
		int i=0;int j=0;
		// The lists are walked in step, like a merge. On equal sources with different targets, the
		// side with the smaller target advances; on different sources, the side with the smaller
		// source advances; an exact match advances both and counts once.
		while(i<s1 && j<s2){
			Edge e1=edges1.get(i);
			Edge e2=edges2.get(j);
			
			if(e1.getS() == e2.getS() ){
				if(e1.getT()!= e2.getT()){
					dist++;
					if(e1.getT()<e2.getT()) i++; else j++;
				}else{
					i++; j++;pareil++;
				}
			}
			else if (e1.getS()<e2.getS()){
				dist++;
				i++;
			}
			else{
				dist++;
				j++;
			}
		}
		
		int max; int min;
		if (s1>s2){
			max=s1; min=s2;	
		}
		else{
			max=s2; min=s1;
		}
		// The count from the walk above is replaced here; only the match count enters the result.
		dist=max-pareil;
		
		this.max=max;
		this.min=min;
		this.dist=dist;
		
		return dist;
	}

/**
 * Checks every edge of the shorter list (edges1 when the sizes are equal) with containedIn against
 * the longer list. For example, 4 and 2 edges with both short-list edges found gives 4 - 2 = 2.
 * Repeated edges in the shorter list each count.
 */
public int computeOrderedDistance(){
		
		int dist = 0;
		int min=0; int max=0;
		int pareil=0;
		
		// orderEdges returns the list it was given, so these locals alias the fields, and the
		// fields stay sorted afterwards.
		ArrayList<Edge> edges1 = orderEdges(this.edges1);
		ArrayList<Edge> edges2 = orderEdges(this.edges2);
		
		int s1 = edges1.size();int s2=edges2.size();
		if (s1>s2){
			max=s1; min=s2;	
			for (int i=0;i<min; i++){
				if(edges2.get(i).containedIn(edges1)) pareil ++;
			}
		}
		else{
			max=s2; min=s1;
			for (int i=0;i<min; i++){
				if(edges1.get(i).containedIn(edges2)) pareil ++;
			}
		}
		
		dist=max-pareil;
		this.max=max;
		this.min=min;
		
		distOrder=dist;
		
		return dist;
	}

	/**
	 * Same counting as computeOrderedDistance, but each short-list edge is tested with
	 * containedBoth instead of containedIn.
	 */
	public int computeCycledDistance() {
	int dist = 0;
	int min=0; int max=0;
	int pareil=0;
	
	ArrayList<Edge> edges1 = orderEdges(this.edges1);
	ArrayList<Edge> edges2 = orderEdges(this.edges2);
	
	int s1 = edges1.size();int s2=edges2.size();
	if (s1>s2){
		max=s1; min=s2;	
		for (int i=0;i<min; i++){
			if(edges2.get(i).containedBoth(edges1)) pareil ++;
		}
	}
	else{
		max=s2; min=s1;
		for (int i=0;i<min; i++){
			if(edges1.get(i).containedBoth(edges2)) pareil ++;
		}
	}
	
	dist=max-pareil;
	this.max=max;
	this.min=min;
	
	distCycle=dist;
	
	return dist;
}
public int getMax(){
	return max;
}
	
public int getMin(){
	return min;
}

public int getDistance(){
	return dist;
}


@Override
public String toString(){
	// Prints the fields as last stored; max and min come from whichever compute method ran last.
	return "hamming ['"+dot1+"' vs. '"+dot2+"'\n"
			+"max edges="+max+"\nmin edges="+min+"\n"
			+"Hamming="+dist+"\nHammingOrder="+distOrder
			+"\nHammingCycle="+distCycle+"\n]";
	}


// sorts the given list in place by source, then target
private ArrayList<Edge> orderEdges(ArrayList<Edge> edges) {

	// Edges with equal source and target compare as 0, and Collections.sort is stable, so
	// duplicates keep their relative order.
	Collections.sort(edges, new Comparator<Edge>() {

		@Override
		public int compare(Edge e1, Edge e2) {
			if(e1.getS() < e2.getS()){ return -1; }
			else if(e1.getS() == e2.getS()){
				if(e1.getT()<e2.getT()){ return -1;}
				else if(e1.getT()==e2.getT()){ return 0;}
				return 1; 
			}
			return 1;
	    }
	});
	return edges;
}

/**
 * Both blocks print the same index-aligned pairs. min is 0 until a compute method has run, so
 * nothing is listed before that.
 */
public void printEdges(){
	System.out.println("--------------Before---------------");
	for(int i=0; i<min; i++){
		System.out.println(edges1.get(i)+"--"+edges2.get(i));
	}
	
	System.out.println("--------------After---------------");
	
	for(int i=0; i<min; i++){
		System.out.println(edges1.get(i)+"--"+edges2.get(i));
	}
	
}




}
