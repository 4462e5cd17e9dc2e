// Stand-in for Minecraft's Enchantments: the ones the mod applies.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    /**
     * These are unregistered objects, unlike Minecraft's registered enchantments.
     */
    public static final Enchantment f_44965_ = new Enchantment(new ResourceLocation("protection"));
    public static final Enchantment f_44977_ = new Enchantment(new ResourceLocation("sharpness"));
    public static final Enchantment f_44988_ = new Enchantment(new ResourceLocation("power"));
    public static final Enchantment f_44989_ = new Enchantment(new ResourceLocation("punch"));

    private Enchantments() {}
}
