/*
 * Builds five armor layer definitions on top of the base humanoid mesh, each matched by name to
 * one of the layer location constants. Four builders start from a mesh made with a 1.0 cube
 * deformation, look up its "head" part and hang extra cubes under it so they follow the head's
 * pose. The eclipse builder uses 1.5 and adds nothing. Every layer uses a 64 by 32 texture. The
 * constructor hands a baked root to the humanoid parent, so that root must come from a definition
 * that keeps the standard humanoid part names.
 */
package com.example.examplemod.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class FancyArmorModel extends HumanoidModel<LivingEntity> {
    
    /**
     * One key per armor set, all in the "horizonexpansion" namespace with layer name "main";
     * nothing in this class ties a key to its builder, so the pairing rests on the matching names
     * alone.
     */
    public static final ModelLayerLocation GOLIATH_LAYER = new ModelLayerLocation(new ResourceLocation("horizonexpansion", "goliath_armor"), "main");
    public static final ModelLayerLocation GLACIAL_LAYER = new ModelLayerLocation(new ResourceLocation("horizonexpansion", "glacial_armor"), "main");
    public static final ModelLayerLocation CHRONO_LAYER = new ModelLayerLocation(new ResourceLocation("horizonexpansion", "chrono_armor"), "main");
    public static final ModelLayerLocation KINETIC_LAYER = new ModelLayerLocation(new ResourceLocation("horizonexpansion", "kinetic_armor"), "main");
    public static final ModelLayerLocation ECLIPSE_LAYER = new ModelLayerLocation(new ResourceLocation("horizonexpansion", "eclipse_armor"), "main");

    public FancyArmorModel(ModelPart root) {
        super(root);
    }

    // 1. Goliath Armor: horned helmet with faceplate
    public static LayerDefinition createGoliathArmorLayer() {
        // The 1.0 deformation inflates every base humanoid cube so the armor shell sits outside
        // the body; the added horn and faceplate cubes set their own deformation instead.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(1.0f), 0.0f);
        PartDefinition root = mesh.m_171576_();
        // Looking up "head" relies on the base mesh having created it, and every part added below
        // becomes a descendant of the head.
        PartDefinition head = root.m_171597_("head");

        // Right Horn - Child of Head
        PartDefinition rightHorn = head.m_171599_("right_horn", CubeListBuilder.m_171558_(), 
            PartPose.m_171423_(-5.0f, -6.0f, 0.0f, 0.0f, 0.0f, -0.4f));
        
        // The first segment sits exactly on the horn pivot, and its box runs from x -4 to 0, so it
        // extends outward, away from the head's centre.
        rightHorn.m_171599_("rh_seg1", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-4.0f, -2.0f, -2.0f, 4.0f, 4.0f, 4.0f, new CubeDeformation(0.0f)),
                PartPose.f_171404_);

        // The second segment is offset (-3, -1, 0) from the horn pivot, and its box spans y -5 to
        // 0, so it rises above its own pivot.
        PartDefinition rh2 = rightHorn.m_171599_("rh_seg2", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-3.0f, -5.0f, -1.5f, 3.0f, 5.0f, 3.0f, new CubeDeformation(0.0f)),
                PartPose.m_171423_(-3.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.5f));

        // The tip is a child of the second segment, so its pose is relative to that segment;
        // because every angle in this chain is about Z, they add up, giving -0.4 + 0.5 + 0.3 = 0.4
        // rad of tilt relative to the head.
        rh2.m_171599_("rh_seg3", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1.0f, -6.0f, -1.0f, 2.0f, 6.0f, 2.0f, new CubeDeformation(0.0f)),
                PartPose.m_171423_(-1.5f, -4.0f, 0.0f, 0.0f, 0.0f, 0.3f));

        // Left Horn - Child of Head
        PartDefinition leftHorn = head.m_171599_("left_horn", CubeListBuilder.m_171558_(), 
            PartPose.m_171423_(5.0f, -6.0f, 0.0f, 0.0f, 0.0f, 0.4f));

        // The left horn mirrors the right one: the box spans x 0 to 4 instead of -4 to 0, and the
        // X offsets and Z angles flip sign.
        leftHorn.m_171599_("lh_seg1", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(0.0f, -2.0f, -2.0f, 4.0f, 4.0f, 4.0f, new CubeDeformation(0.0f)),
                PartPose.f_171404_);

        PartDefinition lh2 = leftHorn.m_171599_("lh_seg2", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(0.0f, -5.0f, -1.5f, 3.0f, 5.0f, 3.0f, new CubeDeformation(0.0f)),
                PartPose.m_171423_(3.0f, -1.0f, 0.0f, 0.0f, 0.0f, -0.5f));

        // The tip box spans x -1 to 1, which is already symmetric, so only the offset and angle
        // are mirrored; its total tilt is 0.4 - 0.5 - 0.3 = -0.4 rad, the mirror of the right tip.
        lh2.m_171599_("lh_seg3", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1.0f, -6.0f, -1.0f, 2.0f, 6.0f, 2.0f, new CubeDeformation(0.0f)),
                PartPose.m_171423_(1.5f, -4.0f, 0.0f, 0.0f, 0.0f, -0.3f));

        // Faceplate
        head.m_171599_("faceplate", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171488_(-4.5f, -5.0f, -5.0f, 9.0f, 6.0f, 1.0f, new CubeDeformation(0.2f)),
                PartPose.f_171404_);

        // All horn segments share texture origin (0, 0), so they draw from the same region, while
        // the faceplate reads from (0, 16) in the 64 by 32 texture.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    // 2. Glacial Armor: helmet with four ice spikes
    public static LayerDefinition createGlacialArmorLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(1.0f), 0.0f);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");

        // Front, back and side spikes, each tilted outward (-Z is forward)
        head.m_171599_("spike_1", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1.0f, -14.0f, -5.0f, 2.0f, 8.0f, 2.0f, new CubeDeformation(0.0f)),
                PartPose.m_171430_(0.4f, 0.0f, 0.0f));

        // The back spike spans z 3 to 5, while the front one spans z -5 to -3; it is also taller
        // (10 against 8) and tilted harder (-0.5 against 0.4). Since the pose gives only angles,
        // it pivots about the head origin, so the tilt moves the whole spike as well as turning
        // it.
        head.m_171599_("spike_2", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1.0f, -16.0f, 3.0f, 2.0f, 10.0f, 2.0f, new CubeDeformation(0.0f)),
                PartPose.m_171430_(-0.5f, 0.0f, 0.0f));

        // The side spikes at x 5..7 and -7..-5 take opposite Z tilts, 0.4 and -0.4, so each leans
        // away from the head.
        head.m_171599_("spike_3", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(5.0f, -12.0f, -1.0f, 2.0f, 6.0f, 2.0f, new CubeDeformation(0.0f)),
                PartPose.m_171430_(0.0f, 0.0f, 0.4f));

        head.m_171599_("spike_4", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-7.0f, -12.0f, -1.0f, 2.0f, 6.0f, 2.0f, new CubeDeformation(0.0f)),
                PartPose.m_171430_(0.0f, 0.0f, -0.4f));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    // 3. Chrono-Armor: square halo above the head
    public static LayerDefinition createChronoArmorLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(1.0f), 0.0f);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");

        // The four bars form a closed square ring at y -13 to -11. The front bar (z -6 to -4) and
        // the back bar (z 4 to 6) each run the full x -6 to 6. The side bars cover only z -4 to 4,
        // which fills the gap without overlapping the corners. The whole halo is then tilted -0.2
        // about X.
        head.m_171599_("halo", CubeListBuilder.m_171558_()
                .m_171514_(0, 0) 
                // Front, back, and the two side bars of the halo
                .m_171481_(-6.0f, -13.0f, -6.0f, 12.0f, 2.0f, 2.0f) 
                .m_171481_(-6.0f, -13.0f, 4.0f, 12.0f, 2.0f, 2.0f)  
                .m_171481_(4.0f, -13.0f, -4.0f, 2.0f, 2.0f, 8.0f)   
                .m_171481_(-6.0f, -13.0f, -4.0f, 2.0f, 2.0f, 8.0f),
                PartPose.m_171430_(-0.2f, 0.0f, 0.0f));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    // 4. Kinetic Armor (Experimental Robotic Helmet)
    public static LayerDefinition createKineticArmorLayer() {
        // The visor spans x -5.5 to 5.5 at z -5.5 to -3.5. The antenna runs from x -6.5 to -5.5,
        // just left of the visor, and rises to y -14, well above the head.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(1.0f), 0.0f);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");

        // Massive Visor
        head.m_171599_("visor", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-5.5f, -6.0f, -5.5f, 11.0f, 4.0f, 2.0f, new CubeDeformation(0.0f)),
                PartPose.f_171404_);

        // Single Long Antenna on the side of the head
        head.m_171599_("antenna", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-6.5f, -14.0f, -1.0f, 1.0f, 10.0f, 1.0f, new CubeDeformation(0.0f)),
                PartPose.m_171430_(0.0f, 0.0f, -0.1f)); // Slight sideways tilt

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    // 5. Eclipse Armor: plain humanoid shell, slightly larger, no extra parts
    public static LayerDefinition createEclipseArmorLayer() {
        // With no parts added, the only difference from the other layers is the 1.5 deformation,
        // which makes the whole humanoid shell sit further out.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(1.5f), 0.0f);

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}
