/*
 * Registers the guide entries for the bandeau item and later appends companion-mod pages to them.
 * addPages runs when entries are added: it builds the bandeau item entry, then a getting-started
 * entry that points back to it. editPages runs after the reload, finds the bandeau entry by its
 * item id and appends two page lists. Each list stays empty unless its companion mod reports
 * itself loaded. Each focus page looks up that focus's player and monster effects in a focus
 * effect table and folds them into one translated sentence.
 */
package dev.f1337.ars_musique.documentation;

import com.hollingsworth.arsnouveau.api.documentation.ReloadDocumentationEvent;
import com.hollingsworth.arsnouveau.api.documentation.SinglePageCtor;
import com.hollingsworth.arsnouveau.api.documentation.builder.DocEntryBuilder;
import com.hollingsworth.arsnouveau.api.documentation.entry.DocEntry;
import com.hollingsworth.arsnouveau.api.documentation.entry.TextEntry;
import com.hollingsworth.arsnouveau.api.registry.DocumentationRegistry;
import com.hollingsworth.arsnouveau.setup.registry.Documentation;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.common.items.BardsBandeau;
import dev.f1337.ars_musique.compatibility.ArsElemancyCompatibility;
import dev.f1337.ars_musique.compatibility.ArsElementalCompatibility;
import dev.f1337.ars_musique.lib.effects.BardsFocusEffects;
import dev.f1337.ars_musique.registry.ModItems;
import dev.f1337.ars_musique.util.MobEffectsUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.ItemLike;

public class AMDocumentation {
    /**
     * Effect table read only by equippedFocusPage, where a focus item's string form is the lookup
     * key.
     */
    private static final BardsFocusEffects focusEffects = new BardsFocusEffects();

    /**
     * The event is not read; the entries go straight into Documentation and DocumentationRegistry.
     */
    public static void addPages(ReloadDocumentationEvent.AddEntries ignored) {
        BardsBandeau bandeau = ModItems.BARDS_BANDEAU.get();
        // The returned entry is kept so the getting-started entry built next can list it as a
        // relation. Its search tags let the entry be found by the four extra translated keywords.
        var bandeauPage = Documentation.addPage(new DocEntryBuilder(DocumentationRegistry.ITEMS, bandeau)
                .withSortNum(78)
                .withIcon(bandeau)
                .withIntroPageNoIncrement("ars_musique.page.bards_bandeau")
                .withCraftingPages(bandeau)
        ).withSearchTag(Component.translatable("ars_musique.keyword.bards_bandeau.disc"))
            .withSearchTag(Component.translatable("ars_musique.keyword.bards_bandeau.disk"))
            .withSearchTag(Component.translatable("ars_musique.keyword.bards_bandeau.juke"))
            .withSearchTag(Component.translatable("ars_musique.keyword.bards_bandeau.music"));

        // Sort number 77 sits next to the bandeau entry's 78 and uses the bandeau as its icon. Its
        // first page carries the mod's item group name as the title.
        Documentation.addPage(new DocEntryBuilder("ars_musique", DocumentationRegistry.GETTING_STARTED, "ars_musique.page.getting_started.title", ArsMusique.prefix("getting_started"))
            .withSortNum(77)
            .withIcon(bandeau)
            .withPage(TextEntry.create(Component.translatable("ars_musique.page.getting_started.one"), Component.translatable("itemGroup.ars_musique"), bandeau))
            .withTextPage("ars_musique.page.getting_started.two")
        ).withRelation(bandeauPage);
    }

    public static void editPages(ReloadDocumentationEvent.Post ignored) {
        // The bandeau entry is found by the item's registry id; if no entry exists under that id,
        // nothing is appended.
        DocEntry baseEntry = DocumentationRegistry.getEntry(ModItems.BARDS_BANDEAU.getId());
        if (baseEntry != null) {
            // Elemental pages are appended before Elemancy pages, so that is their order in the
            // entry.
            baseEntry.addPages(elementalIntegration());
            baseEntry.addPages(elemancyIntegration());
        }
    }

    private static Component combinedEffectsComponent(List<Holder<MobEffect>> effects) {
        // Components are built for every list size, although the single-effect case builds its own
        // again.
        var components = MobEffectsUtil.effectsComponents(effects, MobEffectsUtil::effectComponent);

        // The effect count picks a translation template. One effect is shown alone, two fill the
        // "two" template and four fill the "four" template, passing first, second, third and last
        // in order.
        return switch (effects.size()) {
            case 1 -> MobEffectsUtil.effectComponent(effects.getFirst());
            case 2 -> Component.translatable("ars_musique.page.effects.two", components.getFirst(), components.getLast());
            case 4 -> Component.translatable("ars_musique.page.effects.four", components.getFirst(), components.get(1), components.get(2), components.getLast());
            // Any other count, including 0, 3 or 5 and more, yields this literal text instead of
            // an effect list.
            default -> Component.literal("_disabled_");
        };
    }

    public static List<SinglePageCtor> elemancyIntegration() {
        List<SinglePageCtor> pages = new ArrayList<>();
        // When loaded, eight pages are returned: one intro page followed by seven focus pages. The
        // elemancer focus serves both as the intro icon and as the first focus page.
        if (ArsElemancyCompatibility.isLoaded()) {
            pages.add(TextEntry.create(Component.translatable("ars_musique.page.ars_elemancy"), Component.translatable("ars_musique.page.ars_elemancy.title"), ArsElemancyCompatibility.Documentation.focusElemancer()));

            pages.add(equippedFocusPage(ArsElemancyCompatibility.Documentation.focusElemancer()));
            pages.add(equippedFocusPage(ArsElemancyCompatibility.Documentation.focusCinder()));
            pages.add(equippedFocusPage(ArsElemancyCompatibility.Documentation.focusLava()));
            pages.add(equippedFocusPage(ArsElemancyCompatibility.Documentation.focusMire()));
            pages.add(equippedFocusPage(ArsElemancyCompatibility.Documentation.focusSilt()));
            pages.add(equippedFocusPage(ArsElemancyCompatibility.Documentation.focusTempest()));
            pages.add(equippedFocusPage(ArsElemancyCompatibility.Documentation.focusVapor()));
        }

        return pages;
    }

    public static List<SinglePageCtor> elementalIntegration() {
        List<SinglePageCtor> pages = new ArrayList<>();
        // When loaded, ten pages are returned: an intro page with the debug focus as its icon,
        // then nine focus pages.
        if (ArsElementalCompatibility.isLoaded()) {
            pages.add(TextEntry.create(Component.translatable("ars_musique.page.ars_elemental"), Component.translatable("ars_musique.page.ars_elemental.title"), ArsElementalCompatibility.Documentation.focusDebug()));

            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusNecro()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusAirLesser()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusAirGreater()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusEarthLesser()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusEarthGreater()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusFireLesser()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusFireGreater()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusWaterLesser()));
            pages.add(equippedFocusPage(ArsElementalCompatibility.Documentation.focusWaterGreater()));
        }

        return pages;
    }

    private static SinglePageCtor equippedFocusPage(ItemLike focus) {
        // The key is the focus's toString(). Only the effect types are kept, so durations and
        // amplifiers from the table never appear on the page.
        List<Holder<MobEffect>> monsterEffects = focusEffects.getMonsterEffectsForKey(focus.toString()).stream().map(MobEffectInstance::getEffect).toList();
        List<Holder<MobEffect>> playerEffects = focusEffects.getPlayerEffectsForKey(focus.toString()).stream().map(MobEffectInstance::getEffect).toList();

        // The argument order of focus name, player effects, then monster effects must match the
        // placeholders in the focus translation.
        Component body = Component.translatable("ars_musique.page.effects.focus",
            focus.asItem().getDescription(),
            combinedEffectsComponent(playerEffects),
            combinedEffectsComponent(monsterEffects)
        );

        return TextEntry.create(body, focus.asItem().getDescription(), focus);
    }
}
