// Stand-in for Minecraft's Inventory: 36 item slots, 4 armor slots (feet to head), 1 offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int ARMOR_START = 36, OFFHAND = 40;
    public final Player f_35978_;
    public int f_35977_;
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    public int m_6643_() { return slots.length; }
    public ItemStack m_8020_(int slot) { return slots[slot]; }
    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
    public void m_6211_() { Arrays.fill(slots, ItemStack.f_41583_); }

    /** Merges into matching stacks, then fills free item slots; true when anything went in. */
    public boolean m_36054_(ItemStack stack) {
        // Never prefers the selected or offhand slot for merging, which the game tries first.
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        for (int i = 0; i < ARMOR_START && !stack.m_41619_(); i++) {
            ItemStack here = slots[i];
            if (!here.m_41619_() && ItemStack.m_150942_(here, stack) && here.m_41773_() == 0 && stack.m_41773_() == 0) {
                int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                if (moved > 0) {
                    here.m_41764_(here.m_41613_() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < ARMOR_START && !stack.m_41619_(); i++) {
            if (slots[i].m_41619_()) {
                slots[i] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41613_() < before;
    }

    /** Ticks every stack (inventoryTick), then the worn armor (Forge's onArmorTick). */
    public void m_36068_() {
        // Ticks empty stacks too and flags selected by absolute slot; the game skips empties and
        // compares selected with each compartment's own index.
        for (int i = 0; i < slots.length; i++) {
            int index = i < ARMOR_START ? i : i < OFFHAND ? i - ARMOR_START : 0;
            slots[i].m_41666_(f_35978_.m_9236_(), f_35978_, index, i == f_35977_);
        }
        for (int i = ARMOR_START; i < OFFHAND; i++) {
            if (!slots[i].m_41619_()) slots[i].onArmorTick(f_35978_.m_9236_(), f_35978_);
        }
    }
}
