/*
 * Right-clicking the blade pushes every other living entity within 10 blocks of the user's box
 * straight away from the user. It then plays a sound, damages the stack by 50 and sets a 600-tick
 * cooldown, all inside the f_46443_ check.
 */
package com.example.examplemod.item;

import java.util.List;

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
import net.minecraft.world.phys.AABB;

public class WindcallerBladeItem extends SwordItem {

    public WindcallerBladeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);

        if (!pLevel.f_46443_) {
            // 周囲10ブロック内の生物をプレイヤーから外側へ吹き飛ばす
            AABB area = pPlayer.m_20191_().m_82400_(10.0D);
            List<LivingEntity> entities = pLevel.m_45976_(LivingEntity.class, area);

            for (LivingEntity entity : entities) {
                if (entity != pPlayer) {
                    // Only the horizontal offsets are used, so a height difference never changes
                    // the push direction.
                    double dx = entity.m_20185_() - pPlayer.m_20185_();
                    double dz = entity.m_20189_() - pPlayer.m_20189_();
                    double length = Math.sqrt(dx * dx + dz * dz);
                    // An entity at exactly the same x and z gives a length of 0, so it is skipped
                    // to avoid dividing by zero.
                    if (length > 0) {
                        // Dividing by length keeps the horizontal push at 6 whatever the distance:
                        // dx 3 and dz 4 give length 5 and velocity (3.6, 0.5, 4.8).
                        entity.m_5997_(dx / length * 6.0, 0.5, dz / length * 6.0);
                        entity.f_19864_ = true;
                    }
                }
            }
            pLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_12230_, SoundSource.PLAYERS, 2.0F, 0.5F);
            stack.m_41622_(50, pPlayer, p -> p.m_21190_(pUsedHand));
            pPlayer.m_36335_().m_41524_(this, 600); // 30秒
        }
        return InteractionResultHolder.m_19092_(stack, pLevel.m_5776_());
    }
}
