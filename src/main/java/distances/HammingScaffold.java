/*
 * Fills both edge lists with Parser.scaffold2list, so the inherited distances compare
 * scaffold-format graphs.
 */
package distances;

import java.io.IOException;

public class HammingScaffold extends Hamming{
	
	public HammingScaffold(String dot1,String dot2) throws IOException{ 
		super(dot1,dot2);
		
		edges1=parser.scaffold2list(dot1);
		edges2=parser.scaffold2list(dot2);
	
	}
	
	@Override
	public String toString(){
		return "Scaffold -- " + super.toString();
	}

	
}
