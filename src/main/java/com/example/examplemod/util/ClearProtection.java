/*
 * When a command starting with "clear" or "/clear" fires, each online player's
 * horizonexpansion-made stacks are copied by slot into restoreQueue. At the end of the next server
 * tick, the amount that was removed is given back and the queue is emptied. The two handlers share
 * only restoreQueue, so the snapshot has to come before the inventories change.
 */
package com.example.examplemod.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "horizonexpansion")
public class ClearProtection {

    private static final Map<UUID, Map<Integer, ItemStack>> restoreQueue = new HashMap<>();

    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        String cmd = event.getParseResults().getReader().getString();

        if (cmd.startsWith("clear") || cmd.startsWith("/clear")) {

            // サーバーが取得できない場合は何もしない
            if (event.getParseResults().getContext().getSource().m_81377_() == null) return;

            // Every online player is snapshotted, not just the players the command targets.
            for (ServerPlayer player :
                    event.getParseResults()
                            .getContext()
                            .getSource()
                            .m_81377_()
                            .m_6846_()
                            .m_11314_()) {

                Map<Integer, ItemStack> saved = new HashMap<>();

                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {

                    ItemStack stack = player.m_150109_().m_8020_(i);

                    if (!stack.m_41619_()
                            && "horizonexpansion".equals(stack.m_41720_().getCreatorModId(stack))) {

                        saved.put(i, stack.m_41777_()); // スロットごとにコピー保存
                    }
                }

                if (!saved.isEmpty()) {
                    // A second clear before the tick replaces this player's earlier snapshot.
                    // Players with nothing matching are not queued.
                    restoreQueue.put(player.m_20148_(), saved);
                }
            }
        }
    }

    // ティック終了時に戻す
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;
        if (restoreQueue.isEmpty()) return;
        if (ServerLifecycleHooks.getCurrentServer() == null) return;

        for (Map.Entry<UUID, Map<Integer, ItemStack>> entry : restoreQueue.entrySet()) {

            ServerPlayer player =
                    ServerLifecycleHooks
                            .getCurrentServer()
                            .m_6846_()
                            .m_11259_(entry.getKey());

            // Players who have left before the tick get nothing back, and their snapshot is
            // dropped by the clear below.
            if (player != null) {

                for (Map.Entry<Integer, ItemStack> slot : entry.getValue().entrySet()) {

                    // スロットに残っている分は消されていないので、減った分だけ戻す
                    ItemStack stack = slot.getValue();
                    ItemStack left = player.m_150109_().m_8020_(slot.getKey());
                    // Only the missing amount is restored. If 10 were saved and 4 matching items
                    // are still in the slot, stack is set to 6. If the slot now holds something
                    // else, all 10 go back.
                    if (ItemStack.m_150942_(left, stack)) stack.m_41764_(stack.m_41613_() - left.m_41613_());
                    if (stack.m_41619_()) continue;

                    // The saved copy is first offered to m_36054_. If that returns false, the
                    // stack goes to m_36176_ instead.
                    if (!player.m_150109_().m_36054_(stack)) {
                        player.m_36176_(stack, false);
                    }
                }
            }
        }

        // The queue is emptied after each pass, so a snapshot is never restored twice.
        restoreQueue.clear();
    }
}
