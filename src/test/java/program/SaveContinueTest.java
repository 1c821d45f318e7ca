package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Issue 7: a game saved into slot 2 comes back, after the MIDlet is started afresh with its record
 * stores kept, in the same scene with the same money and items. Each start is a JVM of its own
 * (SaveContinueChild) with file record stores in a temporary user.home.
 */
public class SaveContinueTest {
    @Test
    public void aGameSavedIntoSlot2ContinuesAfterARestartInTheSameSceneWithTheSameMoneyAndItems() throws Exception {
        File home = Files.createTempDirectory("rms").toFile();
        try {
            String saved = child(home, "save");
            String resumed = child(home, "continue");
            assertTrue("scene 4, 500 money, 3 of item 5: " + saved, saved.startsWith("scene=4 slot=1 money=500 items=[5x3]"));
            assertEquals("the same game after a restart", saved, resumed);
            try (Stream<java.nio.file.Path> files = Files.walk(home.toPath())) {
                assertTrue("record stores on disk", files.anyMatch(p -> p.toString().endsWith(".rs")));
            }
        } finally {
            try (Stream<java.nio.file.Path> files = Files.walk(home.toPath())) {
                files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
    }

    /** Runs SaveContinueChild in a new JVM and returns its RESULT line. */
    private static String child(File home, String mode) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder builder = new ProcessBuilder(java, "-Djava.awt.headless=true", "-Duser.home=" + home.getAbsolutePath(),
                "-cp", System.getProperty("java.class.path"), SaveContinueChild.class.getName(), mode);
        builder.redirectErrorStream(true);
        Process process = builder.start();
        String result = null;
        StringBuilder output = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                output.append(line).append('\n');
                if (line.startsWith("RESULT ")) result = line.substring(7);
            }
        }
        assertTrue(mode + " ended", process.waitFor(120, TimeUnit.SECONDS));
        assertNotNull(mode + " printed no RESULT:\n" + output, result);
        System.out.println(mode + ": " + result);
        return result;
    }
}
