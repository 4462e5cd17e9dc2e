/*
 * An item that, on use, works only when f_46443_ is false. It finds every living entity whose box
 * overlaps an AABB grown 20 around the player's own bounds, and gives each one except the user a
 * 200-tick effect with ambient and visible both false. It then reports how many it affected, plays
 * a sound and starts a 200-tick cooldown.
 */
package com.example.examplemod.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MobRevealerItem extends Item {
    public MobRevealerItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        
        if (!pLevel.f_46443_) {
            int radius = 20;
            // The search area is a box and not a sphere, so radius is a distance added beyond the
            // player's bounding box on each axis. An entity near a corner can be farther than 20
            // blocks away.
            AABB area = pPlayer.m_20191_().m_82400_(radius);
            
            List<LivingEntity> nearby = pLevel.m_45976_(LivingEntity.class, area);
            int count = 0;
            
            for (LivingEntity e : nearby) {
                // The user's own box always lies inside the area, so this identity check keeps
                // them out of both the effect and the count.
                if (e != pPlayer) {
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0, false, false)); // 10 seconds glowing
                    count++;
                }
            }
            
            // The count covers only entities given the effect. For example, four entities found
            // including the user gives "Revealed 3 nearby entities!".
            pPlayer.m_5661_(Component.m_237113_("§eRevealed " + count + " nearby entities!"), true);
            pLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 1.0f);
            pPlayer.m_36335_().m_41524_(this, 200); // 10 second cooldown
        }
        
        return InteractionResultHolder.m_19092_(stack, pLevel.m_5776_());
    }
}
