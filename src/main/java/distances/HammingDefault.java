/*
 * Fills both edge lists with Parser.dot2list, so the inherited distances compare plain dot graphs.
 */
package distances;

import java.io.IOException;

public class HammingDefault extends Hamming{
	
	public HammingDefault(String dot1,String dot2) throws IOException{ 
		super(dot1,dot2);
		
		edges1=parser.dot2list(dot1);
		edges2=parser.dot2list(dot2);
	}
	
	@Override
	public String toString(){
		return "Default -- " + super.toString();
	}
}
