/*
 * A sword whose use action launches the holder upward and whose hits set the target burning for 5
 * through m_20254_. A use records the MeteorLeap flag and MeteorStartHealth in the player's
 * persistent data. ModArmorEvents.onFall reads MeteorLeap on the next fall event, clears it,
 * cancels the fall and sets off an explosion at the player. The item cooldown blocks another leap
 * for 200 ticks.
 */
package com.example.examplemod.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class MeteorCleaverItem extends SwordItem {
    public MeteorCleaverItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // Every state change runs only when f_46443_ is false. The holder at the end is returned
        // on both sides.
        if (!pLevel.f_46443_) {
            // Massive leap
            pPlayer.m_20334_(pPlayer.m_20184_().f_82479_, 1.5, pPlayer.m_20184_().f_82481_);
            // The velocity write keeps both horizontal components and replaces only the vertical
            // one with 1.5. f_19864_ is set right after it, as after every direct velocity write
            // in these files.
            pPlayer.f_19864_ = true;
            
            // Set a tag so we can detect the fall damage and mitigate it/explode
            pPlayer.getPersistentData().m_128379_("MeteorLeap", true);
            // The flag stays on the player until the next fall event, where onFall turns that
            // landing into a power-4 explosion with no fall damage.
            pPlayer.getPersistentData().m_128350_("MeteorStartHealth", pPlayer.m_21223_());
            
            pLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 2.0F);
            
            pPlayer.m_36335_().m_41524_(this, 200); // 10 second cooldown
        }
        return InteractionResultHolder.m_19092_(stack, pLevel.m_5776_());
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // m_20254_ runs before the superclass hit handling and has no side check. ModArmorEvents
        // uses the same call with 2 for daylight burning.
        pTarget.m_20254_(5);
        return super.m_7579_(pStack, pTarget, pAttacker);
    }
}
