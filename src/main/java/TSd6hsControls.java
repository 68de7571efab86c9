/*
 * A row of three grouped checkboxes that chooses the plotted delta/B range; selecting one maps its
 * label to a range code and passes it to the shared canvas's redraw.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TSd6hsControls extends Panel implements ItemListener{
	TextField s, e;
	TSd6hsCanvas canvas;
	int range;
	
	public TSd6hsControls(TSd6hsCanvas thecanvas) {
	canvas = thecanvas;
	range = 0;
	// The group lets only one box be selected, and "0-18" starts selected to match the canvas's
	// initial full range.
	CheckboxGroup cbg = new CheckboxGroup();	
	Checkbox cb = new Checkbox( "0-18", cbg, true );
		add( cb );
		cb.addItemListener( this );
	cb = new Checkbox( "0-10", cbg, false );
		add( cb );
		cb.addItemListener( this );
	cb = new Checkbox( "10-18", cbg, false );
		add( cb );
		cb.addItemListener( this );
	
	}
	
	public void itemStateChanged( ItemEvent ie ) {		
		if( ie.getSource() instanceof Checkbox ) {
			// actions for each button
			if(((Checkbox)ie.getItemSelectable()).getLabel() == "0-18"  ){
				range = 0;
				canvas.redraw(range);
			}
			else if(((Checkbox)ie.getItemSelectable()).getLabel() == "0-10"  ){
				range = 1;
				canvas.redraw(range);
			}
			else if(((Checkbox)ie.getItemSelectable()).getLabel() == "10-18"  ){
				range = 2;
				canvas.redraw(range);
			}			
		} // close Checkbox
	} // close itemStateChanged
	
} // close class TSd6hsControls
