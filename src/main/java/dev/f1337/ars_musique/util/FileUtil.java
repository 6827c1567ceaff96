/*
 * Writes generated text through the data generator's cache on a background task.
 */
package dev.f1337.ars_musique.util;

import com.google.common.hash.Hashing;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;

public class FileUtil {
  public static CompletableFuture<?> saveFuture(CachedOutput cache, String text, Path path) {
    return CompletableFuture.runAsync(() -> {
      // Encoded as UTF-8 so that the file bytes and their hash match.
      final var bytes = text.getBytes(StandardCharsets.UTF_8);
      try {
        // The SHA-1 hash lets the cache skip writing a file whose contents have not changed.
        cache.writeIfNeeded(path, bytes, Hashing.sha1().hashBytes(bytes));
      } catch (IOException e) {
        // The exception is wrapped so the returned future completes exceptionally.
        throw new UncheckedIOException(e);
      }
    });
  }
}
