// Stand-in for Ars Nouveau's crafting page.
package com.hollingsworth.arsnouveau.api.documentation.entry;

import com.hollingsworth.arsnouveau.api.documentation.SinglePageCtor;

import net.minecraft.resources.ResourceLocation;

public record CraftingEntry(ResourceLocation recipe) implements SinglePageCtor {
}
