// Stand-in for Ars Nouveau's text page.
package com.hollingsworth.arsnouveau.api.documentation.entry;

import com.hollingsworth.arsnouveau.api.documentation.SinglePageCtor;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public record TextEntry(Component text, Component title, ItemLike icon) implements SinglePageCtor {
  public static SinglePageCtor create(Component text, Component title, ItemLike icon) {
    return new TextEntry(text, title, icon);
  }
}
