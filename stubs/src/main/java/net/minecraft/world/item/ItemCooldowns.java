// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns that tick down.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    /** Ticks left on an item's cooldown (host side). */
    public int remaining(Item item) { return Math.max(0, endTicks.getOrDefault(item, tickCount) - tickCount); }

    public void m_41518_() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
