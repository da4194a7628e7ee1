/*
 * Runs the driver end to end on a temporary four-line input and checks the reducer output file
 * line by line.
 */
package reducer;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleDriverTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesBestMonthPerYear() throws Exception {
        File in = tmp.newFile();
        Files.write(in.toPath(), Arrays.asList("2015,Jan,5", "2015,Mar,4", "2015,Mar,3", "2016,Apr,-2"));
        // Left uncreated, since the job refuses an existing output directory.
        File out = new File(tmp.getRoot(), "out");
        SimpleDriver.main(new String[] { in.getPath(), out.getPath() });
        // part-r-00000 is the first reducer's file, one key, tab and value per line.
        assertEquals(Arrays.asList("2015,Mar\t7.0", "2016,Feb\t0.0"),
                Files.readAllLines(new File(out, "part-r-00000").toPath()));
    }
}
