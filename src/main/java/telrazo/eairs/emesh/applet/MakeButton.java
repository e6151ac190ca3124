/*
 * Builds a 240 by 35 panel holding one 30 by 30 toggle button per icon resource path. All buttons
 * share one ButtonGroup, so selecting one deselects the rest. Each button gets its own SelectInput
 * listener built from its path, and a tooltip cut from the path's file name.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Create Buttons when new panel is activated.
 */
public class MakeButton extends JPanel {

	private static final long serialVersionUID = 1L;

	eMeshApplet emesh;

	ButtonGroup bg = new ButtonGroup();
	JPanel[] panelList;
	JPanel subPanel;
	IDchecker idChecker;
	JoglEventMediator listener;

	SelectInput si;

	JToggleButton[] btn_list;
	ImageIcon[] icon_list;
	String[] str_list;
	String tmp_str;
	String tmp2_str;
	String which_str;

	Color backColor = new Color( 238, 238, 226 );
	
	/**
	 * Only copies the paths and takes the panels, listener and ID checker from the applet; the
	 * buttons are made later by addButton.
	 */
	public MakeButton( eMeshApplet emeshP, JPanel rPanel, String[] strList ) {
		emesh = emeshP;
		panelList = emesh.r_PanelList;
		subPanel = emesh.r_panel;
		listener = emesh.listener;
		
		idChecker = emesh.idChecker;

		str_list = new String[ strList.length ];
		btn_list = new JToggleButton[ strList.length ];
		icon_list = new ImageIcon[ strList.length ];

		for( int i = 0; i < strList.length; i++ ) {
			str_list[i] = strList[ i ];
		}
	}

	public JPanel addButton(){
		JPanel tmp = new JPanel();
		tmp.setPreferredSize( new Dimension( 240, 35 ) );

		for( int i = 0; i < str_list.length; i++ ) {
			icon_list[ i ] = createImageIcon( str_list[i] );
			btn_list[ i ] = new JToggleButton( icon_list[i] );
			bg.add( btn_list[ i ] );
			btn_list[ i ].setPreferredSize( new Dimension( 30, 30 ) );
			
			si = new SelectInput( emesh, subPanel, str_list[ i ] );
			btn_list[i].addActionListener( si );

			btn_list[i].setBackground( backColor );
			
			// Takes the second '/'-separated token and keeps the text before its first dot, so
			// "icons/point.gif" gives the tooltip "point"; a path with no '/' throws
			// NoSuchElementException.
			StringTokenizer st = new StringTokenizer( str_list[i], "/" );
			tmp_str = st.nextToken();
			tmp2_str = st.nextToken();

			StringTokenizer st2 = new StringTokenizer( tmp2_str, "." );
			which_str = st2.nextToken();

			btn_list[ i ].setToolTipText( which_str );
			tmp.add( btn_list[i] );
		}

		return tmp;
	}
	
	/** Returns an ImageIcon, or null if the path was invalid. */
	private ImageIcon createImageIcon(String path) {
		// A missing resource yields null, and the button is then created without an icon.
		URL imgURL = MakeButton.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

}
