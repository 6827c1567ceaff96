// Stand-in for Minecraft's Language: English text from every loaded mod's assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.ModList;

public class Language {
  private static Language instance;
  private final Map<String, String> entries = new HashMap<>();

  @SuppressWarnings("unchecked")
  private Language() {
    for (String modId : ModList.get().getMods()) {
      var stream = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
      if (stream != null) {
        entries.putAll(new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), Map.class));
      }
    }
  }

  public static Language getInstance() {
    // Built once on first use and never reloaded, unlike Minecraft, which replaces it when
    // resources reload.
    if (instance == null) instance = new Language();
    return instance;
  }

  public String getOrDefault(String key) {
    return entries.getOrDefault(key, key);
  }
}
