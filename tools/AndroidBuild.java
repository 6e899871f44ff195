// Build step run by Maven (exec-maven-plugin, `java tools/AndroidBuild.java ...`), JDK only.
// Does what the Android Gradle plugin would: unpacks the AARs' classes, jetifies the ones that still
// refer to android.support.*, rewrites three aapt2-only constructs in copies of the AARs' res, and runs
// Debian's aapt to make R classes and the resource package that Robolectric reads.
// Arguments: <basedir> <main AAR class path file> <test AAR class path file> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs in a fixed order: unpack the AARs, pin type ids over every resource directory, run aapt,
 * then write the test config; each step reads what the one before it produced.
 */
public class AndroidBuild {
    // android.support names that the libraries still use, with their androidx names
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };
    // packages whose R the sources hold themselves (src/main/java/androidx/cardview/R.java)
    static final Set<String> OWN_R = Set.of("androidx.cardview");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        List<String> mainAars = readList(Paths.get(args[1]));
        List<String> testAars = new ArrayList<>(readList(Paths.get(args[2])));
        // Test-only AARs are the ones left after removing main AARs, so a shared AAR is unpacked
        // once and its classes go only into target/classes.
        testAars.removeAll(mainAars);
        Path resRoot = target.resolve("aar-res");
        // Clears copies from earlier runs so an AAR that was dropped leaves no res directory
        // behind for aapt.
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res").toString());
        if (Files.isDirectory(base.resolve("stubs/res"))) resDirs.add(base.resolve("stubs/res").toString());
        Set<String> packages = new TreeSet<>();
        for (String aar : mainAars) unpack(aar, target.resolve("classes"), resRoot, resDirs, packages);
        // Null res root, list and set make unpack copy only classes, so test AARs add no resources
        // and no R packages.
        for (String aar : testAars) unpack(aar, target.resolve("test-classes"), null, null, null);
        // Packages whose R the sources hold, and the app's own package, are left out of
        // --extra-packages so aapt does not generate a second R for them.
        packages.removeAll(OWN_R);
        packages.remove("com.belvotix.jinong");

        // The pins directory goes in second place, after src/main/res; it is computed from resDirs
        // before it is added, so it does not scan itself.
        resDirs.add(1, pinTypes(base, target, resDirs).toString());

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m writes R.java into gen and -F writes the resource package; --extra-packages repeats R
        // with the same ids in each library package; --auto-add-overlay lets later -S directories
        // add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[3],
                "-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", packages)));
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit aborts the build; inheritIO shows aapt's own messages.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Points Robolectric at the manifest, the resource package just built and the app package,
        // through test_config.properties under test-classes.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.belvotix.jinong\n");
    }

    // aapt 1 fills the type ids below the ones that public.xml fixes with the first other types, and then
    // refuses a first type that is not attr: give every other type an id above attr, by one public entry each
    static Path pinTypes(Path base, Path target, List<String> resDirs) throws IOException {
        // Maps each resource type to one name of that type; the TreeMap orders types
        // alphabetically, which fixes the order ids are handed out, and putIfAbsent keeps the
        // first name found.
        Map<String, String> oneName = new TreeMap<>();
        // Matches typed elements, plus <item> with type before name or name before type.
        Pattern values = Pattern.compile("<(string|color|dimen|style|bool|integer|array|string-array|integer-array"
                + "|plurals|fraction|drawable)\\s+name=\"([^\"]+)\"|<item\\s+type=\"(\\w+)\"\\s+name=\"([^\"]+)\""
                + "|<item\\s+name=\"([^\"]+)\"\\s+type=\"(\\w+)\"");
        for (String dir : resDirs) {
            try (var files = Files.walk(Paths.get(dir))) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // The directory's qualifiers are dropped, so drawable-hdpi counts as drawable.
                    String type = f.getParent().getFileName().toString().split("-")[0];
                    String file = f.getFileName().toString();
                    // The name ends at the first dot: ic_x.9.png gives ic_x.
                    if (!type.equals("values")) oneName.putIfAbsent(type, file.substring(0, file.indexOf('.')));
                    if (!file.endsWith(".xml")) continue;
                    Matcher m = values.matcher(Files.readString(f));
                    while (m.find()) {
                        // string-array and integer-array count as array, and dots in names become
                        // underscores, as in Theme.App to Theme_App.
                        if (m.group(1) != null) oneName.putIfAbsent(m.group(1).replaceAll(".*-array", "array"), m.group(2).replace('.', '_'));
                        else if (m.group(3) != null) oneName.putIfAbsent(m.group(3), m.group(4));
                        else oneName.putIfAbsent(m.group(6), m.group(5));
                    }
                }
            }
        }
        Map<String, Integer> fixed = new HashMap<>();
        // Reads the type byte of each id in public.xml: id="0x7f030001" on an attr gives attr=3.
        Matcher m = Pattern.compile("type=\"(\\w+)\"[^>]*id=\"0x7f(..)").matcher(
                Files.readString(base.resolve("src/main/res/values/public.xml")));
        while (m.find()) fixed.put(m.group(1), Integer.parseInt(m.group(2), 16));
        StringBuilder xml = new StringBuilder("<resources>\n");
        // public.xml must pin attr, or unboxing a null here throws.
        int next = fixed.get("attr") + 1;
        for (Map.Entry<String, String> e : oneName.entrySet()) {
            if (fixed.containsKey(e.getKey()) || e.getKey().equals("attr")) continue;
            while (fixed.containsValue(next)) next++;
            fixed.put(e.getKey(), next);
            // Entry 0 of the type is enough to reserve the whole type byte.
            xml.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n",
                    e.getKey(), e.getValue(), next));
        }
        Path pins = target.resolve("pinned-types");
        write(pins.resolve("values/pins.xml"), xml.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
        return pins;
    }

    static List<String> readList(Path file) throws IOException {
        String text = Files.readString(file).trim();
        // An empty or blank list file yields no AARs.
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    static void unpack(String aar, Path classes, Path resRoot, List<String> resDirs, Set<String> packages)
            throws IOException {
        // Each AAR's res lands in its own directory named after the file, so equal paths from
        // different AARs do not overwrite each other.
        String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().startsWith("META-INF/")
                                    || c.getName().endsWith("module-info.class")) continue;
                            // On a ZipInputStream this reads only the current entry.
                            byte[] bytes = jar.readAllBytes();
                            if (c.getName().endsWith(".class")) bytes = jetify(bytes);
                            write(classes.resolve(c.getName()), bytes);
                        }
                    }
                } else if (resRoot != null && n.startsWith("res/")) {
                    byte[] bytes = zip.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) bytes = rewriteRes(n, new String(bytes, StandardCharsets.UTF_8))
                            .getBytes(StandardCharsets.UTF_8);
                    write(resRoot.resolve(name).resolve(n), bytes);
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                    // Only the first package attribute in the manifest is taken.
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        // Only AARs that actually held res/ files add a directory to the aapt command.
        if (resRoot != null && Files.isDirectory(resRoot.resolve(name).resolve("res")))
            resDirs.add(resRoot.resolve(name).resolve("res").toString());
    }

    // aapt 10 reads neither <id name=".."/>, nor android: attributes redeclared with a format, nor forward @id/ references
    static String rewriteRes(String path, String text) {
        if (path.startsWith("res/values")) {
            // Turns <id name="x"/> into <item type="id" name="x"/>.
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Strips format from a redeclared android: attr when format follows the name; the next
            // line handles format placed before it.
            text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            text = text.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        } else if (path.startsWith("res/layout")) {
            // Every quoted @id/ reference becomes @+id/, so the id is created even when it is used
            // before the view that declares it.
            text = text.replace("\"@id/", "\"@+id/");
        }
        return text;
    }

    // rewrites the constant pool's UTF-8 entries that name android.support classes
    static byte[] jetify(byte[] in) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this ASCII search finds the name in the raw
        // bytes; classes without it are returned unchanged.
        if (!new String(in, StandardCharsets.ISO_8859_1).contains("android/support/")) return in;
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(buf);
        // Copies the magic, then the minor and major version.
        w.writeInt(r.readInt());
        w.writeInt(r.readInt());
        // The pool count is one more than the number of slots, so indices run from 1 to count-1.
        int count = r.readUnsignedShort();
        w.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            // Tags follow the class file format: 1 is Utf8, the rest are copied by their fixed
            // sizes.
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same length-prefixed modified UTF-8 as the
                    // class file; writeUTF throws if a rewritten string exceeds 65535 bytes.
                    String s = r.readUTF();
                    for (String[] m : JETIFY) {
                        // Both slash and dot forms are replaced. Specific names come before their
                        // package prefix, so Landroid/support/v4/view/ViewPager; becomes
                        // Landroidx/viewpager/widget/ViewPager; and the general v4/view/ rule no
                        // longer matches it.
                        s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
                    }
                    w.writeUTF(s);
                    break;
                case 7: case 8: case 16: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
                case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
                // Long and double take two pool slots, so the next index is skipped.
                case 5: case 6: w.writeLong(r.readLong()); i++; break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Only Utf8 text changed and the entry count is the same, so every index in the rest of
        // the class stays valid and it is copied as is.
        w.write(r.readAllBytes());
        return buf.toByteArray();
    }

    static void write(Path file, byte[] bytes) throws IOException {
        // Creates missing parent directories so callers can write into fresh trees.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order deletes children before their parents; failed deletes are ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
