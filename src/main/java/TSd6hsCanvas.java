import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Draws eight energy curves against delta/B. After a click or a calculation it also draws a marker
 * line and lists the values at that point. The fields deltaB, y1, f1 to f7 and ratio21 must be set
 * before the repaint that shows them.
 */
class TSd6hsCanvas extends Canvas implements MouseListener {
	Font fb = new Font("Arial", Font.BOLD, 14);
	Font f = new Font("Courier", Font.PLAIN, 12);
	Color dkgreen = new Color(142, 244, 108);
	Color gold = new Color(191, 139, 32);
	Color ltgrey = new Color(233, 233, 233);
	Color teal = new Color(168, 207, 251);
	Color purple = new Color(192, 12, 255);
	Color lgreen = new Color(82, 179, 53);
	Color dgreen = new Color(41, 94, 28);
	Color copper = new Color(179, 100, 13);
	/**
	 * Plot area in pixels. Its bottom-left corner is the origin for every curve and for the
	 * marker.
	 */
	Rectangle graphRec = new Rectangle(50, 10, 400, 310);
	/**
	 * Only the left edge and the top of this rectangle are used, to place the list of values.
	 */
	Rectangle outPRec = new Rectangle(450, 10, 495, 210);
	Point bottomLeft;
	Point btmLeft;
	int start_x, end_x;
	int lrange;
	int x;
	double y;
	int hlines, vlines;
	int gx;
	double deltaB;
	double xScale, yScale;
	boolean mouseOn;
	double x1, ratio21;
	double y1, f1, f2, f3, f4, f5, f6, f7;

	public TSd6hsCanvas() {
		setBackground(Color.white);
		start_x = 0;
		end_x = 18;
		hlines = 10;
		vlines = 10;
		addMouseListener(this);
		mouseOn = false;
	}

	public void paint(Graphics g) {
		g.setColor(getForeground());
		g.setPaintMode();
		drawDiagram(g);
	}

	// ***REDRAW***
	// This method is called from the TSd6hsControls class.
	public void redraw(int r) {
		// The cases must match the numbers sent by TSd6hsControls. Any other value keeps the
		// current range and only repaints. lrange decides whether the term labels are drawn.
		switch (r) {
		case 0: // default full diagram
			start_x = 0;
			end_x = 18;
			lrange = 0;
			break;
		case 1: // lower half of diagram
			start_x = 0;
			end_x = 10;
			lrange = 1;
			break;
		case 2: // upper half of diagram
			start_x = 10;
			end_x = 18;
			lrange = 2;
			break;
		}
		repaint();
	}

	private void drawDiagram(Graphics g) {
		displayGraph(g);
	}

	// ***GRAPH***
	// This method displays a "picture" of the plotted points as a
	// graph with axes. The graph is bounded by a border but points
	// are not restricted by the border
	private void displayGraph(Graphics g) {
		Graphics2D g2D = (Graphics2D) g;
		BasicStroke line2 = new BasicStroke(2.0f);
		BasicStroke line1 = new BasicStroke(1.0f);
		float[] dash1 = { 6.0f, 6.0f };
		BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
						     BasicStroke.JOIN_BEVEL, 0.0f, dash1, 0.0f);

		g2D.clearRect(70, 10, 495, 310);
		g2D.setColor(Color.black);

		// Graph origin
		bottomLeft = new Point(graphRec.x, graphRec.y + graphRec.height);
		btmLeft = new Point(outPRec.x, outPRec.y + outPRec.height);
		// horizontal axis line
		g2D.drawLine(bottomLeft.x, bottomLeft.y, bottomLeft.x + graphRec.width, bottomLeft.y);
		// vertical axis line
		g2D.drawLine(bottomLeft.x, bottomLeft.y, bottomLeft.x, graphRec.y);

		// Calculate scale factors
		xScale = (double) (graphRec.width) / (end_x - start_x);
		// The top of the plot is the 1T1g value at the left edge, so yScale changes with the
		// range. At start_x 0 it is 310 / 32.52222 ≈ 9.53 pixels per unit.
		double yMax = TanSugd6hs.CalcI1T1g(start_x);
		yScale = graphRec.height / yMax;
		// ** get first values of energy levels 
		// ** this method needs an array to pass the previous x-start 
		// ** point to the next method
		int[] prevX1 = new int[1], prevX2 = new int[1],
		 prevX3 = new int[1], prevX4 = new int[1], prevX5 = new int[1],
		 prevX6 = new int[1], prevX7 = new int[1], prevX8 = new int[1];
		int[] prevY1 = new int[1], prevY2 = new int[1], prevY3 = new int[1];
		int[] prevY4 = new int[1], prevY5 = new int[1],
		 prevY6 = new int[1], prevY7 = new int[1], prevY8 = new int[1];
		// get each prevX and prevY
		prevX1[0] = prevX2[0] = prevX3[0] = prevX4[0] = bottomLeft.x;
		prevX5[0] = prevX6[0] = prevX7[0] = prevX8[0] = bottomLeft.x;
		y = TanSugd6hs.CalcD5Eg(start_x);
		prevY1[0] = (int) (bottomLeft.y - yScale * y);
		y = TanSugd6hs.CalcH3T1g(start_x);
		prevY2[0] = (int) (bottomLeft.y - yScale * y);
		y = TanSugd6hs.CalcH3T2g(start_x);
		prevY3[0] = (int) (bottomLeft.y - yScale * y);
		y = TanSugd6hs.CalcH3T1g2(start_x);
		prevY4[0] = (int) (bottomLeft.y - yScale * y);
		y = TanSugd6hs.CalcH3Eg(start_x);
		prevY5[0] = (int) (bottomLeft.y - yScale * y);
		y = TanSugd6hs.CalcF3T2g(start_x);
		prevY6[0] = (int) (bottomLeft.y - yScale * y);
		y = TanSugd6hs.CalcI1A1g(start_x);
		prevY7[0] = (int) (bottomLeft.y - yScale * y);
		y = TanSugd6hs.CalcI1T1g(start_x);
		prevY8[0] = (int) (bottomLeft.y - yScale * y);
		// set horizontal and vertical lines separations
		int hStep = graphRec.height / hlines;
		int vStep = graphRec.width / vlines;
		g2D.setColor(ltgrey);
		g2D.setStroke(line1);
		// draw horizontal lines
		for (int k = 1; k <= hlines; k++) {
			g2D.drawLine(bottomLeft.x, bottomLeft.y - (k * hStep),
				     bottomLeft.x + graphRec.width, bottomLeft.y - (k * hStep));
		}
		// draw vertical lines
		for (int k = 1; k <= vlines; k++) {
			g2D.drawLine(bottomLeft.x + (k * vStep), bottomLeft.y,
				     bottomLeft.x + (k * vStep), bottomLeft.y - graphRec.height);
		}
		// calculate the levels for each x in increments of x
		for (x = start_x; x <= end_x; x++) {
			// 5Eg **
			g2D.setStroke(line2);
			g2D.setColor(Color.red);
			y = TanSugd6hs.CalcD5Eg(x);
			drawXtoY(x, y, prevX1, prevY1, g);
			// 3T1g 1
			g2D.setStroke(dashed);
			g2D.setColor(teal);
			y = TanSugd6hs.CalcH3T1g(x);
			drawXtoY(x, y, prevX2, prevY2, g);
			// 3T2g 1
			g2D.setColor(Color.orange);
			y = TanSugd6hs.CalcH3T2g(x);
			drawXtoY(x, y, prevX3, prevY3, g);
			// 3T1g 2
			g2D.setColor(dkgreen);
			y = TanSugd6hs.CalcH3T1g2(x);
			drawXtoY(x, y, prevX4, prevY4, g);
			// 3Eg
			g2D.setColor(Color.gray);
			y = TanSugd6hs.CalcH3Eg(x);
			drawXtoY(x, y, prevX5, prevY5, g);
			// 3T2g 2
			g2D.setColor(Color.blue);
			y = TanSugd6hs.CalcF3T2g(x);
			drawXtoY(x, y, prevX6, prevY6, g);
			// 1A1g
			g2D.setColor(purple);
			y = TanSugd6hs.CalcI1A1g(x);
			drawXtoY(x, y, prevX7, prevY7, g);
			// 1T1g
			g2D.setColor(lgreen);
			y = TanSugd6hs.CalcI1T1g(x);
			drawXtoY(x, y, prevX8, prevY8, g);
		}

		// mark axes with labels
		g2D.setStroke(line1);
		g2D.setColor(Color.black);
		g2D.setFont(fb);
		// x axis
		int x = bottomLeft.x;
		int y = bottomLeft.y;
		g2D.drawString("" + start_x, x, y + 15);
		g2D.drawString("delta/B", x + 170, y + 15);
		g2D.drawString("C/B=4.42", x + 345, y + 30);
		g2D.drawString("" + end_x, graphRec.width + 35, y + 15);
		g2D.drawString("E/B", x - 35, graphRec.y + 160);
		// The term labels sit at fixed pixel heights while yScale changes with the range, so they
		// are drawn only for the full range.
		if (lrange == 0) {
			// y 5D;
			g2D.drawString("5D", x - 30, graphRec.y + 310);
			// y 3H;
			g2D.drawString("3H", x - 30, graphRec.y + 110);
			// y 3F;
			g2D.drawString("3F", x - 30, graphRec.y + 75);
			// y 1I;
			g2D.drawString("1I", x - 30, graphRec.y + 10);
		}

		// *** MOUSE OPERATION ***
		// This section is activated when a value has been selected,
		// by a mouse click on the graph or by a calculation.
		// A vertical line marks deltaB and the values are listed.
		// toThreePlaces converts the number into a string rounded
		// to three decimal places
		if (mouseOn) {
			g2D.setColor(Color.black);
			// calculate screen coord at deltaB for screen x
			gx = (int)(((deltaB - start_x) * xScale) + bottomLeft.x);
			g2D.drawLine(gx, bottomLeft.y, gx, graphRec.y);
			g2D.setFont(f);
			g2D.drawString("delta/B'    " + toThreePlaces(deltaB), outPRec.x, outPRec.y + 15);
			g2D.setColor(Color.red);
			g2D.drawString("v1(5Eg)/B'  " + toThreePlaces(y1), outPRec.x, outPRec.y + 28);
			g2D.setColor(Color.black);
			g2D.drawString("ratio f3/v1 " + toThreePlaces(ratio21), outPRec.x, outPRec.y + 42);
			g2D.setColor(teal);
			g2D.drawString("f1(3T1g)/B' " + toThreePlaces(f1), outPRec.x, outPRec.y + 56);
			g2D.setColor(Color.orange);
			g2D.drawString("f2(3T2g)/B' " + toThreePlaces(f2), outPRec.x, outPRec.y + 70);
			g2D.setColor(dkgreen);
			g2D.drawString("f3(3T1g)/B' " + toThreePlaces(f3), outPRec.x, outPRec.y + 83);
			g2D.setColor(Color.gray);
			g2D.drawString("f4(3Eg)/B'  " + toThreePlaces(f4), outPRec.x, outPRec.y + 98);
			g2D.setColor(Color.blue);
			g2D.drawString("f5(3T2g)/B' " + toThreePlaces(f5), outPRec.x, outPRec.y + 113);
			g2D.setColor(purple);
			g2D.drawString("f6(1A1g)/B' " + toThreePlaces(f6), outPRec.x, outPRec.y + 128);
			g2D.setColor(lgreen);
			g2D.drawString("f7(1T1g)/B' " + toThreePlaces(f7), outPRec.x, outPRec.y + 143);
			// Cleared after one paint, so any later repaint, such as a range change, drops the
			// marker until the next click or calculation.
			mouseOn = false;
		} // close mouse
	} // close displayGraph

	// convert to string of 3 digits after decimal
	String toThreePlaces(double val) {
		// convert to integer
		long v = Math.round(val * 1000);
		// The sign is taken off before padding, so the zeros go between the sign and the digits.
		String sign = v < 0 ? "-" : "";
		String vString = new String("" + Math.abs(v));
		// pad so there are at least three digits after the decimal point
		while (vString.length() < 3) {
			vString = "0" + vString;
		}
		// insert the decimal point before the last three digits
		vString = sign + vString.substring(0, vString.length() - 3) + "." +
			  vString.substring(vString.length() - 3, vString.length());
		return vString;
	}

	// ***DRAW X TO Y **
	// xValue, yValue are values from loop x, y
	// prevX, prevY contain the previous drawn point x,y location
	// in graphics coordinates to draw lines between
	// translate graph coordinate to graphics coordinate
	private void drawXtoY(double xValue, double yValue, int[] prevX, int[] prevY, Graphics g) {
		// calculate screen coord for the x,yCurve
		int px = (int)(((xValue - start_x) * xScale) + bottomLeft.x);
		int py = (int)(bottomLeft.y - yValue * yScale);
		g.drawLine(prevX[0], prevY[0], px, py); // draw line to new x,yCurve
		// new values saved as old values (previous values)
		prevX[0] = px;
		prevY[0] = py;
	}
	// ***MOUSE***
	// The x position of the click is translated to delta/B and the
	// level energies at that point are calculated and displayed.
	//
	public void mouseReleased(MouseEvent e) {
		e.consume(); // event is handled - don't wish to fire it elsewhere
		gx = e.getX();
		// Inverse of the x mapping in drawXtoY. In the full range a click at x 250 gives (250 -
		// 50) / 22.2 ≈ 9.0.
		deltaB = (((gx - bottomLeft.x) / xScale) + start_x);
		// out of bounds range is ignored
		if (deltaB >= start_x && deltaB <= end_x) {
			mouseOn = true;
			x1 = deltaB;
			y1 = TanSugd6hs.CalcD5Eg(x1);
			f1 = TanSugd6hs.CalcH3T1g(x1);
			f2 = TanSugd6hs.CalcH3T2g(x1);
			f3 = TanSugd6hs.CalcH3T1g2(x1);
			f4 = TanSugd6hs.CalcH3Eg(x1);
			f5 = TanSugd6hs.CalcF3T2g(x1);
			f6 = TanSugd6hs.CalcI1A1g(x1);
			f7 = TanSugd6hs.CalcI1T1g(x1);
			// Second 3T1g level over the 5Eg level, the same ratio that TanSugd6hs.processRatio
			// searches for.
			ratio21 = f3 / y1;
			repaint();
		}
	}
	// must implement all methods of mouseListener.
	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

} // close class canvas
