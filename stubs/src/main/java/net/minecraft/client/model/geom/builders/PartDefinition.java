// Stand-in for Minecraft's PartDefinition: a model part's boxes, pose and named children, bakeable to a ModelPart.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.CubeDef> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeListBuilder.CubeDef> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), pose);
        children.put(name, child);
        return child;
    }

    public PartDefinition m_171597_(String name) {
        PartDefinition child = children.get(name);
        if (child == null) {
            throw new IllegalArgumentException("No child with name: " + name);
        }
        return child;
    }

    /** Host side: bakes this part and its children into a ModelPart tree. */
    ModelPart bake() {
        // Unlike Minecraft's bake, which takes the texture width and height, this one takes none,
        // since textures are not kept.
        Map<String, ModelPart> bakedChildren = new LinkedHashMap<>();
        children.forEach((name, child) -> bakedChildren.put(name, child.bake()));
        List<ModelPart.Cube> bakedCubes = new ArrayList<>();
        for (CubeListBuilder.CubeDef c : cubes) {
            bakedCubes.add(new ModelPart.Cube(c.x(), c.y(), c.z(), c.w(), c.h(), c.d(),
                    c.def().growX, c.def().growY, c.def().growZ));
        }
        ModelPart part = new ModelPart(bakedCubes, bakedChildren);
        part.m_171322_(pose);
        return part;
    }
}
