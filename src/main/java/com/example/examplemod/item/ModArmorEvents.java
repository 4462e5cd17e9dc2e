/*
 * Forge event handlers that give the custom armor materials their set behavior. They are static
 * and are registered through the class annotation for the horizonexpansion mod id. Most effects
 * are gated by hasFullSet, which demands an ArmorItem of one material in every armor slot. Fall,
 * hurt and damage handlers cancel or rescale incoming damage, and the end-of-tick player handler
 * applies passive effects only when f_46443_ is false. State crosses calls through persistent
 * data: KineticEnergy is written on a cancelled fall and consumed on a sneaking tick, and
 * MeteorLeap, set by MeteorCleaverItem, is cleared on the next fall.
 */
package com.example.examplemod.item;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "horizonexpansion")
public class ModArmorEvents {

    /**
     * Returns false at the first empty slot, non-armor item or piece of another material, so a set
     * missing any piece fails. If m_6168_ yields no stacks, the loop is skipped and the result is
     * true.
     */
    private static boolean hasFullSet(Player player, ArmorMaterial material) {
        for (ItemStack stack : player.m_6168_()) {
            if (stack.m_41619_() || !(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40401_() != material) {
                return false;
            }
        }
        return true;
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Kinetic Spring Logic
            if (hasFullSet(player, ModArmorMaterials.KINETIC_SPRING) && event.getDistance() > 3.0F) {
                // Only falls longer than 3 blocks store energy, and the raw distance is stored.
                // For example, a 10-block fall stores 10.0, which the sneak release later turns
                // into a launch speed of 2.0.
                player.getPersistentData().m_128350_("KineticEnergy", event.getDistance());
                event.setDamageMultiplier(0.0F);
                event.setDistance(0.0F);
                // Zeroing the distance and the multiplier and also cancelling the event means this
                // landing deals no fall damage.
                event.setCanceled(true);
                player.m_5661_(Component.m_237113_("§aEnergy Stored! Sneak to release."), true);
            }
            // Meteor Cleaver Handler
            if (player.getPersistentData().m_128471_("MeteorLeap")) {
                // The flag is cleared before the explosion, so each leap explodes once. This check
                // needs no armor set, and it still runs when the Kinetic Spring branch above has
                // already cancelled the same event.
                player.getPersistentData().m_128379_("MeteorLeap", false);
                event.setDamageMultiplier(0.0F);
                event.setDistance(0.0F);
                event.setCanceled(true);
                // The explosion has power 4, is centred on the player's position and passes the
                // player as its source entity. ExplosionInteraction.MOB sets how it treats blocks.
                player.m_9236_().m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), 4.0F, Level.ExplosionInteraction.MOB);
            }
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Glacial Carapace: tagged damage weakens the wearer and wears down the armor
            if (hasFullSet(player, ModArmorMaterials.GLACIAL_CARAPACE) && event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                // The wearer gets a 100-tick effect at amplifier 1 each time damage carrying the
                // tag arrives.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
                for (ItemStack stack : player.m_6168_()) {
                    // Every armor stack loses 10 durability. The cast relies on hasFullSet having
                    // just confirmed that every slot holds an ArmorItem, and the callback is given
                    // that piece's own slot from m_40402_.
                    stack.m_41622_(10, player, e -> e.m_21166_(((ArmorItem) stack.m_41720_()).m_40402_()));
                }
            }
            // Glacial Carapace: Retribution
            if (hasFullSet(player, ModArmorMaterials.GLACIAL_CARAPACE) && event.getSource().m_7639_() instanceof LivingEntity attacker) {
                // Both effects last 40 ticks at amplifier 255 regardless of the hurt amount. The
                // two Glacial checks are independent, so one tagged hit from a living source
                // triggers both.
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 255));
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 255));
            }
        }

        // Eclipse Shroud: Shadow Strike
        if (event.getSource().m_7639_() instanceof Player player) {
            // This runs for any hurt entity, player or not, whose damage source entity is a player
            // in a full Eclipse set. The effect checked here is the one onPlayerTick grants for
            // sneaking in low light.
            if (hasFullSet(player, ModArmorMaterials.ECLIPSE_SHROUD) && player.m_21023_(MobEffects.f_19609_)) {
                // Scales the hurt amount before later handling, so 6.0 becomes 18.0.
                event.setAmount(event.getAmount() * 3.0F);
                // Removing the effect here limits each grant to one tripled hit, until sneaking in
                // the dark grants it again.
                player.m_21195_(MobEffects.f_19609_);
                player.m_5661_(Component.m_237113_("§5Shadow Strike!"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        // Goliath Anchor: Aegis Cleave
        if (event.getSource().m_7639_() instanceof Player player && hasFullSet(player, ModArmorMaterials.GOLIATH_ANCHOR)) {
            // The value is read from the attacking player, so more armor on the Goliath wearer
            // adds more damage. For example, 20 adds 10 to each hit. Forge fires LivingDamageEvent
            // after armor reduction, so the target's armor doesn't shrink this bonus.
            float armorValue = player.m_21230_();
            event.setAmount(event.getAmount() + armorValue * 0.5F);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The handler runs once per tick in the END phase and only when f_46443_ is false. All the
        // effects and block changes below therefore happen on that side alone.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;
            Level level = player.m_9236_();

            // Kinetic Spring: Release
            if (hasFullSet(player, ModArmorMaterials.KINETIC_SPRING) && player.m_6047_()) {
                if (player.getPersistentData().m_128441_("KineticEnergy")) {
                    float energy = player.getPersistentData().m_128457_("KineticEnergy");
                    if (energy > 0) {
                        // The launch speed is a fifth of the stored distance, capped at 2.5. A
                        // 10-block fall gives 2.0, and any fall of 12.5 blocks or more gives 2.5.
                        player.m_20334_(player.m_20184_().f_82479_, Math.min(energy * 0.2F, 2.5F), player.m_20184_().f_82481_);
                        player.f_19864_ = true;
                        // Removing the key means a single sneaking tick uses up the energy, and
                        // further sneaking finds nothing until the next qualifying fall.
                        player.getPersistentData().m_128473_("KineticEnergy");
                        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12390_, SoundSource.PLAYERS, 1.0F, 0.5F);
                    }
                }
            }

            // Chrono Weaver: Slow Field
            if (hasFullSet(player, ModArmorMaterials.CHRONO_WEAVER) && player.m_21223_() < player.m_21233_() / 2) {
                // Below half of max health, for example under 10 of 20, the wearer gets a 20-tick
                // amplifier-1 effect renewed every tick. It lapses about a second after health
                // recovers.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1, false, false));
                AABB area = player.m_20191_().m_82400_(20.0);
                for (LivingEntity e : level.m_45976_(LivingEntity.class, area)) {
                    // Every other living entity overlapping a box grown 20 around the wearer,
                    // other players included, gets a 20-tick amplifier-3 effect, renewed each tick
                    // while the condition holds.
                    if (e != player) e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 3, false, false));
                }
            }

            // Glacial Carapace: freeze water underfoot
            if (hasFullSet(player, ModArmorMaterials.GLACIAL_CARAPACE)) {
                // Only the single block directly below the player's block position is checked. At
                // most one block changes per tick, so walking leaves a one-block-wide trail.
                if (player.m_20096_()) {
                    BlockPos pos = player.m_20183_().m_7495_();
                    if (level.m_8055_(pos).m_60713_(Blocks.f_49990_)) { // If on water
                        level.m_46597_(pos, Blocks.f_50449_.m_49966_()); // Turn into ice
                    }
                }
            }

            // Goliath Anchor: Mountain Stance & Anchored Mobility
            if (hasFullSet(player, ModArmorMaterials.GOLIATH_ANCHOR)) {
                // The wearer gets this 20-tick amplifier-1 effect every tick for as long as the
                // full set is worn. It is the same effect the Chrono field puts on others.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 1, false, false));
                // While m_20069_ holds, the vertical speed is forced to -0.2 every tick, which
                // overrides any upward motion.
                if (player.m_20069_()) {
                    player.m_20334_(player.m_20184_().f_82479_, -0.2, player.m_20184_().f_82481_); // Sinking buff
                    player.f_19864_ = true;
                }
            }

            // Eclipse Shroud: Midnight Veil & Dawnbreaker
            if (hasFullSet(player, ModArmorMaterials.ECLIPSE_SHROUD)) {
                // Light from 0 to 4 while sneaking grants a 10-tick effect renewed each tick. The
                // daylight branch needs at least 14, so the two branches never run on the same
                // tick.
                int light = level.m_46803_(player.m_20183_());
                if (light <= 4 && player.m_6047_()) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 10, 0, false, false));
                } else if (light >= 14 && level.m_46461_() && level.m_45527_(player.m_20183_())) {
                    // Bright light alone is not enough: m_46461_ and m_45527_ must also hold at
                    // the player's position. When they do, the 2 from m_20254_ and the 40-tick
                    // blindness are reapplied every tick.
                    player.m_20254_(2); // Burn in daylight
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false)); // Blindness
                }
            }
        }
    }
}
