/*
 * On the client only, adds one gray translated tooltip line to every item registered under the
 * "horizonexpansion" namespace. The translation key is built from the item's registry path.
 */
package com.example.examplemod.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "horizonexpansion", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TooltipHandler {
    
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        Item item = event.getItemStack().m_41720_();
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        
        // A null key covers an item missing from the registry. For example,
        // horizonexpansion:escape_rope yields the key "item.horizonexpansion.escape_rope.tooltip".
        if (key != null && key.m_135827_().equals("horizonexpansion")) {
            String translationKey = "item.horizonexpansion." + key.m_135815_() + ".tooltip";
            
            event.getToolTip().add(Component.m_237115_(translationKey)
                .m_130940_(ChatFormatting.GRAY));
        }
    }
}
