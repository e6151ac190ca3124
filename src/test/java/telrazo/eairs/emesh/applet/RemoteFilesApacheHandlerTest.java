/*
 * Calls RemoteFilesApacheHandler's static methods against an HTTP repository started for each test
 * over a fresh temp directory, so each test begins with no files. postMeshFile uploads a file for
 * a user and returns its dataset id. getMshFileList maps file ids to names for one user's .msh
 * files and fills fileDatasetMap. getFile returns a file's text, and the two zip calls bundle the
 * files named by a comma-separated id list.
 */
package telrazo.eairs.emesh.applet;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RemoteFilesApacheHandler's calls against the repository stand-in on a free loopback port. */
class RemoteFilesApacheHandlerTest {

    @TempDir
    Path dir;
    HttpServer repository;

    @BeforeEach
    void startRepository() throws Exception {
        repository = AppletTestBase.repository(dir.resolve("repository").toFile());
    }

    @AfterEach
    void stopRepository() {
        repository.stop(0);
    }

    private File file(String name, String content) throws Exception {
        // Writes the content to a file of this name in the temp directory and returns it.
        return Files.writeString(dir.resolve(name), content).toFile();
    }

    @Test
    void postedFileIsListedForItsUserByPatternAndFetched() throws Exception {
        String wing = "1\n3 2\n0.0 1.0 2.0\n";
        String datasetId = RemoteFilesApacheHandler.postMeshFile(file("wing.msh", wing), "ann@example.org");
        // A non-.msh file and another user's mesh are posted so the listing can be shown to leave
        // both out.
        RemoteFilesApacheHandler.postMeshFile(file("notes.txt", "not a mesh"), "ann@example.org");
        RemoteFilesApacheHandler.postMeshFile(file("duct.msh", "other user's"), "bob@example.org");

        Map<String, String> files = RemoteFilesApacheHandler.getMshFileList("ann@example.org");
        assertEquals(1, files.size());
        String fileId = files.keySet().iterator().next();
        assertEquals("wing.msh", files.get(fileId));
        // Listing also records which dataset each file id came from.
        assertEquals(datasetId, RemoteFilesApacheHandler.fileDatasetMap.get(fileId));
        assertEquals(wing, RemoteFilesApacheHandler.getFile(fileId));
    }

    @Test
    void zipOfListedFilesByGetAndPost() throws Exception {
        RemoteFilesApacheHandler.postMeshFile(file("a.msh", "mesh a"), "ann@example.org");
        RemoteFilesApacheHandler.postMeshFile(file("b.msh", "mesh b"), "ann@example.org");
        // The TreeMap sorts the ids so the comma-joined list, and with it the zip order, is fixed.
        String ids = String.join(",", new TreeMap<>(RemoteFilesApacheHandler.getMshFileList("ann@example.org")).keySet());
        try {
            String written = RemoteFilesApacheHandler.getZipFileGET(ids);
            assertEquals("a.msh=mesh a b.msh=mesh b", zipContent(written));
            // The GET call returns the path of the zip it wrote, which is deleted before the POST
            // call is checked the same way.
            new File(written).delete();
            assertEquals("a.msh=mesh a b.msh=mesh b", zipContent(RemoteFilesApacheHandler.getZipFilePost(ids)));
        } finally {
            new File("d:\\hello.zip").delete();
        }
    }

    /**
     * Joins each entry's base name and UTF-8 content as name=content, separated by single spaces
     * and in the zip's entry order. Any folder prefix up to the last '/' is dropped.
     */
    private static String zipContent(String path) throws Exception {
        StringBuilder content = new StringBuilder();
        try (ZipFile zip = new ZipFile(path)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                content.append(content.length() == 0 ? "" : " ").append(name.substring(name.lastIndexOf('/') + 1))
                        .append('=').append(new String(zip.getInputStream(entry).readAllBytes(), UTF_8));
            }
        }
        return content.toString();
    }

    @Test
    void mainPrintsTheSampleListing() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Standard output is captured as UTF-8 and restored in finally even if main throws. Line
        // endings are normalised so the expected text holds on Windows too.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            RemoteFilesApacheHandler.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        assertEquals("f1: naca0012.msh\nf2: duct.msh\n", out.toString(UTF_8).replace("\r\n", "\n"));
    }
}
