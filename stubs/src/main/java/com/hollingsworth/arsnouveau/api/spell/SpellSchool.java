// Stand-in for Ars Nouveau's spell school.
package com.hollingsworth.arsnouveau.api.spell;

public record SpellSchool(String getId) {
}
