/*
 * Builds a "Window Control" side panel of four sliders (rotate angle, point size, line width, zoom
 * sensitivity) and a Close button inside slot 4 of a caller-supplied panel array. Each slider
 * change stores its value in a field and pushes all four current settings to the JoglEventMediator
 * through set_SensControl. goM must be called first, because it supplies the panel array and
 * mediator that the other methods use.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GlobalControl implements ActionListener
{
   /**
    * Index 0 is the container and indexes 1 to 4 are its children; index 4 hosts the control
    * panel, so the array needs at least five entries.
    */
   JPanel[] theList;
   JPanel rSubPanel;
   String which_btn;
   JoglEventMediator listenerP;
   JButton sensControlClose, sensControlReDraw;
   
   /**
    * These defaults match the sliders' starting positions, so the first push keeps the view
    * unchanged; zoom 0.2 corresponds to zoom slider position 2.
    */
   int gen_mode=0;

   int linewidth=1;
   int changeAngle=10;
   int pointsize=4;
   float zoom_sens= 0.2f;
   JPanel sensControlP0;
   Color backColor = new Color(238, 238, 226);  
   /**
    * Stores the references and places panels 1 to 4 inside panel 0, in that order.
    */
   public void goM(JPanel[] panelList, JPanel subPanel, String whichBtn, JoglEventMediator listener)
   {
      theList = panelList;
      rSubPanel = subPanel;
      which_btn = whichBtn;
      listenerP = listener;
      theList[0].add(theList[1]);
      theList[0].add(theList[2]);
      theList[0].add(theList[3]);
      theList[0].add(theList[4]);
   }
   public void actionPerformed( ActionEvent e )
   {
      // Close empties slot 4 and revalidates it, so the space collapses while the stored settings
      // are kept.
      if(e.getSource().equals(sensControlClose))
      {
         theList[4].removeAll();
         
         theList[4].validate();
         theList[4].repaint();
      }
      else if(e.getSource().equals(sensControlReDraw))
      { 
         // Sends the current values again without changing any of them.
         listenerP.set_SensControl(changeAngle, linewidth, pointsize, zoom_sens);         
      }
   }
   public void sensitivityControl()
   {
	   // Clearing slot 4 first means a repeated call replaces the panel instead of stacking a
	   // second copy.
	   theList[4].removeAll();
	   sensControlP0 = new JPanel();
	   JPanel sensControlP1 = new JPanel();
	   JPanel sensControlP2 = new JPanel();
	   JPanel sensControlP3 = new JPanel();
	   JPanel sensControlP4 = new JPanel();
	   JPanel sensControlP5 = new JPanel();
	   JPanel sensControlP6 = new JPanel();
	   JLabel sensControl = new JLabel("Window Control");
	   sensControlP1.setPreferredSize(new Dimension(238,90));
	   sensControlP1.add(sensControl);
	   
	   final TextField sensControlAngText = new TextField("10",1);
	   // Range 1 to 90, starting at 10; each change event while dragging sends a full update to
	   // the mediator.
	   final  JSlider sensControlAngSli = new JSlider(JSlider.HORIZONTAL, 1, 90, 10);
	   sensControlAngSli.setPreferredSize(new Dimension(140,30));
	   sensControlAngSli.addChangeListener(new ChangeListener()
	   { 
	    	public void stateChanged(ChangeEvent e)
	    	{
		       String Angle = Integer.toString(((JSlider)e.getSource()).getValue());
		       sensControlAngText.setText(Angle);
		       changeAngle = sensControlAngSli.getValue();
		       listenerP.set_SensControl(changeAngle,linewidth,pointsize,zoom_sens);   
	        }
	   });
	   /*2. Point Size Slider*/
	   final TextField sensControlPointText = new TextField("4",1);
	   final JSlider sensControlPointSli = new JSlider(JSlider.HORIZONTAL, 1, 10, 4);
		sensControlPointSli.setBackground(backColor);	
	   sensControlPointSli.setPreferredSize(new Dimension(140,30));
	   sensControlPointSli.addChangeListener(new ChangeListener()
	   { 
		   public void stateChanged(ChangeEvent e)
		   {
		      String PointSize = Integer.toString(((JSlider)e.getSource()).getValue());
		      sensControlPointText.setText(PointSize);
		      pointsize = sensControlPointSli.getValue();
		      listenerP.set_SensControl(changeAngle,linewidth,pointsize,zoom_sens);
		   }
	   });
	   /*3. Line Width Slider*/
	   final TextField sensControlLineText = new TextField("1",1);
	   final JSlider sensControlLineSli = new JSlider(JSlider.HORIZONTAL, 1, 10, 1);
		sensControlLineSli.setBackground(backColor);	
		sensControlLineSli.setPreferredSize(new Dimension(140,30));
	   sensControlLineSli.addChangeListener(new ChangeListener()
	   {    
	      public void stateChanged(ChangeEvent e)
	      {
	         String LineWidth = Integer.toString(((JSlider)e.getSource()).getValue());
	         sensControlLineText.setText(LineWidth);
	         linewidth = sensControlLineSli.getValue();
	         listenerP.set_SensControl(changeAngle,linewidth,pointsize,zoom_sens);
	       }
	    });
	   // The text fields only echo slider values, since no listener reads typed input back.
	   final TextField sensControlZoomText = new TextField("2",1);
	   final JSlider sensControlZoomSli = new JSlider(JSlider.HORIZONTAL, 1, 10, 2);
		sensControlZoomSli.setBackground(backColor);	
		sensControlZoomSli.setPreferredSize(new Dimension(140,30));
	   sensControlZoomSli.addChangeListener(new ChangeListener()
	   {    
	      public void stateChanged(ChangeEvent e)
	      {
	         String ZoomSens = Integer.toString(((JSlider)e.getSource()).getValue());
	         sensControlZoomText.setText(ZoomSens);
	         int tmp = sensControlZoomSli.getValue(); 
	         // The integer slider is scaled by a tenth: position 2 gives 0.2, 10 gives 1.0, and 1
	         // gives 0.1.
	         zoom_sens = (float)tmp/10;
	         listenerP.set_SensControl(changeAngle,linewidth,pointsize,zoom_sens);
	      }
	    }); 
	  
	   sensControlP2.setPreferredSize(new Dimension(238,60));
	   sensControlP2.setBorder(BorderFactory.createTitledBorder("Rotate Angle"));
	   sensControlP2.add(sensControlAngSli);      
	   sensControlP2.add(sensControlAngText);      
	   // The angle panel sits inside the title panel P1, not directly in P0, which is why P1 is
	   // given a taller 90-pixel height.
	   sensControlP1.add(sensControlP2);  
    
	   sensControlP3.setPreferredSize(new Dimension(238,60));
	   sensControlP3.setBorder(BorderFactory.createTitledBorder("Point Size"));
	   sensControlP3.add(sensControlPointSli);
	   sensControlP3.add(sensControlPointText); 
    
    
	   sensControlP4.setPreferredSize(new Dimension(238,60));
	   sensControlP4.setBorder(BorderFactory.createTitledBorder("Line Width"));
	   sensControlP4.add(sensControlLineSli);
	   sensControlP4.add(sensControlLineText);   
    
	   sensControlP6.setPreferredSize(new Dimension(238,60));
	   sensControlP6.setBorder(BorderFactory.createTitledBorder("Zoom Sensitivity"));
	   sensControlP6.add(sensControlZoomSli);
	   sensControlP6.add(sensControlZoomText);   
    
	   sensControlClose = new JButton("Close");
	   sensControlP5.add(sensControlClose);
	   sensControlClose.addActionListener(this);
    
	   sensControlP0.setPreferredSize(new Dimension(240,400));
	   sensControlP0.add(sensControlP1);
	   sensControlP0.add(sensControlP3);  
	   sensControlP0.add(sensControlP4);
	   sensControlP0.add(sensControlP6);
	   sensControlP0.add(sensControlP5);
	   
	   sensControlP0.setBackground(backColor);
	   sensControlP1.setBackground(backColor);
	   sensControlP2.setBackground(backColor);
	   sensControlP3.setBackground(backColor);
	   sensControlP4.setBackground(backColor);
	   sensControlP5.setBackground(backColor);
	   sensControlP6.setBackground(backColor);

	   theList[4].add(sensControlP0);  
	   // Adding a child that is already in the container moves it to the end of the container, and
	   // validate and repaint then lay out the new panel.
	   theList[0].add(theList[4]);      

	   theList[0].validate();
	   theList[0].repaint();
	 
	}
   
}
