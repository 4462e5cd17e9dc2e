/*
 * An item that, on the server side, casts a 30-block ray along the player's view. On a block hit
 * it draws a particle trail, flings the player toward the centre of that block at speed 2.5, plays
 * two sounds, costs one use and starts a 20-tick cooldown. A miss shows a red "Out of range!"
 * message and fails, and the client side always just passes.
 */
package com.example.examplemod.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EscapeRopeItem extends Item {
    public EscapeRopeItem(Properties pProperties) {
        super(pProperties.m_41503_(50));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);

        // All of the work runs only when this flag is false (the server); the client falls through
        // to the pass result at the end.
        if (!pLevel.f_46443_) {
            double range = 30.0;
            Vec3 eyePos = pPlayer.m_146892_();
            Vec3 lookVec = pPlayer.m_20154_();
            // The look vector has unit length, so the target lies exactly 30 blocks from the eyes.
            Vec3 targetPos = eyePos.m_82520_(lookVec.f_82479_ * range, lookVec.f_82480_ * range, lookVec.f_82481_ * range);

            // The ray stops on block collision shapes, and fluids are ignored, so water or lava
            // never counts as a hit.
            net.minecraft.world.level.ClipContext context = new net.minecraft.world.level.ClipContext(
                    eyePos, targetPos, 
                    net.minecraft.world.level.ClipContext.Block.COLLIDER, 
                    net.minecraft.world.level.ClipContext.Fluid.NONE, 
                    pPlayer);
            
            net.minecraft.world.phys.BlockHitResult hitResult = pLevel.m_45547_(context);

            // Anything other than a block hit means nothing solid lies within 30 blocks.
            if (hitResult.m_6662_() == net.minecraft.world.phys.HitResult.Type.BLOCK) {
                net.minecraft.core.BlockPos hitBlockPos = hitResult.m_82425_();

                if (pLevel instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                    // The trail has distance * 5 points, 0.2 blocks apart; for example, a block
                    // centre 10 blocks away gives 50 points.
                    double distance = eyePos.m_82554_(new Vec3(hitBlockPos.m_123341_() + 0.5, hitBlockPos.m_123342_() + 0.5, hitBlockPos.m_123343_() + 0.5));
                    // Particle trail from just below the eyes to the hit block
                    for (int i = 0; i < distance * 5; i++) {
                        double ratio = i / (distance * 5);
                        double px = eyePos.f_82479_ + (hitBlockPos.m_123341_() + 0.5 - eyePos.f_82479_) * ratio;
                        // Y starts 0.5 below the eyes and still ends at the block centre: at ratio
                        // 1, py = eyeY - 0.5 + (cy - eyeY + 0.5) = cy. Because i stays below
                        // distance * 5, the ratio never quite reaches 1.
                        double py = eyePos.f_82480_ - 0.5 + (hitBlockPos.m_123342_() + 0.5 - eyePos.f_82480_ + 0.5) * ratio;
                        double pz = eyePos.f_82481_ + (hitBlockPos.m_123343_() + 0.5 - eyePos.f_82481_) * ratio;

                        serverLevel.m_8767_(ParticleTypes.f_123777_, px, py, pz, 1, 0, 0, 0, 0);
                        serverLevel.m_8767_(ParticleTypes.f_123797_, px, py, pz, 1, 0, 0, 0, 0);
                    }
                }

                // The direction runs from the player's own position, not the eyes, to the block
                // centre. It is normalised, so the 2.5 below is the launch speed whatever the
                // distance.
                Vec3 direction = new Vec3(hitBlockPos.m_123341_() + 0.5 - pPlayer.m_20185_(), 
                                         hitBlockPos.m_123342_() + 0.5 - pPlayer.m_20186_(), 
                                         hitBlockPos.m_123343_() + 0.5 - pPlayer.m_20189_()).m_82541_();

                pPlayer.m_20334_(direction.f_82479_ * 2.5, direction.f_82480_ * 2.5, direction.f_82481_ * 2.5);
                pPlayer.f_19864_ = true;
                pPlayer.f_19789_ = 0;

                pLevel.m_5594_(null, pPlayer.m_20183_(), net.minecraft.sounds.SoundEvents.f_12087_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.0F);
                pLevel.m_5594_(null, hitBlockPos, net.minecraft.sounds.SoundEvents.f_11685_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.0F);

                itemstack.m_41622_(1, pPlayer, (p) -> p.m_21190_(pUsedHand));
                pPlayer.m_36335_().m_41524_(this, 20);

                // This branch only runs on the server, so the flag passed here is always false.
                return InteractionResultHolder.m_19092_(itemstack, pLevel.f_46443_);
            } else {
                // The "§c" prefix colours the message red, and true shows it above the hotbar
                // rather than in chat.
                pPlayer.m_5661_(Component.m_237113_("§cOut of range!"), true);
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        return InteractionResultHolder.m_19098_(itemstack);
    }
}
