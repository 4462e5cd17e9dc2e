/*
 * Armor material constants, each carrying durability, per-slot protection, an enchantment value, a
 * sound, toughness, knockback resistance and a repair ingredient that the ArmorMaterial overrides
 * return. Per-slot values come from four-entry arrays indexed by the slot index of the armor type.
 * The name gets the horizonexpansion namespace prefix. ModArmorEvents compares each worn piece's
 * material against these constants to detect full sets.
 */
package com.example.examplemod.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    KINETIC_SPRING("kinetic_spring", 20, new int[]{2, 5, 6, 2}, 15, SoundEvents.f_11677_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42518_)),
    CHRONO_WEAVER("chrono_weaver", 25, new int[]{2, 6, 7, 2}, 25, SoundEvents.f_11676_, 1.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42524_)),
    GLACIAL_CARAPACE("glacial_carapace", 30, new int[]{3, 8, 6, 3}, 10, SoundEvents.f_11673_, 2.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42363_)),
    GOLIATH_ANCHOR("goliath_anchor", 40, new int[]{4, 9, 7, 4}, 5, SoundEvents.f_11679_, 4.0F, 1.0F, () -> Ingredient.m_43929_(Items.f_42146_)),
    ECLIPSE_SHROUD("eclipse_shroud", 35, new int[]{3, 8, 6, 3}, 20, SoundEvents.f_11679_, 3.0F, 0.1F, () -> Ingredient.m_43929_(Items.f_220224_));

    /**
     * These are base durabilities per slot index, multiplied by each material's
     * durabilityMultiplier and ordered like slotProtections.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    /**
     * Holds four values, one per slot index, stored as the array passed in; each constant builds
     * its own array inline.
     */
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * The supplier is called again on every m_6230_ request, and nothing is cached here.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue, SoundEvent sound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type pType) {
        // For GOLIATH_ANCHOR, with multiplier 40, slot index 1 gives 15 * 40 = 600. An index
        // outside 0 to 3 would throw on the array lookup.
        return HEALTH_PER_SLOT[pType.m_266308_().m_20749_()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        return this.slotProtections[pType.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.sound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // For example, GOLIATH_ANCHOR yields horizonexpansion:goliath_anchor.
        return "horizonexpansion:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
