// Stand-in for Minecraft's Commands: a typed command posts Forge's CommandEvent with its parse
// results; unless cancelled it runs. The one command known here is "clear", which empties every
// player's inventory.
package net.minecraft.commands;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class Commands {
    public void m_230957_(CommandSourceStack source, String command) {
        String cmd = command.startsWith("/") ? command.substring(1) : command;
        ParseResults<CommandSourceStack> parse = new ParseResults<>(new CommandContextBuilder<>(source), new StringReader(cmd));
        if (MinecraftForge.EVENT_BUS.post(new CommandEvent(parse))) return;
        if (cmd.equals("clear") || cmd.startsWith("clear ")) {
            for (ServerPlayer player : source.m_81377_().m_6846_().m_11314_()) player.m_150109_().m_6211_();
        } else {
            throw new IllegalArgumentException("Unknown command: " + cmd);
        }
    }
}
