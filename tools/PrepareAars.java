/*
 * Unpacks the main AAR dependencies and then the test AAR dependencies, runs aapt once over the
 * app's resources and the main AARs' resources, and finally writes the Robolectric properties
 * file. The main pass of unpack fills two lists, the res directories and the manifest package
 * names, and the aapt command is built from them, so that pass must finish before the command is
 * assembled. The test pass passes nulls, so only its classes are copied. Any failure, including a
 * non-zero aapt exit, ends the program with an exception.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources): Maven puts no AAR on a class path,
 * so this unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their
 * classes on the class paths (main AARs into target/classes, test AARs into target/test-classes),
 * compiles the app's res/ together with the libraries' res/ with aapt into R and the resource apk,
 * and writes the test config Robolectric reads.
 * Arguments: the project's base directory, the framework-res.apk aapt links against.
 */
public class PrepareAars {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        unpack(target.resolve("aar-files/main"), target.resolve("classes"), target.resolve("aar-res"), resDirs, packages);
        // With a null res output, res list and package list, unpack skips the res/ entries and
        // manifests of test AARs, so they add nothing to R or to the resource apk.
        unpack(target.resolve("aar-files/test"), target.resolve("test-classes"), null, null, null);

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m makes aapt write R.java under package folders in the -J directory, -f overwrites
        // existing output, and --auto-add-overlay accepts resources that appear only in the later
        // -S directories.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's res directory goes in as the first -S, and aapt gives the first matching
        // directory precedence, so app resources win over library resources of the same name.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // The app's own package already gets its R through the manifest, so it is removed here; if
        // no other package is left, --extra-packages is left out, which avoids passing an empty
        // value.
        packages.remove("com.milato.ddmall");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // inheritIO sends aapt's output to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The first commit holds its own Manifest.java; aapt's copy would clash with it.
        Files.deleteIfExists(gen.resolve("com/milato/ddmall/Manifest.java"));

        Path config = target.resolve("test-config/com/android/tools");
        Files.createDirectories(config);
        // The two paths are written exactly as they resolve from the base argument, so they are
        // absolute only if that argument was.
        String props = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.milato.ddmall\n";
        // The folder path makes the file's class-path name
        // com/android/tools/test_config.properties, which is the resource name Robolectric loads.
        Files.write(config.resolve("test_config.properties"), props.getBytes("UTF-8"));
    }

    private static void unpack(Path aarDir, Path classesOut, Path resOut, List<String> resDirs,
                               List<String> packages) throws IOException {
        if (!Files.isDirectory(aarDir)) {
            return;
        }
        Files.createDirectories(classesOut);
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path aar : ds) {
                aars.add(aar);
            }
        }
        // The directory listing comes in no fixed order. Sorting makes two things repeatable:
        // which class wins when AARs share a class name (a later copy replaces an earlier one),
        // and the order of the -S directories.
        Collections.sort(aars);
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path aar : aars) {
            // A file named lib-1.0.aar gives lib-1.0, so its resources go to aar-res/lib-1.0/res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resOut == null ? null : resOut.resolve(name).resolve("res");
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            unzip(in, classesOut);
                        }
                    } else if (res != null && n.startsWith("res/") && !entry.isDirectory()) {
                        // Cutting off the four characters of "res/" turns res/values/values.xml
                        // into <res>/values/values.xml.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(entry)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                        hasRes = true;
                    } else if (packages != null && n.equals("AndroidManifest.xml")) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            // The first package="..." found in the manifest text is taken, and a
                            // package already in the list is not added again, so each one appears
                            // once in --extra-packages.
                            Matcher m = pkg.matcher(new String(readAll(in), "UTF-8"));
                            if (m.find() && !packages.contains(m.group(1))) {
                                packages.add(m.group(1));
                            }
                        }
                    }
                }
            }
            // Only AARs that hold at least one resource file become -S directories.
            if (hasRes) {
                resDirs.add(res.toString());
            }
        }
    }

    /**
     * Reads the nested jar straight from the AAR's entry stream, so no temporary file is written.
     * Directories are created as needed for each file. META-INF entries and module-info.class are
     * skipped, which keeps jar signatures and descriptors from several jars out of the shared
     * class folder.
     */
    private static void unzip(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/") || n.equals("module-info.class")) {
                continue;
            }
            Path f = out.resolve(n);
            Files.createDirectories(f.getParent());
            // Copies only up to the end of the current entry, after which getNextEntry moves on to
            // the next one.
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads in 8 KiB chunks until read reports the end of the stream.
        for (int r; (r = in.read(buf)) > 0; ) {
            bos.write(buf, 0, r);
        }
        return bos.toByteArray();
    }
}
