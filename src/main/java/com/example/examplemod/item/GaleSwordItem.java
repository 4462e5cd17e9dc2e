/*
 * A sword with a constant inline tier that dashes the player along their view direction when used.
 * The velocity change and the 60-tick cooldown run on both sides. Only the client spawns the 20
 * trailing particles, and only the server plays the sound, sends the particle bursts and takes one
 * use.
 */
package com.example.examplemod.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GaleSwordItem extends SwordItem {
    public GaleSwordItem(Properties pProperties) {
        // The tier is an anonymous object that returns constants; the 3 and -2.0F after it are the
        // sword's own attack modifiers, passed together with that tier.
        super(new Tier() {
            @Override public int m_6609_() { return 1500; }
            @Override public float m_6624_() { return 8.0F; }
            @Override public float m_6631_() { return 1.0F; }
            @Override public int m_6604_() { return 2; }
            @Override public int m_6601_() { return 14; }
            @Override public Ingredient m_6282_() { return Ingredient.m_43929_(Items.f_42402_); }
        }, 3, -2.0F, pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        Vec3 lookVec = pPlayer.m_20154_();

        // This replaces the velocity rather than adding to it. The look vector is unit length, so
        // the speed is 3 in the look direction, vertical part included: looking straight up
        // launches straight up.
        pPlayer.m_20334_(lookVec.f_82479_ * 3.0, lookVec.f_82480_ * 3.0, lookVec.f_82481_ * 3.0);
        pPlayer.f_19812_ = true;

        if (pLevel.f_46443_) {
            // Each particle lands within ±1 block horizontally and 0 to 2 blocks above the feet,
            // and moves at half speed against the look direction, so the particles stream behind
            // the dash.
            for (int i = 0; i < 20; ++i) {
                pLevel.m_7106_(ParticleTypes.f_123796_,
                        pPlayer.m_20185_() + (pLevel.f_46441_.m_188500_() - 0.5) * 2,
                        pPlayer.m_20186_() + pLevel.f_46441_.m_188500_() * 2,
                        pPlayer.m_20189_() + (pLevel.f_46441_.m_188500_() - 0.5) * 2,
                        -lookVec.f_82479_ * 0.5, -lookVec.f_82480_ * 0.5, -lookVec.f_82481_ * 0.5);
            }
        }

        if (!pLevel.f_46443_) {
            pLevel.m_5594_(null, pPlayer.m_20183_(), net.minecraft.sounds.SoundEvents.f_12232_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.0F);
            
            // Particle bursts around the player
            if (pLevel instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                // These are 30 particles centred one block above the feet with a 0.5 spread and
                // 0.2 speed, then 5 more of a second type with no speed.
                serverLevel.m_8767_(ParticleTypes.f_123796_, 
                         pPlayer.m_20185_(), pPlayer.m_20186_() + 1.0, pPlayer.m_20189_(), 
                         30, 0.5, 0.5, 0.5, 0.2);
                serverLevel.m_8767_(ParticleTypes.f_123766_, 
                         pPlayer.m_20185_(), pPlayer.m_20186_() + 1.0, pPlayer.m_20189_(), 
                         5, 0.5, 0.5, 0.5, 0.0);
            }

            itemstack.m_41622_(1, pPlayer, (p) -> p.m_21190_(pUsedHand));
        }

        // The cooldown sits outside the side checks, so the client and the server each apply it.
        pPlayer.m_36335_().m_41524_(this, 60);
        return InteractionResultHolder.m_19092_(itemstack, pLevel.f_46443_);
    }
}
