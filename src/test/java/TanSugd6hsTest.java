import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

// One test a job, through the applet as main joins it. AWT needs a display: run under xvfb-run.
public class TanSugd6hsTest {
	TanSugd6hs applet;

	@Before
	public void setUp() {
		applet = new TanSugd6hs();
		applet.init();
		applet.start();
	}

	@Test
	public void mainShowsTheWholeDiagram() {
		TanSugd6hs.main(new String[0]);
		Frame shown = null;
		for (Frame f : Frame.getFrames()) {
			// Frame.getFrames also returns frames that other tests made and disposed, so only a
			// showing window with this title counts.
			if (f.isShowing() && f.getTitle().equals("Tanabe-Sugano")) {
				shown = f;
			}
		}
		assertNotNull(shown);
		// the close button reaches the applet's processEvent
		assertEquals(1, shown.getWindowListeners().length);
		try {
			TSd6hsCanvas canvas = ((TanSugd6hs) shown.getComponent(0)).canvas;
			// the value list ends near x 580, the lower axis labels near y 350
			assertTrue(canvas.getWidth() >= 580);
			assertTrue(canvas.getHeight() >= 350);
		} finally {
			// Disposing in finally closes the window even when an assertion above fails.
			shown.dispose();
		}
	}

	@Test
	public void checkboxesSwitchTheRange() {
		select("0-10");
		assertEquals(0, applet.canvas.start_x);
		assertEquals(10, applet.canvas.end_x);
		assertEquals(1, applet.canvas.lrange);
		select("10-18");
		assertEquals(10, applet.canvas.start_x);
		assertEquals(18, applet.canvas.end_x);
		assertEquals(2, applet.canvas.lrange);
	}

	private void select(String label) {
		for (java.awt.Component c : applet.controls.getComponents()) {
			if (c instanceof Checkbox && ((Checkbox) c).getLabel().equals(label)) {
				// The event goes straight to the listener and does not change the checkbox's own
				// state, so only the listener's effect on the canvas is tested.
				applet.controls.itemStateChanged(new ItemEvent((Checkbox) c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
			}
		}
	}

	@Test
	public void clickListsTheValuesAtThatPoint() {
		TSd6hsCanvas canvas = applet.canvas;
		// Painting into an off-screen image runs paint without the canvas being on screen.
		canvas.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 250, 100, 1, false));
		assertTrue(canvas.mouseOn);
		assertEquals(9, canvas.deltaB, 0.01);
		assertEquals(9, canvas.y1, 0.01);
		// The ratio must be exactly the quotient of f3 and y1, so the tolerance stays tiny.
		assertEquals(canvas.f3 / canvas.y1, canvas.ratio21, 1e-12);
		// the marker is drawn once; a release left of the axis leaves none for the next redraw
		canvas.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 20, 100, 1, false));
		assertFalse(canvas.mouseOn);
	}

	@Test
	public void processDelBScalesTheLevels() {
		// 9000:1000 gives delta/B 9000 / 1000 = 9, the same value the click at x 250 gave.
		assertEquals("1000,9000,17706,18969,22747,25889,24618,18127,25281", applet.processDelB("9000:1000"));
		assertTrue(applet.canvas.mouseOn);
		assertEquals(9, applet.canvas.deltaB, 1e-12);
		// Without a colon the input fails with an exception instead of giving a text answer.
		assertThrows(StringIndexOutOfBoundsException.class, () -> applet.processDelB("9000"));
	}

	@Test
	public void processRatioFindsDeltaBOrNoValue() {
		String found = applet.processRatio("2.527:9000");
		assertTrue(found, found.startsWith("997.8,9000,"));
		assertEquals(9, found.split(",").length);
		assertTrue(applet.canvas.mouseOn);
		// between the ratios at delta/B 3.98 and 4 the search ends on 4 itself
		assertTrue(applet.processRatio("5.72:9000").startsWith("2250.0,9000,"));
		// A ratio outside the diagram gives the text "no value" and clears the marker.
		assertEquals("no value", applet.processRatio("90:9000"));
		assertFalse(applet.canvas.mouseOn);
	}
}
