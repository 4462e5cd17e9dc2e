// Stand-in for Forge's IGlobalLootModifier: changes generated loot; conditions decoded from JSON.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
        if (!json.isJsonArray()) throw new JsonParseException("Expected an array of loot conditions, got " + json);
        Codec<String> string = j -> {
            if (!j.isJsonPrimitive() || !j.getAsJsonPrimitive().isString()) throw new JsonParseException("Expected a string, got " + j);
            return j.getAsString();
        };
        JsonArray array = json.getAsJsonArray();
        LootItemCondition[] conditions = new LootItemCondition[array.size()];
        for (int i = 0; i < conditions.length; i++) {
            JsonElement element = array.get(i);
            if (!element.isJsonObject()) throw new JsonParseException("Expected a loot condition object, got " + element);
            JsonObject object = element.getAsJsonObject();
            String id = string.fieldOf("condition").decode(object);
            // Only forge:loot_table_id is understood and any other condition id throws, whereas
            // Forge decodes every registered loot condition type.
            if (!new ResourceLocation(id).equals(new ResourceLocation("forge:loot_table_id"))) {
                throw new JsonParseException("Unknown loot condition " + id);
            }
            conditions[i] = new LootTableIdCondition(new ResourceLocation(string.fieldOf("loot_table_id").decode(object)));
        }
        return conditions;
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
