/*
 * A sword that heals its player attacker by half of m_43299_ on each hit. While it is the stack in
 * the main hand and f_46443_ is false, it calls m_36399_ with 2.0 whenever the level's game time
 * is a multiple of 20.
 */
package com.example.examplemod.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class VampiricFangItem extends SwordItem {
    public VampiricFangItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The heal ignores the damage actually dealt. For example, if m_43299_ returns 9.0, the
        // attacker heals 4.5. No side check is made on this path.
        if (pAttacker instanceof Player p) {
            // Heal for half of the sword's damage
            p.m_5634_(m_43299_() * 0.5F);
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pItemSlot, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pItemSlot, pIsSelected);
        if (!pLevel.f_46443_ && pEntity instanceof Player p) {
            // The comparison is by identity, so only this exact stack in the main hand drains. The
            // same item in the offhand or another slot does not.
            if (p.m_21120_(InteractionHand.MAIN_HAND) == pStack) {
                // Drains hunger every second while held in the main hand
                if (pLevel.m_46467_() % 20 == 0) {
                    // The timing follows the level's game time rather than the item, so the drain
                    // always falls on ticks 0, 20, 40 and so on.
                    p.m_36399_(2.0F);
                }
            }
        }
    }
}
