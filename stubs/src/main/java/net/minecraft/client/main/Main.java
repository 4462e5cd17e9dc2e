// Stand-in for the game's client start, as the example: loads the mod, starts a server with one
// level, logs one player in, runs a few ticks, and prints what the mod registered and what the
// player now holds.
package net.minecraft.client.main;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraft.core.registries.Registries;

public class Main {
    /**
     * args is ignored here; Minecraft's client Main parses launch options from it and opens the
     * game client.
     */
    public static void main(String[] args) throws Exception {
        String modId = ModLoader.load();
        System.out.println("Loaded mod " + modId + " as " + ModLoader.DIST + " (" + Minecraft.m_91087_().getClass().getSimpleName() + ")");

        for (Block block : ForgeRegistry.<Block>of(ForgeRegistries.Keys.BLOCKS).getValues()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            if (id.m_135827_().equals(modId)) {
                System.out.printf("block %s  hardness %.1f  resistance %.1f  sound %s%n", id, block.m_155943_(), block.m_7325_(), block.m_49962_(block.m_49966_()));
            }
        }
        for (Item item : ForgeRegistry.<Item>of(ForgeRegistries.Keys.ITEMS).getValues()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            if (id.m_135827_().equals(modId)) {
                System.out.printf("item %-40s %-22s stack %2d  durability %4d  %s%n", id, item.getClass().getSimpleName(), item.m_41459_(), item.m_41462_(), item.m_41460_(item.m_7968_()));
            }
        }
        for (CreativeModeTab tab : ForgeRegistry.<CreativeModeTab>of(Registries.f_279569_).getValues()) {
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("tab \"" + tab.m_40786_().getString() + "\"  icon " + tab.m_40787_().m_41720_() + "  " + tab.m_261235_().size() + " entries:");
            for (ItemStack stack : tab.m_261235_()) System.out.println("  " + stack.m_41720_());
        }

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, new HashMap<>());
        server.addLevel(level);
        ServerPlayer player = new ServerPlayer(server, level, "Player");
        player.m_6034_(0.5, 64.0, 0.5);
        server.m_6846_().placeNewPlayer(player);
        for (int i = 0; i < 20; i++) server.m_5705_();

        System.out.println("After logging in and 20 ticks, " + player + " holds:");
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) continue;
            CompoundTag tag = stack.m_41783_();
            String book = tag == null ? "" : "  \"" + tag.m_128461_("title") + "\" by " + tag.m_128461_("author") + ", " + tag.m_128437_("pages", 8).size() + " pages";
            System.out.println("  slot " + i + ": " + stack + book);
        }
    }
}
