/*
 * An item that, on the server, finds every item entity in a box around the player and sets each
 * one's velocity toward the player. A use is spent only when at least one entity was moved.
 */
package com.example.examplemod.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MagneticRingItem extends Item {
    public MagneticRingItem(Properties pProperties) {
        super(pProperties.m_41503_(256));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        
        if (!pLevel.f_46443_) {
            double radius = 20.0;
            // The player's bounding box is grown by 20 in every direction, so the search area is a
            // box, not a sphere; its corners lie more than 20 blocks away.
            net.minecraft.world.phys.AABB area = pPlayer.m_20191_().m_82400_(radius);
            java.util.List<net.minecraft.world.entity.item.ItemEntity> items = pLevel.m_45976_(net.minecraft.world.entity.item.ItemEntity.class, area);
            int pulled = 0;
            for (net.minecraft.world.entity.item.ItemEntity item : items) {
                double dirX = pPlayer.m_20185_() - item.m_20185_();
                double dirY = pPlayer.m_20186_() - item.m_20186_();
                double dirZ = pPlayer.m_20189_() - item.m_20189_();
                // The distance is measured to the player's position at the feet, not to the eyes.
                double distance = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                // Entities within 0.5 blocks are left alone, which avoids dividing by a near-zero
                // distance and keeps them from being flung past the player.
                if (distance > 0.5) {
                    // Each entity moves at 1.5 toward the player plus a 0.2 upward lift. For
                    // example, an entity 10 blocks due east gets dirX = -10 and distance 10, so
                    // its velocity is (-1.5, 0.2, 0).
                    item.m_20334_(dirX / distance * 1.5, dirY / distance * 1.5 + 0.2, dirZ / distance * 1.5);
                    item.f_19812_ = true;
                    pulled++;
                }
            }
            // If nothing was close enough to move, the use is free.
            if (pulled > 0) {
                itemstack.m_41622_(1, pPlayer, (p) -> p.m_21190_(pUsedHand));
            }
        }
        // On the server the flag is false, and on the client no entities are touched.
        return InteractionResultHolder.m_19092_(itemstack, pLevel.f_46443_);
    }
}
