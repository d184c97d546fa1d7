// Stands in for the printer behind printpdf.bat and printorder.bat (in the program's folder), which the program
// opens to print the PDF it has just written: each "print <file>" line of the batch file keeps a copy of that
// file, as it would be printed, in the folder Printed beside it, under a time-stamped name.
package standins;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrintSpooler {
    /** Runs the batch file bat: copies each file it prints into the Printed folder beside it. */
    public static void print(Path bat) throws IOException {
        Path dir = bat.toAbsolutePath().getParent();
        Path printed = Files.createDirectories(dir.resolve("Printed"));
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date());
        for (String line : Files.readAllLines(bat)) {
            String[] words = line.trim().split("\\s+", 2);
            if (words.length == 2 && words[0].equalsIgnoreCase("print")) {
                Files.copy(dir.resolve(words[1]), printed.resolve(stamp + "-" + words[1]), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
