/*
 * Holds the boundary-condition settings as parallel arrays of seven slots, plus up to ten
 * multi-boundary entries for each slot, so other code can read them back through the getters. Each
 * setter keeps the caller's array itself rather than a copy, so later changes by either side show
 * up for both.
 */
package telrazo.eairs.emesh.applet;

public class BCValueManage {
	
    String[] bcValue = new String[7];
    int[] bcValue2 = new int[7];
    double[] bcValue3 = new double[7];
    double[][] multibackpValue = new double[10][7];
    public int[] nmultibc  = new int[7];
    public int[][][] multibc = new int[3][10][7];
    public String[][] multibcbcValue = new String[10][7];
    
	
	public BCValueManage()
	{
		
		// Slot 0 defaults to "NoBC"; the other six name slots stay null until setBCValue replaces
		// the array.
		bcValue[0] = "NoBC";
	
	}
	
	public void setBCValue(String[] value)
	{
		bcValue = value;
	}
	
	/**
	 * Replaces all three multi-boundary arrays together, so the shapes passed in take the place of
	 * the default 7, 3-by-10-by-7 and 10-by-7 arrays.
	 */
	public void setMultiBC(int[] nmultibc, int[][][] multibc, String[][] multibcbcValue)
	{
		this.nmultibc = nmultibc;
		this.multibc = multibc;
		this.multibcbcValue = multibcbcValue;
	}
	
	public void setBCValue2(int[] value2)
	{
		bcValue2 = value2;
	}
	
	public String[] getBCValue()
	{
		return bcValue;
	}
	
	public int[] getBCValue2()
	{
		return bcValue2;
	}
	
	public void setBCValue3(double[] value3)
	{
		bcValue3 = value3;
	}
		
	public double[] getBCValue3()
	{
		return bcValue3;
	}
	
	public void setbackpValue(double[][] value)
	{
		multibackpValue = value;
	}
	
	public double[][] getbackpValue()
	{
		return multibackpValue;
	}
	
	public int[] get_nmultibc()
	{
		return nmultibc;
	}	
	
	public int[][][] get_multibc()
	{
		return multibc;
	}
	
	public String[][] get_multibcbcValue()
	{
		return multibcbcValue;
	}	
}
