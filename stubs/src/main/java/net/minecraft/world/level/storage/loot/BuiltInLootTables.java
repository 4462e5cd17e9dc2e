// Stand-in for Minecraft's BuiltInLootTables: the table the mod names.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInLootTables {
    public static final ResourceLocation f_78741_ = new ResourceLocation("chests/end_city_treasure");

    private BuiltInLootTables() {}
}
