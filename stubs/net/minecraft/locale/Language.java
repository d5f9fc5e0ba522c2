// Stand-in for Minecraft 1.20.1.
package net.minecraft.locale;
import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
public class Language {
	private static final Language instance = new Language();
	/**
	 * Only three vanilla keys are preset; Minecraft's table holds all vanilla keys and follows the
	 * chosen language.
	 */
	private Map<String, String> table = new HashMap<>(Map.of("gui.done", "Done", "options.on", "ON", "options.off", "OFF"));
	private Language() {
		try {
			for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) for (Path dir : Files.list(Path.of(url.toURI())).toList())
				if (Files.isRegularFile(dir.resolve("lang/en_us.json"))) JsonParser.parseString(Files.readString(dir.resolve("lang/en_us.json"))).getAsJsonObject().entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
		} catch (Exception e) { throw new IllegalStateException("Cannot read language files", e); }
	}
	public static Language m_128107_() { return instance; }
	public String m_6834_(String key) { return table.getOrDefault(key, key); }
}
