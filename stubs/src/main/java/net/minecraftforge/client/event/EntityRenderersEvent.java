// Stand-in for Forge's EntityRenderersEvent: only layer-definition registration into an EntityModelSet.
package net.minecraftforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public abstract class EntityRenderersEvent extends net.minecraftforge.eventbus.api.Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet target;

        public RegisterLayerDefinitions(EntityModelSet target) {
            this.target = target;
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            // Builds the layer at once into the model set, where Forge keeps the supplier for
            // later.
            target.register(layerLocation, supplier.get());
        }
    }
}
