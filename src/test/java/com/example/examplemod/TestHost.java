package com.example.examplemod;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Test helper: loads the mod through the stand-in loader once, then gives each test a fresh
 * server with one level and one logged-in player at (0.5, 64, 0.5).
 */
public final class TestHost {
    public static final String MOD_ID;

    static {
        try {
            MOD_ID = ModLoader.load();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server, new HashMap<>());
    public final ServerPlayer player;

    public TestHost() {
        server.addLevel(level);
        player = new ServerPlayer(server, level, "Tester");
        player.m_6034_(0.5, 64.0, 0.5);
        server.m_6846_().placeNewPlayer(player);
    }

    /** The mod's registered item of that path. */
    public static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(MOD_ID, path));
    }

    /** Puts a new stack of the mod's item in the player's main hand and returns it. */
    public ItemStack hold(String path) {
        ItemStack stack = new ItemStack(item(path));
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    /** Puts the four pieces of a set (e.g. "goliath_anchor") on the player. */
    public void wear(String set) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item(set + "_helmet")));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(item(set + "_chestplate")));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(item(set + "_leggings")));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(item(set + "_boots")));
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) server.m_5705_();
    }

    /** The text of the last action-bar message, or "" when none was shown. */
    public String lastActionBar() {
        return player.actionBar.isEmpty() ? "" : player.actionBar.get(player.actionBar.size() - 1).getString();
    }
}
