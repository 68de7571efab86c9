// Stand-in for the web page that hosted the applet: not part of the program. The page's form sent
// a text to processDelB or processRatio and showed the string that came back. Here the form is
// standard input, a line at a time, and the shown string is a line on standard output.
//   java -cp target/classes stubs/TSd6hsPage.java
//   delB 9000:1000      prints processDelB("9000:1000")
//   ratio 2.527:9000    prints processRatio("2.527:9000")
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TSd6hsPage {
	public static void main(String[] args) throws Exception {
		// start the program and take the applet from its window, as the page's script took it
		// from the document
		TanSugd6hs.main(args);
		TanSugd6hs applet = null;
		for (Frame f : Frame.getFrames()) {
			if (f.getTitle().equals("Tanabe-Sugano")) {
				applet = (TanSugd6hs) f.getComponent(0);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			try {
				if (line.startsWith("delB ")) {
					System.out.println(applet.processDelB(line.substring(5)));
				} else if (line.startsWith("ratio ")) {
					System.out.println(applet.processRatio(line.substring(6)));
				} else {
					System.out.println("type delB num:den or ratio num:den");
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
}
