/*
 * Splits one face's boundary line of a block into numBCs sub-lines, each with its own boundary
 * condition. The user confirms numBCs-1 division points one row at a time, and each Preview or OK
 * sends the points to the mediator for highlighting. SAVE Division Location sorts the points and
 * unlocks a condition box per sub-line. SAVE Multi boundary condition writes the index ranges,
 * condition names and back-pressure values for the face into eMP.bcm, then closes the dialog.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.gen.MeshFace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * Display Dialog Box for multi bc by highlighting.  
 */
public class MultibcInput extends JFrame implements ActionListener{
	
	private static final long serialVersionUID = 1L;
	JPanel bpanel;
	private JDialog dialogBox=null;

	JPanel[] DVpanel = null;
	JLabel[] DVlabel = null;
	JSpinner[] DVpoint = null;
	SpinnerModel[] model = null;
	JButton[] DVpreview = null;
	JButton[] DVok = null;
	JPanel[] BCpanel = null;
	JButton[] BCLine = null;
	JComboBox[] multiboundary = null;
	
	BCValueManage bcm = new BCValueManage();
	
	 /**
	  * Division point indices; row ii writes slot ii, and slot numBCs-1 is zeroed before sorting
	  * so that index 0 begins the list.
	  */
	 int[]  point;
	 int[] npts;
	 JButton b0;
	 JButton b1;
	 int numBCs;
	 int blockID;
	 int face;
	 
	 JoglEventMediator listenerP;
	 eMeshApplet eMP;
	 
	MeshFace faceObj;
	 
	/**
	 * Only entries 10 and 11 enable the back-pressure field and keep its value on save.
	 */
	String[] ConditionStr =
		 { "extrapolation", "viscous adiabatic wall", "inviscid wall", "symmetric condition", "const. pressure inflow", "free stream inflow", "inflow or outflow BC", "interface", "subsonic outlet", "supersonic outlet", "back pressure BC", "constant mass flow rate BC" };
	 Color backColor = new Color( 238, 238, 226 );
	 
	 JTextField b22;
	 JButton b2OK;
	 

	 JPanel pb;
	 
	 JTextField[] multibackp = null;
	 
	 /**
	  * Every control array has length 10, so numBCs above 10 throws
	  * ArrayIndexOutOfBoundsException; numBCs-1 division rows and numBCs sub-line rows are built.
	  */
	 public void creat_MultibcInput(int blockID,int face,int numBCs, JoglEventMediator listener, eMeshApplet eM){
		
		 this.numBCs = numBCs;
		 this.listenerP=listener;
		 this.blockID=blockID;
		 this.face=face;
		 eMP=eM;
		
		 //Storage Panel
		 DVpanel = new JPanel[10];
		 DVlabel = new JLabel[10];
		 DVpoint = new JSpinner[10];
		 model = new SpinnerModel[10];
		 DVpreview = new JButton[10];
		 DVok = new JButton[10];
		 BCpanel = new JPanel[10];
		 BCLine = new JButton[10];
		 multiboundary = new JComboBox[10];
		 
		 multibackp = new JTextField[10];
		 
		 point = new int[10];
		 npts= new int[10];

		 JPanel panel= new JPanel();
		 panel.setPreferredSize(new Dimension(400,500));
		 panel.setLayout(new BorderLayout());
		 // Non-modal with no owner, so this method returns at once and all later work happens in
		 // actionPerformed.
		 dialogBox = new JDialog((JFrame) null, "Multi-BC Manager", false);
		 dialogBox.getContentPane().add(panel,BorderLayout.CENTER);
	    
		 JPanel p0 = new JPanel();
		 b0=new JButton("SAVE Division Location");
		 b1=new JButton("SAVE Multi boundary condition");
		 
		 b0.addActionListener(this);
		 // b0 is enabled once the last division row is confirmed, and b1 once the divisions are
		 // saved.
		 b0.setEnabled(false);
		 
		 b1.addActionListener(this);
		 b1.setEnabled(false);
		 
		 for(int ii=0; ii<numBCs-1; ii++){
		  			
			 DVpanel[ii] = new JPanel();
			 DVpanel[ii].setPreferredSize(new Dimension(390, 28));
			 
			 DVlabel[ii] = new JLabel("Division Point"+ (ii+1));
			 DVlabel[ii].setPreferredSize(new Dimension(100, 22));
			 DVpanel[ii].add(DVlabel[ii]);

			 // Each division spinner starts at 1 and allows 1 to 1000 in steps of 1.
			 model[ii] = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));  
			 DVpoint[ii] = new JSpinner(model[ii]);

			 DVpoint[ii].setPreferredSize(new Dimension(60, 22));
			 DVpanel[ii].add(DVpoint[ii]);

			 DVpreview[ii] = new JButton("Preview");

			 DVpreview[ii].addActionListener(this);
			 DVpreview[ii].setPreferredSize(new Dimension(85, 22));
			 DVpanel[ii].add(DVpreview[ii]);

			 DVok[ii] = new JButton("OK");
			 DVok[ii].addActionListener(this);
			 DVok[ii].setPreferredSize(new Dimension(75, 22));
			 DVpanel[ii].add(DVok[ii]);
		
			 // Only the first row starts enabled, so the division points are entered in order.
			 if(ii==0)
			 {
				 DVpoint[ii].setEnabled(true);
				 DVpreview[ii].setEnabled(true);
				 DVok[ii].setEnabled(true);
			 }		 
			 else
			 {
				 DVpoint[ii].setEnabled(false);
				 DVpreview[ii].setEnabled(false);
				 DVok[ii].setEnabled(false);
			 }
			
			 p0.add(DVpanel[ii]);
		 }
		 
		 p0.add(b0);
		 
		 //Multi BC Code
		 
		 for(int ii=0; ii<numBCs; ii++){
			 
			 BCpanel[ii] = new JPanel();
			 BCpanel[ii].setPreferredSize(new Dimension(390, 28));
			
			 BCLine[ii] = new JButton("Sub Line "+(ii+1));
			 BCLine[ii].addActionListener(this);
			 BCLine[ii].setPreferredSize(new Dimension(120, 22));			 
			 BCpanel[ii].add(BCLine[ii]);
			 
			 multiboundary[ii]=new JComboBox(ConditionStr);
			 multiboundary[ii].setPreferredSize(new Dimension(150, 22));
			 multiboundary[ii].setBackground( backColor );
			 multiboundary[ii].addActionListener(this);
			 
			 multibackp[ii]=new JTextField("1.0",5);
			
			 BCpanel[ii].add(multiboundary[ii]);
			 BCpanel[ii].add(multibackp[ii]);
			
			 // Sub-line controls stay locked until the division locations are saved.
			 BCLine[ii].setEnabled(false);
			 multiboundary[ii].setEnabled(false);
			 
			 
			 // Enabled only when condition 10 or 11 is chosen for this sub-line.
			 multibackp[ii].setEnabled(false);
			 
			 p0.add(BCpanel[ii]);
		 }
		 
		 p0.add(b1);
		 
		 panel.add(p0);
		 
		 dialogBox.pack();
		 dialogBox.setLocation(410,120);
		 dialogBox.show();
	 }
	
	 
 	/**
 	 * Row numBCs-1 has no division controls; its DVpreview and DVok slots are null, so those
 	 * comparisons are false.
 	 */
 	public void actionPerformed(ActionEvent e) {		
		for(int ii=0;ii<numBCs;ii++)
		{					
			//Regarding Boundary Line
			if(e.getSource().equals(DVpreview[ii]))
			{
				
			listenerP.toggle_Line(false);	
			
			point[ii]=Integer.parseInt(DVpoint[ii].getValue().toString());
			// The whole point array goes with the row index; the last argument is 0 for Preview
			// and 1 for OK.
			listenerP.multibc_point_highlight(blockID, face, point, ii, 0);
			
			}	
			else if(e.getSource().equals(DVok[ii]))
			{
				listenerP.toggle_Line(false);
				
				 point[ii]=Integer.parseInt(DVpoint[ii].getValue().toString());			 
				 listenerP.multibc_point_highlight(blockID, face, point, ii, 1);
				 								
				 // OK turns into Retry: confirming locks this row, unlocks the next and disables
				 // the previous row's Retry, so only the latest confirmation can be undone; Retry
				 // reverses each step. With numBCs 3, confirming row 0 unlocks row 1 and
				 // confirming row 1 enables b0.
				 if(ii<numBCs-2){
					 if(DVok[ii].getText().equals("Retry")){
						
						 DVpoint[ii+1].setEnabled(false);
						 DVpreview[ii+1].setEnabled(false);
						 DVok[ii+1].setEnabled(false);
						
						 if(ii>=1)
							 DVok[ii-1].setEnabled(true);
						 
						 DVpoint[ii].setEnabled(true);
						 DVpreview[ii].setEnabled(true);
						 
						 DVok[ii].setText("OK");
						}
					 else{
	
							 DVpoint[ii+1].setEnabled(true);
							 DVpreview[ii+1].setEnabled(true);
							 DVok[ii+1].setEnabled(true);
							
							 if(ii>=1)
							 DVok[ii-1].setEnabled(false);
							 
							 DVpreview[ii].setEnabled(false);
							 DVpoint[ii].setEnabled(false);
							
							 DVok[ii].setText("Retry");
						}
				 }	 
				 else if(ii==numBCs-2){
					 if(DVok[ii].getText().equals("Retry")){
						
						 if(ii>=1)
							 DVok[ii-1].setEnabled(true);
							
						 DVpoint[ii].setEnabled(true);
						 DVpreview[ii].setEnabled(true);
						 
						 DVok[ii].setText("OK");
						 }
					 else{	
						

							 if(ii>=1)
							 DVok[ii-1].setEnabled(false);
							 
							 DVpreview[ii].setEnabled(false);
							 DVpoint[ii].setEnabled(false);
							
							 DVok[ii].setText("Retry");
							 b0.setEnabled(true);
						}
					 
				 }
				 
			}			
			else if(e.getSource().equals(BCLine[ii])){
				listenerP.toggle_Line(false);
				listenerP.multibc_line_highlight(blockID, face, point, ii, numBCs);
				
			}
			
		}
		
		
		if(e.getSource().equals(b0)){
			
			// The button's label doubles as its state, switching between saving and changing.
			if(b0.getText().equals("SAVE Division Location")){
				// Locks the last row's Retry so the points cannot change while conditions are
				// chosen.
				DVok[numBCs-2].setEnabled(false);
				for(int ii=0; ii<numBCs; ii++){
					BCLine[ii].setEnabled(true);
					multiboundary[ii].setEnabled(true);
				}
				
				b0.setText("CHANGE Division Location");
				b1.setEnabled(true);
				
				// With numBCs 3 and points {40, 20, x}, zeroing slot 2 and sorting gives {0, 20,
				// 40}.
				point[numBCs-1]=0;
				int tmp = -1;
				// Exchange sort in place, ascending.
				for(int i=0; i<numBCs; i++)
				{
					for(int j=i+1; j<numBCs; j++)
					{
						if(point[i]>point[j])
						{
	
						   tmp=point[i];
						   point[i]=point[j];
						   point[j]=tmp;
						}
					}
				}
				
				// integer re-arrange 
				
			}
			else if(b0.getText().equals("CHANGE Division Location")){
				
				// Reopens only the first division row; the stored points remain until rows are
				// confirmed again.
				DVpreview[0].setEnabled(true);
				DVpoint[0].setEnabled(true);
				DVok[0].setEnabled(true);
				b0.setText("SAVE Division Location");
				
				b0.setEnabled(false);
				b1.setEnabled(false);
					
					for(int ii=0; ii<numBCs-1; ii++)
						DVok[ii].setText("OK");
		
					for(int ii=0; ii<numBCs; ii++){
						BCLine[ii].setEnabled(false);
						multiboundary[ii].setEnabled(false);								
					}
			}
			
		}
		
		
		else if(e.getSource().equals(b1)){
			
			// Every field, disabled ones included, must parse as a double; the first failure takes
			// focus and the save stops, leaving the dialog open.
			for(int ii=0; ii<numBCs; ii++){
				try{
					Double.parseDouble(multibackp[ii].getText());
				}catch(NumberFormatException ex){
					multibackp[ii].requestFocus();
					return;
				}
			}
			
			// Sub-line ii starts at point[ii]-1 and ends at point[ii+1]-1; the first always starts
			// at 0, and neighbours share an end index. With {0,20,40}, sub-line 0 covers 0 to 19
			// and sub-line 1 covers 19 to 39. The last sub-line runs to the line's end, which
			// MeshWriter fills in from the grid size.
			for(int ii=0; ii<numBCs; ii++)
			{
				
				 eMP.bcm.nmultibc[face]=numBCs;
				
				 if(ii==0){
					 eMP.bcm.multibc[0][ii][face]=0;
				 }
				 else{
					 eMP.bcm.multibc[0][ii][face]=point[ii]-1;
				 }
				 if(ii < numBCs-1)
					 eMP.bcm.multibc[1][ii][face]=point[ii+1]-1;

			}
			
			for(int ii=0; ii<numBCs; ii++){
				  // Stores the condition by its display name.
				  eMP.bcm.multibcbcValue[ii][face]=(String)multiboundary[ii].getSelectedItem();
			  }			
			
			for(int ii=0; ii<numBCs; ii++){
				
				
			   eMP.bcm.multibackpValue[ii][face]=Double.parseDouble(multibackp[ii].getText().toString());
			   
			   
			   String tmp=(String)multiboundary[ii].getSelectedItem();
				// Compares references; getSelectedItem returns the same ConditionStr element given
				// to the JComboBox, so this matches the two back-pressure conditions.
				if(tmp==ConditionStr[10] || tmp==ConditionStr[11]){
					
				}
				else{
					
				// Any other condition stores 0.0, whatever the field holds.
				eMP.bcm.multibackpValue[ii][face]=0.0;	
					
				}	
				
				System.out.println(ii+"th BC:"+eMP.bcm.multibackpValue[ii][face]);
			}
			
			dialogBox.setVisible(false);
			dialogBox.dispose();
			
		}	
		

		  
		  for(int ii=0; ii<numBCs; ii++){
			
			  // Changing a sub-line's condition turns its back-pressure field on for entries 10
			  // and 11 and off otherwise.
			  if(e.getSource().equals(multiboundary[ii])){
				
				  String tmp=(String)multiboundary[ii].getSelectedItem();
			
				  if(tmp==ConditionStr[10] || tmp==ConditionStr[11]){
					  
					  System.out.println("test "+ii); 
					  multibackp[ii].setEnabled(true);
					  
				}
				  else{

					  multibackp[ii].setEnabled(false);
					  
				  }
				  
			}
		}
		  
	}
 	
}
