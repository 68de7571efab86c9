import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Calculations performed in code, no plot points
public class TanSugd6hs extends Applet {
	TSd6hsCanvas canvas;
	TSd6hsControls controls;

	public void init() {
		setBackground(Color.white);
		setLayout(new BorderLayout());
		canvas = new TSd6hsCanvas();
		add("Center", canvas);
		add("South", controls = new TSd6hsControls(canvas));
	}

	public void destroy() {
		remove(controls);
		remove(canvas);
	}

	public void start() {
		controls.setEnabled(true);
	} 

	public void stop() {
		controls.setEnabled(false);
	}

	/**
	 * This does not call super, so the applet's own events reach no listeners. Only the
	 * window-destroy id is acted on, and it ends the whole program.
	 */
	public void processEvent(AWTEvent e) {
		if (e.getID() == Event.WINDOW_DESTROY) {
			System.exit(0);
		}
	}

	// create a default window for this applet
	public static void main(String[] args) {
		// Runs the applet as a program: init and start are called by hand before the frame is
		// shown.
		Frame f = new Frame("Tanabe-Sugano");
		TanSugd6hs a = new TanSugd6hs();
		a.init();
		a.start();
		f.add("Center", a);
		f.setSize(600, 430);
		// The close request reaches the applet's own processEvent, which ends the program.
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				a.processEvent(e);
			}
		});
		f.show();
	}
	// create the credit information String
	public String getAppletInfo() {
		return "A d6 high spin octahedral Tanabe-Sugano Diagram";
	}

	// Tan-Sug Plot v(5Eg)/B
	static double CalcD5Eg(double x) {
		// The 5Eg level is the reference line, where E/B equals delta/B, so it is zero at delta/B
		// 0.
		return x;
	}

	// Tan-Sug Plot 3T1g(1)/B
	static double CalcH3T1g(double x) {
		// Each level is a fifth-degree polynomial in delta/B. The constant is the level at delta/B
		// 0 and is shared by curves from the same term: 21.68148, 24.92543 or 32.52222.
		return 9.785e-06 * x * x * x * x * x - 0.0005573 * x * x * x * x + 0.01233 * x * x * x - 0.1364 * x * x
						+ 0.1292 * x + 21.68148;
	}

	// Tan-Sug Plot 3T2g(1)/B
	static double CalcH3T2g(double x) {
		return 1.305e-07 * x * x * x * x * x - 3.343e-05 * x * x * x * x + 0.002094 * x * x * x - 0.06272 * x * x
						+ 0.117 * x + 21.68148;
	}

	// Tan-Sug Plot 3T1g(2)/B
	static double CalcH3T1g2(double x) {
		return 2.157e-05 * x * x * x * x * x - 0.001134 * x * x * x * x + 0.02221 * x * x * x - 0.1985 * x * x
						+ 0.791 * x + 21.68148;
	}

	// Tan-Sug Plot 3Eg/B
	static double CalcH3Eg(double x) {
		return -4.651e-06 * x * x * x * x * x + 0.000191 * x * x * x * x - 0.001457 * x * x * x - 0.03886 * x * x
						+ 0.8265 * x + 21.68148;
	}

	// Tan-Sug Plot 3T2g(2)/B
	static double CalcF3T2g(double x) {
		return 2.032e-05 * x * x * x * x * x - 0.001088 * x * x * x * x + 0.02151 * x * x * x - 0.1861 * x * x
						+ 0.5583 * x + 24.92543;
	}

	// Tan-Sug Plot 1A1g/B
	static double CalcI1A1g(double x) {
		return 2.189e-05 * x * x * x * x * x - 0.001172 * x * x * x * x + 0.02382 * x * x * x - 0.2338 * x * x
						- 0.7139 * x + 32.52222;
	}

	// Tan-Sug Plot 1T1g/B 
	static double CalcI1T1g(double x) {
		return 1.127e-05 * x * x * x * x * x - 0.0006036 * x * x * x * x + 0.01226 * x * x * x - 0.12 * x * x
						- 0.3516 * x + 32.52222;
	}

	/*
	 * compute delta/B from a string "numerator:denominator", return the
	 * level energies scaled by the denominator and mark the value on the canvas
	 */
	public String processDelB( String s ) {
		StringBuffer buff = new StringBuffer();
		// Input must hold ':' with a number on each side. Otherwise substring throws
		// StringIndexOutOfBoundsException or parseDouble throws NumberFormatException.
		int index = s.indexOf(":");
		int len = s.length();
		double num = Double.parseDouble(s.substring(0, index).trim());
		double den = Double.parseDouble(s.substring(index+1,len).trim());
		double delB = num/den;
		double v1 = CalcD5Eg(delB );
		double f1 = CalcH3T1g(delB );
		double f2 = CalcH3T2g(delB );
		double f3 = CalcH3T1g2(delB );
	 	double f4 = CalcH3Eg(delB );
  		double f5 = CalcF3T2g(delB );
  		double f6 = CalcI1A1g(delB );
  		double f7 = CalcI1T1g(delB );
		// Output is the rounded denominator followed by the eight levels multiplied by it.
		// "9000:1000" gives delta/B 9 and starts "1000,9000,".
		String xnum = "" + Math.round(den);
		String y1 = "" + Math.round(v1 * den);
		String y2 = "" + Math.round(f1 * den);
		String y3 = "" + Math.round(f2 * den);
		String y4 = "" + Math.round(f3 * den);
		String y5 = "" + Math.round(f4 * den);
		String y6 = "" + Math.round(f5 * den);
		String y7 = "" + Math.round(f6 * den);
		String y8 = "" + Math.round(f7 * den);
		buff.append( xnum+","+y1+","+y2+","+y3+","+y4+","+y5+","+y6+","+y7+","+y8 );

		// Sets the full 0-18 scale for the marker directly. lrange and the selected checkbox are
		// left as they are.
		canvas.start_x = 0;
		canvas.end_x = 18;
		canvas.mouseOn = true;
		canvas.deltaB = delB;
		canvas.y1 = v1;
		canvas.f1 = f1;
		canvas.f2 = f2;
		canvas.f3 = f3;
		canvas.f4 = f4;
		canvas.f5 = f5;
		canvas.f6 = f6;
		canvas.f7 = f7;
		canvas.ratio21 = f3/v1;
		canvas.repaint();
		return buff.toString();
	}

	public String processRatio( String s ) {
		int index = s.indexOf(":");
		int len = s.length();
		double num = Double.parseDouble(s.substring(0, index).trim());
		double den = Double.parseDouble(s.substring(index+1,len).trim());
		boolean found = false;
		int i;
		StringBuffer buff = new StringBuffer();
		buff.append( "no value" );
		// Finds the first whole delta/B whose f3/v1 is below num. At 0 v1 is 0 and the ratio is
		// infinite, so i is at least 1 and the search below starts no lower than 0. num must lie
		// between 1.2 and 80.
		for( i=0; i <= 18; i++ ) {
			if( CalcH3T1g2(i)/CalcD5Eg(i) < num && num > 1.2 && num < 80 ){
				found = true;
				break;
			}
		}

		if( found ) {
			// Searches the unit before i, up to i itself, in steps of 0.02. The steps accumulate in
			// floating point, so x is not an exact multiple of 0.02 and may pass i by a little.
			for( double x=i-1; x < i+.01; x=x+.02 ) {
				double v1 = CalcD5Eg(x );
				double f1 = CalcH3T1g(x );
				double f2 = CalcH3T2g(x );
				double f3 = CalcH3T1g2(x );
	 			double f4 = CalcH3Eg(x );
  				double f5 = CalcF3T2g(x );
  				double f6 = CalcI1A1g(x );
  				double f7 = CalcI1T1g(x );
				if( (f3/v1) < num ) {
					buff = new StringBuffer();
					// calculate bprime
					double bp = den/v1;
					// bprime to one decimal place
					long y = Math.round( bp * 10 );
					String sy = new String( "" +	y );
					String bpdelb = sy.substring(0,sy.length() - 1 ) + "." + sy.substring(sy.length()-1, sy.length() );
					// calculate factored values for plotting
					String y1 = "" + Math.round(v1 * bp);
					String y2 = "" + Math.round(f1 * bp);
					String y3 = "" + Math.round(f2 * bp);
					String y4 = "" + Math.round(f3 * bp);
					String y5 = "" + Math.round(f4 * bp);
					String y6 = "" + Math.round(f5 * bp);
					String y7 = "" + Math.round(f6 * bp);
					String y8 = "" + Math.round(f7 * bp);
					buff.append( bpdelb+","+y1+","+y2+","+y3+","+y4+","+y5+","+y6+","+y7+","+y8 );
					// set canvas to mouse operation (marker line)
					canvas.start_x = 0;
					canvas.end_x = 18;
					canvas.mouseOn = true;
					canvas.deltaB = x;
					canvas.y1 = v1;
					canvas.f1 = f1;
					canvas.f2 = f2;
					canvas.f3 = f3;
					canvas.f4 = f4;
					canvas.f5 = f5;
					canvas.f6 = f6;
					canvas.f7 = f7;
					canvas.ratio21 = f3/v1;
					canvas.repaint();
					return buff.toString();
				} // endif
			} // endfor
		}
		// Reached when num is out of range or no point qualifies. The marker is cleared and "no
		// value" is returned.
		canvas.mouseOn = false;
		canvas.repaint();
		return buff.toString();	
	}		
} // close class TanSugd6hs
