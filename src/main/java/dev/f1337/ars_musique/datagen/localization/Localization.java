/*
 * Builds an in-memory map of translations by reading each namespace's en_us.json from the
 * classpath with Gson. l then turns a translation key into its English text for the data-generated
 * README.
 */
package dev.f1337.ars_musique.datagen.localization;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// Reads the lang files itself, as a data run has no game language loaded.
public class Localization {
  /**
   * Keys from later namespaces overwrite keys from earlier ones, since each file is merged with
   * putAll.
   */
  private final Map<String, String> entries = new HashMap<>();

  public Localization(String... namespaces) {
    for (final var namespace : namespaces) {
      // The try-with-resources closes each stream whether or not parsing succeeds.
      try (var stream = Localization.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
        // A namespace with no en_us.json on the classpath is skipped.
        if (stream != null) {
          entries.putAll(new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8),
              new TypeToken<Map<String, String>>() {}.getType()));
        }
      } catch (IOException e) {
        // A read failure stops the whole construction.
        throw new UncheckedIOException(e);
      }
    }
  }

  /**
   * An unknown key is returned unchanged, so missing text shows up as the raw key.
   */
  public String l(String key) {
    return entries.getOrDefault(key, key);
  }
}
