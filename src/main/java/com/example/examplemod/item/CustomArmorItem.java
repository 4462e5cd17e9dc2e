/*
 * Gives each helmet a client-side model. Forge takes the extension passed to the consumer, and on
 * each armor-model request that extension maps setKey to a FancyArmorModel layer. It then wraps
 * the part looked up for that layer in a new model.
 */
package com.example.examplemod.item;

import java.util.function.Consumer;

import com.example.examplemod.client.FancyArmorModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * A set's helmet. setKey picks the FancyArmorModel layer the helmet is drawn with.
 */
public class CustomArmorItem extends ArmorItem {
    /**
     * The anonymous class reads this through the enclosing instance at call time, so it sees the
     * value the constructor stored.
     */
    private final String setKey;

    public CustomArmorItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties, String setKey) {
        super(pMaterial, pType, pProperties);
        this.setKey = setKey;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Forge calls initializeClient from Item's constructor, before setKey is assigned,
                // so the key is only read here.
                ModelLayerLocation layer = switch (setKey) {
                    // Keys are matched exactly and are case-sensitive. Any other key, such as
                    // "eclipse" or "Goliath", gets the eclipse layer. A null key would make the
                    // switch throw NullPointerException.
                    case "goliath" -> FancyArmorModel.GOLIATH_LAYER;
                    case "glacial" -> FancyArmorModel.GLACIAL_LAYER;
                    case "chrono" -> FancyArmorModel.CHRONO_LAYER;
                    case "kinetic" -> FancyArmorModel.KINETIC_LAYER;
                    default -> FancyArmorModel.ECLIPSE_LAYER;
                };
                // Each call builds a new model. Only setKey picks the layer, so the null stack
                // that LoadingTest passes still works.
                return new FancyArmorModel(Minecraft.m_91087_().m_167973_().m_171103_(layer));
            }
        });
    }
}
