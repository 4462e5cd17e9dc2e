/*
 * An item whose use, only when f_46443_ is false, gives a 1200-tick amplifier-1 effect and swaps
 * every raw food stack in the player's inventory for a cooked stack of the same size. It then
 * plays a sound, costs one durability and starts a 200-tick cooldown. getCookedVariant holds the
 * raw-to-cooked pairs and returns null for anything else, which leaves that slot alone. A chat
 * message appears only when at least one slot changed.
 */
package com.example.examplemod.item;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class PortableCampfireItem extends Item {

    public PortableCampfireItem(Properties pProperties) {
        super(pProperties.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);

        if (!pLevel.f_46443_) {
            // 1. Give Regeneration effect
            pPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 1200, 1));

            // 2. Instant Smelting: Check inventory for raw food
            boolean cookedSomething = false;
            // Walks every index the container reports, from 0 to m_6643_ minus 1. Each slot is
            // visited once, so it changes at most once per use.
            for (int i = 0; i < pPlayer.m_150109_().m_6643_(); i++) {
                ItemStack invStack = pPlayer.m_150109_().m_8020_(i);
                if (!invStack.m_41619_()) {
                    Item result = getCookedVariant(invStack.m_41720_());
                    if (result != null) {
                        // Only the count carries over to the new stack placed in the same slot.
                        // For example, 12 beef in slot 20 becomes 12 steak in slot 20.
                        pPlayer.m_150109_().m_6836_(i, new ItemStack(result, invStack.m_41613_()));
                        cookedSomething = true;
                    }
                }
            }

            if (cookedSomething) {
                // With no raw food present, the use still gives the effect, plays the sound and
                // costs durability, but sends no message.
                pPlayer.m_213846_(Component.m_237113_("§6The campfire instantly cooks your raw food!"));
            }

            // 3. Sound Effects
            pLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_11784_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // 4. Damage item and set cooldown
            itemstack.m_41622_(1, pPlayer, (entity) -> entity.m_21190_(pUsedHand));
            pPlayer.m_36335_().m_41524_(this, 200); // 10 second cooldown
        }

        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }

    /**
     * Matches the item by identity against fixed pairs. Any other item, cooked food included,
     * returns null, and the loop leaves that slot unchanged.
     */
    private Item getCookedVariant(Item raw) {
        if (raw == Items.f_42579_) return Items.f_42580_; // Beef -> Steak
        if (raw == Items.f_42485_) return Items.f_42486_; // Porkchop -> Cooked Porkchop
        if (raw == Items.f_42658_) return Items.f_42659_; // Mutton -> Cooked Mutton
        if (raw == Items.f_42581_) return Items.f_42582_; // Chicken -> Cooked Chicken
        if (raw == Items.f_42697_) return Items.f_42698_; // Rabbit -> Cooked Rabbit
        if (raw == Items.f_42526_) return Items.f_42530_; // Cod -> Cooked Cod
        if (raw == Items.f_42527_) return Items.f_42531_; // Salmon -> Cooked Salmon
        if (raw == Items.f_42620_) return Items.f_42674_; // Potato -> Baked Potato
        if (raw == Items.f_41910_) return Items.f_42576_; // Kelp -> Dried Kelp
        return null;
    }
}
