// Stand-in for Ars Nouveau's SimpleDataProvider.
package com.hollingsworth.arsnouveau.common.datagen;

import com.google.common.collect.ImmutableList;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;

public abstract class SimpleDataProvider implements DataProvider {
  protected final Path output;
  protected final ImmutableList.Builder<CompletableFuture<?>> futuresBuilder = ImmutableList.builder();

  public SimpleDataProvider(DataGenerator generator) {
    this.output = generator.outputFolder;
  }

  public abstract void collectJsons(CachedOutput cache);

  @Override
  public CompletableFuture<?> run(CachedOutput cache) {
    collectJsons(cache);
    return CompletableFuture.allOf(futuresBuilder.build().toArray(CompletableFuture[]::new));
  }
}
