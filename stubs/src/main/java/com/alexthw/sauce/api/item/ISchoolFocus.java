// Stand-in for Sauce's school focus, the type Ars Elemental's and Ars Elemancy's foci share.
package com.alexthw.sauce.api.item;

import com.hollingsworth.arsnouveau.api.spell.SpellSchool;

public interface ISchoolFocus {
  SpellSchool getSchool();
}
