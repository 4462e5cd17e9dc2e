/*
 * Tool tier constants, each holding a level, a number of uses, a speed, a damage value, an
 * enchantment value and a repair ingredient supplier. The Tier overrides hand these back
 * unchanged. Sword classes such as MeteorCleaverItem take a Tier in their constructor.
 */
package com.example.examplemod.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModItemTiers implements Tier {
    /**
     * The arguments run in the order level, uses, speed, damage, enchantmentValue. VAMPIRIC
     * therefore has level 2 from m_6604_, 250 from m_6609_ and damage 2.0 from m_6631_.
     */
    VAMPIRIC(2, 250, 6.0F, 2.0F, 14, () -> Ingredient.m_43929_(Items.f_42586_)),
    WINDCALLER(3, 100, 8.0F, 3.0F, 10, () -> Ingredient.m_43929_(Items.f_42402_)),
    METEOR(4, 2000, 9.0F, 8.0F, 15, () -> Ingredient.m_43929_(Items.f_42258_)),
    SOUL_SEVER(4, 2500, 10.0F, 6.0F, 22, () -> Ingredient.m_43929_(Items.f_220224_));

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    /**
     * The supplier is evaluated anew on each m_6282_ call, and nothing is cached.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModItemTiers(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6624_() {
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return this.repairIngredient.get();
    }
}
