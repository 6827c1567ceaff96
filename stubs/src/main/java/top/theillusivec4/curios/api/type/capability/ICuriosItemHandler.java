// Stand-in for Curios' item handler.
package top.theillusivec4.curios.api.type.capability;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

public class ICuriosItemHandler {
  private final LivingEntity entity;
  private final List<SlotResult> worn = new ArrayList<>();

  public ICuriosItemHandler(LivingEntity entity) {
    this.entity = entity;
  }

  public void equip(String slot, ItemStack stack) {
    // Posts no CurioChangeEvent and gives every slot index 0, though Curios fires the event on any
    // change and numbers slots.
    worn.add(new SlotResult(new SlotContext(slot, entity, 0), stack));
  }

  // Curios reports a worn item once it has come off.
  public void unequip(String slot) {
    worn.stream().filter(r -> r.slotContext().identifier().equals(slot)).findFirst().ifPresent(r -> {
      worn.remove(r);
      NeoForge.EVENT_BUS.post(new CurioChangeEvent(entity, r.stack(), ItemStack.EMPTY));
    });
  }

  public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
    return worn.stream().filter(r -> filter.test(r.stack())).findFirst();
  }

  public void tick() {
    List.copyOf(worn).forEach(r -> {
      if (r.stack().getItem() instanceof ICurioItem curio) curio.curioTick(r.slotContext(), r.stack());
    });
  }
}
