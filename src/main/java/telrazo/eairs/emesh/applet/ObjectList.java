/*
 * Shows a non-modal dialog for picking boundary condition objects: it lists only objects whose
 * type code is 2 or more, surfaces and blocks, with a check box column beside a text column. The
 * constructor builds both lists from IDchecker's parallel vectors, keeping row i tied to index i,
 * so unlisted types leave null entries that clicks skip. Each toggle writes the new flag into
 * idChecker.ObjectShow at once and appends the index and flag to ObjectNUM and ObjectSHOW,
 * counting in num. OK hides and disposes the dialog, passes those logs to the JoglEventMediator
 * through set_objectList, then clears them.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

public class ObjectList extends eMeshApplet implements ActionListener{

	private static final long serialVersionUID = 1L;
	
	eMeshApplet emesh;
	private JDialog dialogBox= null;
	protected JList m_list;
	ButtonGroup bg;
	IDchecker _idChecker;
	/**
	 * Parallel toggle logs: entry k of each holds the row index and new flag of the k-th toggle,
	 * num counts toggles, and repeated toggles of one row are all kept, e.g. a checked row 4
	 * clicked twice gives [4, 4], [false, true], num 2.
	 */
	Vector ObjectNUM=new Vector();
	Vector ObjectSHOW=new Vector();
	final JList listCheckBox;
	final JList listDescription;
	JScrollPane ps;
	int num;
	
	JoglEventMediator listenerP;
	String[] listData;
	protected String m_name;
	protected int m_Type;
	protected int m_ObjID;
	protected boolean m_selected;
	/**
	 * Type codes as stored in IDchecker.ObjectType; the listing filter keeps SURFACE and VOLUME.
	 */
	public final static int POINT  = 0;
	public final static int LINE   = 1;
	public final static int SURFACE = 2;
	public final static int VOLUME  = 3;
	
	
    	public ObjectList(IDchecker idChecker, JoglEventMediator listener)
    	{
        
        listenerP=listener;
        _idChecker=idChecker;
        
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(350, 300));
        panel.setLayout(new BorderLayout());
        dialogBox = new JDialog((JFrame) null, "Boundary Condition - select object", false);
        dialogBox.getContentPane().add(panel,BorderLayout.CENTER);
        
        
    	// Each IDchecker vector read here must hold at least numberObj entries, and ObjectID
    	// entries must be Integer for the cast below.
    	int num_obj=idChecker.numberObj;    
    	
    	listData= new String[num_obj];
    	    	
    	// only surfaces and blocks are listed; other rows stay empty
    	for(int i=0;i<num_obj;i++)
    	{
    		
    		// Skipped rows stay in place: with types [0, 2, 3] the list holds null, "Surface
    		// Object ID (...)", "Block Object ID (...)". ObjectDelete is not read, so deleted
    		// surfaces and blocks are listed too.
    		if(Integer.parseInt(_idChecker.ObjectType.elementAt(i).toString())>=2)
    		{
    			listData[i] = InstallData(Integer.parseInt(_idChecker.ObjectType.elementAt(i).toString()))
                + " Object ID (" +(Integer)_idChecker.ObjectID.elementAt(i)+ ")";
    		}
    		
    	}
    	

        listCheckBox = new JList(buildCheckBoxItems(listData.length, _idChecker));
        listDescription=new JList(listData);        
        listDescription.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);;
        listDescription.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent me)
            {
                // The text column needs a double click to toggle; a single click only selects.
                if (me.getClickCount() != 2)
                    return;             // no action
                

                int selectedIndex = listDescription.locationToIndex(me.getPoint());
                // locationToIndex gives the nearest row, so a click below the list acts on the
                // last row.
                if (selectedIndex < 0)
                    return;             // empty list

                CheckBoxItem item =(CheckBoxItem)listCheckBox.getModel().getElementAt(selectedIndex);
                // Rows with a type below 2 have no item, so clicks on them change nothing and log
                // nothing.
                if (item == null)
                    return;             // row not listed
                item.setChecked(new Boolean(!item.isChecked()));
                // The live visibility flag changes immediately; OK only forwards the logged
                // changes.
                _idChecker.ObjectShow.setElementAt(new Boolean(item.isChecked), selectedIndex);
             
                num++;
                ObjectNUM.addElement(new Integer(selectedIndex));
                ObjectSHOW.addElement(new Boolean(item.isChecked));
                
                // The item changed in place without a model event, so the check box column is
                // repainted by hand.
                listCheckBox.repaint();
            }
        });


        listCheckBox.setCellRenderer(new CheckBoxRenderer());
         listCheckBox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);;
         listCheckBox.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent me)
            {
               int selectedIndex = listCheckBox.locationToIndex(me.getPoint());
               if (selectedIndex < 0)
                    return;             // empty list

                 CheckBoxItem item =(CheckBoxItem)listCheckBox.getModel().getElementAt(selectedIndex);
                if (item == null)
                    return;             // row not listed
                item.setChecked(new Boolean(!item.isChecked()));
                // Selecting the same index in the text column keeps both columns' selection in
                // step.
                listDescription.setSelectedIndex(selectedIndex);
                _idChecker.ObjectShow.setElementAt(new Boolean(item.isChecked), selectedIndex);
                num++;
                ObjectNUM.addElement(new Integer(selectedIndex));
                ObjectSHOW.addElement(new Boolean(item.isChecked));
                
                listCheckBox.repaint();
            }
        });


         ps = new JScrollPane();
        ps.getViewport().add(listDescription);
        // As row header the check box list scrolls with the text list; both use 20-pixel rows so
        // row i lines up with row i.
        ps.setRowHeaderView(listCheckBox);
        ps.setViewportView(listDescription);
        
         listDescription.setFixedCellHeight(20);
//      The following instruction has been added in order to have the
        //  correct height of the items in the list once the checkboxes
        //  displayed (i.e. in order to have a uniform look)
        listCheckBox.setFixedCellHeight(listDescription.getFixedCellHeight());
        //  The following instruction is to tighten the checkboxes to the
        //  left (i.e. to no leave any space on their left)
        listCheckBox.setFixedCellWidth(20);
        
      //  OK button  

         JPanel p0 = new JPanel();
         JPanel p1 = new JPanel();
         JPanel p2 = new JPanel();
         JPanel p3 = new JPanel();         
         JButton ListOK = new JButton(" OK  ");
                 
         JLabel descript=new JLabel("Check : Show Selected,    Uncheck : Hide Selected");
         ListOK.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) { 
            	 dialogBox.setVisible(false);                   
            	 dialogBox.dispose();
            	 
            	 // Clearing after the hand-off means any later batch starts with empty logs and
            	 // num at zero.
            	 listenerP.set_objectList(ObjectNUM,ObjectSHOW,num);  
            	  
            	  num=0;                  // clear the ObjectVector
                  ObjectNUM.removeAllElements();
            	  ObjectSHOW.removeAllElements();
            	 
            	}
          });
       
  

         p2.add(ListOK);
         p3.add(descript);
         
         p0.setLayout(new BoxLayout(p0, BoxLayout.Y_AXIS));         
         p1.setLayout(new BorderLayout());
         p1.add(p3,BorderLayout.CENTER);
         p1.add(p2,BorderLayout.SOUTH);        
          
         p0.add(p1);
          // The BorderLayout replaces the BoxLayout, so the final placement is the list in the
          // centre and p1, label above OK, at the bottom.
          p0.setLayout(new BorderLayout());  
         
        
         p0.add(ps,BorderLayout.CENTER);
         p0.add(p1,BorderLayout.SOUTH);               
         
         panel.add(p0);
         
         dialogBox.pack();
         dialogBox.setLocation(410, 120);
         // The dialog appears as soon as it is constructed and, being non-modal, does not block
         // the caller.
         dialogBox.show();
        
    	}	
        
        /**
         * Empties both displayed lists; IDchecker flags and the pending logs are left unchanged.
         */
        public void removeAllList()
        {
        	listDescription.setListData(new Object[0]);
        	listCheckBox.setListData(new Object[0]);
 
        }

        /**
         * Called here only with codes 2 or 3; any other code would return the last stored m_name,
         * or null before any match.
         */
        public String InstallData(int ObjType)
        {
            int m_Type  = ObjType;
    		
    		switch(m_Type)
    		{
    		case (POINT):
    			m_name ="Point";
    			break;
    		case (LINE):
    			m_name ="Edge";
    			break;
    		case (SURFACE):
    			m_name ="Surface";
    			break;
    		case (VOLUME):
    			m_name ="Block";
    			break;
    		}
    		return m_name;    		
        }

    	private CheckBoxItem[] buildCheckBoxItems(int totalItems, IDchecker idChecker) 
    	{
        	CheckBoxItem[] checkboxItems = new CheckBoxItem[totalItems];

        	for (int counter = 0; counter < totalItems; counter++) 
        	{
        		// The same type filter as the label loop, so items exist exactly for listed rows
        		// and unlisted rows hold null; initial state is true only when the ObjectShow text
        		// equals "true", ignoring case.
        		if(Integer.parseInt(idChecker.ObjectType.elementAt(counter).toString())>=2)
        		{
        			checkboxItems[counter] = new CheckBoxItem();
                    checkboxItems[counter].setChecked(new Boolean(idChecker.ObjectShow.elementAt(counter).toString()));
        		}
            }
            return checkboxItems;
        }

        
    	/**
    	 * Mutable per-row state in the check box model; setChecked unboxes its argument, so null
    	 * throws NullPointerException.
    	 */
    	class CheckBoxItem 
    		{
	            private boolean isChecked = false;
	
	            public CheckBoxItem() {
	            }
	
	        public boolean isChecked() {
	            return isChecked;
	        }
	
	        public void setChecked(Boolean _checked) {
	            isChecked = _checked;
	        }
	    }

        
        class CheckBoxRenderer extends JCheckBox implements ListCellRenderer 
        {
        	public CheckBoxRenderer() {
        		setBackground(UIManager.getColor("List.textBackground"));
        		setForeground(UIManager.getColor("List.textForeground"));
            }

            public Component getListCellRendererComponent(JList listBox, 
                                                          Object obj, 
                                                          int currentindex, 
                                                          boolean isChecked, 
                                                          boolean hasFocus) 
            { 
            	// One JCheckBox paints every row; a null item, an unlisted row, paints as an
            	// unchecked box, and the selection flag is ignored.
            	setSelected(obj != null && ((CheckBoxItem)obj).isChecked());
            	return this;
            }
    	}

       /**
        * Returns the field itself, which OK empties after each hand-off.
        */
       public Vector returnObjectvector()
       {
    	   return ObjectNUM;
       }
    	
}
