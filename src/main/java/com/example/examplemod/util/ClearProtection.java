package com.example.examplemod.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "horizonexpansion")
public class ClearProtection {

    private static final Map<UUID, List<ItemStack>> restoreQueue = new HashMap<>();

    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        String cmd = event.getParseResults().getReader().getString();

        if (cmd.startsWith("clear") || cmd.startsWith("/clear")) {

            // サーバーが取得できない場合は何もしない
            if (((CommandSourceStack) event.getParseResults().getContext().getSource()).m_81377_() == null) return;

            for (ServerPlayer player :
                    ((CommandSourceStack) event.getParseResults()
                            .getContext()
                            .getSource())
                            .m_81377_()
                            .m_6846_()
                            .m_11314_()) {

                List<ItemStack> saved = new ArrayList<>();

                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {

                    ItemStack stack = player.m_150109_().m_8020_(i);

                    if (!stack.m_41619_()
                            && "horizonexpansion".equals(stack.m_41720_().getCreatorModId(stack))) {

                        saved.add(stack.m_41777_()); // コピー保存
                    }
                }

                if (!saved.isEmpty()) {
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

        for (Map.Entry<UUID, List<ItemStack>> entry : restoreQueue.entrySet()) {

            ServerPlayer player =
                    ServerLifecycleHooks
                            .getCurrentServer()
                            .m_6846_()
                            .m_11259_(entry.getKey());

            if (player != null) {

                for (ItemStack stack : entry.getValue()) {

                    if (!player.m_150109_().m_36054_(stack)) {
                        player.m_36176_(stack, false);
                    }
                }
            }
        }

        restoreQueue.clear();
    }
}
