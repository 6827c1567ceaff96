// Stand-in for Ars Nouveau's radial menu slot: a label, a main icon and secondary icons.
package com.hollingsworth.arsnouveau.client.gui.radial_menu;

import java.util.List;

public record RadialMenuSlot<T>(String slotName, T primarySlotIcon, List<T> secondarySlotIcons) {
}
