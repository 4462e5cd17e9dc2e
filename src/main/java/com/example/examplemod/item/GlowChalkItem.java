/*
 * An item that places a block in the empty space next to the clicked face, then plays a sound and
 * costs one use. The world is only changed on the server.
 */
package com.example.examplemod.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class GlowChalkItem extends Item {
    public GlowChalkItem(Properties pProperties) {
        super(pProperties.m_41503_(64));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        net.minecraft.core.BlockPos pos = pContext.m_8083_();
        net.minecraft.core.Direction face = pContext.m_43719_();
        // The target is the neighbour in the clicked face's direction; clicking the top of a block
        // at (0, 64, 0) gives (0, 65, 0).
        net.minecraft.core.BlockPos placePos = pos.m_121945_(face);
        Player player = pContext.m_43723_();

        // An occupied target returns PASS on both sides, so nothing is placed and no use is spent.
        if (!level.m_8055_(placePos).m_60795_()) {
            return InteractionResult.PASS;
        }

        if (!level.f_46443_) {
            // Flag 3 combines a block update with sending the change to clients.
            level.m_7731_(placePos, net.minecraft.world.level.block.Blocks.f_152480_.m_49966_(), 3);
            level.m_5594_(null, placePos, net.minecraft.sounds.SoundEvents.f_144243_, net.minecraft.sounds.SoundSource.BLOCKS, 1.0F, 1.0F);
            
            // The context may carry no player; in that case the block is still placed but no use
            // is taken.
            if (player != null) {
                pContext.m_43722_().m_41622_(1, player, (p) -> p.m_21190_(pContext.m_43724_()));
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
