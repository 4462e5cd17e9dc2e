// Stand-in for Minecraft's MinecraftServer: its levels, player list and commands, and the server
// tick that posts Forge's ServerTickEvent around the levels' ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();

    /** Host side: starts the server; it becomes Forge's current server. */
    public MinecraftServer() { ServerLifecycleHooks.handleServerAboutToStart(this); }

    /** Host side: adds a level, ticked after those already there. */
    public void addLevel(ServerLevel level) { levels.add(level); }
    public void removeLevel(ServerLevel level) { levels.remove(level); }

    /** The overworld: the first level added. */
    public ServerLevel m_129783_() { return levels.get(0); }
    public PlayerList m_6846_() { return playerList; }
    public Commands m_129892_() { return commands; }
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this); }

    /** One server tick: ServerTickEvent START, each level's tick, ServerTickEvent END. */
    public void m_5705_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : new ArrayList<>(levels)) level.m_8793_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
