// Stand-in for Minecraft's LivingEntity: health, effects, equipment, armor, attributes, and hurting
// through Forge's LivingHurtEvent and LivingDamageEvent.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    /**
     * Every living entity here has 20 maximum health; the game reads it from the max health
     * attribute.
     */
    private final float maxHealth = 20.0F;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth)); }
    public float m_21233_() { return maxHealth; }

    /**
     * Posts no LivingHealEvent, which Forge fires before healing in the game.
     */
    public void m_5634_(float amount) {
        if (health > 0.0F) m_21153_(health + amount);
    }

    /** Posts LivingHurtEvent, then LivingDamageEvent with what the first left, then takes it from health. */
    public boolean m_6469_(DamageSource source, float amount) {
        // Skips what the game does here: LivingAttackEvent, invulnerability ticks, armor and
        // absorption, and death.
        if (m_9236_().m_5776_() || m_213877_() || health <= 0.0F) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return false;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        m_21153_(health - damage.getAmount());
        return true;
    }

    /** Posts LivingFallEvent; unless cancelled, a fall over 3 hurts. */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Jump boost does not lessen the fall here as it does in the game.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }

    /** Kills as the game does: a hurt of the largest amount, so its death is handled as for any hit. */
    public void m_6074_() { m_6469_(new DamageSource(new DamageType("genericKill"), null, Set.of()), Float.MAX_VALUE); }

    /**
     * Always returns true and posts no effect events; the game returns false when nothing changed.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_()
                || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) {
            activeEffects.put(effect.m_19544_(), effect);
        }
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    /** Host side: one tick off every effect; an effect at zero ends. */
    protected void tickEffects() {
        for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tickDown()) it.remove();
        }
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    // The stand-in's one hand is the main hand.
    public ItemStack m_21120_(InteractionHand hand) { return m_21205_(); }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    /** The sum of the worn armor's defence. */
    public int m_21230_() {
        int armor = 0;
        for (ItemStack stack : m_6168_()) {
            if (stack.m_41720_() instanceof ArmorItem item) armor += item.m_40404_();
        }
        return armor;
    }

    /**
     * Creates an attribute on demand; the game returns null for one the entity lacks.
     */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    // Tells watching clients that an item broke; the stand-in has no clients to tell.
    public void m_21166_(EquipmentSlot slot) {}

    public void m_21190_(InteractionHand hand) { m_21166_(EquipmentSlot.MAINHAND); }
}
