/*
 * Binds each of the five FancyArmorModel layer locations to the factory method that builds its
 * mesh when Forge fires the layer-definition event on the client mod bus. CustomArmorItem later
 * looks these locations up, so any location it can pick must be bound here.
 */
package com.example.examplemod.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the helmet layers of FancyArmorModel, which CustomArmorItem bakes. Client only, on
 * the mod bus.
 */
@Mod.EventBusSubscriber(modid = "horizonexpansion", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Method references delay building each mesh until Forge asks for it. LoadingTest expects
        // a location bound nowhere to throw IllegalArgumentException when it is looked up.
        event.registerLayerDefinition(FancyArmorModel.GOLIATH_LAYER, FancyArmorModel::createGoliathArmorLayer);
        event.registerLayerDefinition(FancyArmorModel.GLACIAL_LAYER, FancyArmorModel::createGlacialArmorLayer);
        event.registerLayerDefinition(FancyArmorModel.CHRONO_LAYER, FancyArmorModel::createChronoArmorLayer);
        event.registerLayerDefinition(FancyArmorModel.KINETIC_LAYER, FancyArmorModel::createKineticArmorLayer);
        event.registerLayerDefinition(FancyArmorModel.ECLIPSE_LAYER, FancyArmorModel::createEclipseArmorLayer);
    }
}
