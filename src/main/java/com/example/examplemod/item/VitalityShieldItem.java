/*
 * A shield built with m_41503_(500) on its properties that, while held and when m_5776_ is false,
 * trades food for health. Every 40 ticks of the player's own counter, if health is below max and
 * m_38702_ is above 0, it heals 1.0 and lowers that value by 1.
 */
package com.example.examplemod.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

public class VitalityShieldItem extends ShieldItem {
    public VitalityShieldItem(Item.Properties pProperties) {
        super(pProperties.m_41503_(500));
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if (!pLevel.m_5776_() && pEntity instanceof Player player) {
            // Only the held stack heals, and only the main hand's when both hands hold a shield
            if (player.m_21205_() == pStack || (player.m_21206_() == pStack && player.m_21205_().m_41720_() != this)) {
                // f_19797_ is per player, so the rhythm follows each player's own counter. For
                // example, at 18 of 20 health, two heals take 80 ticks and cost 2 points.
                if (player.f_19797_ % 40 == 0 && player.m_21223_() < player.m_21233_()) {
                    if (player.m_36324_().m_38702_() > 0) {
                        player.m_5634_(1.0F);
                        player.m_36324_().m_38705_(player.m_36324_().m_38702_() - 1);
                    }
                }
            }
        }
        // The superclass tick runs after the heal check whether or not the heal happened.
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }
}
