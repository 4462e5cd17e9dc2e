/*
 * A sword whose hits, when f_46443_ is false and the attacker is a player, roll once for a 5%
 * chance to take out any target other than an EnderDragon or WitherBoss. A player target goes
 * through m_6074_, while any other target is removed as DISCARDED. Particles, a sound and a
 * message to the attacker follow. The superclass hit handling runs afterwards in every case.
 */
package com.example.examplemod.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class SoulSeverItem extends SwordItem {
    public SoulSeverItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Both conditions gate the roll, so non-player attackers never trigger a sever, and no
        // roll is made when f_46443_ is true.
        if (!pTarget.m_9236_().f_46443_ && pAttacker instanceof Player) {
            // 5% chance instant kill for non-bosses
            if (pTarget.m_9236_().f_46441_.m_188501_() <= 0.05f) {
                // Only these two types are excluded by class. Every other living entity, players
                // included, can be severed.
                if (!(pTarget instanceof EnderDragon || pTarget instanceof WitherBoss)) {
                    // Removes a non-player target as DISCARDED instead of dealing damage, so the
                    // removal bypasses the health and death handling of a normal hit. A player is
                    // killed instead, so its death is handled as usual.
                    if (pTarget instanceof Player) pTarget.m_6074_();
                    else pTarget.m_142687_(Entity.RemovalReason.DISCARDED);
                    if (pTarget.m_9236_() instanceof ServerLevel sl) {
                        // Twenty particles spread 0.5 on each axis around a point one block above
                        // the target's position.
                        sl.m_8767_(ParticleTypes.f_123746_, pTarget.m_20185_(), pTarget.m_20186_() + 1.0, pTarget.m_20189_(), 20, 0.5, 0.5, 0.5, 0.1);
                        sl.m_5594_(null, pTarget.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                    if (pAttacker instanceof Player p) {
                        p.m_5661_(Component.m_237113_("§5Soul Severed!"), true);
                    }
                }
            }
        }
        // This still runs after a sever, so the superclass handles the hit on a target that has
        // already been removed or killed.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }
}
