// Stand-in for Minecraft's Language: en_us from every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /**
     * Loaded once on first call and kept, so it never switches language.
     */
    public static synchronized Language m_128107_() {
        if (instance == null) instance = new Language();
        return instance;
    }

    private Language() {
        try {
            ClassLoader loader = Language.class.getClassLoader();
            List<String> paths = new ArrayList<>();
            // Files are found on the class path, not through resource packs.
            for (Enumeration<URL> roots = loader.getResources("assets"); roots.hasMoreElements(); ) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    File[] spaces = new File(root.toURI()).listFiles(File::isDirectory);
                    for (File ns : spaces == null ? new File[0] : spaces) paths.add("assets/" + ns.getName() + "/lang/en_us.json");
                } else if (root.getProtocol().equals("jar")) {
                    String jar = root.getPath().substring("file:".length(), root.getPath().indexOf('!'));
                    try (JarFile file = new JarFile(new File(new URL("file:" + jar).toURI()))) {
                        file.stream().map(e -> e.getName()).filter(n -> n.matches("assets/[^/]+/lang/en_us\\.json")).forEach(paths::add);
                    }
                }
            }
            for (String path : paths) {
                for (Enumeration<URL> files = loader.getResources(path); files.hasMoreElements(); ) {
                    try (Reader r = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                        // A key found in two files keeps the value read last.
                        json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
    }

    /** The text for a key, or the key itself when no file has it. */
    public String m_6834_(String key) { return entries.getOrDefault(key, key); }
}
